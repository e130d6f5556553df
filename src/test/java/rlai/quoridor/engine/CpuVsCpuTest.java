/*
 * Runs a full computer-versus-computer game on the engine thread and polls until a winner is set.
 * It then checks that the winner's piece stands on its goal row, 0 or 8.
 */
package rlai.quoridor.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CpuVsCpuTest {

	@Test(timeout = 600000)
	public void twoUctPlayersPlayUntilOneReachesItsGoalRow() throws InterruptedException {
		BeginGame.setCPUvsCPU();
		new BeginGame().start();
		while (BeginGame.winner == null) {
			Thread.sleep(50);
		}
		int index = BeginGame.winner.getPlayerIndex();
		assertEquals(index == 0 ? 0 : 8, BeginGame.board.getycord(index));
	}
}
