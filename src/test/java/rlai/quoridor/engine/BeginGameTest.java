/*
 * Prints a board with one vertical and one horizontal wall through display and checks four
 * captured rows: the Y label, a row with the vertical wall's bar, a row with the horizontal wall's
 * dashes, and the X label.
 */
package rlai.quoridor.engine;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BeginGameTest {

	@Test
	public void displayPrintsThePiecesAndTheWalls() {
		GameState board = new GameState();
		board.reset();
		board.makeWall(3, 2, true);
		board.makeWall(2, 5, false);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			BeginGame.display(board);
		} finally {
			System.setOut(out);
		}
		// Index 0 is the top border of underscores, so the Y label is at index 1.
		String[] lines = printed.toString().split("\n");
		assertEquals("|                Y                |", lines[1]);
		assertEquals("|          |                      |", lines[5]);
		assertEquals("|  +   + - + - +   +   +   +   +  |", lines[10]);
		assertEquals("|                X                |", lines[17]);
	}
}
