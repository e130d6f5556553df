package rlai.quoridor.engine;

import rlai.quoridor.players.Player;

public class GameState {
	// Maximum number of possible moves
	public static final int MAXMOVES = 149;

	/**
	 * Segment y*8+x blocks the step between columns x and x+1 in row y. 9 rows of 8 gaps gives 72
	 * bits, split 32+32+8.
	 */
	public int vwalls1 = 0; // Vertical wall segments, index y*8+x, bits 0-31

	public int vwalls2 = 0; // Vertical wall segments 32-63

	public int vwalls3 = 0; // Vertical wall segments 64-71

	/**
	 * Segment y*9+x blocks the step between rows y and y+1 in column x. Each int holds three whole
	 * rows of 9, hence the splits at 27 and 54.
	 */
	public int hwalls1 = 0; // Horizontal wall segments, index y*9+x, bits 0-26

	public int hwalls2 = 0; // Horizontal wall segments 27-53

	public int hwalls3 = 0; // Horizontal wall segments 54-71

	/**
	 * Intersection index is upperRow*8+leftColumn, giving 64 points over two ints. Any two walls
	 * through the same point set the same bit.
	 */
	public int centerpoints1 = 0; // Center points of placed walls, 0-31.
									// Center points are duplicated from the
									// v and h walls to detect crossing walls.

	public int centerpoints2 = 0; // Center points of placed walls, 32-63

	public int xcord[] = new int[2];
	public int ycord[] = new int[2];
	
	// Return the x coordinate for the player requested
	public int getxcord(int playerIndex)
	{
		return xcord[playerIndex];
	}
	
	// return the y coordinate for the player requested.
	public int getycord(int playerIndex)
	{
		return ycord[playerIndex];
	}

	/**
	 * Initialize the game state to start
	 */
	public void reset()
	{
		vwalls1 = 0;
		vwalls2 = 0;
		vwalls3 = 0;
		hwalls1 = 0;
		hwalls2 = 0;
		hwalls3 = 0;
		centerpoints1 = 0;
		centerpoints2 = 0;
		// Player 0 starts at the bottom and wins on row 0. Player 1 starts at the top and wins on
		// row 8. Moving up lowers y.
		xcord[0] = 4;
		ycord[0] = 8;
		xcord[1] = 4;
		ycord[1] = 0;
	}
	
	/**
	 * Copies all values from another board.
	 * @param board
	 */
	public void setFrom(GameState board)
	{
		this.vwalls1 = board.vwalls1;
		this.vwalls2 = board.vwalls2;
		this.vwalls3 = board.vwalls3;
		this.hwalls1 = board.hwalls1;
		this.hwalls2 = board.hwalls2;
		this.hwalls3 = board.hwalls3;
		this.centerpoints1 = board.centerpoints1;
		this.centerpoints2 = board.centerpoints2;
		// Copies element by element, so each board keeps its own coordinate arrays.
		this.xcord[0] = board.xcord[0];
		this.ycord[0] = board.ycord[0];
		this.xcord[1] = board.xcord[1];
		this.ycord[1] = board.ycord[1];
		
	}

	/**
	 * Determine the move to take, and make that move.
	 * @param player
	 * @param otherPlayer
	 */
	protected void takeTurn(Player player, Player otherPlayer)
	{
		Move selectedMove;
		// The mover chooses from the board before the move. The opponent observes the move only
		// after the board has changed.
		selectedMove = player.getMove(this);
		makeMove(player, selectedMove);
		otherPlayer.observeMove(selectedMove);
	}

	/**
	 * Execute the move
	 * 
	 * @param player
	 * @param selectedMove
	 */
	public void makeMove(Player player, Move selectedMove)
	{
		// Any value other than MOVE_PIECEMOVE is treated as a wall move.
		if (selectedMove.getisPieceMove() == Move.MOVE_PIECEMOVE)
			movePiece(player, selectedMove.getPieceMove());
		else
			makeWall(selectedMove.getWallPosX(), selectedMove.getWallPosY(),
					selectedMove.getisVertical());
	}

