/*
 * Unit-checks the board model on hand-set positions. It covers the move bitmask from
 * generateMoves, wall legality including walls that would shut a piece in, how moves and walls set
 * the coordinate and wall bit fields, shortest distance to the goal row, and win detection.
 */
package rlai.quoridor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import rlai.quoridor.players.Player;

public class GameStateTest {

	private final GameState board = new GameState();
	private final Player white = new Player(0);
	private final Player black = new Player(1);

	/**
	 * reset gives the start position every test builds on: white at (4,8) and black at (4,0).
	 */
	@Before
	public void setUp() {
		board.reset();
	}

	@Test
	public void generatesStepsJumpsAndDiagonals() {
		// From (4,8) there are three moves: 1 toward row 0, plus the side steps 256 and 4096. Once
		// black fills the cell ahead, 1 becomes the jump 2.
		assertEquals(1 | 256 | 4096, board.generateMoves(4, 8));
		// The black piece in front is jumped, or passed by the diagonals when a wall is behind it
		board.ycord[1] = 7;
		assertEquals(2 | 256 | 4096, board.generateMoves(4, 8));
		board.makeWall(4, 7, false);
		assertEquals(4 | 8 | 256 | 4096, board.generateMoves(4, 8));
		// The edge behind it leaves the one diagonal on the board
		board.reset();
		board.xcord[0] = 1;
		board.xcord[1] = 0;
		board.ycord[1] = 8;
		// With black at (0,8) to its left, the 4096 step is gone, the jump would leave the board,
		// and only the diagonal 32768 remains.
		assertEquals(1 | 256 | 32768, board.generateMoves(1, 8));
		// Walls block the steps
		board.reset();
		board.makeWall(4, 8, false);
		board.makeWall(5, 7, true);
		assertEquals(4096, board.generateMoves(4, 8));
	}

	@Test
	public void rejectsOverlappingCrossingAndCuttingOffWalls() {
		assertTrue(board.isValidWall(4, 7, false));
		board.makeWall(4, 7, false);
		assertFalse(board.isValidWall(4, 7, false));
		assertFalse(board.isValidWall(5, 7, false));
		assertFalse(board.isValidWall(3, 7, false));
		assertFalse(board.isValidWall(5, 6, true));
		assertTrue(board.isValidWall(6, 7, false));
		assertFalse(board.isValidWall(8, 1, false));
		assertFalse(board.isValidWall(0, 1, true));
		// The black piece would be shut in the top left corner
		board.xcord[1] = 0;
		board.makeWall(0, 1, false);
		assertFalse(board.isValidWall(2, 0, true));
		board.xcord[1] = 4;
		assertTrue(board.isValidWall(2, 0, true));
	}

	@Test
	public void makesPieceMovesAndWalls() {
		board.makeMove(white, new Move(1));
		board.makeMove(black, new Move(64));
		assertEquals(7, board.ycord[0]);
		assertEquals(5, board.xcord[1]);
		assertEquals(1, board.ycord[1]);
		board.makeMove(black, new Move(3, 2, true));
		// One vertical wall sets two bits, 18 and 26, eight apart. Its center is recorded once, in
		// centerpoints1.
		assertEquals(1 << 18 | 1 << 26, board.vwalls1);
		assertEquals(1 << 18, board.centerpoints1);
		board.makeMove(white, new Move(2, 5, false));
		assertEquals(1 << 11 | 1 << 12, board.hwalls2);
		assertEquals(1 << 2, board.centerpoints2);
	}

	@Test
	public void measuresTheShortestWayToTheGoalRow() {
		assertEquals(8, board.distToGoal(0));
		assertEquals(8, board.distToGoal(1));
		board.makeWall(4, 8, false);
		// The wall above (4,8) forces one sideways step before the eight steps up, so the distance
		// is 9.
		assertEquals(9, board.distToGoal(0));
		board.ycord[0] = 0;
		assertEquals(0, board.distToGoal(0));
	}

	@Test
	public void findsTheWinner() {
		assertFalse(board.winCheck());
		assertEquals(-1, board.winAfterMove(white, black));
		// Out of walls, the one nearer its goal row wins
		white.wallsleft = 0;
		black.wallsleft = 0;
		board.ycord[0] = 3;
		// The result is 1 when the first player given wins and 0 when it loses. Walls remaining
		// give -1. White at row 3 is 3 from its goal while black is 8 away, so white wins either
		// way round.
		assertEquals(1, board.winAfterMove(white, black));
		assertEquals(0, board.winAfterMove(black, white));
		board.ycord[1] = 8;
		assertTrue(board.winCheck());
		assertEquals(1, board.winAfterMove(black, white));
	}
}
