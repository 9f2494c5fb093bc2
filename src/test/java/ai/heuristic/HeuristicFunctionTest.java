/*
 * Checks three things about heuristics. Heuristics can be found by enum name and by display label,
 * and computer player types the same way. The distance heuristic gives known values on a full home
 * camp and on a lone pawn. The middle-left-behind heuristic orders positions as expected. Boards
 * are built from (column, line) pairs of north pawns on an otherwise empty board of 121 holes.
 */
package ai.heuristic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction.HeuristicType;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes.SlotType;
import game.player.Player;
import game.player.PlayerType;
import gui.HumanPlayer;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

public class HeuristicFunctionTest {

	/**
	 * A human player with a null core is enough to stand for north, since no move is played in
	 * these tests.
	 */
	private static final Player NORTH = new HumanPlayer(null, "north", SlotType.NORTH, Color.BLUE);

	private static Board northPawns(int... cells) {
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		for (int i = 0; i < cells.length; i += 2) slots[ArrayBoard.getIntegerSlot(cells[i], cells[i + 1])] = SlotType.NORTH;
		return new ArrayBoard(slots);
	}

	@Test
	public void heuristicsAndAlgorithmsAreFoundByNameAndByLabel() {
		for (HeuristicType type : HeuristicType.values()) {
			assertEquals(type, HeuristicFunction.getHeuristicFunction(type.toString()).getHeuristicType());
			assertEquals(type, HeuristicFunction.getHeuristicFunction(HeuristicFunction.getString(type)).getHeuristicType());
		}
		// An unknown name gives null rather than throwing.
		assertNull(HeuristicFunction.getHeuristicFunction("unknown"));
		// Computer player types resolve by enum name and by display label as well.
		assertEquals(PlayerType.MINIMAX_TT, AIPlayer.getPlayerType("MINIMAX_TT"));
		assertEquals(PlayerType.MINIMAX_TT, AIPlayer.getPlayerType(AIPlayer.getString(PlayerType.MINIMAX_TT)));
	}

	@Test
	public void distanceCountsTheLinesLeftToTheGoal() {
		HeuristicFunction distance = HeuristicFunction.getHeuristicFunction(HeuristicType.DISTANCE);
		// A full home camp is 16 + 2 * 15 + 3 * 14 + 4 * 13 lines from the goal's apex.
		assertEquals(-140, distance.value(new ArrayBoard(Arrays.asList(NORTH)), NORTH), 0);
		assertEquals(-8, distance.value(northPawns(4, 8), NORTH), 0);
	}

	@Test
	public void middleLeftBehindPrefersTheAxisAndNoPawnBehind() {
		HeuristicFunction middle = HeuristicFunction.getHeuristicFunction(HeuristicType.MIDDLELEFTBEHIND);
		assertTrue(middle.value(northPawns(12, 8), NORTH) > middle.value(northPawns(4, 8), NORTH));
		// The same distance in all, with the rear pawn farther behind.
		assertTrue(middle.value(northPawns(12, 6, 12, 10), NORTH) > middle.value(northPawns(12, 4, 12, 12), NORTH));
	}
}