	/**
	 * Moves a player's piece to move to the location specified.
	 * @param player
	 * @param move
	 */
	protected void movePiece(Player player, int move)
	{
		// Bits match generateMoves: 1 up, 2 jump up, 4 up-left, 8 up-right; 16 down, 32 jump down,
		// 64 down-right, 128 down-left; 256 right, 512 jump right, 1024 right-up, 2048 right-down;
		// 4096 left, 8192 jump left, 16384 left-down, 32768 left-up. Only the lowest set bit
		// applies, and 0 changes nothing. There is no legality check here.
		if ((move & 1) != 0)
			ycord[player.getPlayerIndex()]--;
		else if ((move & 2) != 0)
		{
			ycord[player.getPlayerIndex()]--;
			ycord[player.getPlayerIndex()]--;
		}
		else if ((move & 4) != 0)
		{
			ycord[player.getPlayerIndex()]--;
			xcord[player.getPlayerIndex()]--;
		}
		else if ((move & 8) != 0)
		{
			ycord[player.getPlayerIndex()]--;
			xcord[player.getPlayerIndex()]++;
		}
		else if ((move & 16) != 0)
			ycord[player.getPlayerIndex()]++;
		else if ((move & 32) != 0)
		{
			ycord[player.getPlayerIndex()]++;
			ycord[player.getPlayerIndex()]++;
		}
		else if ((move & 64) != 0)
		{
			ycord[player.getPlayerIndex()]++;
			xcord[player.getPlayerIndex()]++;
		}
		else if ((move & 128) != 0)
		{
			ycord[player.getPlayerIndex()]++;
			xcord[player.getPlayerIndex()]--;
		}
		else if ((move & 256) != 0)
			xcord[player.getPlayerIndex()]++;
		else if ((move & 512) != 0)
		{
			xcord[player.getPlayerIndex()]++;
			xcord[player.getPlayerIndex()]++;
		}
		else if ((move & 1024) != 0)
		{
			xcord[player.getPlayerIndex()]++;
			ycord[player.getPlayerIndex()]--;
		}
		else if ((move & 2048) != 0)
		{
			xcord[player.getPlayerIndex()]++;
			ycord[player.getPlayerIndex()]++;
		}
		else if ((move & 4096) != 0)
			xcord[player.getPlayerIndex()]--;
		else if ((move & 8192) != 0)
		{
			xcord[player.getPlayerIndex()]--;
			xcord[player.getPlayerIndex()]--;
		}
		else if ((move & 16384) != 0)
		{
			xcord[player.getPlayerIndex()]--;
			ycord[player.getPlayerIndex()]++;
		}
		else if ((move & 32768) != 0)
		{
			xcord[player.getPlayerIndex()]--;
			ycord[player.getPlayerIndex()]--;
		}
	}

	/**
	 * Places a wall of two segments at the given position and marks
	 * its center point.
	 * 
	 * @param x
	 * @param y
	 * @param isVertical
	 */
	protected void makeWall(int x, int y, boolean isVertical)
	{
		// No overlap or crossing check is done here. A vertical wall at (3,2) sets segments 18 and
		// 26 with center 18. A horizontal wall at (2,5) sets segments 38 and 39 (hwalls2 bits 11
		// and 12) with center 34 (centerpoints2 bit 2).
		int xo = x;
		int yo = y;
		int wall;
		int center;
		if (isVertical)
		{
			x--;
			for (int i = 0; i < 2; i++)
			{
				wall = y * 8 + x;
				if (wall < 32)
				{
					vwalls1 |= (1 << wall);
				}
				else if (wall < 64)
				{
					vwalls2 |= (1 << (wall - 32));
				}
				else
				{
					vwalls3 |= (1 << (wall - 64));
				}
				y++;
			}
			center = yo * 8 + xo - 1;
			if (center < 32)
			{
				centerpoints1 |= 1 << center;
			}
			else
			{
				centerpoints2 |= 1 << (center - 32);
			}
		}
		else
		{
			y--;
			for (int i = 0; i < 2; i++)
			{
				wall = y*9+x;
				if (wall < 27)
				{
					hwalls1 |= (1 << wall);
				}
				else if (wall < 54)
				{
					hwalls2 |= (1 << (wall-27));
				}
				else
				{
					hwalls3 |= (1 << (wall-54));
				}
				x++;
			}
			center=yo*8+xo-8;
			if (center < 32)
			{
				centerpoints1 |= 1 << center;
			}
			else
			{
				centerpoints2 |= 1 << (center - 32);
			}
		}
	}

	/**
	 * Checks whether a player stands on the square next to the given
	 * position in the given direction.
	 * @param x
	 * @param y
	 * @param direction
	 * @return
	 */
	protected boolean isPlayerOverlap(int x, int y, int direction)
	{
		boolean result = false;

		if (direction == 0)
			y--;
		else if (direction == 1)
			y++;
		else if (direction == 2)
			x++;
		else if (direction == 3)
			x--;

		// Both pieces are tested, but the mover cannot stand on its own neighbouring square, so a
		// hit is the other piece.
		if ((xcord[0] == x && ycord[0] == y) || (xcord[1] == x && ycord[1] == y))
			result = true;
		return result;
	}

