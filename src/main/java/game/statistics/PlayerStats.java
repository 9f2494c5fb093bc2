/*
 * Collects MoveStats for one player and derives totals, minimums, maximums and averages of move
 * time and visited nodes. toString formats these values and adds the visited-node line only when
 * the total is positive.
 */
package game.statistics;

import ai.AIPlayer;

import game.move.Move;
import game.player.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerStats {
	private Player player;
	private List<MoveStats> movesStats;
	
	public PlayerStats(Player p) {
		player = p;
		movesStats = new ArrayList<MoveStats>();
	}
	
	public void addMove(Move m, long time) {
		movesStats.add(new MoveStats(m, time));
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public int getNbMoves() {
		return movesStats.size();
	}
	
	public long getTotalPlaytime() {
		long value = 0;
		for (MoveStats m : movesStats) {
			value += m.getTime();
		}
		return value;
	}
	
	public long getMinimumMoveTime() {
		// Long.MAX_VALUE is a sentinel that becomes 0 when no move has been recorded.
		long res = Long.MAX_VALUE;
		for(MoveStats m : movesStats) {
			if (m.getTime() < res)
				res = m.getTime();
		}
		return (res == Long.MAX_VALUE) ? 0 : res;
	}
	
	public long getMaximumMoveTime() {
		// Starting at 0 gives 0 for an empty list.
		long res = 0;
		for(MoveStats m : movesStats) {
			if (m.getTime() > res)
				res = m.getTime();
		}
		return res;
	}
	
	public long getAverageMoveTime() {
		if (getNbMoves() == 0) return 0;
		// Integer division: 1000 ms over 3 moves gives 333.
		return getTotalPlaytime() / getNbMoves();
	}
	
	public int getMinimumVisitedNodes() {
		// Integer.MAX_VALUE is a sentinel that becomes 0 when no move has been recorded.
		int res = Integer.MAX_VALUE;
		for(MoveStats m : movesStats) {
			if (m.getNbVisitedNodes() < res)
				res = m.getNbVisitedNodes();
		}
		return (res == Integer.MAX_VALUE) ? 0 : res;
	}
	
	public int getMaximumVisitedNodes() {
		int res = 0;
		for(MoveStats m : movesStats) {
			if (m.getNbVisitedNodes() > res)
				res = m.getNbVisitedNodes();
		}
		return res;
	}
	
	public int getTotalVisitedNodes() {
		int value = 0;
		for (MoveStats ms : movesStats) {
			value = value + ms.getNbVisitedNodes();
		}
		return value;
	}
	
	public int getAverageVisitedNodes() {
		// Players that are not AIPlayer report 0 whatever their moves hold, as does a player with
		// no moves, which also avoids dividing by zero.
		if (!(player instanceof AIPlayer) || getNbMoves() == 0) return 0;
		else return getTotalVisitedNodes() / getNbMoves();
	}
	
	public String toString() {
		String s = ">>> Player : " + player.getDescription() + "\n" +
		"Total Playtime: " + getTotalPlaytime() + "ms\n" +
		"move time (min/max/avg):\n" + getMinimumMoveTime() + "ms / " +
		getMaximumMoveTime() + "ms / " +
		getAverageMoveTime() + "ms\n" +
		"number of moves: " + getNbMoves();
		// The visited-node line is left out when the total is 0, as for a human player, whose
		// MoveStats always record 0 nodes.
		if (getTotalVisitedNodes() > 0) {
			s += "\nnumber of visited nodes (total/min/max/avg) :\n" +
			getTotalVisitedNodes() + " / " +
			getMinimumVisitedNodes() + " / " +
			getMaximumVisitedNodes() + " / " +
			getAverageVisitedNodes();
		}
		s += "\n";
		
		return s;
	}
}
