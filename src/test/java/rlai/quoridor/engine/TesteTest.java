/*
 * Runs the console entry point with standard output captured. It waits up to 200 polls of 50 ms
 * for the engine to open human input, then checks that the console starts with the start message
 * and the board drawing framed by the Y and X labels.
 */
package rlai.quoridor.engine;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ol.quoridor.Tabuleiro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TesteTest {

	@Test
	public void mainStartsAGameThatWaitsForTheHuman() throws InterruptedException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Teste.main(new String[0]);
			for (int i = 0; i < 200 && !Tabuleiro.isUserInput; i++) {
				Thread.sleep(50);
			}
		} finally {
			System.setOut(out);
		}
		// This is checked again after output is restored, so a timed-out wait fails the test here.
		assertTrue(Tabuleiro.isUserInput);
		String console = printed.toString();
		assertTrue(console.startsWith("Start\n _________________________________\n|                Y                |\n"));
		assertTrue(console.contains("|                X                |\n ---------------------------------\n"));
	}
}
