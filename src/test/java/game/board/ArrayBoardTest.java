/*
 * Exercises ArrayBoard: the starting layout for two to six seats, applying a move to get a new
 * board, finding a winner, the distance of a hole to a camp apex, and the mapping between grid
 * cells and hole indices. The helpers build seats as HumanPlayers that share one GameCore, and
 * they build boards from explicit arrays of 121 slot types. Apart from that core, each test makes
 * its own boards, so no board state passes from one test to another.
 */
package game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import game.GameCore;
import game.board.SlotTypes.SlotType;
import game.move.IllegalMoveException;
import game.move.MoveImpl;
import game.player.NoSuchPlayerException;
import game.player.Player;
import gui.HumanPlayer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArrayBoardTest {

	/**
	 * One core shared by every player that player() builds.
	 */
	private static final GameCore CORE = new GameCore(false);

	/**
	 * The name is the slot type's text and the colour is the same for every seat, because the
	 * tests compare players only through their slot types.
	 */
	static Player player(SlotType st) {
		return new HumanPlayer(CORE, st.toString(), st, Color.BLUE);
	}

	/** A board with the given slot types at the given (column, line) cells, empty elsewhere. */
	static ArrayBoard board(Object... cellsAndTypes) {
		// Every unlisted hole must be EMPTY rather than null, hence the fill before the listed
		// cells are set.
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		// The arguments come in triples of column, line and type, so board(9, 3, SlotType.NORTH)
		// puts one north pawn at getIntegerSlot(9, 3); an incomplete last triple overruns the
		// array, and a cell outside the star gives index -1 and throws.
		for (int i = 0; i < cellsAndTypes.length; i += 3) {
			slots[ArrayBoard.getIntegerSlot((Integer) cellsAndTypes[i], (Integer) cellsAndTypes[i + 1])] = (SlotType) cellsAndTypes[i + 2];
		}
		return new ArrayBoard(slots);
	}

	@Test
	public void startLayoutFillsEachPlayersCamp() {
		// Seatings for two, three, four and six players.
		SlotType[][] seats = { { SlotType.NORTH, SlotType.SOUTH },
				{ SlotType.NORTH, SlotType.SOUTHEAST, SlotType.SOUTHWEST },
				{ SlotType.NORTHWEST, SlotType.NORTHEAST, SlotType.SOUTHEAST, SlotType.SOUTHWEST },
				{ SlotType.NORTH, SlotType.NORTHEAST, SlotType.SOUTHEAST, SlotType.SOUTH, SlotType.SOUTHWEST, SlotType.NORTHWEST } };
		for (SlotType[] game : seats) {
			List<Player> players = new ArrayList<Player>();
			for (SlotType st : game) players.add(player(st));
			Board b = new ArrayBoard(players);
			int pawns = 0;
			// Each seat starts with 10 pawns, so for example the three-player seating must show 30
			// occupied holes.
			for (SlotType st : b.getBoard()) if (st != SlotType.EMPTY) pawns++;
			assertEquals(10 * game.length, pawns);
			for (Player p : players) {
				assertEquals(10, b.allPawns(p).size());
				// Every pawn starts inside its owner's camp.
				for (int pawn : b.allPawns(p)) assertEquals(p.getSlotType(), b.getCamp(pawn));
			}
		}
		// A board with no players still has all 121 holes.
		assertEquals(121, new ArrayBoard(new ArrayList<Player>()).getBoard().length);
	}

	@Test
	public void resultBoardMovesThePawnAndRefusesIllegalOnes() throws Exception {
		Player north = player(SlotType.NORTH);
		Board b = new ArrayBoard(Arrays.asList(north));
		// At the start (9, 3) holds a north pawn and (8, 4) is the free hole one line further
		// south.
		int source = ArrayBoard.getIntegerSlot(9, 3), target = ArrayBoard.getIntegerSlot(8, 4);
		Board result = b.getResultBoard(new MoveImpl(source, target, north));
		assertEquals(SlotType.EMPTY, result.getSlotType(source));
		assertEquals(SlotType.NORTH, result.getSlotType(target));
		// getResultBoard builds a new board, and the board it was called on keeps the pawn at the
		// source.
		assertEquals(SlotType.NORTH, b.getSlotType(source));
		assertNotEquals(b, result);
		// Board equality compares contents, so a fresh starting board equals the untouched one.
		assertEquals(b, new ArrayBoard(Arrays.asList(north)));
		try {
			// (8, 4) is still empty on b, so there is no pawn to move.
			b.getResultBoard(new MoveImpl(target, ArrayBoard.getIntegerSlot(10, 4), north));
			fail("no pawn on the source");
		} catch (IllegalMoveException e) {
		}
		try {
			b.getResultBoard(new MoveImpl(source, ArrayBoard.getIntegerSlot(10, 2), north));
			fail("the target is taken");
		} catch (IllegalMoveException e) {
		}
	}

	@Test
	public void winnerIsTheSlotTypeThatFilledItsGoal() throws Exception {
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		for (int i = 0; i < 121; i++) {
			// Every hole of the south camp gets a north pawn, which fills north's goal.
			if (new ArrayBoard(slots).getCamp(i) == SlotType.SOUTH) slots[i] = SlotType.NORTH;
		}
		assertEquals(SlotType.NORTH, new ArrayBoard(slots).getWinnerSlotType());
		// One hole of the goal held by another player: nobody has won.
		slots[120] = SlotType.SOUTH;
		// When nobody has won, the method throws NoSuchPlayerException instead of returning a slot
		// type.
		try {
			new ArrayBoard(slots).getWinnerSlotType();
			fail("nobody has won");
		} catch (NoSuchPlayerException e) {
		}
	}

	@Test
	public void distanceToCampCountsLinesFromTheApex() {
		Board empty = new ArrayBoard(new ArrayList<Player>());
		for (SlotType camp : SlotType.values()) {
			if (camp == SlotType.EMPTY) continue;
			int sum = 0, apex = -1, opposite = -1;
			for (int i = 0; i < 121; i++) {
				// A camp's 10 holes lie in rows of 1, 2, 3 and 4 at distances 0 to 3, so the sum
				// is 0 + 2 + 6 + 12 = 20.
				if (empty.getCamp(i) == camp) sum += ArrayBoard.distanceToCamp(i, camp);
				if (ArrayBoard.distanceToCamp(i, camp) == 0) apex = i;
				// The star spans 17 lines, so distance 16 is the far apex, which lies in the
				// camp's goal.
				if (ArrayBoard.distanceToCamp(i, camp) == 16) opposite = i;
			}
			assertEquals(camp + " full camp", 20, sum);
			assertEquals(camp, empty.getCamp(apex));
			assertEquals(SlotTypes.getGoal(camp), empty.getCamp(opposite));
		}
		assertEquals(0, ArrayBoard.distanceToCamp(0, SlotType.NORTH));
		assertEquals(16, ArrayBoard.distanceToCamp(0, SlotType.SOUTH));
	}

	@Test
	public void integerSlotOfAGridCell() {
		assertEquals(0, ArrayBoard.getIntegerSlot(12, 0));
		// A pawn spans about one and a half columns: the column on its right is the same hole.
		assertEquals(0, ArrayBoard.getIntegerSlot(13, 0));
		assertEquals(10, ArrayBoard.getIntegerSlot(0, 4));
		assertEquals(120, ArrayBoard.getIntegerSlot(12, 16));
		assertEquals(-1, ArrayBoard.getIntegerSlot(0, 0));
		assertEquals(-1, ArrayBoard.getIntegerSlot(-1, -1));
		assertEquals(-1, ArrayBoard.getIntegerSlot(12, 17));
		// getCoordinate inverts getIntegerSlot.
		Coordinate c = new ArrayBoard(new ArrayList<Player>()).getCoordinate(ArrayBoard.getIntegerSlot(3, 7));
		assertEquals(3, c.getColumn());
		assertEquals(7, c.getLine());
		assertFalse(SlotTypes.isPlayerPosition(SlotType.EMPTY));
		assertTrue(SlotTypes.isPlayerPosition(SlotType.NORTHWEST));
	}
}
