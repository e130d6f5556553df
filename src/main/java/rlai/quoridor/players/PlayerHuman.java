package rlai.quoridor.players;

import ol.quoridor.Tabuleiro;

import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;

/**
 * Representative for human controlled player
 *
 */
public class PlayerHuman extends Player {

	/**
	 * Initializes the player and sets its index to the given index.
	 *
	 * @param index - the index of the player in the engine
	 */
	public PlayerHuman(int index) {
		super(index);
	}


	/**
	 * Gets the move that will be selected by the player
	 */
	@Override
	public Move getMove(GameState board) {
		Move selectedMove = Tabuleiro.getUserInput(this, board);
		// A wall placement is charged to this player here.
		if (selectedMove.getisPieceMove() == Move.MOVE_PLACEWALL) wallsleft--;
		// The shared choice is cleared once it has been read.
		Tabuleiro.humanChoice = null;
		return selectedMove;
	}
}
