/*
 * Shows a window where the user sets up a game for 2, 3, 4 or 6 players, one row per player (Human
 * or AI, colour, name, and for AI rows an algorithm, heuristic and search depth), with three
 * help-mode checkboxes below. The constructor fills the static algorithm and heuristic label
 * arrays, then builds and lays out every control, and only then centres the window on its parent.
 * While the window is open, itemStateChanged keeps each row's enabled controls in step with the
 * player count, player type and algorithm. It also writes the help-mode choices straight into
 * static BoardPanel flags. On OK, actionPerformed turns the enabled rows into Player objects
 * through playerList and choosePlayer, lets checkOptions reject repeated colours, and then hands
 * the players to gameCore.startGame; the Simple Mode button replaces this window with
 * NewGameNormal.
 */
package gui;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.GameParameters;
import game.board.SlotTypes.SlotType;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * A single itemStateChanged and a single actionPerformed serve every control in the window: each
 * control registers this window as its listener, and the handlers tell controls apart by
 * e.getSource() or by the text of the selected item.
 */
public class NewGameExpert extends JDialog implements ItemListener,
		ActionListener {

	private static final long serialVersionUID = 8831797422474604002L;

	/**
	 * Labels for the three help checkboxes; each checkbox reads and writes its own static
	 * BoardPanel flag in initComponents and itemStateChanged.
	 */
	private static final String SUPER_NOVICE_TEXT = "Super Novice Mode : Display all current players's possible moves' targets";
	private static final String ULTRA_NOVICE_TEXT = "Ultra Novice Mode : Display all current players's possible moves' ways";
	private static final String NOVICE_TEXT = "Novice Mode : Display all selected pawn's possible moves";
	private static final String NEW_GAME_TITLE = "New Game Options";

	/**
	 * Choices for the player-count combo. itemStateChanged compares these exact strings, and
	 * getNumberPlayer parses them with Integer.parseInt, so every entry must stay a plain integer
	 * that has its own branch in both itemStateChanged and playerList.
	 */
	private static final String NB_PLAYERS[] = { "2", "3", "4", "6" };
	/**
	 * Type choices for each row. Index 0 ("Human") is the default selection, and the reset target
	 * used in itemStateChanged. choosePlayer builds a HumanPlayer only for the exact text "Human";
	 * any other text produces an AI player.
	 */
	private static final String PLAYER_TYPES[] = { "Human", "AI" };
	/**
	 * Colour names for each row. getColor maps each name to a java.awt.Color, and initComponents
	 * preselects entry i for row i, so the six default rows start with six different colours and
	 * pass checkOptions.
	 */
	private static final String PLAYER_COLORS[] = { "Blue", "Red", "Green",
			"Cyan", "Yellow", "Magenta" };
	/**
	 * Sized one shorter than PlayerType.values(), because the constructor fills it from the enum
	 * constants at index 1 onward and skips index 0. Being static, these labels are shared by
	 * every instance of the dialog.
	 */
	private static final String ALGORITHMS[] = new String[PlayerType.values().length - 1];
	/**
	 * Holds one display label per HeuristicType constant, in enum order. The constructor fills it,
	 * and choosePlayer later maps the selected label back through
	 * HeuristicFunction.getHeuristicFunction.
	 */
	private static final String HEURISTICS[] = new String[HeuristicFunction.HeuristicType
			.values().length];
	/**
	 * Search-depth choices for AI rows. choosePlayer passes the selected text through
	 * Integer.parseInt, so the depth it receives ranges from 1 to 8.
	 */
	private static final String SEARCHDEPTH[] = { "1", "2", "3", "4", "5",
			"6", "7", "8" };

	/**
	 * Used to build each player, to start the game on OK, to pass on to NewGameNormal, and to tell
	 * debugPrint whether verbose output is on.
	 */
	private GameCore gameCore;
	private JPanel configurationPanel;
	private JPanel helpModesPanel;
	private JLabel numberOfPlayersLabel;
	private JButton validButton;
	private JButton cancelButton;
	private JButton simpleButton;
	private JCheckBox checkUltraNoviceMode;
	private JCheckBox checkNoviceMode;
	private JCheckBox checkSuperNoviceMode;
	private JComboBox numberOfPlayers;

	/**
	 * These seven arrays run in parallel: index i across all of them is the row labelled "Player
	 * i+1". Rows 0 to n-1 are active for an n-player game, and playerList reads exactly that many
	 * rows.
	 */
	private JLabel[] playerNr = new JLabel[6];
	private JComboBox[] playersID = new JComboBox[6];
	private JComboBox[] playersColor = new JComboBox[6];
	private JTextField[] playersNames = new JTextField[6];
	private JComboBox[] aiAlgo = new JComboBox[6];
	private JComboBox[] aiHeuristic = new JComboBox[6];
	private JComboBox[] aiSearch = new JComboBox[6];

	/**
	 * The item arrays must be filled before initComponents runs, because initComponents builds the
	 * algorithm and heuristic combo models from ALGORITHMS and HEURISTICS. Each construction
	 * writes the same labels into the same static slots again.
	 */
	@SuppressWarnings("unchecked")
	public NewGameExpert(GameCore gameCore, MainFrame parent) {
		super(parent);
		this.gameCore = gameCore;
		// Starts at 1, so slot i-1 holds the label for PlayerType.values()[i]. For example, with
		// four enum constants ALGORITHMS has three slots, filled from constants 1, 2 and 3.
		for (int i = 1; i < PlayerType.values().length; i++)
			ALGORITHMS[i - 1] = AIPlayer.getString(PlayerType.values()[i]);
		// Labels stay in enum order, so combo index k corresponds to HeuristicType.values()[k].
		for (int i = 0; i < HeuristicFunction.HeuristicType.values().length; i++)
			HEURISTICS[i] = HeuristicFunction
					.getString(HeuristicFunction.HeuristicType.values()[i]);

		// initComponents ends with pack(), which gives the window its real size. The centring
		// maths below reads getWidth() and getHeight(), so this call must come first or the
		// offsets would be computed from a zero size.
		initComponents();
		setTitle(NEW_GAME_TITLE);
		Point parentLocation = parent.getLocation();
		// Centres horizontally and places the window one third of the way down. For example, a
		// 1000x700 parent and a 880x480 dialog give plusX = (1000-880)/2 = 60 and plusY =
		// (700-480)/3 = 73, both added to the parent's top-left corner.
		int plusX = (parent.getWidth() - getWidth()) / 2;
		int plusY = (parent.getHeight() - getHeight()) / 3;
		setLocation(parentLocation.x + plusX, parentLocation.y + plusY);
		// JDialog(Frame) creates a modeless dialog, so the constructor returns right after showing
		// it, and the rest of the work happens in the listener callbacks.
		setVisible(true);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {
		configurationPanel = new JPanel();
		numberOfPlayers = new JComboBox();
		numberOfPlayersLabel = new JLabel();
		aiSearch[0] = new JComboBox();
		aiSearch[1] = new JComboBox();
		aiSearch[2] = new JComboBox();
		aiSearch[3] = new JComboBox();
		aiSearch[4] = new JComboBox();
		aiSearch[5] = new JComboBox();
		playerNr[0] = new JLabel();
		playerNr[1] = new JLabel();
		playerNr[2] = new JLabel();
		playerNr[3] = new JLabel();
		playerNr[4] = new JLabel();
		playerNr[5] = new JLabel();
		playersID[0] = new JComboBox();
		playersID[1] = new JComboBox();
		playersID[2] = new JComboBox();
		playersID[3] = new JComboBox();
		playersID[4] = new JComboBox();
		playersID[5] = new JComboBox();
		playersColor[0] = new JComboBox();
		playersColor[1] = new JComboBox();
		playersColor[2] = new JComboBox();
		playersColor[3] = new JComboBox();
		playersColor[4] = new JComboBox();
		playersColor[5] = new JComboBox();
		aiAlgo[0] = new JComboBox();
		aiAlgo[1] = new JComboBox();
		aiAlgo[2] = new JComboBox();
		aiAlgo[3] = new JComboBox();
		aiAlgo[4] = new JComboBox();
		aiAlgo[5] = new JComboBox();
		aiHeuristic[0] = new JComboBox();
		aiHeuristic[1] = new JComboBox();
		aiHeuristic[2] = new JComboBox();
		aiHeuristic[3] = new JComboBox();
		aiHeuristic[4] = new JComboBox();
		aiHeuristic[5] = new JComboBox();
		playersNames[0] = new JTextField();
		playersNames[1] = new JTextField();
		playersNames[2] = new JTextField();
		playersNames[3] = new JTextField();
		playersNames[4] = new JTextField();
		playersNames[5] = new JTextField();
		helpModesPanel = new JPanel();
		checkSuperNoviceMode = new JCheckBox();
		checkUltraNoviceMode = new JCheckBox();
		checkNoviceMode = new JCheckBox();
		validButton = new JButton();
		cancelButton = new JButton();
		simpleButton = new JButton();

		configurationPanel.setBorder(BorderFactory.createTitledBorder("Configurations"));

		numberOfPlayersLabel.setText("Number of Players");
		// The count combo starts on "2", its first entry. That default is why only rows 0 and 1
		// are enabled further down.
		numberOfPlayers.setModel(new DefaultComboBoxModel(NB_PLAYERS));
		numberOfPlayers.addItemListener(this);

		// Only the count combo, the type combos, the algorithm combos and the three checkboxes
		// register the item listener. Heuristic, depth and colour combos send no events, so
		// itemStateChanged never sees their items.
		for (int i = 0; i < 6; i++) {
			playersID[i].setModel(new DefaultComboBoxModel(PLAYER_TYPES));
			playersID[i].addItemListener(this);
			playersColor[i].setModel(new DefaultComboBoxModel(PLAYER_COLORS));
			// Preselects a different colour for each row (row 0 Blue, row 1 Red, and so on), so
			// any default setup passes the duplicate-colour test in checkOptions.
			playersColor[i].setSelectedIndex(i);
			aiAlgo[i].setModel(new DefaultComboBoxModel(ALGORITHMS));
			aiAlgo[i].addItemListener(this);
			aiHeuristic[i]
					.setModel(new DefaultComboBoxModel(HEURISTICS));

			playerNr[i].setText("Player " + (i + 1));
			// Each name field starts out with the same text as its row label. Only a Human row
			// uses that text, because choosePlayer gives AI players a random name.
			playersNames[i].setText("Player " + (i + 1));
			aiSearch[i].setModel(new DefaultComboBoxModel(SEARCHDEPTH));
		}

		// Disables every row first. The lines below then re-enable the parts that a two-player
		// default needs.
		for (int i = 0; i < 6; i++) {
			playersID[i].setEnabled(false);
			playersColor[i].setEnabled(false);
			aiAlgo[i].setEnabled(false);
			aiHeuristic[i].setEnabled(false);
			playerNr[i].setEnabled(false);
			playersNames[i].setEnabled(false);
			aiSearch[i].setEnabled(false);
		}
		// Default is two Players
		playerNr[0].setEnabled(true);
		// Rows 0 and 1 get their label, type, colour and name controls enabled. Their algorithm,
		// heuristic and depth combos stay disabled because the type defaults to Human;
		// checkOptions counts only enabled colour combos, so this pair is exactly what it compares
		// at start.
		playersID[0].setEnabled(true);
		playersColor[0].setEnabled(true);
		playersNames[0].setEnabled(true);
		playerNr[1].setEnabled(true);
		playersID[1].setEnabled(true);
		playersColor[1].setEnabled(true);
		playersNames[1].setEnabled(true);

		// The horizontal layout has a row-label column, a type column, a colour column, a name
		// column, and an AI column. In the AI column, row 0's algorithm, heuristic and depth sit
		// in one sequence, while rows 1 to 5 stack their algorithm combos beside a stack of
		// heuristic/depth pairs. GroupLayout needs every component to appear in both the
		// horizontal and the vertical group, so any control added here must also be placed in the
		// group below.
		GroupLayout configurationPanelLayout = new GroupLayout(configurationPanel);
		configurationPanel.setLayout(configurationPanelLayout);
		configurationPanelLayout
				.setHorizontalGroup(configurationPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								configurationPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												configurationPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																configurationPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.TRAILING)
																						.addComponent(
																								playerNr[0])
																						.addComponent(
																								playerNr[1])
																						.addComponent(
																								playerNr[2])
																						.addComponent(
																								playerNr[3])
																						.addComponent(
																								playerNr[4])
																						.addComponent(
																								playerNr[5]))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								playersID[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersID[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersID[2],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersID[3],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersID[4],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersID[5],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								playersColor[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersColor[2],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersColor[3],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersColor[4],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersColor[5],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersColor[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								configurationPanelLayout
																										.createParallelGroup(
																												GroupLayout.Alignment.TRAILING)
																										.addComponent(
																												playersNames[0],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addComponent(
																												playersNames[1],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE))
																						.addComponent(
																								playersNames[2],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[3],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[4],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[5],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																aiAlgo[1],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiAlgo[2],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiAlgo[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiAlgo[4],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiAlgo[5],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))
																										.addGap(6,
																												6,
																												6)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				aiHeuristic[1],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				aiSearch[1],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				aiHeuristic[2],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				aiSearch[2],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				aiHeuristic[3],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				aiSearch[3],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				aiHeuristic[4],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				aiSearch[4],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				aiHeuristic[5],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				aiSearch[5],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												aiAlgo[0],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiHeuristic[0],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiSearch[0],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)))
																		.addGap(42, 42, 42))
														.addGroup(
																configurationPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				numberOfPlayersLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				numberOfPlayers,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		// The vertical layout puts the count selector on top with a 31-pixel gap. Under it are two
		// parallel stacks of rows: one for labels, types, colours and most names, the other for
		// the AI combos plus playersNames[0] and playersNames[3]. Aligning each group on BASELINE
		// keeps the text of the controls in one row level.
		configurationPanelLayout
				.setVerticalGroup(configurationPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								configurationPanelLayout
										.createSequentialGroup()
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												configurationPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																GroupLayout.Alignment.TRAILING,
																configurationPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								numberOfPlayersLabel)
																						.addComponent(
																								numberOfPlayers,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(31,
																				31,
																				31)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[0])
																						.addComponent(
																								playersColor[0],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[1])
																						.addComponent(
																								playersColor[1],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[2],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[2])
																						.addComponent(
																								playersColor[2],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[2],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[3],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[3])
																						.addComponent(
																								playersColor[3],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[4],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[4])
																						.addComponent(
																								playersColor[4],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[4],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersID[5],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playerNr[5])
																						.addComponent(
																								playersColor[5],
																								GroupLayout.PREFERRED_SIZE,
																								24,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								playersNames[5],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																GroupLayout.Alignment.TRAILING,
																configurationPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								playersNames[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								aiAlgo[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								aiHeuristic[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								aiSearch[0],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								aiHeuristic[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								aiAlgo[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								aiSearch[1],
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																aiHeuristic[2],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiSearch[2],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																aiHeuristic[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiSearch[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																aiHeuristic[4],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiSearch[4],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																aiHeuristic[5],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiSearch[5],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												aiAlgo[2],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																aiAlgo[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																playersNames[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiAlgo[4],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiAlgo[5],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)))))
										.addGap(59, 59, 59)));

		// The help panel holds three checkboxes that change board painting options at once when
		// clicked, not when OK is pressed. Cancel therefore keeps any help-mode change already
		// made.
		helpModesPanel.setBorder(BorderFactory.createTitledBorder("Help Modes"));

		checkSuperNoviceMode.setText(SUPER_NOVICE_TEXT);
		checkSuperNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
				0));
		checkSuperNoviceMode.setMargin(new Insets(0, 0, 0, 0));
		// Each checkbox starts from the current value of its static BoardPanel flag, so reopening
		// the dialog shows the modes already in force.
		checkSuperNoviceMode
				.setSelected(BoardPanel.paintPossibleTargetsForCurrentPlayer);
		checkSuperNoviceMode.addItemListener(this);

		checkUltraNoviceMode.setText(ULTRA_NOVICE_TEXT);
		checkUltraNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
				0));
		checkUltraNoviceMode.setMargin(new Insets(0, 0, 0, 0));
		checkUltraNoviceMode.setSelected(BoardPanel.paintPossibleMoveWays);
		checkUltraNoviceMode.addItemListener(this);

		checkNoviceMode.setText(NOVICE_TEXT);
		checkNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		checkNoviceMode.setMargin(new Insets(0, 0, 0, 0));
		// The Novice box shows only paintSelectedPawnPossibleMoveWays, even though toggling it
		// sets both that flag and paintSelectedPawnTargets in itemStateChanged.
		checkNoviceMode.setSelected(BoardPanel.paintSelectedPawnPossibleMoveWays);
		checkNoviceMode.addItemListener(this);

		GroupLayout helpModesPanelLayout = new GroupLayout(helpModesPanel);
		helpModesPanel.setLayout(helpModesPanelLayout);
		// The leading container gap may stretch from 22 pixels up to Short.MAX_VALUE, so the three
		// checkboxes are pushed toward the trailing edge of the help panel.
		helpModesPanelLayout
				.setHorizontalGroup(helpModesPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								helpModesPanelLayout
										.createSequentialGroup()
										.addContainerGap(22, Short.MAX_VALUE)
										.addGroup(
												helpModesPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																checkSuperNoviceMode)
														.addComponent(
																checkUltraNoviceMode)
														.addComponent(
																checkNoviceMode))
										.addContainerGap()));
		helpModesPanelLayout
				.setVerticalGroup(helpModesPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								helpModesPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(checkSuperNoviceMode)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(checkUltraNoviceMode)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(checkNoviceMode)
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// All three buttons share actionPerformed, which tells them apart by source.
		validButton.setText("OK");
		validButton.addActionListener(this);

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(this);

		simpleButton.setText("Simple Mode >>");
		simpleButton.addActionListener(this);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The configuration panel is fixed at a preferred width of 841 and the buttons start 223
		// pixels in. The help panel is indented 170 pixels on its own row, and any spare width
		// goes to the trailing container gap.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addGroup(
												layout.createSequentialGroup()
														.addContainerGap()
														.addGroup(
																layout.createParallelGroup(
																		GroupLayout.Alignment.LEADING)
																		.addGroup(
																				layout.createSequentialGroup()
																						.addGap(223,
																								223,
																								223)
																						.addComponent(
																								simpleButton)
																						.addGap(49,
																								49,
																								49)
																						.addComponent(
																								validButton)
																						.addGap(53,
																								53,
																								53)
																						.addComponent(
																								cancelButton))
																		.addComponent(
																				configurationPanel,
																				GroupLayout.PREFERRED_SIZE,
																				841,
																				GroupLayout.PREFERRED_SIZE)))
										.addGroup(
												layout.createSequentialGroup()
														.addGap(170, 170, 170)
														.addComponent(
																helpModesPanel,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));
		// The configuration panel, the help panel and the button row are stacked vertically, with
		// the configuration panel held at 297 pixels high.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(configurationPanel, GroupLayout.PREFERRED_SIZE,
								297, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(helpModesPanel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(17, 17, 17)
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(cancelButton)
										.addComponent(simpleButton)
										.addComponent(validButton)).addGap(24,
								24, 24)));

		// Sizes the window to the preferred sizes of the layouts just built. The constructor's
		// centring relies on this size.
		pack();
	}

	// Item Listener Interface
	public void itemStateChanged(ItemEvent e) {
		// Checkbox events are tested first, because a checkbox event carries the checkbox itself
		// as its item and would match none of the string comparisons below. For checkboxes,
		// getStateChange tells ticked from cleared; the combo branches ignore it.
		if (e.getSource() == checkNoviceMode) {
			// Novice mode drives two BoardPanel flags together: both become true on tick and false
			// on untick.
			BoardPanel.paintSelectedPawnPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
			BoardPanel.paintSelectedPawnTargets = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == checkUltraNoviceMode) {
			BoardPanel.paintPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == checkSuperNoviceMode) {
			BoardPanel.paintPossibleTargetsForCurrentPlayer = e
					.getStateChange() == ItemEvent.SELECTED;
		} else {
			// What remains are combo events, matched by the item's text. A JComboBox fires a
			// DESELECTED event for the old item and then a SELECTED event for the new one, so each
			// change runs two branches in that order. For example, changing the count from "4" to
			// "2" first runs the "4" branch (enabling rows 0 to 3) and then the "2" branch
			// (disabling rows 2 to 5), and the last branch decides the final state.
			if (e.getItem().equals("2")) {
				for (int i = 0; i < 2; i++) {
					playerNr[i].setEnabled(true);
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
					// These resets return the active rows to Human and to the first algorithm and
					// heuristic. When one of them changes a selection, the combo fires its own
					// DESELECTED and SELECTED events, and they re-enter this same method before
					// the loop goes on.
					playersID[i].setSelectedIndex(0);
					aiAlgo[i].setSelectedIndex(0);
					aiHeuristic[i].setSelectedIndex(0);
				}
				for (int i = 2; i < 6; i++) {
					playerNr[i].setEnabled(false);
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					playersNames[i].setEnabled(false);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
				}
				// Each count branch returns at once, so a count string never falls through to the
				// type or algorithm tests below.
				return;
			} else if (e.getItem().equals("3")) {
				for (int i = 0; i < 3; i++) {
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
					playersID[i].setSelectedIndex(0);
					aiAlgo[i].setSelectedIndex(0);
					aiHeuristic[i].setSelectedIndex(0);
				}
				for (int i = 3; i < 6; i++) {
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					playerNr[i].setEnabled(false);
					playersNames[i].setEnabled(false);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
				}
				return;
			} else if (e.getItem().equals("4")) {
				for (int i = 0; i < 4; i++) {
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
					playersID[i].setSelectedIndex(0);
					aiAlgo[i].setSelectedIndex(0);
					aiHeuristic[i].setSelectedIndex(0);
				}
				for (int i = 4; i < 6; i++) {
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					playerNr[i].setEnabled(false);
					playersNames[i].setEnabled(false);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
				}
				return;
			} else if (e.getItem().equals("6")) {
				// With six players every row is active, so there is no disabling loop. Unlike the
				// smaller counts, only the type combos are reset to Human here; algorithm and
				// heuristic selections keep their current values.
				for (int i = 0; i < 6; i++) {
					playersID[i].setEnabled(true);
					playersID[i].setSelectedIndex(0);
					playersColor[i].setEnabled(true);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					aiAlgo[i].setEnabled(false);
					aiHeuristic[i].setEnabled(false);
					aiSearch[i].setEnabled(false);
				}
				return;
			} else if (e.getItem().equals("AI")) {
				// The loop finds which row's type combo sent the event; an "AI" item comes only
				// from a playersID combo. The other rows are left unchanged.
				for (int i = 0; i < 6; i++) {
					if (e.getSource() == playersID[i]) {
						aiAlgo[i].setEnabled(true);
						// The heuristic combo is enabled unless the row's current algorithm text
						// is "Random".
						aiHeuristic[i].setEnabled(!aiAlgo[i].getSelectedItem().equals("Random"));
						// The depth combo is enabled only when the algorithm is neither "Random"
						// nor "Naive Algorithm". For example, with "Naive Algorithm" selected, the
						// heuristic is enabled and the depth is not.
						aiSearch[i].setEnabled(!aiAlgo[i].getSelectedItem().equals("Random") && !aiAlgo[i].getSelectedItem().equals("Naive Algorithm"));
						// An AI row's name field is disabled because choosePlayer gives AI players
						// a random name, not the typed one.
						playersNames[i].setEnabled(false);
					}
				}
				return;
			} else if (e.getItem().equals("Human")) {
				// Switching a row to Human turns off all three AI combos and turns its name field
				// back on. The same method also runs on the DESELECTED half of an AI-to-Human
				// change.
				for (int i = 0; i < 6; i++) {
					if (e.getSource() == playersID[i]) {
						aiAlgo[i].setEnabled(false);
						aiHeuristic[i].setEnabled(false);
						aiSearch[i].setEnabled(false);
						playersNames[i].setEnabled(true);
					}
				}
				return;
			} else if (e.getItem().equals("Random")) {
				// A "Random" item comes from an algorithm combo. Both the heuristic and the depth
				// combos of that row are disabled, matching the rule the AI branch applies.
				for (int i = 0; i < 6; i++)
					if (e.getSource() == aiAlgo[i]) {
						aiHeuristic[i].setEnabled(false);
						aiSearch[i].setEnabled(false);
					}
				return;
			}
			// "Naive Algorithm" disables only the depth combo. The heuristic stays as it was,
			// which the AI branch leaves enabled for any algorithm other than "Random".
			if (e.getItem().equals("Naive Algorithm")) {
				for (int i = 0; i < 6; i++)
					if (e.getSource() == aiAlgo[i])
						aiSearch[i].setEnabled(false);
				return;
			}
			if (e.getItem().equals("Random")
					|| e.getItem().equals("Naive Algorithm")) {
				return;
			} else {
				// Reached for any other algorithm name, which needs both a heuristic and a depth,
				// so both combos of the matching row are enabled. If the source is not an
				// algorithm combo, the loop matches nothing and nothing changes.
				for (int i = 0; i < 6; i++) {
					if (e.getSource() == aiAlgo[i]) {
						aiHeuristic[i].setEnabled(true);
						aiSearch[i].setEnabled(true);
					}
				}
			}
		}
	}

	// ActionListener Interface
	public void actionPerformed(ActionEvent e) {
		// Cancel just closes the window. Help-mode flags already written by itemStateChanged stay
		// in effect.
		if (e.getSource() == cancelButton) {
			dispose();
		} else if (e.getSource() == validButton) {
			// The players are built from the current row settings before validation, so
			// choosePlayer runs even when checkOptions then rejects the setup.
			List<Player> players = playerList();
			// The parameters take the whole list plus its first element, which is always the
			// row-one player, because playerList adds rows in order.
			GameParameters gp = new GameParameters(players, players.get(0));

			// The game starts and the window closes only when the colours pass. After a failure
			// the error dialog has been shown, and this window stays open for correction.
			if (checkOptions()) {
				// Reading players.get(1) is in bounds, since the smallest player count offered is
				// 2.
				debugPrint(players.size() + " " + players.get(0).getName() + " "
						+ players.get(1).getName());
				gameCore.startGame(gp);
				dispose();
			}
		} else if (e.getSource() == simpleButton) {
			// The window is disposed before the simple dialog is created. getParent() still
			// returns the MainFrame passed to the constructor, which is why the cast holds.
			dispose();
			new NewGameNormal(gameCore, (MainFrame) getParent());
		}
	}

	/**
	 * Parses the selected count text, giving 2, 3, 4 or 6 for the entries in NB_PLAYERS.
	 */
	public int getNumberPlayer() {
		return Integer.parseInt(numberOfPlayers.getSelectedItem().toString());
	}

	/**
	 * Maps one of the PLAYER_COLORS names to its Color constant. Any other string, including a
	 * different letter case, gives null.
	 */
	public Color getColor(String s) {
		if (s.equals("Blue"))
			return Color.BLUE;
		if (s.equals("Red"))
			return Color.RED;
		if (s.equals("Green"))
			return Color.GREEN;
		if (s.equals("Cyan"))
			return Color.CYAN;
		if (s.equals("Yellow"))
			return Color.YELLOW;
		if (s.equals("Magenta"))
			return Color.MAGENTA;
		else
			return null;
	}

	/**
	 * Builds one Player per active row, in row order, and assigns each a board seat fixed by the
	 * player count. A count without a branch here would produce an empty list, but the count combo
	 * offers only 2, 3, 4 and 6. Every row reads its algorithm, heuristic and depth combos even
	 * when they are disabled, and choosePlayer ignores them for Human rows.
	 */
	public List<Player> playerList() {

		// The list is a Vector. The clear() calls in each branch run on this empty, freshly built
		// list, so they remove nothing.
		List<Player> players = new Vector<Player>();
		int numberPlayers = getNumberPlayer();

		// For two players, row 0 takes the NORTH seat and row 1 takes SOUTH.
		if (numberPlayers == 2) {
			Player p1 = choosePlayer(playersID[0].getSelectedItem().toString(),
					aiAlgo[0].getSelectedItem().toString(), aiHeuristic[0].getSelectedItem()
							.toString(), playersNames[0].getText(),
					SlotType.NORTH, getColor(playersColor[0]
							.getSelectedItem().toString()), aiSearch[0]
							.getSelectedItem().toString());

			Player p2 = choosePlayer(playersID[1].getSelectedItem().toString(),
					aiAlgo[1].getSelectedItem().toString(), aiHeuristic[1].getSelectedItem()
							.toString(), playersNames[1].getText(),
					SlotType.SOUTH, getColor(playersColor[1]
							.getSelectedItem().toString()), aiSearch[1]
							.getSelectedItem().toString());

			players.clear();
			players.add(p1);
			players.add(p2);
		}
		// For three players, the seats are NORTH, SOUTHEAST and SOUTHWEST for rows 0, 1 and 2.
		if (numberPlayers == 3) {

			Player p1 = choosePlayer(playersID[0].getSelectedItem().toString(),
					aiAlgo[0].getSelectedItem().toString(), aiHeuristic[0].getSelectedItem()
							.toString(), playersNames[0].getText(),
					SlotType.NORTH, getColor(playersColor[0]
							.getSelectedItem().toString()), aiSearch[0]
							.getSelectedItem().toString());

			Player p2 = choosePlayer(playersID[1].getSelectedItem().toString(),
					aiAlgo[1].getSelectedItem().toString(), aiHeuristic[1].getSelectedItem()
							.toString(), playersNames[1].getText(),
					SlotType.SOUTHEAST, getColor(playersColor[1]
							.getSelectedItem().toString()), aiSearch[1]
							.getSelectedItem().toString());

			Player p3 = choosePlayer(playersID[2].getSelectedItem().toString(),
					aiAlgo[2].getSelectedItem().toString(), aiHeuristic[2].getSelectedItem()
							.toString(), playersNames[2].getText(),
					SlotType.SOUTHWEST, getColor(playersColor[2]
							.getSelectedItem().toString()), aiSearch[2]
							.getSelectedItem().toString());

			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
		}

		// For four players, no seat is NORTH or SOUTH: rows 0 to 3 get NORTHWEST, NORTHEAST,
		// SOUTHEAST and SOUTHWEST.
		if (numberPlayers == 4) {

			Player p1 = choosePlayer(playersID[0].getSelectedItem().toString(),
					aiAlgo[0].getSelectedItem().toString(), aiHeuristic[0].getSelectedItem()
							.toString(), playersNames[0].getText(),
					SlotType.NORTHWEST, getColor(playersColor[0]
							.getSelectedItem().toString()), aiSearch[0]
							.getSelectedItem().toString());

			Player p2 = choosePlayer(playersID[1].getSelectedItem().toString(),
					aiAlgo[1].getSelectedItem().toString(), aiHeuristic[1].getSelectedItem()
							.toString(), playersNames[1].getText(),
					SlotType.NORTHEAST, getColor(playersColor[1]
							.getSelectedItem().toString()), aiSearch[1]
							.getSelectedItem().toString());

			Player p3 = choosePlayer(playersID[2].getSelectedItem().toString(),
					aiAlgo[2].getSelectedItem().toString(), aiHeuristic[2].getSelectedItem()
							.toString(), playersNames[2].getText(),
					SlotType.SOUTHEAST, getColor(playersColor[2]
							.getSelectedItem().toString()), aiSearch[2]
							.getSelectedItem().toString());

			Player p4 = choosePlayer(playersID[3].getSelectedItem().toString(),
					aiAlgo[3].getSelectedItem().toString(), aiHeuristic[3].getSelectedItem()
							.toString(), playersNames[3].getText(),
					SlotType.SOUTHWEST, getColor(playersColor[3]
							.getSelectedItem().toString()), aiSearch[3]
							.getSelectedItem().toString());

			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
			players.add(p4);
		}

		// For six players, every seat is used, going round from NORTH through NORTHEAST,
		// SOUTHEAST, SOUTH and SOUTHWEST to NORTHWEST for rows 0 to 5.
		if (numberPlayers == 6) {

			Player p1 = choosePlayer(playersID[0].getSelectedItem().toString(),
					aiAlgo[0].getSelectedItem().toString(), aiHeuristic[0].getSelectedItem()
							.toString(), playersNames[0].getText(),
					SlotType.NORTH, getColor(playersColor[0]
							.getSelectedItem().toString()), aiSearch[0]
							.getSelectedItem().toString());

			Player p2 = choosePlayer(playersID[1].getSelectedItem().toString(),
					aiAlgo[1].getSelectedItem().toString(), aiHeuristic[1].getSelectedItem()
							.toString(), playersNames[1].getText(),
					SlotType.NORTHEAST, getColor(playersColor[1]
							.getSelectedItem().toString()), aiSearch[1]
							.getSelectedItem().toString());

			Player p3 = choosePlayer(playersID[2].getSelectedItem().toString(),
					aiAlgo[2].getSelectedItem().toString(), aiHeuristic[2].getSelectedItem()
							.toString(), playersNames[2].getText(),
					SlotType.SOUTHEAST, getColor(playersColor[2]
							.getSelectedItem().toString()), aiSearch[2]
							.getSelectedItem().toString());

			Player p4 = choosePlayer(playersID[3].getSelectedItem().toString(),
					aiAlgo[3].getSelectedItem().toString(), aiHeuristic[3].getSelectedItem()
							.toString(), playersNames[3].getText(),
					SlotType.SOUTH, getColor(playersColor[3]
							.getSelectedItem().toString()), aiSearch[3]
							.getSelectedItem().toString());

			Player p5 = choosePlayer(playersID[4].getSelectedItem().toString(),
					aiAlgo[4].getSelectedItem().toString(), aiHeuristic[4].getSelectedItem()
							.toString(), playersNames[4].getText(),
					SlotType.SOUTHWEST, getColor(playersColor[4]
							.getSelectedItem().toString()), aiSearch[4]
							.getSelectedItem().toString());

			Player p6 = choosePlayer(playersID[5].getSelectedItem().toString(),
					aiAlgo[5].getSelectedItem().toString(), aiHeuristic[5].getSelectedItem()
							.toString(), playersNames[5].getText(),
					SlotType.NORTHWEST, getColor(playersColor[5]
							.getSelectedItem().toString()), aiSearch[5]
							.getSelectedItem().toString());

			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
			players.add(p4);
			players.add(p5);
			players.add(p6);
		}

		// Element 0 is always the row-one player. actionPerformed relies on that when it builds
		// GameParameters.
		return players;
	}

	// Factory
	public Player choosePlayer(String type, String algo, String heuristic,
			String name, SlotType st, Color c, String searchDepth) {
		// Only the exact text "Human" builds a HumanPlayer with the typed name. Every other type
		// builds an AI player: the algorithm and heuristic labels are mapped back through
		// AIPlayer.getPlayerType and HeuristicFunction.getHeuristicFunction, a generated name
		// replaces the typed one, and the depth text is parsed as an int.
		if (type.equals("Human"))
			return new HumanPlayer(gameCore, name, st, c);
		else
			return AIPlayer
					.getAIPlayer(gameCore, AIPlayer.getPlayerType(algo),
							AIPlayer.getRandomAIName(),
							HeuristicFunction.getHeuristicFunction(heuristic),
							st, c, Integer.parseInt(searchDepth));
	}

	/**
	 * Prints with a fixed prefix, and only when gameCore reports verbose mode.
	 */
	void debugPrint(String s) {
		if (gameCore.verboseMode())
			System.out.println("*** NewGameExpert: " + s);
	}

	/**
	 * Validates the setup: the check fails if any two enabled colour combos show the same colour.
	 * Disabled rows are skipped, so colours in unused rows never clash with active ones.
	 */
	public boolean checkOptions() {

		// Distinct colors
		boolean checkOk = true;

		// Compares all 6x6 ordered pairs of combos. The equals test skips a combo matched with
		// itself, and each clashing pair is found twice, which only sets the same false result
		// again. For example, three players coloured Blue, Red and Blue fail through rows 0 and 2.
		for (JComboBox o1 : playersColor) {
			for (JComboBox o2 : playersColor) {
				if (o1.isEnabled() && o2.isEnabled() && !o1.equals(o2)
						&& o1.getSelectedItem().equals(o2.getSelectedItem())) {
					checkOk = false;
				}
			}
		}

		if (!checkOk) {
			// The error dialog uses a null parent, so Swing places it relative to a default frame
			// rather than this window. The method still returns false after showing it.
			JOptionPane.showMessageDialog(null, "Configuration Problem",
					"Problem!", JOptionPane.ERROR_MESSAGE);
		}

		return checkOk;
	}
}
