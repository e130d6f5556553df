package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;

@RunWith(RobolectricTestRunner.class)
public class MoveTest {

	@Test
	public void aLegalTapMovesThePieceAndOthersAreIgnored() throws InterruptedException {
		Screen screen = Screen.started();
		// A far cell, and a cell lifted in another
		screen.tapCell(4, 5);
		screen.drag(160, 345, 130, 345);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(8, BeginGame.board.ycord[0]);

		screen.tapCell(4, 7);
		Screen.waitFor(() -> BeginGame.board.ycord[0] == 7);
		assertEquals(4, BeginGame.board.xcord[0]);
	}
}
