package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;

@RunWith(RobolectricTestRunner.class)
public class HorizontalWallTest {

	@Test
	public void aWallDraggedOntoTheBoardIsPlacedOnce() throws InterruptedException {
		Screen screen = Screen.started();
		// Off the board: nothing is placed
		screen.drag(40, 437, 40, 440);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(0, BeginGame.board.hwalls2);

		// Anchor (3,3): the wall under row 3, over columns 3 and 4
		screen.drag(40, 437, 160, 285);
		Screen.waitFor(() -> BeginGame.board.hwalls2 == (1 << 3 | 1 << 4));
		assertEquals(9, BeginGame.playerone.wallsleft);
		assertTrue(screen.frame().contains("PLAYER wall left: 9"));

		// Once the computer has answered, a drop on the same wall places nothing
		Screen.waitFor(() -> Tabuleiro.isUserInput);
		screen.drag(40, 437, 160, 285);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(9, BeginGame.playerone.wallsleft);
	}
}
