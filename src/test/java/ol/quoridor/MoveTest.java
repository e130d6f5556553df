/*
 * Checks which taps move the white piece. A cell two rows away and a press released in another
 * cell are both ignored, with input kept open. A step ahead is played, and black standing just
 * ahead is jumped. With a wall behind black, the straight jump is refused and a diagonal is taken
 * instead.
 */
package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;
import rlai.quoridor.engine.Move;

@RunWith(RobolectricTestRunner.class)
public class MoveTest {

	@Test
	public void aLegalTapMovesThePieceAndOthersAreIgnored() throws InterruptedException {
		Screen screen = Screen.started();
		// A far cell, and a cell lifted in another
		screen.tapCell(4, 5);
		// The press lands in cell (4,7), a legal step, but the release lands in (3,7): (160-25)/30
		// = 4, (345-120)/30 = 7, (130-25)/30 = 3.
		screen.drag(160, 345, 130, 345);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(8, BeginGame.board.ycord[0]);

		screen.tapCell(4, 7);
		Screen.waitFor(() -> BeginGame.board.ycord[0] == 7);
		assertEquals(4, BeginGame.board.xcord[0]);

		// A jump over the black piece
		Screen.waitFor(() -> Tabuleiro.isUserInput);
		BeginGame.board.reset();
		BeginGame.board.ycord[0] = 5;
		BeginGame.board.ycord[1] = 4;
		screen.frame();
		screen.tapCell(4, 3);
		Screen.waitFor(() -> BeginGame.board.ycord[0] == 3);

		// With a wall behind it, no jump through the wall, but a diagonal
		Screen.waitFor(() -> Tabuleiro.isUserInput);
		BeginGame.board.reset();
		BeginGame.board.ycord[0] = 5;
		BeginGame.board.ycord[1] = 4;
		// Black's horizontal wall anchored at (4,4) is why the tap on (4,3) below is refused.
		BeginGame.board.makeMove(BeginGame.playertwo, new Move(4, 4, false));
		screen.frame();
		screen.tapCell(4, 3);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		screen.tapCell(3, 4);
		Screen.waitFor(() -> BeginGame.board.xcord[0] == 3 && BeginGame.board.ycord[0] == 4);
	}
}
