/*
 * Drives the Swing front end from end to end. Each test gets a fresh GameCore and MainFrame,
 * clicks buttons and board holes, and reads the outcome from the core, from private fields through
 * reflection, or from the pixels a component paints. A modal dialog is answered from a background
 * thread that SwingTestSupport starts before the click that opens it; the test joins that thread
 * afterwards. Steps whose effect comes later, such as an enabled button or a computer move, are
 * polled with waitFor. tearDown cancels the game and disposes every window so nothing carries over
 * to the next test.
 */
package gui;

import static gui.SwingTestSupport.answerFileChooser;
import static gui.SwingTestSupport.answerNextMessage;
import static gui.SwingTestSupport.button;
import static gui.SwingTestSupport.findAll;
import static gui.SwingTestSupport.waitFor;
import static gui.SwingTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;
import ai.heuristic.HeuristicFunction.HeuristicType;

import game.GameCore;
import game.GameParameters;
import game.Main;
import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes.SlotType;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiTest {

	/**
	 * JUnit creates this folder for each test and deletes it afterwards; saved games and
	 * statistics go here.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameCore core;
	private MainFrame frame;
	private Player north;
	private Player south;

	@Before
	public void setUp() {
		core = new GameCore(false);
		frame = new MainFrame(core);
		north = new HumanPlayer(core, "Anna", SlotType.NORTH, Color.BLUE);
		south = new HumanPlayer(core, "Bob", SlotType.SOUTH, Color.RED);
	}

	@After
	public void tearDown() {
		// Disposing every window also closes any dialog a test left open.
		core.cancelGame();
		for (Window w : Window.getWindows()) w.dispose();
	}

	private static int slot(int column, int line) {
		return ArrayBoard.getIntegerSlot(column, line);
	}

	private BoardPanel boardPanel() {
		// The first BoardPanel inside the frame.
		return findAll(frame.getContentPane(), BoardPanel.class).get(0);
	}

	private String information() {
		// The text of the info panel's first label, where messages such as "Illegal move" appear.
		return findAll(findAll(frame.getContentPane(), InfoPanel.class).get(0), JLabel.class).get(0).getText();
	}

	/** Clicks a button of the side panel once its periodic refresh has enabled it. */
	private void click(String text) throws InterruptedException {
		// Fails with the button's text if it is still disabled after 5 seconds.
		AbstractButton b = button(frame.getContentPane(), text);
		assertTrue(text + " enabled", waitFor(5000, b::isEnabled));
		b.doClick();
	}

	private Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private void startTwoHumans() {
		// North is the first seat and plays first.
		core.startGame(new GameParameters(Arrays.asList(north, south), north));
	}

	@Test
	public void startOpensTheEmptyStar() {
		// The setUp frame is disposed so that window() finds the frame Main opens.
		frame.dispose();
		Main.main(new String[0]);
		MainFrame started = window(MainFrame.class);
		assertNotNull(started);
		assertFalse(started.getGameCore().isGameRunning());
		// Before any game starts, the core shows an empty 121-hole board.
		assertEquals(121, started.getGameCore().currentBoard().getBoard().length);
		for (SlotType st : started.getGameCore().currentBoard().getBoard()) assertEquals(SlotType.EMPTY, st);
		List<JMenu> menus = findAll(started.getContentPane(), JMenu.class);
		assertEquals("File", menus.get(0).getText());
		assertEquals("?", menus.get(1).getText());
		assertEquals(1, findAll(started.getContentPane(), EastPanel.class).size());
	}

	@Test
	public void aHumanPlaysAPawnThenAHole() {
		startTwoHumans();
		BoardPanel board = boardPanel();
		// The first click selects the player's own pawn and the second moves it to the empty hole;
		// the turn then passes to south.
		board.play(slot(9, 3));
		board.play(slot(8, 4));
		assertEquals(SlotType.NORTH, core.currentBoard().getSlotType(slot(8, 4)));
		assertSame(south, core.currentPlayer());

		// Another player's pawn cannot be selected, so the next click selects nothing either.
		Board before = core.currentBoard();
		board.play(slot(11, 3));
		board.play(slot(10, 4));
		// No move was made, so the core still holds the very same board object.
		assertSame(before, core.currentBoard());

		// South's pawn at (12, 16) is selectable, but (12, 8) is out of its reach, so the move is
		// refused, south stays to play, and the info label reports it.
		board.play(slot(12, 16));
		board.play(slot(12, 8));
		assertSame(before, core.currentBoard());
		assertSame(south, core.currentPlayer());
		assertTrue(information(), information().startsWith("Illegal move"));
	}

	@Test
	public void theNormalDialogStartsTheGameItShows() throws Exception {
		NewGameNormal dialog = new NewGameNormal(core, frame);
		((JComboBox<?>[]) field(dialog, "playersID"))[1].setSelectedItem("AI");
		// The seat list is read before OK so that its names can be compared with the started game.
		List<Player> seats = dialog.playerList();
		// OK starts the game and disposes the dialog; the second seat becomes a red alpha-beta
		// computer on SOUTH.
		button(dialog, "OK").doClick();
		assertTrue(core.isGameRunning());
		assertFalse(dialog.isDisplayable());
		assertEquals(2, core.players().size());
		assertEquals(seats.get(0).getName(), core.players().get(0).getName());
		assertSame(core.players().get(0), core.currentPlayer());
		assertEquals(SlotType.NORTH, core.players().get(0).getSlotType());
		assertEquals(SlotType.SOUTH, core.players().get(1).getSlotType());
		assertEquals(Color.RED, core.players().get(1).getColor());
		assertEquals(PlayerType.ALPHABETA, core.players().get(1).getType());
		assertEquals(10, core.currentBoard().allPawns(core.players().get(1)).size());

		// A separate core shows that a refused dialog starts no game.
		GameCore other = new GameCore(false);
		NewGameNormal clash = new NewGameNormal(other, frame);
		((JComboBox<?>[]) field(clash, "playersColor"))[1].setSelectedItem("Blue");
		String[] title = new String[1];
		// Started before the click, because the click opens a modal message that only another
		// thread can answer.
		Thread answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		button(clash, "OK").doClick();
		answer.join();
		assertEquals("Title", title[0]);
		assertFalse(other.isGameRunning());
		// After the message the dialog stays open for correction.
		assertTrue(clash.isDisplayable());
	}

	@Test
	public void theExpertDialogChoosesAlgorithmHeuristicAndDepth() throws Exception {
		NewGameNormal normal = new NewGameNormal(core, frame);
		// Expert Mode opens a NewGameExpert window, which window() then finds.
		button(normal, "Expert Mode >>").doClick();
		NewGameExpert expert = window(NewGameExpert.class);
		((JComboBox<?>[]) field(expert, "playersID"))[1].setSelectedItem("AI");
		((JComboBox<?>[]) field(expert, "aiAlgo"))[1].setSelectedItem(AIPlayer.getString(PlayerType.MINIMAX));
		((JComboBox<?>[]) field(expert, "aiHeuristic"))[1].setSelectedItem(HeuristicFunction.getString(HeuristicType.MIDDLELEFTBEHIND));
		((JComboBox<?>[]) field(expert, "aiSearch"))[1].setSelectedItem("3");
		// The algorithm, heuristic and depth chosen for the second seat end up on its AIPlayer.
		button(expert, "OK").doClick();
		AIPlayer computer = (AIPlayer) core.players().get(1);
		assertEquals(PlayerType.MINIMAX, computer.getType());
		assertEquals(HeuristicType.MIDDLELEFTBEHIND, computer.getHeuristicType());
		assertEquals(3, computer.getSearchDepth());

		// Simple Mode goes back to the normal dialog.
		button(new NewGameExpert(core, frame), "Simple Mode >>").doClick();
		assertNotNull(window(NewGameNormal.class));
	}

	@Test
	public void aiHelpDrawsAMoveOfTheHumanToPlay() throws Exception {
		startTwoHumans();
		// Asks for help for north, the human to play; the suggestion is stored in the panel's
		// private aiHelpMove field once computed, so it is polled for up to 10 seconds.
		click("Request AI Help");
		BoardPanel board = boardPanel();
		assertTrue(waitFor(10000, () -> {
			try {
				return field(board, "aiHelpMove") != null;
			} catch (Exception e) {
				return false;
			}
		}));
		Move help = (Move) field(board, "aiHelpMove");
		// The suggestion must be one of north's legal moves.
		assertTrue(MoveGenerator.possibleMoves(core.currentBoard(), north).contains(help));
	}

	@Test
	public void theNextComputerMoveShowsItsSearchTree() throws Exception {
		AIPlayer computer = AIPlayer.getAIPlayer(core, PlayerType.ALPHABETA, "Deep",
				HeuristicFunction.getHeuristicFunction(HeuristicType.DISTANCE), SlotType.SOUTH, Color.RED, 2);
		core.startGame(new GameParameters(Arrays.asList(north, computer), north));
		// Set before the computer's turn so that its next search records a tree.
		core.setCalculateSearchTree();
		north.playMove(MoveGenerator.possibleMoves(core.currentBoard(), north).get(0));
		// Once north is to play again, the computer has answered and its tree window is up.
		assertTrue(waitFor(10000, () -> core.currentPlayer() == north));
		JTree tree = null;
		for (Window w : Window.getWindows()) {
			// The tree window is picked out by its title; with several matches the last one wins.
			if (w instanceof JFrame && w.isVisible() && ((JFrame) w).getTitle().startsWith("Search Tree for Deep"))
				tree = findAll(((JFrame) w).getContentPane(), JTree.class).get(0);
		}
		Object max = tree.getModel().getChild(tree.getModel().getRoot(), 0);
		// The first child of the root holds the candidate moves, one of which is marked as chosen.
		assertTrue(tree.getModel().getChildCount(max) > 1);
		String texts = "";
		for (int i = 0; i < tree.getModel().getChildCount(max); i++) texts += tree.getModel().getChild(max, i) + "\n";
		assertTrue(texts, texts.contains("[CHOSEN]"));
	}

	/** The board panel's pixels of the given colour. */
	private int pixels(Color color) {
		return pixels(boardPanel(), color);
	}

	/** The pixels of the given colour that the component paints. */
	private static int pixels(Component component, Color color) {
		// A component of zero width or height makes this image constructor throw.
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		component.paint(image.getGraphics());
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB()) count++;
		return count;
	}

	@Test
	public void displayOptionsDrawTheTargets() throws Exception {
		startTwoHumans();
		// Grey fills more than half the panel between the holes.
		assertTrue("grey between the holes", pixels(Color.GRAY) > boardPanel().getWidth() * boardPanel().getHeight() / 2);
		assertEquals(0, pixels(Color.PINK));
		// Turns the static option on; the second click below turns it off again.
		click("Display all current players's possible moves' targets");
		assertTrue(BoardPanel.paintPossibleTargetsForCurrentPlayer);
		assertTrue(pixels(Color.PINK) > 0);
		click("Display all current players's possible moves' targets");
		assertEquals(0, pixels(Color.PINK));

		click("Display all selected pawn's possible moves");
		// With this option on, selecting a pawn draws its targets in a darker pink.
		boardPanel().play(slot(9, 3));
		assertTrue(pixels(Color.PINK.darker()) > 0);
		click("Display all selected pawn's possible moves");
		assertEquals(0, pixels(Color.PINK.darker()));
	}

	@Test
	public void gameInformationShowsAndSavesTheStatistics() throws Exception {
		startTwoHumans();
		// One move is made so that the statistics report one move.
		boardPanel().play(slot(9, 3));
		boardPanel().play(slot(8, 4));
		click("Show/hide detailed infos");
		assertTrue(waitFor(5000, () -> window(DetailedInformationFrame.class) != null));
		DetailedInformationFrame details = window(DetailedInformationFrame.class);
		// A frame painted mostly black would mean its panels drew nothing.
		assertTrue("the panels are painted", pixels(details, Color.BLACK) < details.getWidth() * details.getHeight() / 2);

		File stats = new File(folder.getRoot(), "stats.txt");
		// Two answering threads, one for the file chooser and one for the confirmation, are
		// started before the click and both joined after it.
		Thread chooser = answerFileChooser(stats);
		String[] title = new String[1];
		Thread saved = answerNextMessage(JOptionPane.OK_OPTION, title);
		click("Save game statistics");
		chooser.join();
		saved.join();
		assertEquals("Statistics Saved", title[0]);
		String text = new String(Files.readAllBytes(stats.toPath()));
		assertTrue(text, text.contains("GAME STATISTICS") && text.contains("number of moves: 1"));
	}

	@Test
	public void theMenuSavesLoadsAndReplaysAGame() throws Exception {
		String[] title = new String[1];
		// Saving with no game running only shows a message.
		Thread answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		button(frame.getContentPane(), "Save Game...").doClick();
		answer.join();
		assertEquals("No Running Game", title[0]);

		startTwoHumans();
		boardPanel().play(slot(9, 3));
		boardPanel().play(slot(8, 4));
		Board played = core.currentBoard();
		File file = new File(folder.getRoot(), "game.bcc");
		Thread chooser = answerFileChooser(file);
		answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		button(frame.getContentPane(), "Save Game...").doClick();
		chooser.join();
		answer.join();
		assertEquals("Game Saved", title[0]);

		// Loading while a game runs asks to cancel it first.
		answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		chooser = answerFileChooser(file);
		button(frame.getContentPane(), "Load A Game").doClick();
		answer.join();
		chooser.join();
		assertEquals("Cancel current game?", title[0]);
		assertTrue(core.isGameRunning());
		assertEquals(played, core.currentBoard());
		assertEquals(SlotType.SOUTH, core.currentPlayer().getSlotType());

		answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		chooser = answerFileChooser(file);
		// A replay starts from the starting board; one step forward restores the saved position
		// and << Start Board returns to the start.
		button(frame.getContentPane(), "Replay A Game").doClick();
		answer.join();
		chooser.join();
		assertTrue(core.isGameReplaying());
		assertNotEquals(played, core.currentBoard());
		click("Next move >");
		assertEquals(played, core.currentBoard());
		click("<< Start Board");
		assertNotEquals(played, core.currentBoard());
	}

	@Test
	public void closingWithAnUnsavedGameAsksFirst() throws Exception {
		startTwoHumans();
		String[] title = new String[1];
		// Cancel on the exit question keeps the frame open.
		Thread answer = answerNextMessage(JOptionPane.CANCEL_OPTION, title);
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		answer.join();
		assertEquals("Exit application?", title[0]);
		assertTrue(frame.isDisplayable());

		// New Game during a running game asks to cancel it; OK ends the game and opens the normal
		// new-game dialog.
		answer = answerNextMessage(JOptionPane.OK_OPTION, title);
		button(frame.getContentPane(), "New Game").doClick();
		answer.join();
		assertEquals("Cancel current game?", title[0]);
		assertFalse(core.isGameRunning());
		assertNotNull(window(NewGameNormal.class));
	}

	@Test
	public void helpAndLicenseShowTheirText() {
		button(frame.getContentPane(), "Help").doClick();
		HelpRules help = window(HelpRules.class);
		assertTrue(findAll(help.getContentPane(), JTextArea.class).get(0).getText().contains("jumps over a neighbouring pawn"));

		button(frame.getContentPane(), "About...").doClick();
		// The License button sits in the About window, not in the main frame.
		button(window(About.class).getContentPane(), "License").doClick();
		LicenseDialog license = window(LicenseDialog.class);
		assertTrue(findAll(license.getContentPane(), JTextArea.class).get(0).getText().contains("Copyright"));
		// Close disposes the license dialog.
		button(license.getContentPane(), "Close").doClick();
		assertFalse(license.isDisplayable());
	}
}
