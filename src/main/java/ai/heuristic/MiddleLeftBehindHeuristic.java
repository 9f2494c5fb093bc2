package ai.heuristic;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
import game.player.Player;

/**
 * The distance value, less a penalty for each pawn's offset from the straight line between its
 * home and goal apexes, and less a penalty for the pawn left farthest behind.
 */
public class MiddleLeftBehindHeuristic extends HeuristicFunction {

	private static final double MIDDLE_WEIGHT = 0.2;
	private static final double LEFT_BEHIND_WEIGHT = 0.5;

	/** The camps in turn round the star. */
	private static final SlotTypes.SlotType[] RING = { SlotTypes.SlotType.NORTH, SlotTypes.SlotType.NORTHEAST,
			SlotTypes.SlotType.SOUTHEAST, SlotTypes.SlotType.SOUTH, SlotTypes.SlotType.SOUTHWEST,
			SlotTypes.SlotType.NORTHWEST };

	private SimpleDistanceHeuristic distance = new SimpleDistanceHeuristic();

	@Override
	public double value(Board b, Player p) {
		SlotTypes.SlotType goal = SlotTypes.getGoal(p.getSlotType());
		int index = goal.ordinal();
		// The two camps beside the goal lie at the same distance from any hole on the axis.
		SlotTypes.SlotType side1 = RING[(index + 1) % RING.length];
		SlotTypes.SlotType side2 = RING[(index + RING.length - 1) % RING.length];
		int offset = 0;
		int farthest = 0;
		for (int pawn : b.allPawns(p)) {
			offset += Math.abs(ArrayBoard.distanceToCamp(pawn, side1) - ArrayBoard.distanceToCamp(pawn, side2));
			farthest = Math.max(farthest, ArrayBoard.distanceToCamp(pawn, goal));
		}
		return distance.value(b, p) - MIDDLE_WEIGHT * offset - LEFT_BEHIND_WEIGHT * farthest;
	}

	@Override
	public HeuristicType getHeuristicType() {
		return HeuristicType.MIDDLELEFTBEHIND;
	}
}
