/*
 * Covers both ends of a game. The white piece is set one step from row 0 and stepped onto it for a
 * win. A tap on the result screen then restarts with the pieces and wall counts reset. Finally the
 * black piece is set one step from row 8 with no walls on either side, so the computer's reply
 * wins.
 */
package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;

@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

	@Test
	public void aWinOrLossIsShownAndATapPlaysAgain() throws InterruptedException {
		Screen screen = Screen.started();
		// The human one step from row 0
		BeginGame.board.xcord[0] = 0;
		BeginGame.board.ycord[0] = 1;
		screen.frame();
		screen.tapCell(0, 0);
		Screen.waitFor(() -> BeginGame.winner != null);
		assertSame(BeginGame.playerone, BeginGame.winner);
		String drawn = screen.frame();
		assertTrue(drawn.contains("CONGRATULATIONS, YOU WIN !!!"));
		assertTrue(drawn.contains("TAP TO PLAY AGAIN"));

		// The restart asserts run without waiting, so the reset has already taken effect when the
		// tap returns.
		screen.tapCell(4, 4);
		assertNull(BeginGame.winner);
		assertEquals(8, BeginGame.board.ycord[0]);
		assertEquals(10, BeginGame.playerone.wallsleft);
		Screen.waitFor(() -> Tabuleiro.isUserInput);

		// No walls left on either side, and the computer one step from row 8
		BeginGame.playerone.wallsleft = 0;
		BeginGame.playertwo.wallsleft = 0;
		BeginGame.board.xcord[1] = 0;
		BeginGame.board.ycord[1] = 7;
		screen.frame();
		screen.tapCell(4, 7);
		Screen.waitFor(() -> BeginGame.winner != null);
		assertSame(BeginGame.playertwo, BeginGame.winner);
		assertTrue(screen.frame().contains("YOU LOSE !!!"));
	}
}
