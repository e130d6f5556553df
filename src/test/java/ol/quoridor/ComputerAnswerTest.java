/*
 * Checks the computer's turn after one human step. While the search runs, input is closed and the
 * frame shows a waiting message. Once input reopens, either a wall is on the board and the CPU
 * count reads 9, or the black piece has moved one cell.
 */
package ol.quoridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rlai.quoridor.engine.BeginGame;
import rlai.quoridor.engine.GameState;

@RunWith(RobolectricTestRunner.class)
public class ComputerAnswerTest {

	@Test
	public void theComputerPlaysOneLegalMoveThenItIsTheHumansTurn() throws InterruptedException {
		Screen screen = Screen.started();
		screen.tapCell(4, 7);
		Screen.waitFor(() -> !Tabuleiro.isUserInput);
		assertTrue(screen.frame().contains("Thinking, please wait"));

		Screen.waitFor(() -> Tabuleiro.isUserInput);
		GameState board = BeginGame.board;
		// A set bit in any of the six wall fields means the computer placed a wall.
		int walls = board.hwalls1 | board.hwalls2 | board.hwalls3 | board.vwalls1 | board.vwalls2 | board.vwalls3;
		if (BeginGame.playertwo.wallsleft == 9) {
			assertTrue(walls != 0);
			assertTrue(screen.frame().contains("CPU wall left: 9"));
		} else {
			// From (4,0): one step down, left or right
			assertEquals(0, walls);
			assertEquals(1, Math.abs(board.xcord[1] - 4) + board.ycord[1]);
		}
		assertEquals(7, board.ycord[0]);
	}
}
