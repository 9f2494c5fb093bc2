/*
 * Checks the computer players' searches on small hand-built boards. The tests cover five points:
 * each computer type returns a legal move, the full searches take a one-move win, SSS* agrees with
 * minimax three plies deep, the searches cope with an opponent that cannot move, and the cut and
 * last-pawn variants choose and keep moves in their own ways. Each test gets a fresh core and two
 * human players, north and south. Pawns are placed through ArrayBoard slots computed from (column,
 * line) pairs.
 */
package ai.algorithmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ai.AIMove;
import ai.AIPlayer;
import ai.ValuedMove;
import ai.heuristic.HeuristicFunction;
import ai.heuristic.HeuristicFunction.HeuristicType;

import game.GameCore;
import game.GameCoreTest;
import game.GameParameters;
import game.LoadGameParameters;
import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes.SlotType;
import game.move.Move;
import game.move.MoveGenerator;
import game.move.MoveImpl;
import game.player.Player;
import game.player.PlayerType;
import gui.HumanPlayer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AlgorithmsTest {

	/**
	 * Every test uses this heuristic, so the expected moves all follow from line distance alone.
	 */
	private static final HeuristicFunction DISTANCE = HeuristicFunction.getHeuristicFunction(HeuristicType.DISTANCE);

	private GameCore core;
	private Player north;
	private Player south;

	/**
	 * A fresh core and fresh players before each test keep game state from leaking between tests.
	 * The players are humans, whose update does nothing, so the tests drive every move themselves.
	 */
	@Before
	public void setUp() {
		core = new GameCore(false);
		north = new HumanPlayer(core, "north", SlotType.NORTH, Color.BLUE);
		south = new HumanPlayer(core, "south", SlotType.SOUTH, Color.RED);
	}

	/**
	 * Takes the column first and then the line, the reverse of the Coordinate constructor.
	 */
	private static int slot(int column, int line) {
		return ArrayBoard.getIntegerSlot(column, line);
	}

	/** A board with north's pawns on the given cells, its only pawns. */
	private static ArrayBoard northPawns(int... cells) {
		// 121 slots, one for each hole of the star, all empty to begin with. The varargs are read
		// in pairs, so (4, 10, 10, 12) puts pawns at (4, 10) and (10, 12).
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		for (int i = 0; i < cells.length; i += 2) slots[slot(cells[i], cells[i + 1])] = SlotType.NORTH;
		return new ArrayBoard(slots);
	}

	@Test
	public void everyComputerTypePlaysALegalMove() {
		// The computers are asked for a move directly rather than through the core, so the legal
		// moves for north's start are computed only once.
		core.startGame(new GameParameters(Arrays.asList(north, south), north));
		List<Move> legal = MoveGenerator.possibleMoves(core.currentBoard(), north);
		for (PlayerType pt : PlayerType.values()) {
			// A human has no search to run.
			if (pt == PlayerType.HUMAN) continue;
			// Depth 2 for every type. contains relies on MoveImpl.equals, which compares source,
			// target and player, so the jump path of a move does not count.
			AIPlayer ai = AIPlayer.getAIPlayer(core, pt, "ai", DISTANCE, SlotType.NORTH, Color.GREEN, 2);
			assertEquals(pt, ai.getType());
			AIMove move = ai.calculateMove(core.currentBoard(), north);
			assertTrue(pt + " plays " + move, legal.contains(move));
		}
	}

	@Test
	public void searchesTakeTheWinningMove() {
		// South leaves its goal's apex free, so that only north can win.
		SlotType[] slots = GameCoreTest.northOneMoveFromWin();
		slots[slot(12, 0)] = SlotType.EMPTY;
		ArrayBoard board = new ArrayBoard(slots);
		core.startGame(new LoadGameParameters(Arrays.asList(north, south), north, board));
		// The single step that completes north's goal camp. Each search at depth 2 must prefer it
		// to moves that only gain distance.
		Move win = new MoveImpl(slot(8, 12), slot(9, 13), north);
		for (PlayerType pt : new PlayerType[] { PlayerType.ALPHABETA, PlayerType.MINIMAX, PlayerType.SCOUT }) {
			AIPlayer ai = AIPlayer.getAIPlayer(core, pt, "ai", DISTANCE, SlotType.NORTH, Color.GREEN, 2);
			assertEquals(pt.toString(), win, ai.calculateMove(board, north));
		}
		// SSS* is built with its own constructor rather than through getAIPlayer.
		assertEquals("SSS*", win, new SSSstar(core, DISTANCE, "sss", SlotType.NORTH, Color.GREEN, 2).calculateMove(board, north));
	}

	@Test
	public void sssStarFindsTheOnlyBestMoveThreePliesDeep() {
		// Three north pawns and three south pawns. Minimax's choice at depth 3 serves as the
		// reference for the single best move.
		SlotType[] slots = northPawns(4, 10, 10, 12, 12, 12).getBoard();
		for (int cell : new int[] { slot(7, 9), slot(15, 13), slot(10, 14) }) slots[cell] = SlotType.SOUTH;
		ArrayBoard board = new ArrayBoard(slots);
		core.startGame(new LoadGameParameters(Arrays.asList(north, south), north, board));
		// Minimax searches the whole tree, so SSS* with the same heuristic and depth must return
		// the same move.
		Move best = new Minimax(core, DISTANCE, "minimax", SlotType.NORTH, Color.GREEN, 3).calculateMove(board, north);
		assertEquals(best, new SSSstar(core, DISTANCE, "sss", SlotType.NORTH, Color.GREEN, 3).calculateMove(board, north));
	}

	@Test
	public void searchesValueABoardWhereThePlayerToMoveIsStuck() {
		// South's only pawn, at its apex, can neither step nor jump over north's four pawns there,
		// and north's fifth pawn, in the centre, can move without freeing it.
		SlotType[] slots = northPawns(11, 15, 13, 15, 10, 14, 14, 14, 12, 8).getBoard();
		slots[slot(12, 16)] = SlotType.SOUTH;
		ArrayBoard board = new ArrayBoard(slots);
		core.startGame(new LoadGameParameters(Arrays.asList(north, south), north, board));
		Scout scout = new Scout(core, DISTANCE, "scout", SlotType.NORTH, Color.GREEN, 2);
		SSSstar sss = new SSSstar(core, DISTANCE, "sss", SlotType.NORTH, Color.GREEN, 2);
		// Only legality is checked. The searches must still return one of north's generated moves
		// when south, the next to play, has no move at all.
		assertTrue(MoveGenerator.possibleMoves(board, north).contains(scout.calculateMove(board, north)));
		assertTrue(MoveGenerator.possibleMoves(board, north).contains(sss.calculateMove(board, north)));
	}

	@Test
	public void cutSearchesForwardMovesWhenThereAreSome() {
		// This variant's constructor takes no search depth.
		AlphaBetaCut cut = new AlphaBetaCut(core, DISTANCE, "cut", SlotType.NORTH, Color.GREEN);
		// In the centre: two steps forward, two sideways and two backwards.
		List<Move> moves = cut.getPossibleMoves(northPawns(12, 8), north);
		// From (12, 8) there are six steps. The two backward steps are dropped. The first two
		// moves kept gain one line each, and the last one kept gains none.
		assertEquals(4, moves.size());
		assertEquals(Integer.valueOf(1), moves.get(0).getDistanceMove());
		assertEquals(Integer.valueOf(1), moves.get(1).getDistanceMove());
		assertEquals(Integer.valueOf(0), moves.get(3).getDistanceMove());
		// At the goal's apex every move goes backwards, and all of them are kept.
		assertEquals(2, cut.getPossibleMoves(northPawns(12, 16), north).size());
	}

	@Test
	public void equalMovesAreKeptOrBrokenByTheLastPawn() {
		// Two pawns on the central column, (12, 8) in front and (12, 4) behind, so the last-pawn
		// variant can tell which move comes from the rear pawn.
		Board b = northPawns(12, 8, 12, 4);
		ValuedMove front = new ValuedMove(new MoveImpl(slot(12, 8), slot(11, 9), north), -5);
		ValuedMove rear = new ValuedMove(new MoveImpl(slot(12, 4), slot(11, 5), north), -5);
		ValuedMove rear2 = new ValuedMove(new MoveImpl(slot(12, 4), slot(13, 5), north), -5);
		ValuedMove better = new ValuedMove(new MoveImpl(slot(12, 8), slot(13, 9), north), -4);

		List<ValuedMove> best = new ArrayList<ValuedMove>();
		AlphaBeta alphaBeta = new AlphaBeta(core, DISTANCE, "ab", SlotType.NORTH, Color.GREEN, 1);
		// Plain alpha-beta keeps every move that ties the best value, in the order the moves
		// arrive. A strictly higher value, -4 over -5, replaces them all.
		for (ValuedMove m : Arrays.asList(front, rear, rear2)) alphaBeta.updateBestMove(b, best, m);
		assertEquals(Arrays.asList(front, rear, rear2), best);
		alphaBeta.updateBestMove(b, best, better);
		assertEquals(Arrays.asList(better), best);

		best.clear();
		AlphaBetaLastPawn lastPawn = new AlphaBetaLastPawn(core, DISTANCE, "lp", SlotType.NORTH, Color.GREEN);
		lastPawn.updateBestMove(b, best, front);
		lastPawn.updateBestMove(b, best, rear);
		// Once a tie comes from the rear pawn, the last-pawn variant drops the front pawn's tie. A
		// later front tie is not added back, while a second rear tie is kept.
		assertEquals(Arrays.asList(rear), best);
		lastPawn.updateBestMove(b, best, rear2);
		lastPawn.updateBestMove(b, best, front);
		assertEquals(Arrays.asList(rear, rear2), best);
		lastPawn.updateBestMove(b, best, better);
		// A better value still replaces the ties, whichever pawn it moves.
		assertSame(better, best.get(0));
		assertEquals(1, best.size());
	}
}
