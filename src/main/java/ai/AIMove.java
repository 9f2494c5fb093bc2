package ai;

import game.move.Move;
import game.move.MoveImpl;

/**
 * A move found by an AI, with the number of nodes it visited and the time it took. It starts
 * without jumped slots: AIPlayer copies them from the matching generated move.
 */
public class AIMove extends MoveImpl {

	private int nbVisitedNodes;
	private long time;

	public AIMove(Move m, int nbVisitedNodes, long time) {
		super(m.getSource(), m.getTarget(), m.getPlayer());
		this.nbVisitedNodes = nbVisitedNodes;
		this.time = time;
	}

	public int getNbVisitedNodes() {
		return nbVisitedNodes;
	}

	public long getTime() {
		return time;
	}
}
