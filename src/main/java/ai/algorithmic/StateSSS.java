/*
 * Holds one search node: a board with the player to move, the move that led to it, its father and
 * its remaining depth, plus a resolved flag and a value that the search rewrites in place.
 */
package ai.algorithmic;

import game.board.Board;
import game.move.Move;
import game.player.Player;

public class StateSSS implements Comparable<StateSSS> {
	
	// attributes
	private Board node;
	private boolean resolved;
	private double value;
	private Player currentPlayer;
	private StateSSS father;
	private int remainingDepth;
	private Move move;
	
	
	/**
	 * The move argument comes before currentPlayer, unlike the field order.
	 */
	public StateSSS(Board node, boolean resolved, double value, Move move, Player currentPlayer, StateSSS father, int remainingDepth) {
		this.node = node;
		this.resolved = resolved;
		this.value = value;
		this.currentPlayer = currentPlayer;
		this.father = father;
		this.remainingDepth = remainingDepth;
		this.move = move; 
	}


	public Board getNode() {
		return node;
	}


	public boolean getResolved() {
		return resolved;
	}
	

	public double getValue() {
		return value;
	}


	public Player getCurrentPlayer() {
		return currentPlayer;
	}
	
	
	public StateSSS getFather() {
		return father;
	}


	public int getRemainingDepth() {
		return remainingDepth;
	}


	/**
	 * Orders by value alone, so states with equal values compare as equal whatever their board or
	 * resolved flag.
	 */
	@Override
	public int compareTo(StateSSS o) {
		if(this.value == o.value)
			return 0;
		if(this.value < o.value)
			return -1;
		return 1;
	}
	
	
	public Move getMove() {
		return move;
	}


	public void setResolved(boolean resolved) {
		this.resolved = resolved;
	}
	
	
	/**
	 * A queued state whose value changes is out of order until the list is sorted again.
	 */
	public void setValue(double value) {
		this.value = value;
	}
}
