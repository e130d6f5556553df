/*
 * Builds and searches a UCT game tree for two-player Quoridor. uctSearch resets the static board
 * from the given state before each simulation and then calls search. search only plays random
 * games from a node until it has more than 100 visits; after that it expands children and descends
 * through uctSelect. Results pass back up with 1 - result at each level, because the players
 * alternate turns. getBestChild returns the most visited child as the next root.
 */
package rlai.quoridor.players;

import java.util.Vector;

import rlai.quoridor.engine.GameState;
import rlai.quoridor.engine.Move;

public class Node {
	private static final int NODE_CREATION_VISIT_THRESHOLD = 100;
	private static final double UCTK = 0.44;
	/**
	 * Static, so every node shares one board, which search and playRandomGame change in place.
	 */
	private static GameState board = new GameState();

	private Vector<Node> children;
	private double wins = 0;
	private int visits = 0;
	private Move moveOfParent;
	/**
	 * Set only by createChildren; uctSelect and observeMove loop over this count.
	 */
	private int numChildren;
	private Player curPlayer = new PlayerComputerUCT(0);
	private Player otherPlayer = new PlayerComputerUCT(1);

	public Node(Move moveOfP, Player current, Player other){
		setMoveOfParent(moveOfP);

		otherPlayer.wallsleft = other.wallsleft;
		otherPlayer.playerindex = other.playerindex;
		curPlayer.wallsleft = current.wallsleft;
		curPlayer.playerindex = current.playerindex;
	}
	public Node(Player current, Player other) {
		curPlayer.wallsleft = current.wallsleft;
		curPlayer.playerindex = current.playerindex;
		otherPlayer.wallsleft = other.wallsleft;
		otherPlayer.playerindex = other.playerindex;
	}


	/**
	 * Search for best move
	 */
	public Node uctSearch(GameState origState, int numSimulations) {
		for (int i = 0 ; i < numSimulations ; i++){
			board.setFrom(origState);
			search();
		}
		return getBestChild();
	}

	public Node getBestChild(){
		// The loop follows the best chain only to print its depth; the first-level child is
		// returned.
		Node bestChild = getBestChildHelper(),  bc = bestChild;
		int depth = 1;

		while (bestChild != null){
			bestChild = bestChild.getBestChildHelper();
			depth++;
		}
		System.out.println("Depth = " + depth);
		return bc;
	}

	private Node getBestChildHelper(){
		Node bestChild = null;
		if (children != null)
		{
			// Starting at -1 lets a child with no visits still be picked; on ties the earlier
			// child stays.
			int bestVisits = -1;
			for (int i = 0; i < children.size(); ++i)
			{
				if (children.elementAt(i).visits > bestVisits)
				{
					bestVisits = children.elementAt(i).visits;
					bestChild = children.elementAt(i);
				}
			}
		}
		return bestChild;
	}

	protected int search(){
		int result;

		if (visits <= NODE_CREATION_VISIT_THRESHOLD)
		{
			result = playRandomGame();
		}
		else
		{

			if (children == null){
				createChildren();
			}
			Node bestChild = uctSelect();
			board.makeMove(curPlayer, bestChild.getMoveOfParent());
			result = board.winAfterMove(curPlayer, otherPlayer);
			// A move that ends the game credits the child with 1 - result and stops the descent
			// there.
			if (result != -1){
				bestChild.update(1 - result);
			}
			else{
				result = 1 - bestChild.search();
			}

		}
		update(result);
		return result;
	}

	public int playRandomGame(){
		Player curP = new PlayerComputerUCT(0);
		curP.wallsleft = curPlayer.wallsleft;
		curP.playerindex = curPlayer.playerindex;
		// Built with index 0, but the index is then overwritten by the other player's index.
		Player oP = new PlayerComputerUCT(0);
		oP.wallsleft = otherPlayer.wallsleft;
		oP.playerindex = otherPlayer.playerindex;

		while(true){
			Move selectedMove = curP.getRandomMove(board);
			board.makeMove(curP, selectedMove);
			int result = board.winAfterMove(curP, oP);
			if (result != -1)
				return result;
			selectedMove = oP.getRandomMove(board);
			board.makeMove(oP, selectedMove);
			result = board.winAfterMove(oP, curP);
			if (result != -1){
				return 1 - result;
			}
		}


	}
	public Node uctSelect(){
		Node res = null;
		double bestUCT = -1,uctValue;
		for (int i = 0 ; i < numChildren ; i++){
			uctValue = children.elementAt(i).uctValue(visits);
			if (uctValue > bestUCT){
				bestUCT = uctValue;
				res = children.elementAt(i);
			}
		}

		return res;
	}

	/**
	 * Example: wins 30, visits 100, parentVisits 1000 gives winRate 0.7 plus bonus
	 * 0.44*sqrt(6.908/100) = 0.116, so 0.816.
	 */
	private double uctValue(int parentVisits){
		double uctValue;
		if (visits > 0)
		{
			// A child's wins are counted for the player who moves from it, so the parent scores it
			// with their complement.
			double winRate = 1 - (wins / visits);
			double bonus = UCTK * Math.sqrt(Math.log(parentVisits)/visits);
			uctValue = winRate + bonus;
		}
		else
		{
			// Children with no visits score above 10000, so each is tried before any visited one,
			// in random order.
			uctValue = 10000 + Math.random() * 1000;
		}
		return uctValue;
	}

	public void createChildren(){
		children = new Vector<Node>();
		children.ensureCapacity(GameState.MAXMOVES);

		//-----------------------------------
		//create piece moves

		int availablePieceMoves = board.generateMoves(board.getxcord(curPlayer.playerindex), board.getycord(curPlayer.playerindex));


		// Every bit of the mask, 0 to 15, becomes a child.
		for (int i = 0 ; i < 16 ; i++){
			// Each set bit becomes a child whose move holds only that single bit.
			if (((1 << i) & availablePieceMoves) != 0){
				Node node = new Node(new Move(1 << i), otherPlayer, curPlayer);
				children.add(node);
			}
		}

		if (curPlayer.wallsleft > 0){
			// Wall children copy this lowered count as their other player's walls; the increment
			// after the loops restores it.
			curPlayer.wallsleft--;
			for (int y = 0 ; y < 9 ; y++)
				for (int x = 0 ; x < 9 ; x++){
					if (board.isValidWall(x, y, true)){
						Node node = new Node(new Move(x,y,true), otherPlayer, curPlayer);
						children.add(node);
					}
					if (board.isValidWall(x, y, false)){
						Node node = new Node(new Move(x,y,false), otherPlayer, curPlayer);
						children.add(node);
					}

				}
			curPlayer.wallsleft++;
		}

		numChildren = children.size();
	}

	//-----------------------------------------------------------
	//Find child that corresponds to the observed move

	public Node observeMove(Move selectedMove) {

		for (int i = 0 ; i < numChildren ; i++){
			// Compares references, so only the child's own Move instance matches; any other object
			// returns null.
			if (selectedMove == children.elementAt(i).getMoveOfParent()){
				return children.elementAt(i);
			}
		}
		return null;
	}

	public void update(int v){
		visits++;
		wins += v;
	}

	public void setMoveOfParent(Move moveOfParent) {
		this.moveOfParent = moveOfParent;
	}

	public Move getMoveOfParent() {
		return moveOfParent;
	}

	public double winRatio(){
		// With zero visits this gives NaN, or infinity when wins is nonzero.
		return wins/visits;
	}

}
