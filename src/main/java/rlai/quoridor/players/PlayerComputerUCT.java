package rlai.quoridor.players;

import java.util.Random;

import rlai.quoridor.engine.BeginGame;
import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;

/**
 * Simple computer AI that uses UCT for selecting next move
 *
 */
public class PlayerComputerUCT extends Player {

	private static Random rndm = new Random(); // random number generator

	private Node root;

	/**
	 * Initializes the player and sets its index to the given index.
	 *
	 * @param index
	 *            - the index of the player in the engine
	 */
	public PlayerComputerUCT(int index) {
		super(index);
	}

	protected void initRoot() {
		// Assumes player indices 0 and 1.
		int other = 1 - playerindex;

		if (BeginGame.playerone.playerindex == other){
			root =  new Node(this, BeginGame.playerone);
		}
		else
		{
			root = new Node(this, BeginGame.playertwo);
		}
	}

	@Override
	public void initComputerRoot() {
		initRoot();
	}

	/**
	 * Gets the move that will be selected by the player
	 */
	@Override
	protected Move getRandomMove(GameState board) {

		boolean done = false;
		outer:
		do {
			// Moves the piece 70% of the time, and always once no walls are left.
			if (rndm.nextDouble() < 0.7 || wallsleft <= 0) { // moves its piece
				// with 70% chance,
				// or always when
				// no walls are left
				int availableMoves = board.generateMoves(board.getxcord(this.playerindex),
						board.getycord(this.playerindex));
				// choice ranges from 0 to count-1 and selects that set bit. Example: mask 0b1010
				// with choice 1 gives 8. An empty mask yields pieceMove 0.
				int choice = (int) (rndm.nextDouble() * getNumberOfPieceMoves(availableMoves));
				int pieceMove = 0;
				for (int i = 0; i < 16; ++i) {
					if ((availableMoves & (1 << i)) != 0) {
						if (choice == 0) {
							pieceMove = (1 << i);
							break;
						}
						choice--;
					}
				}
				return new Move(pieceMove);
			} else {
				int x, y;
				boolean isVertical;
				do {
					// done is never true here, so this only retries random cells until isValidWall
					// accepts one, with no cap on attempts.
					if (done)
						continue outer;

					x = (int) (rndm.nextDouble() * 9);
					y = (int) (rndm.nextDouble() * 9);
					isVertical = rndm.nextBoolean();
				} while (!board.isValidWall(x, y, isVertical));

				// The wall is charged on this player, which in playouts is a copy.
				wallsleft--;
				return new Move(x, y, isVertical);
			}

		} while (!done);

		throw new RuntimeException("Execution should never come here");
	}

	/**
	 * Gets the move that will be selected by the player
	 */
	@Override
	public Move getMove(GameState board) {
		return getUCTMove(board);
	}

	protected Move getUCTMove(GameState board) {

		//If both player's have no walls, go towards the goal
		if (BeginGame.playerone.wallsleft == 0 && BeginGame.playertwo.wallsleft == 0){
			GameState temp = new GameState();
			temp.setFrom(board);
			int dist = temp.distToGoal(this.playerindex);
			int availableMoves = temp.generateMoves(temp.xcord[this.playerindex], temp.ycord[this.playerindex]);

			for (int i = 0 ; i < 16 ; i++){
				if (((1 << i) & availableMoves) != 0){
					temp.makeMove(this, new Move(1<<i));
					if (dist > temp.distToGoal(this.playerindex))
						return new Move(1<<i);
					else
						temp.setFrom(board);
				}
			}
			throw new RuntimeException("execution shouldn't go here");
		}

		if (root == null)
			this.initRoot();
		// This gives 6000 to 11999 simulations.
		int number = (int) (Math.random()*6000);
		// The chosen child becomes the new root, so its subtree is reused next turn.
		root = root.uctSearch(board, 6000 + number);
		// Near-certain outcomes take a greedy distance step instead. If no step shortens the
		// distance, the tree move is used.
		if (root.winRatio() > 0.98 || root.winRatio() < 0.02){ //either it is going to win or lose, so simply she walks towards the line
			GameState temp = new GameState();
			temp.setFrom(board);
			int dist = temp.distToGoal(this.playerindex);
			int availableMoves = temp.generateMoves(temp.xcord[this.playerindex], temp.ycord[this.playerindex]);

			for (int i = 0 ; i < 16 ; i++){
				if (((1 << i) & availableMoves) != 0){
					temp.makeMove(this, new Move(1<<i));
					if (dist > temp.distToGoal(this.playerindex))
						return new Move(1<<i);
					else
						temp.setFrom(board);
				}
			}
		}
		// The wall is charged only for a tree move; greedy returns are always piece moves.
		if (root.getMoveOfParent().getisPieceMove() == Move.MOVE_PLACEWALL)
			wallsleft--;

		System.out.println("winRate = " + (1 - root.winRatio()));
		if (root.getMoveOfParent().getisPieceMove() == Move.MOVE_PIECEMOVE){
			// Example: 4096 = 2^12 gives 12/4 = 3. This is only for the printout; the returned
			// move is unchanged.
			int direction = (int) (Math.log(root.getMoveOfParent().getPieceMove())/Math.log(2)/4);
			System.out.println(direction);
			if (!board.isValidMove(board.getxcord(this.playerindex), board.getycord(this.playerindex), direction))
				System.out.println("invalid move selected");
		}

		return root.getMoveOfParent();
	}

	@Override
	public void observeMove(Move selectedMove) {
		// An unmatched move sets root to null, and the next getUCTMove rebuilds it through
		// initRoot.
		if (root != null)
			root = root.observeMove(selectedMove);

	}

	/**
	 * For masks below 2^16, this equals Integer.bitCount.
	 */
	private int getNumberOfPieceMoves(int availableMoves) {
		int num = 0;
		for (int i = 0; i < 16; ++i) {
			if ((availableMoves & (1 << i)) != 0) {
				num++;
			}
		}
		return num;
	}

}
