/*
 * Draws a 9x9 Quoridor board on an Android canvas and turns the human player's touches into engine
 * moves. A game thread started from the static initializer calls getUserInput, which raises
 * isUserInput and polls until a touch handler stores a Move in humanChoice. Touch down, move and
 * up convert pixel coordinates into a pawn cell or, while movendoParede is set, a wall anchor; on
 * release a pawn step is checked through validMovMap against the board's move bitmask, or a wall
 * is checked against the board. Each frame, draw uses pawn positions copied in update and the wall
 * bitmasks read from BeginGame.board.
 */
package ol.quoridor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

import rlai.quoridor.engine.BeginGame;
import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;
import rlai.quoridor.players.PlayerHuman;

public class Tabuleiro extends Object {

   	/**
   	 * Side of one cell in pixels, used by both drawing and hit-testing.
   	 */
   	public static int size = 30;

	/**
	 * Indexed [x][y] by wall anchor and read by the wall placement checks to reject overlapping
	 * walls.
	 */
	private boolean[][] paredesHor = new boolean[9][9];

	private boolean[][] paredesVer = new boolean[9][9];

	private boolean movendoParede = false;
	/**
	 * 1 selects a horizontal wall and 2 a vertical one, both in the preview and in onTouchUp.
	 */
	private int paredeSentido = 1;

	/**
	 * True from a touch down on the pawn until release; while set, update stops copying board
	 * coordinates so the pawn follows the touched cell.
	 */
	private boolean movendoPeca = false;

	/**
	 * True when the last wall anchor fell outside 0..7 before clamping; it hides the ghost preview
	 * and blocks placement.
	 */
	private boolean movendoParedeOutOfBoard = true;

	/**
	 * Row delta, then column delta, to candidate bit indices in the generateMoves mask; diagonal
	 * deltas carry two indices, tried in order.
	 */
	public Map<Integer, Map<Integer, Integer[]>> validMovMap = new HashMap<Integer, Map<Integer, Integer[]>>();
    
	int playerX = 0;
	int playerY = 0;

	/**
	 * Cell the pawn held when the drag began; validarMovimento measures the step from here.
	 */
	int previousPlayerX = 0;
	int previousPlayerY = 0;

	int cpuX = 0;
	int cpuY = 0;

	int previousCpuX = 0;
	int previousCpuY = 0;

	/**
	 * Wall anchor indices, clamped to 0..7 by limitarXY.
	 */
	int x = -1;
	int y = -1;
		
	/**
	 * Volatile so the game thread's polling loop sees the Move written by the UI thread.
	 */
	public static volatile Move humanChoice;
	/**
	 * True only while the game thread waits for a human move; touch handlers ignore input
	 * otherwise, and draw shows the thinking text.
	 */
	public static volatile boolean isUserInput = false;
    public static boolean showTitle = true;

    static {
        // start game thread
        new BeginGame().start();
    }

    /**
     * Pixel position of the board's top-left corner.
     */
    private int offsetX = 25;
	private int offsetY = 120;

	private Bitmap tabcelimg;
	private Bitmap backgroundImg;
	private Bitmap quoridorTituloImg;

	private Paint p = new Paint();
    
	public Tabuleiro(int posx, int posy, int sizex, int sizey, Bitmap tabcelimage, Bitmap background, Bitmap quoridortitulo) {
		super(posx, posy, sizex, sizey, null);

		tabcelimg = tabcelimage;
		backgroundImg = background;
        quoridorTituloImg = quoridortitulo;

		// Built once so validarMovimento can look up deltas on every release.
		criarValidMovMap();

		p.setAntiAlias(true);
	}

