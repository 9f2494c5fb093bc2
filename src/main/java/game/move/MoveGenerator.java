package game.move;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.Coordinate;
import game.board.SlotTypes;
import game.player.Player;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates the legal moves of a player: a step to a neighbouring empty hole, or a chain of jumps,
 * each over a neighbouring pawn onto the empty hole straight beyond it.
 */
public class MoveGenerator {

	/** The six directions on the grid: along the line, and the four diagonals. */
	private static final int[][] DIRECTIONS = { { -2, 0 }, { 2, 0 }, { -1, -1 }, { 1, -1 }, { -1, 1 }, { 1, 1 } };

	public static List<Move> possibleMoves(Board b, Player p) {
		List<Move> moves = new ArrayList<Move>();
		for (Integer source : b.allPawns(p)) {
			// Each target once, with the landing holes that lead to it (null for a step).
			Map<Integer, List<Integer>> targets = new LinkedHashMap<Integer, List<Integer>>();
			for (int[] d : DIRECTIONS) {
				int next = neighbour(b, source, d);
				if (next != -1 && b.getSlotType(next) == SlotTypes.SlotType.EMPTY) targets.put(next, null);
			}
			// Chains of jumps, breadth first; the source is left empty by the moving pawn.
			Map<Integer, List<Integer>> landings = new LinkedHashMap<Integer, List<Integer>>();
			landings.put(source, new ArrayList<Integer>());
			Deque<Integer> toVisit = new ArrayDeque<Integer>();
			toVisit.add(source);
			while (!toVisit.isEmpty()) {
				Integer from = toVisit.poll();
				for (int[] d : DIRECTIONS) {
					int over = neighbour(b, from, d);
					int landing = over == -1 ? -1 : neighbour(b, over, d);
					if (landing == -1 || over == source || landing == source || landings.containsKey(landing)
							|| b.getSlotType(over) == SlotTypes.SlotType.EMPTY || b.getSlotType(landing) != SlotTypes.SlotType.EMPTY)
						continue;
					List<Integer> path = new ArrayList<Integer>(landings.get(from));
					if (!from.equals(source)) path.add(from);
					landings.put(landing, path);
					toVisit.add(landing);
					if (!targets.containsKey(landing)) targets.put(landing, path);
				}
			}
			for (Map.Entry<Integer, List<Integer>> target : targets.entrySet()) {
				Move m = new MoveImpl(source, target.getKey(), p);
				if (target.getValue() != null) m.addJumpSlots(target.getValue());
				moves.add(m);
			}
		}
		return moves;
	}

	private static int neighbour(Board b, int slot, int[] direction) {
		Coordinate c = b.getCoordinate(slot);
		return ArrayBoard.getIntegerSlot(c.getColumn() + direction[0], c.getLine() + direction[1]);
	}
}
