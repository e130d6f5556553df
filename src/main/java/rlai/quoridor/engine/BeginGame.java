package rlai.quoridor.engine;

import java.util.Scanner;

import rlai.quoridor.players.Player;
import rlai.quoridor.players.PlayerComputerUCT;
import rlai.quoridor.players.PlayerHuman;

/**
 * Runs beginGame on its own thread. The players, board and winner are static, so every instance
 * shares one game.
 */
public class BeginGame extends Thread
{
	public static Player playerone;

	public static Player playertwo;

	public static volatile Player winner;

	public static GameState board = new GameState();

	public static boolean differentBoard = true;
	
	public static boolean isReset = false;

	public BeginGame()
	{
		winner = null;
	}

	/**
	 * Players exist once the class loads: a human at index 0 against a UCT computer player at
	 * index 1.
	 */
	static
	{
		setCPUvsPlayer(); // default values
	}

	// Use two computer players
	public static void setCPUvsCPU()
	{
		playerone = new PlayerComputerUCT(0);
		playertwo = new PlayerComputerUCT(1);
	}

	// Use a human player against a computer player
	public static void setCPUvsPlayer()
	{
		playerone = new PlayerHuman(0);
		playertwo = new PlayerComputerUCT(1);
	}

	public void run()
	{
		BeginGame.beginGame();
	}
	
	/**
	 * Begin the game.  The players should be set before
	 * calling this.  Once a winner is set, waits until it is cleared
	 * and then keeps taking turns.
	 */
	public static void beginGame()
	{
		boolean turn = true;
		
		playertwo.initComputerRoot();
		
		board.reset(); 
		
		System.out.println("Start");
		
		display(board);
		
		while (true) // repeat sequence until one player wins
		{
			// turn is never changed, so each pass is one full round: player one moves, then player
			// two unless player one has just won.
			if (turn)
			{
				board.takeTurn(playerone, playertwo);
				// This method only ever sets this flag to true; it never clears it.
				differentBoard = true;
				System.out.println("playerone walls="+playerone.getWallsLeft());
				
				// winCheck does not say which side reached its goal. The win goes to the player
				// who just moved, since the check before this move was false.
				if (board.winCheck())
				{
					winner = playerone;
				}
				else
				{
					display(board);
					board.takeTurn(playertwo, playerone);
					differentBoard = true;
					System.out.println("playertwo walls="+playertwo.getWallsLeft());
					
					if (board.winCheck())
					{
						winner = playertwo;
					}
					else
					{
						display(board);
					}
				}
			}
			// Wait while a winner is set
			while (winner != null) 
			{
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {}
			}

		}
	}
	
	/**
	 * Get choice of player whether to play again
	 * @return
	 */
	private static boolean playAgain()
	{
		System.out.println("Would you like to play again? Y or N");
		Scanner inpt = new Scanner(System.in);

		return inpt.next().equalsIgnoreCase("Y");
	}

	/**
	 * Display game state
	 * @param board
	 */
	public static void display(GameState board)
	{
		// Grid cell (x, y) with both even is square (x/2, y/2). Odd x with even y is a vertical
		// wall slot, and even x with odd y is a horizontal one. Each row is 33 characters: nine
		// 1-character cells and eight 3-character cells.
		String cells[][] = new String[17][17];

		for (int y = 0; y < 17; y++)
		{
			for (int x = 0; x < 17; x++)
			{
				// Place the player pieces on the board cells
				if (x%2==0&&y%2==0)
				{
					if (board.xcord[0] * 2 == x && board.ycord[0] * 2 == y)
					{
						cells[y][x] = "X"; 
					}
					else if (board.xcord[1] * 2 == x && board.ycord[1] * 2 == y) 
					{
						cells[y][x] = "Y"; 
					}
					else
					{
						cells[y][x] = " ";
					}
				}
				
				// Put in all the vertical walls
				else if (x%2 == 1 && y%2==0)
				{
					int test = 1;
					// Board row is y/2 and gap column is x/2, so bit = row*8+gap; y=2, x=3 gives
					// 9. Rows 0-3 use vwalls1, rows 4-7 use vwalls2 (minus 32), and row 8 uses
					// vwalls3 (minus 64).
					if (y < 8)
					{
						test <<= y * 4 + x / 2 + 0;
						if ((board.vwalls1 & test) != 0)
							cells[y][x] = " | ";
						else
							cells[y][x] = "   ";
					}
					else if (y < 16)
					{
						test <<= y * 4 + x / 2 + 0 - 32;
						if ((board.vwalls2 & test) != 0)
						{
							cells[y][x] = " | ";
							System.out.println();
						}

						else
							cells[y][x] = "   ";
					}
					else
					{
						test <<= y * 4 + x / 2 + 0 - 64;
						if ((board.vwalls3 & test) != 0)
							cells[y][x] = " | ";
						else
							cells[y][x] = "   ";
					}
				}
				// Place the horizontal walls
				else if (x%2==0 && y%2==1)
				{
					int test = 1;
					if (y < 7)
					{
						// (y-1)*4.5 is gap row*9 and is exact because y-1 is even; y=5, x=4 gives
						// 2+18=20. Gap rows 0-2, 3-5 and 6-7 use hwalls1, hwalls2 and hwalls3,
						// with offsets 27 and 54.
						test <<= (int)((x/ 2 + y * 4.5 - 4.5));
						if ((board.hwalls1 & test) != 0)
							cells[y][x] = "-";
						else
							cells[y][x] = " ";
					}
					else if (y < 13)
					{
						test <<= (int)(x / 2 + y * 4.5 - 4.5 - 27);
						if ((board.hwalls2 & test) != 0)
							cells[y][x] = "-";
						else
							cells[y][x] = " ";
					}
					else
					{
						test <<= (int)(x / 2 + y * 4.5 - 4.5 - 54);
						if ((board.hwalls3 & test) != 0)
							cells[y][x] = "-";
						else
							cells[y][x] = " ";
					}
				}
				else
					cells[y][x] = " + ";
			}
		}
		//Print out the board
		System.out.println(" _________________________________");
		for (int y = 0; y < 17; y++)
		{
			System.out.print("|");
			for (int x = 0; x < 17; x++)
			{
				System.out.print(cells[y][x]);
			}
			System.out.print("|");
			System.out.println();
		}
		System.out.println(" ---------------------------------");
		System.out.println();
		System.out.println();
		System.out.println();
	}
}
