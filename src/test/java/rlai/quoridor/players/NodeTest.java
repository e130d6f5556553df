/*
 * Runs the UCT tree search from hand-set positions and checks the move stored on the chosen child.
 * Black one step from row 8 takes that winning step, and black walled in with no walls left finds
 * its only diagonal.
 */
package rlai.quoridor.players;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;

public class NodeTest {

	private final GameState board = new GameState();
	private final Player white = new PlayerComputerUCT(0);
	private final Player black = new PlayerComputerUCT(1);

	@Before
	public void setUp() {
		board.reset();
	}

	@Test
	public void theSearchTakesTheWinningStep() {
		board.xcord[1] = 0;
		board.ycord[1] = 7;
		board.ycord[0] = 4;
		// The second argument, 3000 here and 200 below, bounds the search. getMoveOfParent gives
		// the move leading to the returned child.
		Move best = new Node(black, white).uctSearch(board, 3000).getMoveOfParent();
		assertEquals(16, best.getPieceMove());
	}

	@Test
	public void theSearchTriesEveryPieceMove() {
		// Black at (1,4), walled in but for the diagonal up and left past white at (0,4)
		board.xcord[1] = 1;
		board.ycord[1] = 4;
		board.xcord[0] = 0;
		board.ycord[0] = 4;
		board.makeMove(black, new Move(1, 4, false));
		board.makeMove(black, new Move(2, 4, true));
		board.makeMove(black, new Move(0, 5, false));
		black.wallsleft = 0;
		// This first proves the diagonal 32768 is black's only piece move, so the search result
		// can be compared with it.
		assertEquals(32768, board.generateMoves(1, 4));
		Move best = new Node(black, white).uctSearch(board, 200).getMoveOfParent();
		assertEquals(32768, best.getPieceMove());
	}
}
