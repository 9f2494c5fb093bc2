/*
 * Checks MoveGenerator.possibleMoves on a hand-built position and on the starting board, and
 * checks that a move's text reads back through GameHistory.translateMove. In the hand-built
 * position only the moves of the north pawn at (12, 6) are kept, keyed by target, so that steps,
 * single jumps and a chain of jumps can be told apart by their intermediate holes and their
 * distance.
 */
package game.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.GameHistory;
import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes.SlotType;
import game.player.Player;
import gui.HumanPlayer;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MoveGeneratorTest {

	private static int slot(int column, int line) {
		return ArrayBoard.getIntegerSlot(column, line);
	}

	@Test
	public void stepsAndChainedJumpsWithTheirLandingHoles() {
		// No GameCore is given; these tests only generate moves and never start a game.
		Player north = new HumanPlayer(null, "north", SlotType.NORTH, Color.BLUE);
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		slots[slot(12, 6)] = SlotType.NORTH;
		slots[slot(10, 6)] = SlotType.SOUTH;
		slots[slot(13, 7)] = SlotType.SOUTH;
		// This second north pawn is the one jumped in the chain from (14, 8) to (16, 10).
		slots[slot(15, 9)] = SlotType.NORTH;
		Board b = new ArrayBoard(slots);

		Map<Integer, Move> fromPawn = new HashMap<Integer, Move>();
		for (Move m : MoveGenerator.possibleMoves(b, north)) {
			assertEquals(north, m.getPlayer());
			// Keyed by target, so two moves that reach the same hole would count once.
			if (m.getSource() == slot(12, 6)) fromPawn.put(m.getTarget(), m);
		}
		// Four steps (two neighbours are taken), a jump on each side and a chain of two jumps.
		assertEquals(7, fromPawn.size());
		for (int[] step : new int[][] { { 14, 6 }, { 11, 5 }, { 13, 5 }, { 11, 7 } })
			assertTrue(fromPawn.get(slot(step[0], step[1])).getJumpedSlots().isEmpty());
		// getJumpedSlots lists the holes where a chain lands between jumps, so a single jump over
		// (10, 6) to (8, 6) lists none.
		assertTrue(fromPawn.get(slot(8, 6)).getJumpedSlots().isEmpty());
		assertTrue(fromPawn.get(slot(14, 8)).getJumpedSlots().isEmpty());
		assertEquals(Arrays.asList(slot(14, 8)), fromPawn.get(slot(16, 10)).getJumpedSlots());
		assertFalse(fromPawn.containsKey(slot(10, 6)));
		assertFalse(fromPawn.containsKey(slot(13, 7)));
		// The chain brings the pawn four lines nearer the south apex.
		assertEquals(Integer.valueOf(4), fromPawn.get(slot(16, 10)).getDistanceMove());
		assertTrue(fromPawn.get(slot(11, 5)).getDistanceMove() < 0);
	}

	@Test
	public void aMoveIsReadBackFromItsText() {
		Player north = new HumanPlayer(null, "north", SlotType.NORTH, Color.BLUE);
		Move m = new MoveImpl(6, 16, north);
		assertEquals("Move from 6 to 16", m.toString());
		// Parsing the text back gives an equal move.
		assertEquals(m, GameHistory.translateMove(m.toString(), north));
		List<Move> opening = MoveGenerator.possibleMoves(new ArrayBoard(Arrays.asList(north)), north);
		// A lone north seat has 14 legal opening moves.
		assertEquals(14, opening.size());
	}
}
