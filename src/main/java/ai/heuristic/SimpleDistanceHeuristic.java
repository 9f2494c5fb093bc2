package ai.heuristic;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
import game.player.Player;

/**
 * Minus the sum of the distances of the player's pawns to its goal camp.
 */
public class SimpleDistanceHeuristic extends HeuristicFunction {

	@Override
	public double value(Board b, Player p) {
		SlotTypes.SlotType goal = SlotTypes.getGoal(p.getSlotType());
		double value = 0;
		for (int pawn : b.allPawns(p)) {
			value -= ArrayBoard.distanceToCamp(pawn, goal);
		}
		return value;
	}

	@Override
	public HeuristicType getHeuristicType() {
		return HeuristicType.DISTANCE;
	}
}
