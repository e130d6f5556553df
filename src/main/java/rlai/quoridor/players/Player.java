package rlai.quoridor.players;

import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;

/**
 * getRandomMove and getMove throw here, so any subclass that is asked for moves must override
 * them.
 */
public class Player {
	public int wallsleft = 10;
	public int playerindex = 0;

	/**
	 * Initializes the player and sets its index to the given index.
	 *
	 * @param index
	 *            - the index of the player in the engine
	 */
	public Player(int index) {
		playerindex = index;
	}

	/**
	 * Gets the number of walls left
	 *
	 * @return the number of walls left
	 */
	public int getWallsLeft() {
		return wallsleft;
	}

	/**
	 * Gets a random move for the player
	 *
	 * @param board
	 *            - the current game state
	 * @return the selected move
	 */
	protected Move getRandomMove(GameState board) {
		throw new RuntimeException("shouldn't go here");
	}

	public void initComputerRoot() {

	}

	/**
	 * Give the player an instance of the GameState for him to choose his move
	 *
	 * @param board
	 *            - the current game state
	 * @return the selected move
	 */
	public Move getMove(GameState board) {
		throw new RuntimeException("shouldn't go here");
	}

	/**
	 * Reset player to initial values.
	 */
	public void reset() {
		// Only the wall count is restored; playerindex keeps its value.
		this.wallsleft = 10;
	}

	/**
	 * Retrieves the player's index
	 *
	 * @return the player's index
	 */
	public int getPlayerIndex() {
		return playerindex;
	}

	/**
	 * Does nothing by default. PlayerComputerUCT overrides it to follow its search tree.
	 */
	public void observeMove(Move selectedMove) {

	}
}
