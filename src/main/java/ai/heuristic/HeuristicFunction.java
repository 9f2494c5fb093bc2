package ai.heuristic;

import game.board.Board;
import game.player.Player;

/**
 * Evaluation of a board for a player, used by the AIs at the leaves of their search: the higher,
 * the better for the player.
 */
public abstract class HeuristicFunction {

	public enum HeuristicType {
		DISTANCE, MIDDLELEFTBEHIND
	}

	public abstract double value(Board b, Player p);

	public abstract HeuristicType getHeuristicType();

	public static HeuristicFunction getHeuristicFunction(HeuristicType type) {
		switch (type) {
		case MIDDLELEFTBEHIND: return new MiddleLeftBehindHeuristic();
		default: return new SimpleDistanceHeuristic();
		}
	}

	/**
	 * Matches either the type's name or its label from getString. Returns null when none matches.
	 */
	public static HeuristicFunction getHeuristicFunction(String s) {
		for (HeuristicType type : HeuristicType.values()) {
			if (s.equals(type.toString()) || s.equals(getString(type))) return getHeuristicFunction(type);
		}
		return null;
	}

	public static String getString(HeuristicType type) {
		switch (type) {
		case DISTANCE: return "Distance";
		case MIDDLELEFTBEHIND: return "Middle-Behind";
		default: return type.toString();
		}
	}
}