	/**
	 * Checks all valid moves, up =0, down=1, right=2, left=3
	 * 
	 * Each possible move is one bit of the result: a single step, a jump
	 * over the other piece, or a diagonal step beside the other piece
	 * when the jump is blocked.
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public int generateMoves(int x, int y)
	{
		// Returns 0 when no move is possible. Diagonal bits are set only when the straight jump is
		// blocked by a wall or the edge.
		int moves = 0;

		// up
		
		if (this.isValidMove(x, y, 0))
		{
			if (this.isPlayerOverlap(x, y, 0)) // other piece in the way
			{
				if (this.isValidMove(x, y - 1, 0)) // jump over the piece
				{
					moves |= 2;
				}
				else
				{
					if (this.isValidMove(x, y - 1, 3))
						moves |= 4;
					if (this.isValidMove(x, y - 1, 2))
						moves |= 8;
				}
			}
			else
				moves |= 1;
		}
		
		if (this.isValidMove(x, y, 1)) // down
		{
			if (this.isPlayerOverlap(x, y, 1))
			{
				if (this.isValidMove(x, y + 1, 1))
					moves |= 32;
				else
				{
					if (this.isValidMove(x, y + 1, 2))
						moves |= 64;
					if (this.isValidMove(x, y + 1, 3))
						moves |= 128;
				}
			}
			else
				moves |= 16;
		}
		if (this.isValidMove(x, y, 2)) // right
		{
			if (this.isPlayerOverlap(x, y, 2))
			{
				if (this.isValidMove(x + 1, y, 2))
				{
					moves |= 512;
				}
				else
				{
					if (this.isValidMove(x + 1, y, 0))
						moves |= 1024;
					if (this.isValidMove(x + 1, y, 1))
						moves |= 2048;
				}
			}
			else
				moves |= 256;
		}
		if (this.isValidMove(x, y, 3)) // left
		{
			if (this.isPlayerOverlap(x, y, 3))
			{
				if (this.isValidMove(x - 1, y, 3))
					moves |= 8192;
				else
				{
				if (this.isValidMove(x - 1, y, 0))
					moves |= 32768;
				if (this.isValidMove(x - 1, y, 1))
					moves |= 16384;
				}
				
			}
			else
				moves |= 4096;
		}
		return moves;
	}

	/**
	 * verifies if the move in the direction requested is valid for the specific
	 * x and y coordinate.
	 * 
	 * @param x
	 * @param y
	 * @param direction
	 * @return
	 */
	public boolean isValidMove(int x, int y, int direction)
	{
		boolean result = false;
		int xf = 0, yf = 0, mod = 0;
		int test = 1;
		if (direction == 0)
		{
			xf = x;
			yf = y - 1;
		}
		else if (direction == 1)
		{
			xf = x;
			yf = y + 1;
		}
		else if (direction == 2)
		{
			xf = x + 1;
			yf = y;
		}
		else if (direction == 3)
		{
			xf = x - 1;
			yf = y;
		}

		// Only walls and edges are checked, not pieces. Up from (4,8) tests horizontal segment
		// 7*9+4=67, which is hwalls3 bit 13.
		if (xf <= 8 && xf >= 0 && yf <= 8 && yf >= 0)
		{
			if (direction == 0 || direction == 1)
			{
				if (direction == 0)
					mod = 9;
				int wall = y*9+x-mod;
				if (wall < 27)
				{
					if ((test << (wall) & hwalls1) != 0)
						return result;
				}
				else if (wall < 54)
				{
					if ((test << (wall-27) & hwalls2) != 0)
						return result;
				}
				else
				{
					if ((test << (wall - 54) & hwalls3) != 0)
						return result;
				}
			}
			else if (direction == 2 || direction == 3)
			{
				if (direction == 3)
					mod = 1;
				int wall = y * 8 + x - mod;
				if (wall < 32)
				{
					if ((test << wall & vwalls1) != 0)
						return result;
				}
				else if (wall < 64)
				{
					if ((test << (wall-32) & vwalls2) != 0)
						return result;
				}
				else
				{
					if ((test << (wall - 64) & vwalls3) != 0)
						return result;
				}
			}
			result = true;
		}

		return result;
	}