	/* Blocks until the touch handlers have set humanChoice */
	public static Move getUserInput(PlayerHuman ply, GameState gameState) {
		isUserInput = true;
		// Polls in 5 ms steps; interrupts are swallowed, so only a non-null humanChoice ends the
		// wait.
		while (humanChoice == null) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException err) {
				// NO-OP
			}
		}
		isUserInput = false;

		return humanChoice;
	}

	/**
	 * Example: stepping from (4,8) to (4,7) gives row delta -1, column delta 0, so bit 0; jumping
	 * two rows up gives bit 1.
	 */
	private void criarValidMovMap() {

		// row offset -> column offset -> move bit indices
		validMovMap.put(-2, new HashMap<Integer, Integer[]>());
		validMovMap.put(-1, new HashMap<Integer, Integer[]>());
		validMovMap.put(0, new HashMap<Integer, Integer[]>());
		validMovMap.put(1, new HashMap<Integer, Integer[]>());
		validMovMap.put(2, new HashMap<Integer, Integer[]>());

		validMovMap.get(-2).put(0, new Integer[]{ 1 });

		validMovMap.get(-1).put(-1, new Integer[]{ 2, 15 });
		validMovMap.get(-1).put( 0, new Integer[]{ 0 });
		validMovMap.get(-1).put( 1, new Integer[]{ 3, 10 });

		validMovMap.get(0).put(-2, new Integer[]{ 13 });
		validMovMap.get(0).put(-1, new Integer[]{ 12 });
		validMovMap.get(0).put( 1, new Integer[]{ 8 });
		validMovMap.get(0).put( 2, new Integer[]{ 9 });

		validMovMap.get(1).put(-1, new Integer[]{ 7, 14 });
		validMovMap.get(1).put( 0, new Integer[]{ 4 });
		validMovMap.get(1).put( 1, new Integer[]{ 6, 11 });

		validMovMap.get(2).put(0, new Integer[]{ 5 });
	}

	public boolean isMovendoParede() {
		return movendoParede;
	}

	public void setMovendoParede(boolean movendoParede) {
		this.movendoParede = movendoParede;
		// A new wall drag starts with no preview until a touch lands inside the board.
		this.movendoParedeOutOfBoard = true;
	}

	public int getParedeSentido() {
		return paredeSentido;
	}

	public void setParedeSentido(int paredeSentido) {
		this.paredeSentido = paredeSentido;
	}

	@Override
	public void update() {
		// Skipped while dragging so the engine's position does not overwrite the cell the finger
		// selected.
		if (!movendoPeca) {
			playerX = BeginGame.board.xcord[0];
			playerY = BeginGame.board.ycord[0];
			cpuX = BeginGame.board.xcord[1];
			cpuY = BeginGame.board.ycord[1];
		}
	}

	@Override
	public void draw(Canvas c) {                                    

        // The background is stretched to a fixed 400x700 rectangle whatever the canvas size.
        final Rect rdest = new Rect(0, 0, 400, 700);

        // background
        c.drawBitmap(backgroundImg, 
                new Rect(0,0,backgroundImg.getWidth(), backgroundImg.getHeight()), 
                rdest, p);

		// Layer order matters: cells first, then pawns, dragged wall, placed walls and text, each
		// painted over the previous.
		drawTabuleiro(c);

		drawTabuleiroDraggingPeca(c);
		drawTabuleiroParedes(c);

		drawParedesHorizontais(c);
		drawParedesVerticais(c);
		drawParedesCentrais(c);

		p.setTextSize(16);
        
        // Black text at alpha 40, offset 2 px, draws a shadow under the white text that follows.
        p.setColor(0xff000000);
        p.setAlpha(40);
        
        c.drawText("PLAYER wall left: " + BeginGame.playerone.wallsleft, 152, 432, p);
        c.drawText("CPU wall left: " + BeginGame.playertwo.wallsleft, 152, 452, p);
        
        p.setAlpha(255);
        p.setColor(0xffffffff);

        p.setAlpha(255);
		c.drawText("PLAYER wall left: " + BeginGame.playerone.wallsleft, 150, 430, p);
		c.drawText("CPU wall left: " + BeginGame.playertwo.wallsleft, 150, 450, p);
        
        if(showTitle){
            
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(20);
            p.setColor(0xffffffff);
            c.drawText("TAP TO START VS CPU" , 160, 320, p);
            p.setTextAlign(Paint.Align.LEFT);
        
            Rect rdesttitle = 
                new Rect(10,205,310,305);
        
            p.setAlpha(255);
            c.drawBitmap(quoridorTituloImg, 
                new Rect(0,0,quoridorTituloImg.getWidth(), quoridorTituloImg.getHeight()), 
                rdesttitle, p);
        
        }
        
        // set drawn text to the center of screen
        if(BeginGame.winner != null && BeginGame.winner instanceof PlayerHuman){
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(20);
                
            p.setColor(0xffffffff);
            c.drawText("CONGRATULATIONS, YOU WIN !!!" , 160, 220, p);

            p.setTextSize(30);
            c.drawText("TAP TO PLAY AGAIN" , 160, 260, p);

            p.setTextAlign(Paint.Align.LEFT);
        }
        else if(BeginGame.winner != null){
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(30);
                
            p.setColor(0xffffffff);
            c.drawText("YOU LOSE !!!" , 160, 220, p);
            c.drawText("TAP TO PLAY AGAIN" , 160, 260, p);

            p.setTextAlign(Paint.Align.LEFT);
        }
        
        
        // thinking text
        if(!isUserInput && BeginGame.winner==null){
                        
            // Cycles 0..3 once per second, giving zero to three animated dots.
            int t = (int)(System.currentTimeMillis() / 1000) % 4;
            
            String retic = "";
            for(int i=0; i<t; i++){
                retic += ".";
            }
            
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(12);
            p.setColor(0xffffffff);
            c.drawText("Thinking, please wait " + retic , 160, offsetY-14, p);
            p.setTextAlign(Paint.Align.LEFT);
        }

	}

	private void drawTabuleiro(Canvas c) {

		for (int r = 0; r < 9; ++r) {
			for (int j = 0; j < 9; ++j) {

                // Shadow square shifted 10 px right and down under each cell; r is the column and
                // j the row.
                final Rect rdestsombra = new Rect((size * r) + offsetX + 10, size * j + offsetY + 10, (size * r) + size + offsetX + 10, size * j + size
						+ offsetY + 10);

        p.setColor(0xff000000);
        p.setAlpha(40);
				c.drawRect(rdestsombra, p );


                final Rect rdest = new Rect((size * r) + offsetX, size * j + offsetY, (size * r) + size + offsetX, size * j + size + offsetY);

                p.setAlpha(255);
                c.drawBitmap(tabcelimg, 
                    new Rect(0,0,tabcelimg.getWidth(), tabcelimg.getHeight()), 
                    rdest, p);

			}
		}
		// 8*size + 2*size is 300 px, so bounds run from (25,120) to (325,420).
		bounds.set(offsetX, offsetY, offsetX + 8 * size + size * 2, offsetY + 8 * size + size * 2);
	}

	private void drawTabuleiroDraggingPeca(Canvas c) {

        p.setColor(0xff000000);
		// Radius-10 circles at cell centres: cell (4,8) lands at (4*30+15+25, 8*30+15+120) =
		// (160,375).
		c.drawCircle((cpuX * size) + (size / 2) + offsetX, (cpuY * size) + (size / 2) + offsetY, 10, p);
        
        p.setColor(0xffffffff);
		c.drawCircle( (playerX * size) + (size / 2) + offsetX, (playerY * size) + (size / 2) + offsetY, 10, p );

	}

	private void drawTabuleiroParedes(Canvas c) {
        
		if (isUserInput) {
			if (Touch.isTouching && movendoParede && paredeSentido == 1) {

				// The dragged wall is drawn 1.5 cells up and left of the finger, so it stays
				// visible above the fingertip while spanning two cells.
				int xpm = (int) (Touch.x - offsetX - (size * 1.5));
				int ypm = (int) (Touch.y - offsetY - (size * 1.5));

                p.setColor(0xff000000);
                
				if (!movendoParedeOutOfBoard) {
                
                    p.setAlpha(127);

            		// Ghost along the bottom edge of row y, covering columns x and x+1.
            		c.drawRect((x * size) + 2 + offsetX, (y * size) + size - 2 + offsetY, (x * size) + (size * 2)
                                - 2 + offsetX, (y * size) + size + 2 + offsetY, p);
                }

                p.setAlpha(255);

				c.drawRect(xpm + 2 + offsetX, ypm - 2 + offsetY, (size * 2) + xpm - 2 + offsetX, ypm + 2 + offsetY, p);

			} else if (Touch.isTouching && movendoParede	&& paredeSentido == 2) {

				// The vertical wall is shifted half a cell left and 2.5 cells up from the finger.
				int xpm = (int) (Touch.x - offsetX - (0.5 * size));
				int ypm = (int) (Touch.y - offsetY - (2.5 * size));

                p.setColor(0xff000000);
                
				if (!movendoParedeOutOfBoard) {
                
                    p.setAlpha(127);

					// Ghost along the right edge of column x, covering rows y and y+1.
					c.drawRect((x * size) + size - 2 + offsetX, (y * size) + offsetY, (x * size) + size + 2
							+ offsetX, (y * size) + (size * 2) + offsetY, p);
                }

                p.setAlpha(255);

				c.drawRect(xpm - 2 + offsetX, ypm + 2 + offsetY, xpm + 2 + offsetX, (size * 2) + ypm - 2 + offsetY, p);

			}

		}

	}

	@Override
	public void onTouchDown(MotionEvent e) {

        // if title is on screen
        if(showTitle){
            // The first tap only dismisses the title and makes no move.
            showTitle = false;
            return;
        }
        
        // if player have won or lost reset the game
        if(BeginGame.winner != null){
            // After a finished game, a tap resets board and players, clears winner, then falls
            // through to normal handling.
            BeginGame.board.reset();
            BeginGame.playerone.reset();
            BeginGame.playertwo.reset();
            BeginGame.setCPUvsPlayer();
            BeginGame.winner = null;
        }

		if (isUserInput) {

			if (movendoParede) {
				// Subtracting one cell across and two down matches the preview offset; touch
				// (100,200) gives x=(100-25-30)/30=1, y=(200-120-60)/30=0. The int cast truncates
				// toward zero, so -0.5 becomes 0.
				x = (int) ((e.getX() - offsetX - size) / size);
				y = (int) ((e.getY() - offsetY - (size * 2)) / size);
			} else {
				previousPlayerX = playerX;
				previousPlayerY = playerY;
				// Touch (160,375) gives cell (135/30, 255/30) = (4,8).
				playerX = (int) ((e.getX() - offsetX) / size);
				playerY = (int) ((e.getY() - offsetY) / size);
				movendoPeca = true;
			}
			limitarXY();
		}
	}

	@Override
	public void onTouchMove(MotionEvent e) {

		if (isUserInput) {
			if (movendoParede) {
				x = (int) ((e.getX() - offsetX - size) / size);
				y = (int) ((e.getY() - offsetY - (size * 2)) / size);
			}
			limitarXY();
		}

	}

	private void limitarXY() {

		if (movendoParede) {
			// Records whether the anchor was on the board before the clamp below hides that.
			if (x <= 7 && x >= 0 && y <= 7 && y >= 0) {
				movendoParedeOutOfBoard = false;
			} else {
				movendoParedeOutOfBoard = true;
			}

			if (x > 7) { x = 7; } if (x < 0)  { x = 0; }
			if (y > 7) { y = 7; } if (y < 0)  { y = 0; }
		} else {

			// Only the upper bound is clamped for the pawn.
			if (playerX > 8) { playerX = 8; }
			if (playerY > 8) { playerY = 8; }
		}
	}

	@Override
	public void onTouchUp(MotionEvent e) {

		if (isUserInput) {

			// A wall is offered only when the player has walls left and the anchor was on the
			// board.
			if (movendoParede && paredeSentido == 1
					&& BeginGame.playerone.wallsleft > 0
					&& !movendoParedeOutOfBoard) {

				adicionarParedeHorizontal(x, y);

			} else if (movendoParede && paredeSentido == 2
					&& BeginGame.playerone.wallsleft > 0
					&& !movendoParedeOutOfBoard) {

				adicionarParedeVertical(x, y);

			}

			if (movendoPeca) {

				int xpp = (int) ((e.getX() - offsetX) / size);
				int ypp = (int) ((e.getY() - offsetY) / size);

				// The move counts only if the finger is released in the same cell it touched down
				// on.
				if (xpp == playerX && ypp == playerY) {
					validarMovimento();
				}

				movendoPeca = false;
			}

		}

	}

	public void validarMovimento() {

		// Bitmask of legal moves from the starting cell, one bit per move kind.
		int validMov = BeginGame.board.generateMoves(previousPlayerX, previousPlayerY);

		Integer[] vi = null;
		try {
			// A row delta outside -2..2 makes the outer get null and the chained call throw; the
			// catch leaves vi null and the move is rejected.
			vi = validMovMap.get(playerY - previousPlayerY).get(playerX - previousPlayerX);
		} catch (Exception e) {
			// NO-OP
		}

		Integer viSelected = null;

		// Example: previous (4,8), now (4,7) gives [0]; if bit 0 is set in validMov, bit 0 is
		// chosen.
		if (vi != null && (1 << vi[0]) != 0 && (validMov & (1 << vi[0])) != 0) {

			viSelected = vi[0];

		} else if (vi != null && vi.length > 1 && (validMov & (1 << vi[1])) != 0) {

			viSelected = vi[1];

		} else {

			return;

		}

		// Updated only for an accepted move; a rejected touch is undone by update once movendoPeca
		// clears.
		previousPlayerX = playerX;
		previousPlayerY = playerY;

		// A single-bit mask becomes the Move that getUserInput returns.
		humanChoice = new Move(1 << viSelected);

	}

	public void adicionarParedeHorizontal(int x, int y) {
		// Rejects neighbouring or identical horizontal anchors and a vertical wall crossing at the
		// same anchor; the engine takes the row shifted by one.
		if (
            (x <= 0 || !paredesHor[x - 1][y])
				&& (x >= 8 || !paredesHor[x + 1][y])
				&& !paredesHor[x][y]
                && !paredesVer[x][y] 
                && BeginGame.board.isValidWall(x, y + 1, false)
            ) {

			    humanChoice = new Move(x, y + 1, false);
		}
	}

	public void adicionarParedeVertical(int x, int y) {
		// Same checks rotated; the engine takes the column shifted by one and true for vertical.
		if (
            (y <= 0 || !paredesVer[x][y - 1])
			&& (y >= 8 || !paredesVer[x][y + 1])
			&& !paredesVer[x][y] 
            && !paredesHor[x][y]
            && BeginGame.board.isValidWall(x + 1, y, true)
            ) {
                
        		humanChoice = new Move(x + 1, y, true);
		}
	}

	private void drawParedesVerticais(Canvas c) {

		int ix = 0;
		int iy = 0;

		p.setColor(0xff000000);

		// 72 vertical slots, 8 per row over 9 rows, where bit n of word k is slot 32k+n; bit 9 of
		// vwalls1 is ix=1, iy=1.
		int[] w = new int[] { BeginGame.board.vwalls1, BeginGame.board.vwalls2, BeginGame.board.vwalls3 };

		for (int k = 0; k < 3; ++k) {
			for (int n = 0; n < 32; ++n) {

				if ((w[k] & (1 << n)) != 0) {
					c.drawRect((ix * size) + size - 2 + offsetX, (iy * size) + 2 + offsetY, (ix * size) + size
							+ 2 + offsetX, (iy * size) + size - 2 + offsetY, p);
				}

				++ix;
				if (ix > 7) {
					++iy;
					ix = 0;
				}
				// Stops once all 9 rows are walked, leaving the rest of the third word unread.
				if (iy > 8) {
					return;
				}
			}
		}
	}

	private void drawParedesHorizontais(Canvas c) {

		int ix = 0;
		int iy = 0;

		p.setColor(0xff000000);

		// 81 horizontal slots, 9 per row, 27 per word; slot 27k+n maps to ix = slot % 9, iy = slot
		// / 9, drawn on that cell's bottom edge.
		int[] w = new int[] { BeginGame.board.hwalls1, BeginGame.board.hwalls2, BeginGame.board.hwalls3 };

		for (int k = 0; k < 3; ++k) {
			for (int n = 0; n < 27; ++n) {

                if ((w[k] & (1 << n)) != 0) {
					c.drawRect((ix * size) + 2 + offsetX, (iy * size) + size - 2 + offsetY, (ix * size) + size
							- 2 + offsetX, (iy * size) + size + 2 + offsetY, p);
				}
                
				++ix;
				if (ix > 8) {
					++iy;
					ix = 0;
				}
				if (iy > 8) {
					return;
				}
			}
		}
	}

	private void drawParedesCentrais(Canvas c) {

		int ix = 0;
		int iy = 0;

		p.setColor(0xff000000);

		// 64 centre points, 8 per row over 8 rows, each a 6 px square at the corner shared by four
		// cells.
		int[] w = new int[] { BeginGame.board.centerpoints1, BeginGame.board.centerpoints2 };

		for (int k = 0; k < w.length; ++k) {
			for (int n = 0; n < 32; ++n) {
				if ((w[k] & (1 << n)) != 0) {
					c.drawRect((ix * size) + size - 3 + offsetX, (iy * size) + size - 3 + offsetY, (ix * size)
							+ size + 3 + offsetX, (iy * size) + size + 3 + offsetY, p);
				}

				++ix;
				if (ix > 7) {
					++iy;
					ix = 0;
				}
				if (iy > 7) {
					return;
				}
			}
		}
	}
}
