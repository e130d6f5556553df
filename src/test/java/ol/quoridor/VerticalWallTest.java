package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;

@RunWith(RobolectricTestRunner.class)
public class VerticalWallTest {

	@Test
	public void aWallDraggedOntoTheBoardIsPlacedWhileWallsAreLeft() throws InterruptedException {
		Screen screen = Screen.started();
		// With no walls left, nothing is placed
		BeginGame.playerone.wallsleft = 0;
		screen.drag(108, 445, 160, 285);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(0, BeginGame.board.vwalls1);
		BeginGame.playerone.wallsleft = 10;

		// A touch right of the wall icon, where nothing is drawn, takes no wall
		screen.drag(180, 445, 160, 285);
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
		assertEquals(0, BeginGame.board.vwalls1);

		// Anchor (3,3): the wall right of column 3, beside rows 3 and 4
		screen.drag(108, 445, 160, 285);
		Screen.waitFor(() -> BeginGame.board.vwalls1 == 1 << 27 && BeginGame.board.vwalls2 == 1 << 3);
		assertEquals(9, BeginGame.playerone.wallsleft);
		assertTrue(screen.frame().contains("PLAYER wall left: 9"));
	}
}
