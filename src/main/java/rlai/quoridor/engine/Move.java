package rlai.quoridor.engine;

/**
 * Representation for a move in quoridor game
 *
 */
public class Move {
	public final static int MOVE_PIECEMOVE = 1;
	public final static int MOVE_PLACEWALL = 2;

	/**
	 * Both constructors overwrite this, so a constructed Move always reports 1 or 2, never 0.
	 */
	private int isPieceMove = 0; // must be either set to MOVE_PIECEMOVE or
	// MOVE_PLACEWALL
	private int pieceMove = 0; // bit flag of the piece move

	// needs to be translated into the physical
	// move by the engine

	private int wallPosx = 0; // these two parameters specify the position
	private int wallPosy = 0; // of the wall that is being placed
	private boolean isVertical = false; // determines whether the wall is
	// vertical or horizontal

	/**
	 * Creates a Move object that specifies to the engine that the player wishes
	 * to move their piece.
	 *
	 * @param pieceMove
	 *            - specify a bit combination for the move
	 */
	public Move(int pieceMove) {
		this.isPieceMove = MOVE_PIECEMOVE;
		// The wall fields keep their defaults (0, 0, false); read them only after checking
		// getisPieceMove().
		this.pieceMove = pieceMove;
	}

	/**
	 * Creates a Move object that specifies to the engine that the player wishes
	 * to place a wall.
	 *
	 * @param wallPosX
	 *            - the x position of the wall
	 * @param wallPosY
	 *            - the y position of the wall
	 * @param isVertical
	 *            - determines if the wall is going to be oriented vertically or
	 *            not
	 */
	public Move(int wallPosX, int wallPosY, boolean isVertical) {
		// pieceMove stays 0 here, so only the wall fields carry meaning.
		this.isPieceMove = MOVE_PLACEWALL;
		this.wallPosx = wallPosX;
		this.wallPosy = wallPosY;
		this.isVertical = isVertical;
	}

	/**
	 * Gets the value of specifying a move
	 *
	 * @return integer value specifying to the engine which type of move we are
	 *         going to execute
	 */
	public int getisPieceMove() {
		return this.isPieceMove;
	}

	public void setisPieceMove(int i) {
		// Only the type changes; the piece and wall fields keep whatever they held before.
		if (i != MOVE_PIECEMOVE && i != MOVE_PLACEWALL) {
			throw new RuntimeException("i is an invalid value, must be either 1 or 2");
		}
		this.isPieceMove = i;
	}

	/**
	 * Returns the bit combination of the piece move
	 *
	 * @return the bit combination of the piece move
	 */
	public int getPieceMove() {
		return this.pieceMove;
	}

	/**
	 * Set move object to piece move
	 *
	 * @param pieceMove
	 *            - specify a bit combination for the move
	 */
	public void setPieceMove(int pieceMove) {
		// The wall fields from an earlier setWallMove are left in place, so readers must check the
		// type first.
		this.isPieceMove = MOVE_PIECEMOVE;
		this.pieceMove = pieceMove;
	}

	/**
	 * Sets the move object to a wall placement
	 *
	 * @param wallPosX
	 *            - the x position of the wall
	 * @param wallPosY
	 *            - the y position of the wall
	 * @param isVertical
	 *            - determines if the wall is going to be oriented vertically or
	 *            not
	 */
	public void setWallMove(int wallPosX, int wallPosY, boolean isVertical) {
		// pieceMove from an earlier piece move is left in place.
		this.isPieceMove = MOVE_PLACEWALL;
		this.wallPosx = wallPosX;
		this.wallPosy = wallPosY;
		this.isVertical = isVertical;
	}

	/**
	 * Returns the x position of the wall
	 *
	 * @return the x position of the wall
	 */
	public int getWallPosX() {
		return this.wallPosx;
	}

	/**
	 * Returns the y position of the wall
	 *
	 * @return the y position of the wall
	 */
	public int getWallPosY() {
		return this.wallPosy;
	}

	/**
	 * Returns whether the wall is going to be oriented vertically or
	 * horizontally
	 *
	 * @return true if the wall is vertical and false if it is horizontal
	 */
	public boolean getisVertical() {
		return this.isVertical;
	}
}
