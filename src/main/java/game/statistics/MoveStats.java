/*
 * Snapshot of one move with its duration and visited-node count. An AI move supplies its own
 * measured time and count; any other move uses the given time and zero nodes.
 */
package game.statistics;

import ai.AIMove;

import game.move.Move;

public class MoveStats {
	private Move move;
	private long time;
	private int visitedNodes;
	
	public MoveStats(Move m, long t) {
		move = m;
		if (m instanceof AIMove) {
			time = ((AIMove) m).getTime();
			visitedNodes = ((AIMove) m).getNbVisitedNodes();
		} else {
			time = t;
			visitedNodes = 0;
		}
	}
	
	public Move getMove() { return move; }
	public long getTime() { return time; }
	public int getNbVisitedNodes() { return visitedNodes; }
}
