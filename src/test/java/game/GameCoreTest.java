/*
 * Drives the game core through its public calls and records every message it broadcasts, then
 * asserts on the latest one. The tests cover turn order and the refusal of out-of-turn and illegal
 * moves, a win from a loaded position, and saving and reloading players and the turn. They also
 * cover unreadable files, two computers playing a whole game followed by manual and automatic
 * replay, and cancellation. Computer players move on their own, so the tests that use them poll
 * with waitFor until the expected state appears. The file also supplies the near-winning position
 * that the algorithm tests reuse.
 */
package game;

import static gui.SwingTestSupport.answerNextMessage;
import static gui.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;
import ai.heuristic.HeuristicFunction.HeuristicType;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes.SlotType;
import game.messages.GameCancelledMessage;
import game.messages.GameOverMessage;
import game.messages.IllegalMoveMessage;
import game.messages.IllegalPlayerMessage;
import game.messages.NextPlayerMessage;
import game.messages.ReplayGameOverMessage;
import game.messages.ReplayNewGameMessage;
import game.messages.ReplayNextPlayerMessage;
import game.messages.ReplayPreviousPlayerMessage;
import game.move.Move;
import game.move.MoveGenerator;
import game.move.MoveImpl;
import game.player.Player;
import game.player.PlayerType;
import gui.HumanPlayer;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameCoreTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameCore core;
	private List<Object> messages;

	@Before
	public void setUp() {
		core = new GameCore(false);
		// Synchronised so the test thread can read the list while messages are added elsewhere, as
		// with the computer players the tests wait for by polling.
		messages = Collections.synchronizedList(new ArrayList<Object>());
		// Every message, of any type, is appended in the order it arrives.
		core.addObserver((o, message) -> messages.add(message));
	}

	private Object lastMessage() {
		// Throws IndexOutOfBoundsException if nothing has been broadcast yet.
		return messages.get(messages.size() - 1);
	}

	private static int slot(int column, int line) {
		return ArrayBoard.getIntegerSlot(column, line);
	}

	@Test
	public void humansTakeTurnsAndWrongMovesAreRefused() {
		Player north = new HumanPlayer(core, "Anna", SlotType.NORTH, Color.BLUE);
		Player south = new HumanPlayer(core, "Bob", SlotType.SOUTH, Color.RED);
		core.startGame(new GameParameters(Arrays.asList(north, south), north));
		assertTrue(core.isGameRunning());
		assertSame(north, core.currentPlayer());

		// A diagonal step from north's camp at (9, 3) into the empty hole (8, 4).
		Move m = new MoveImpl(slot(9, 3), slot(8, 4), north);
		north.playMove(m);
		assertSame(south, core.currentPlayer());
		assertEquals(SlotType.NORTH, core.currentBoard().getSlotType(slot(8, 4)));
		assertTrue(lastMessage() instanceof NextPlayerMessage);
		assertSame(south, ((NextPlayerMessage) lastMessage()).getNextPlayer());
		assertEquals(m, ((NextPlayerMessage) lastMessage()).getLastMove());

		// Captured after north's move, so the later refusals can be checked against this very
		// object.
		Board before = core.currentBoard();
		// North plays again on south's turn. The core refuses the move with a message that names
		// both players.
		north.playMove(new MoveImpl(slot(11, 3), slot(10, 4), north));
		assertTrue(lastMessage() instanceof IllegalPlayerMessage);
		assertSame(north, ((IllegalPlayerMessage) lastMessage()).getIllegalPlayer());
		assertSame(south, ((IllegalPlayerMessage) lastMessage()).getLegalPlayer());

		// (12, 16) to (12, 8) is neither a step nor a chain of jumps. It is refused, the board
		// object stays the same, and south keeps the turn.
		south.playMove(new MoveImpl(slot(12, 16), slot(12, 8), south));
		assertTrue(lastMessage() instanceof IllegalMoveMessage);
		assertSame(before, core.currentBoard());
		assertSame(south, core.currentPlayer());
		// Nothing has been saved yet.
		assertFalse(core.gameHasBeenSaved());
	}

	/**
	 * North and south in each other's camp, but for north's last pawn, which steps from (8, 12)
	 * into the free hole (9, 13) to win.
	 */
	public static SlotType[] northOneMoveFromWin() {
		// The empty board is built only to ask which camp each hole belongs to. The camps are then
		// filled crosswise: north's pawns go in the south camp and south's in the north camp.
		SlotType[] slots = new SlotType[121];
		Arrays.fill(slots, SlotType.EMPTY);
		Board empty = new ArrayBoard(slots);
		for (int i = 0; i < 121; i++) {
			if (empty.getCamp(i) == SlotType.SOUTH) slots[i] = SlotType.NORTH;
			if (empty.getCamp(i) == SlotType.NORTH) slots[i] = SlotType.SOUTH;
		}
		// (9, 13) is a hole of north's goal camp. Emptying it and moving the tenth north pawn to
		// (8, 12) just outside the camp leaves a single step to win.
		slots[slot(9, 13)] = SlotType.EMPTY;
		slots[slot(8, 12)] = SlotType.NORTH;
		return slots;
	}

	private File oneMoveFromWin() throws Exception {
		StringBuilder text = new StringBuilder();
		// Writes the save format by hand. It gives each of the 121 slot types followed by '#',
		// then each player's type, name, camp and Color.toString() between blank lines, then a
		// LAST_PLAYER entry of 0. After loading, Anna, the first player, has the turn.
		for (SlotType st : northOneMoveFromWin()) text.append(st).append('#');
		text.append("\n\nHUMAN\nAnna\nNORTH\njava.awt.Color[r=0,g=0,b=255]\n")
				.append("\nHUMAN\nBob\nSOUTH\njava.awt.Color[r=255,g=0,b=0]\n\nLAST_PLAYER\n0\n\n");
		File file = folder.newFile("win.bcc");
		FileWriter writer = new FileWriter(file);
		writer.write(text.toString());
		writer.close();
		return file;
	}

	@Test
	public void theWinningMoveOfALoadedGameEndsIt() throws Exception {
		LoadGameParameters lgp = core.loadGame(oneMoveFromWin().getPath());
		core.startGame(lgp);
		Player anna = core.currentPlayer();
		assertEquals("Anna", anna.getName());
		assertEquals(Color.BLUE, anna.getColor());
		// The loaded board equals the one written to the file.
		assertEquals(lgp.getSavedBoard(), core.currentBoard());

		Move win = new MoveImpl(slot(8, 12), slot(9, 13), anna);
		anna.playMove(win);
		assertTrue(lastMessage() instanceof GameOverMessage);
		assertSame(anna, ((GameOverMessage) lastMessage()).getWinner());
		assertEquals(win, ((GameOverMessage) lastMessage()).getWinningMove());
		assertTrue(core.gameIsOver());
		assertFalse(core.isGameRunning());
		// The winning step is the only move played since loading, so Anna has one move, and with
		// her goal full she has no pawns left.
		assertEquals(1, core.getStats().getPlayerNbMoves(anna));
		assertSame(anna, core.getStats().getWinner());
		assertEquals(0, core.getStats().getNbPawnsLeft(anna));
	}

	@Test
	public void aSavedGameLoadsWithItsPlayersAndTurn() throws Exception {
		// Depth 1 keeps the computer's opening move quick.
		AIPlayer computer = AIPlayer.getAIPlayer(core, PlayerType.ALPHABETA, "Deep",
				HeuristicFunction.getHeuristicFunction(HeuristicType.MIDDLELEFTBEHIND), SlotType.NORTH, Color.RED, 1);
		Player human = new HumanPlayer(core, "Human", SlotType.SOUTH, Color.BLUE);
		core.startGame(new GameParameters(Arrays.asList(computer, human), computer));
		// The computer starts and moves by itself. The test waits up to ten seconds for the turn
		// to reach the human before saving.
		assertTrue(waitFor(10000, () -> core.currentPlayer() == human));

		String file = new File(folder.getRoot(), "saved").getPath();
		assertTrue(core.saveGame(file));
		assertTrue(core.gameHasBeenSaved());

		GameCore other = new GameCore(false);
		// A second core loads the name with .bcc added, which is where saveGame wrote the file
		// when given a name without it.
		LoadGameParameters lgp = other.loadGame(file + ".bcc");
		assertEquals(core.currentBoard(), lgp.getSavedBoard());
		List<Player> players = lgp.getPlayers();
		AIPlayer loadedComputer = (AIPlayer) players.get(0);
		assertEquals(PlayerType.ALPHABETA, loadedComputer.getType());
		// Type, depth, heuristic, name and colour of the computer all survive the round trip.
		assertEquals(1, loadedComputer.getSearchDepth());
		assertEquals(HeuristicType.MIDDLELEFTBEHIND, loadedComputer.getHeuristicType());
		assertEquals("Deep", loadedComputer.getName());
		assertEquals(Color.RED, loadedComputer.getColor());
		assertEquals(PlayerType.HUMAN, players.get(1).getType());
		assertEquals(SlotType.SOUTH, players.get(1).getSlotType());
		other.startGame(lgp);
		// The turn was the human's when saved, so the reloaded game resumes with the second
		// player.
		assertSame(players.get(1), other.currentPlayer());
	}

	@Test
	public void filesThatCannotBeReadGiveNothing() throws Exception {
		String missing = new File(folder.getRoot(), "missing.bcc").getPath();
		// A missing file gives null from both loading and replaying, and no dialog needs answering
		// here.
		assertNull(core.loadGame(missing));
		assertNull(core.replayGame(missing));

		File bad = folder.newFile("bad.bcc");
		FileWriter writer = new FileWriter(bad);
		writer.write("not a game\n");
		writer.close();
		String[] title = new String[1];
		// An existing file that does not parse opens a message dialog. A helper thread presses OK
		// on it and records its title, and join waits for that before the title is checked.
		Thread closer = answerNextMessage(JOptionPane.OK_OPTION, title);
		assertNull(core.loadGame(bad.getPath()));
		closer.join();
		assertEquals("Wrong Format", title[0]);
	}

	@Test
	public void twoComputersPlayToTheEndAndTheGameReplays() throws Exception {
		List<Player> players = new ArrayList<Player>();
		// Difficulty 0 for both computers keeps the whole game short.
		players.add(AIPlayer.getAIByDifficulty(0, SlotType.NORTH, Color.RED, core));
		players.add(AIPlayer.getAIByDifficulty(0, SlotType.SOUTH, Color.BLUE, core));
		core.startGame(new GameParameters(players, players.get(0)));
		// Waits up to two minutes. The last message must also be the GameOverMessage, because the
		// winner is read from it next.
		assertTrue("the game ends", waitFor(120000, () -> core.gameIsOver() && lastMessage() instanceof GameOverMessage));
		Player winner = ((GameOverMessage) lastMessage()).getWinner();
		Board end = core.currentBoard();
		// The number of moves in the whole game, used below to step the replay from the start to
		// the end.
		int nbMoves = core.getStats().getTotalNbMoves();
		String file = new File(folder.getRoot(), "finished.bcc").getPath();
		assertTrue(core.saveGame(file));

		LoadGameParameters lgp = core.replayGame(file);
		core.startReplay(lgp);
		assertTrue(core.isGameReplaying());
		assertTrue(lastMessage() instanceof ReplayNewGameMessage);
		// The start board rebuilt from the players' camps is what the replay must show first.
		Board start = new ArrayBoard(lgp.getPlayers());
		assertEquals(start, core.currentBoard());

		// Stepping back from the start board changes nothing.
		core.replayLastMove();
		assertEquals(start, core.currentBoard());
		core.replayNextMove();
		assertNotEquals(start, core.currentBoard());
		assertTrue(lastMessage() instanceof ReplayNextPlayerMessage);
		// After one move the turn belongs to the second player.
		assertSame(lgp.getPlayers().get(1), core.currentPlayer());
		core.replayLastMove();
		assertEquals(start, core.currentBoard());
		assertTrue(lastMessage() instanceof ReplayPreviousPlayerMessage);
		// Back at the start there is no last move, so the message carries null.
		assertNull(((ReplayPreviousPlayerMessage) lastMessage()).getReplayLastMove());

		core.replayEndBoard();
		assertEquals(end, core.currentBoard());
		assertTrue(lastMessage() instanceof ReplayGameOverMessage);
		// The replay's players are read from the file, so the winner is matched by camp rather
		// than by object.
		assertEquals(winner.getSlotType(), ((ReplayGameOverMessage) lastMessage()).getWinner().getSlotType());

		core.replayStartBoard();
		assertEquals(start, core.currentBoard());
		// Stepping through every recorded move one at a time ends on the same board as jumping to
		// the end.
		for (int i = 0; i < nbMoves; i++) core.replayNextMove();
		assertEquals(end, core.currentBoard());
		int before = messages.size();
		// A step past the last move broadcasts nothing.
		core.replayNextMove();
		assertEquals(before, messages.size());

		core.replayStartBoard();
		// Automatic replay advances by itself. The test waits up to three seconds for the board to
		// leave the start, then stops it.
		core.startAutomaticReplay();
		assertTrue(core.isReplayAuto());
		assertTrue(waitFor(3000, () -> !start.equals(core.currentBoard())));
		core.stopAutoReplay();
		assertFalse(core.isReplayAuto());
	}

	@Test
	public void aCancelledGameTakesNoMoreMoves() {
		Player human = new HumanPlayer(core, "Human", SlotType.NORTH, Color.BLUE);
		AIPlayer computer = AIPlayer.getAIByDifficulty(0, SlotType.SOUTH, Color.RED, core);
		core.startGame(new GameParameters(Arrays.asList(human, computer), human));
		// Cancelled while the human, who starts, has the turn.
		core.cancelGame();
		assertTrue(lastMessage() instanceof GameCancelledMessage);
		assertFalse(core.isGameRunning());

		Board board = core.currentBoard();
		int before = messages.size();
		// After the cancel, a legal move from each player and a second cancel leave the board
		// object unchanged and bring no new message.
		computer.playMove(MoveGenerator.possibleMoves(board, computer).get(0));
		human.playMove(MoveGenerator.possibleMoves(board, human).get(0));
		core.cancelGame();
		assertSame(board, core.currentBoard());
		assertEquals(before, messages.size());
	}
}
