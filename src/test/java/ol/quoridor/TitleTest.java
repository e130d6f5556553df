/*
 * Checks that the first tap after launch only removes the start prompt, even on a cell the white
 * piece could step to. No human move is recorded and input stays open.
 */
package ol.quoridor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	@Test
	public void theFirstTapOnlyHidesTheTitle() throws InterruptedException {
		Screen screen = new Screen();
		screen.frame();
		Screen.waitFor(() -> Tabuleiro.isUserInput);
		screen.tapCell(4, 7);
		assertFalse(screen.frame().contains("TAP TO START VS CPU"));
		assertNull(Tabuleiro.humanChoice);
		assertTrue(Tabuleiro.isUserInput);
	}
}
