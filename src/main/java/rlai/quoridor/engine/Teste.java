/*
 * Starts a game through BeginGame and answers every human input with the fixed piece move 4096.
 */
package rlai.quoridor.engine;

import rlai.quoridor.players.PlayerHuman;

public class Teste {
	public static Move humanChoice = null;
	public static void main( String [] args ) {

		new BeginGame().start();
	}

	public static Move getUserInput(PlayerHuman player, GameState state) {
		humanChoice = new Move(4096);
		return humanChoice;
	}

}