	/**
	 * If a wall placement is invalid, returns false.
	 * 
	 * @param x
	 * @param y
	 * @param isVertical
	 * @return
	 */
	public boolean isValidWall(int x, int y, boolean isVertical)
	{
		int xo = x;
		int yo = y;
		// Vertical walls need x 1-8 and y 0-7; horizontal walls need x 0-7 and y 1-8. Both
		// segments then lie on the board.
		if (!isVertical && (y <= 0 || y >= 9 || x < 0 || x > 7))
		{
			return false;
		}
		else if (isVertical && (x <= 0 || x >= 9 || y < 0 || y > 7))
		{
			return false;
		}
		// A shared center rejects a wall crossing an existing one, or one of the same orientation
		// at the same spot.
		int center;
		if (isVertical)
			center = y * 8 + x - 1;
		else
			center = y * 8 + x - 8;
			if (center < 32)
			{
				if ((((1 << center) & centerpoints1)) != 0)
				{
					return false;
				}
			}
			else if ((((1 << (center - 32)) & centerpoints2)) != 0)
			{
				return false;
			}
		
		if (isVertical)
		{
			// Rejects overlap with either segment, including a wall shifted by one segment.
			x--;
			for (int i = 0; i < 2; i++)
			{
				int walls = y * 8 + x;
				if (walls < 32)
				{
					if (((1 << walls) & vwalls1) != 0)
					{
						return false;
					}
				}
				else if (walls < 64)
				{
					if (((1 << (walls - 32)) & vwalls2) != 0)
					{
						return false;
					}
				}
				else if (((1 << (walls - 64)) & vwalls3) != 0)
				{
					return false;
				}
				y++;
			}
		}
		else
		{
			y--;
			for (int i = 0; i < 2; i++)
			{
				int walls = y * 9 + x;
				if (walls < 27)
				{
					if (((1 << walls) & hwalls1) != 0)
					{
						return false;
					}
				}
				else if (walls < 54)
				{
					if (((1 << (walls - 27)) & hwalls2) != 0)
					{
						return false;
					}
				}
				else if (((1 << (walls - 54)) & hwalls3) != 0)
				{
					return false;
				}
				x++;
			}
		}
		// Does it disconnect the board?
		if (hasAdjacentWall(xo, yo, isVertical))
		{
			if (!validpath(xcord[0], ycord[0], 0, xo, yo, isVertical))
			{
				return false;
			}
			if (!validpath(xcord[1], ycord[1], 8, xo, yo, isVertical))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Counts the walls touching the wall being placed, counting the
	 * board border as one. Returns false if fewer than two are found.
	 * 
	 * @param x
	 * @param y
	 * @param isVertical
	 * @return
	 */
	private boolean hasAdjacentWall(int x, int y, boolean isVertical)
	{
		// An edge counts once: a vertical wall at y 0 or 7, or a horizontal wall at x 0 or 7.
		boolean result=true;
		int numAdjacent=0;
		if (isVertical) // Has border wall
		{
			if (y==0 || y==7)
				numAdjacent++;
		
		}
		else
		{
			if (x == 0 || x ==7)
				numAdjacent++;
		}
		int xo = x;
		int yo = y;
		int wallNum;
		if (isVertical)
		{
			// check H walls
			for (int i = 0; i < 3; i++)
			{
				// Horizontal segments in columns x-1 and x, at gap rows y-1, y and y+1: beside
				// both ends and the middle.
				wallNum = y*9+x-9;
				for (int j = 0; j < 2; j++)
				{
					if (wallNum < 27)
					{
						if ((1 << wallNum % 27 & hwalls1)!=0)
						{
							numAdjacent++;
						}
					}
					else if (wallNum < 54)
					{
						if ((1 << wallNum % 27 & hwalls2)!=0)
						{
							numAdjacent++;
						}
					}
					else
					{
						if ((1 << wallNum % 27 & hwalls3)!=0)
						{
							numAdjacent++;
						}
					}
					wallNum--;
				}
				y++;
				if (y > 8)
					break;
			}
			// Check V walls
			for (int i=0; i < 2; i++)
			{
				// Vertical segments in the same gap directly above (row y-1) and below (row y+2).
				yo--;
				wallNum = yo * 8 + xo - 1;
				if (wallNum < 32)
				{
					if ((1 << wallNum & vwalls1)!=0)
					{
						numAdjacent++;
					}
				}
				else if (wallNum < 64)
				{
					if ((1 << wallNum % 32 & vwalls2)!=0)
					{
						numAdjacent++;
					}
				}
				else
				{
					if ((1 << wallNum % 32 & vwalls3) != 0)
					{
						numAdjacent++;
					}
				}
				yo+=4;
				if (yo>8)
					break;
			}
		}
		else // Wall is a horizontal wall
		{
			// Check V walls
			for (int i=0; i < 2; i++)
			{
				for (int j = 0; j < 3; j++)
				{
					// Vertical segments in gaps x-1, x and x+1, for rows y and y-1.
					wallNum = y * 8 + x - 1;
					if (wallNum < 32)
					{
						if ((1 << wallNum & vwalls1)!=0)
						{
							numAdjacent++;
						}
					}
					else if (wallNum < 64)
					{
						if ((1 << wallNum % 32 & vwalls2)!=0)
						{
							numAdjacent++;
						}
					}
					else
					{
						if ((1 << wallNum % 32 & vwalls3) != 0)
						{
							numAdjacent++;
						}
					}
					x++;
					if (x>8)
						break;
				}
				y--;
				x=xo;
			}
			// Check H walls
			for (int i = 0; i < 2; i++)
			{
				xo--;
				// Horizontal segments in the same gap row, at columns x-1 and x+2.
				wallNum = yo * 9 + xo - 9;
				if (wallNum < 27)
				{
					if ((1 << wallNum & hwalls1)!=0)
					{
						numAdjacent++;
					}
				}
				else if (wallNum < 54)
				{
					if ((1 << wallNum % 27 & hwalls2)!=0)
					{
						numAdjacent++;
					}
				}
				else
				{
					if ((1 << wallNum % 27 & hwalls3)!=0)
					{
						numAdjacent++;
					}
				}
				xo += 4;
				if (x>9)
					break;
			}
		}
		if (numAdjacent < 2)
			return false;
		else
			return result;
	}

	/**
	 * Make a temporary move of a valid wall and check to see
	 * if that player can reach his goal with that move in place.
	 * 
	 * Searches depth first from the player's position until a square in
	 * the goal row is reached. Nodes are numbered y*9+x.
	 */
	private boolean validpath(int px, int py, int goal, int x, int y, boolean isVertical)
	{
		// The wall is placed on a copy, so this board is unchanged.
		GameState temp = new GameState();
		temp.setFrom(this);
		temp.makeWall(x, y, isVertical);
		// Depth-first search trying up, right, down, then left, ignoring pieces. Returns true as
		// soon as any goal-row square is visited and false once the stack is empty.
		int posNum[] = new int[73]; // Current search path, otherwise -1.
		for (int i = 0; i < 73; i++)
		{
			posNum[i] = -1;
		}
		boolean grid[] = new boolean[81]; // Keep track of which nodes on the
											// board are checked.
		posNum[0] = py * 9 + px;
		int i = 0;
		grid[py * 9 + px] = true;
		while (i >= 0)
		{
			if (posNum[i] != -1)
			{
				int col = posNum[i] % 9;
				int row = posNum[i] / 9;
				if (row != 0 && !grid[(row - 1) * 9 + col]
						&& temp.isValidMove(col, row, 0))// move up
				{
					i++;
					posNum[i] = (row - 1) * 9 + col;
					grid[posNum[i]] = true;
				}
				else if (col != 8 && !grid[col + 1 + row * 9]
						&& temp.isValidMove(col, row, 2))// move right
				{
					i++;
					posNum[i] = col + 1 + row * 9;
					grid[posNum[i]] = true;
				}
				else if (row != 8 && !grid[(row + 1) * 9 + col]
						&& temp.isValidMove(col, row, 1))// move down
				{
					i++;
					posNum[i] = (row + 1) * 9 + col;
					grid[posNum[i]] = true;
				}
				else if (col != 0 && !grid[col - 1 + row * 9]
						&& temp.isValidMove(col, row, 3))// move left
				{
					i++;
					posNum[i] = col - 1 + row * 9;
					grid[posNum[i]] = true;
				}
				else
				// step back
				{
					// Stale entries above i stay in place until the next push overwrites them.
					i--;
				}
				for (int j = 0; j < 9; j++)
				{
					if (grid[goal * 9 + j])
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Check to see if a player has won the game
	 * @return
	 */
	public boolean winCheck()
	{
		// Does not say who won; the caller decides.
		if (ycord[0] == 0 || ycord[1] == 8)
			return true;
		return false;
	}
	
	/**
	 * post move check to determine if a player has won and what the utility of the 
	 * game state is.  Returns -1 when no winner can be determined.
	 * @param curP
	 * @param oP
	 * @return
	 */
	public int winAfterMove(Player curP, Player oP)
	{
		// Result is from curP's view: 1 win, 0 loss, -1 undecided. getWinner gets the roles
		// swapped, so its 1 (oP ahead) becomes 0.
		int i=-1;
		if (winCheck())
			i = 1;
		else if(curP.getWallsLeft()==0 || oP.getWallsLeft()==0)
		{
			int k = getWinner(oP, curP);
			if (k!=-1)
				i = 1-k;
		}
		return i;
	}
	
	/**
	 * Returns 1 for curP, 0 for oP, -1 if undecided, judged by distances once walls run out. If
	 * both are out, curP wins ties: 3 against 3 gives 1. If only oP is out, curP wins when not
	 * farther. If only curP is out, oP wins only when strictly closer.
	 */
	public int getWinner(Player curP, Player oP)
	{
		int i=1;
		int curPdist; 
		int oPdist;
		if (curP.getWallsLeft()==0 && oP.getWallsLeft() ==0)
		{
			curPdist = distToGoal(curP.getPlayerIndex());
			oPdist = distToGoal(oP.getPlayerIndex());
			if (curPdist>oPdist)
				i = 0;
		}
		else if (oP.getWallsLeft()==0)
		{
			curPdist = distToGoal(curP.getPlayerIndex());
			oPdist = distToGoal(oP.getPlayerIndex());
			if (curPdist<=oPdist)
			{
				i = 1;
			}
			else
				i=-1;
		}
		else if (curP.getWallsLeft()==0)
		{
			curPdist = distToGoal(curP.getPlayerIndex());
			oPdist = distToGoal(oP.getPlayerIndex());
			if (oPdist<curPdist)
			{
				i = 0;
			}
			else
				i=-1;
		}
		else
			i=-1;
		return i;
	}

	/**
	 * Used to determine the distance to goal in order to choose the player with the
	 * winning position when players are out of walls.  The shortest path to
	 * the goal row is found by a breadth first search over the current walls.
	 * @param playerIndex
	 * @return
	 */
	public int distToGoal(int playerIndex)
	{
		// Breadth-first search by layers; each square is queued at most once. Returns 0 if already
		// on the goal row. Player 0 at (4,8) with no walls gives 8.
		int goal = 0, x,y;
		if (playerIndex==1)
			goal = 8;
		boolean check[] = new boolean[81];
		int open[] = new int[81];
		int numOpen = 0, numOpenMod = 0, numClosed = 0, dist=0;
		// Add starting position to open and await checking
		x = xcord[playerIndex]; // grab x and y primarily for better readability 
		y = ycord[playerIndex];
		open[numOpen] = y*9+x;
		check[y*9+x] = true;
		numOpen++;
		// install base case
		for (int i = 0; i < 9; i++)
		{
			if (check[goal*9+i])
				return dist;
		}
		
		// If the goal row is unreachable, later layers add nothing, and after 72 rounds this
		// throws.
		while (dist < 72)
		{
			for (int j=numClosed; j<numOpen; j++)
			{
				x = open[j]%9;
				y = open[j]/9;
				
				if (y!=0 && !check[(y-1)*9+x] && isValidMove(x,y,0))// move up
				{
					open[numOpen + numOpenMod] = (y-1)*9+x;
					check[(y-1)*9+x] = true;
					numOpenMod++;
				}
				if (y!=8 && !check[(y+1)*9+x] && isValidMove(x,y,1))// move down
				{
					open[numOpen + numOpenMod] = (y+1)*9+x;
					check[(y+1)*9+x] = true;
					numOpenMod++;
				}
				if (x!=8 && !check[y*9+x+1] && isValidMove(x,y,2))// move right
				{
					open[numOpen + numOpenMod] = y*9+x+1;
					check[y*9+x+1] = true;
					numOpenMod++;
				}
				if (x!=0 && !check[y*9+x-1] && isValidMove(x,y,3))// move left
				{
					open[numOpen + numOpenMod] = y*9+x-1;
					check[y*9+x-1] = true;
					numOpenMod++;
				}
				numClosed++;
			}
			dist++;
			numOpen += numOpenMod;
			numOpenMod=0;
			// check goal
			for (int i = 0; i < 9; i++)
			{
				if (check[goal*9+i])
					return dist;
			}
		}
		throw new RuntimeException("Error in distance to goal calculation");
	}
}
