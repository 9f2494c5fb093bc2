/*
 * Collects the settings for a new game in a Swing dialog: the player count, each player's kind
 * (human or computer), color, name and computer difficulty, and three help-display switches. The
 * constructor builds and sizes every widget in initComponents, then places the dialog over its
 * parent frame and shows it. The dialog listens to its own widgets: itemStateChanged greys out or
 * enables player rows as the count or a row's kind changes, and writes the help switches straight
 * into BoardPanel's static flags, while actionPerformed handles the three buttons. On OK,
 * playerList turns the first rows, as many as the chosen count, into Player objects on fixed board
 * slots. checkOptions then rejects repeated colors among enabled rows, and only if it passes is
 * the GameCore asked to start and the dialog closed.
 */
package gui;

import ai.AIPlayer;

import game.GameCore;
import game.GameParameters;
import game.board.SlotTypes.SlotType;
import game.player.Player;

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
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;

/** New Game Menu with -Normal Options-. */
public class NewGameNormal extends JDialog implements ActionListener, ItemListener {

	/**
	 * JDialog is Serializable through Component, so the class fixes its serial version identifier.
	 */
	private static final long serialVersionUID = -1430230288149670889L;

	/** Construct new game menu window. 
	* @param gc The current Game Core object.
	* @param parent The parent Main Frame, on which the new window will be displayed above. */
	public NewGameNormal(GameCore gc, MainFrame parent) {
		// The MainFrame passed here becomes the dialog's owner; actionPerformed later reads it
		// back with getParent and casts it to MainFrame when switching to expert mode, so that
		// cast relies on this argument.
		super(parent);

		// The core is kept for later use: choosePlayer hands it to every Human or AI player it
		// creates, actionPerformed starts the game on it, and debugPrint asks it whether verbose
		// mode is on.
		gameCore = gc;
		// Initialize each graphical component.
		initComponents();
		setTitle(NEWGAME_TITLE);
		// Display dialog window on the center of the Main Frame.
		Point parentLocation = parent.getLocation();
		// The horizontal offset centers the dialog over the frame: for a 900-pixel-wide frame and
		// a 500-pixel dialog, plusX is (900 - 500) / 2 = 200. These sizes are meaningful only
		// because initComponents ended with pack; before pack the dialog has no computed size.
		int plusX = (parent.getWidth() - getWidth()) / 2;
		// Dividing by 3 instead of 2 places the dialog above the vertical center: a 600-pixel
		// frame and a 300-pixel dialog give plusY = 100 rather than 150. If the dialog is larger
		// than the frame, the offset goes negative and the dialog starts above or left of the
		// frame's corner.
		int plusY = (parent.getHeight() - getHeight()) / 3;
		setLocation(parentLocation.x + plusX, parentLocation.y + plusY);
		// Showing the window is the constructor's last step, so creating a NewGameNormal is enough
		// to display it; no caller has to call setVisible.
		setVisible(true);
	}

	/**
	 * Entries must parse as integers, because getNumberPlayer feeds the selected one to
	 * Integer.parseInt, and both itemStateChanged and playerList branch on exactly these four
	 * values.
	 */
	private static final String[] NB_PLAYERS = { "2", "3", "4", "6" };

	/**
	 * Index 0 must stay "Human": itemStateChanged resets active rows with setSelectedIndex(0) to
	 * make them human, and choosePlayer and itemStateChanged compare against these exact strings.
	 */
	private static final String[] PLAYER_TYPES = { "Human", "AI" };

	/**
	 * Six names for six player rows; initComponents gives row i the color at index i, so the
	 * defaults never repeat, and getColor must recognise each of these strings or the player
	 * receives a null color.
	 */
	private static final String[] PLAYER_COLORS = { "Blue", "Red", "Green", "Cyan", "Yellow", "Magenta" };

	/**
	 * Only the selected index leaves the menu: playerList passes it to choosePlayer, which hands
	 * it to AIPlayer.getAIByDifficulty, so reordering these labels changes which difficulty value
	 * each label sends.
	 */
	private static final String[] DIFFICULTIES = { "Easy", "Normal", "Hard", "Very Hard" };
	
	/**
	 * The three help texts label the check boxes built in initComponents; each box drives a static
	 * BoardPanel flag through itemStateChanged.
	 */
	private static final String SUPER_NOVICE_TEXT = "Super novice mode : Display all current players's possible moves' targets";

	private static final String ULTRA_NOVICE_TEXT = "Ultra novice mode : Display all current players's possible moves' ways";

	private static final String NOVICE_TEXT = "Novice mode : Display all selected pawn's possible moves";

	private static final String NEWGAME_TITLE = "New Game Options";

	/** Game Core object. */
	private GameCore gameCore;

	/** Panel containing all player's and each player's characteristics settings. */
	private JPanel configurationPanel;

	/** Panel containing help mode options. */
	private JPanel helpModesPanel;

	private JLabel numberOfPlayersLabel;

	/** Valid Button. When pushed, starting the game with current settings. */
	private JButton validButton;
	/** Cancel Button. When pushed, dispose New Game settings menu without starting a new game. */
	private JButton cancelButton;

	/** Expert Mode Button. When pushed, switch to New Game Expert settings Menu. */
	private JButton expertButton;
	/** CheckBox activating 'Ultra Novice Mode'. */
	private JCheckBox checkUltraNoviceMode;

	/** CheckBox activating 'Novice Mode'. */
	private JCheckBox checkNoviceMode;

	/** CheckBox activating 'Super Novice Mode'. */
	private JCheckBox checkSuperNoviceMode;

	/** ComboBox allowing to select Number of current game players. Must be one of : 2, 3, 4 or 6. */
	private JComboBox numberOfPlayers;

	/** Array of 6 elements, which are the 6 possible player label graphical objects. */
	private JLabel[] playerNr = new JLabel[6];

	/** Array of 6 elements, which are the 6 possible Player ID selection objects. */
	private JComboBox[] playersID = new JComboBox[6];

	/** Array of 6 elements, which are the 6 possible Color selection objects. */
	private JComboBox[] playersColor = new JComboBox[6];

	/** Array of Text Fields containing players names. Default value is "Player " followed by a number, unique and representing
	 * this player. If Player ID is set to "AI", Player name Text Field is disabled/grayed out. */
	private JTextField[] playersNames = new JTextField[6];

	/** Array of 6 elements, which are the 6 possible AI Difficulty selection objects. */
	private JComboBox[] aiDifficulty = new JComboBox[6];

	/** Initialize Graphical Components necessary for display. */
	private void initComponents() {
		// Every widget is created before any is configured, because the layout code below refers
		// to all of them and the listener methods index all six slots of each array without null
		// checks.
		helpModesPanel = new JPanel();
		checkSuperNoviceMode = new JCheckBox();
		checkUltraNoviceMode = new JCheckBox();
		checkNoviceMode = new JCheckBox();
		validButton = new JButton();
		cancelButton = new JButton();
		expertButton = new JButton();
		configurationPanel = new JPanel();
		numberOfPlayersLabel = new JLabel();
		numberOfPlayers = new JComboBox<String>();
		playersID[0] = new JComboBox<String>();
		playersID[1] = new JComboBox<String>();
		playersID[2] = new JComboBox<String>();
		playersID[3] = new JComboBox<String>();
		playersID[4] = new JComboBox<String>();
		playersID[5] = new JComboBox<String>();
		playerNr[0] = new JLabel();
		playerNr[1] = new JLabel();
		playerNr[2] = new JLabel();
		playerNr[3] = new JLabel();
		playerNr[4] = new JLabel();
		playerNr[5] = new JLabel();
		playersColor[2] = new JComboBox<String>();
		playersColor[4] = new JComboBox<String>();
		playersColor[1] = new JComboBox<String>();
		playersColor[5] = new JComboBox<String>();
		playersColor[3] = new JComboBox<String>();
		playersColor[0] = new JComboBox<String>();
		playersNames[0] = new JTextField();
		playersNames[1] = new JTextField();
		playersNames[2] = new JTextField();
		playersNames[3] = new JTextField();
		playersNames[4] = new JTextField();
		playersNames[5] = new JTextField();
		aiDifficulty[3] = new JComboBox<String>();
		aiDifficulty[2] = new JComboBox<String>();
		aiDifficulty[1] = new JComboBox<String>();
		aiDifficulty[0] = new JComboBox<String>();
		aiDifficulty[4] = new JComboBox<String>();
		aiDifficulty[5] = new JComboBox<String>();
		{
			// Disable each non-activated Player option (default game is 2 players).
			for (int i = 2; i < 6; i++) {
				// Not activated
				playersID[i].setEnabled(false);
				// Rows 2 to 5 start disabled to match the combo box's first entry, "2";
				// checkOptions compares only enabled color boxes, so these rows are ignored until
				// a larger count enables them.
				playersColor[i].setEnabled(false);
				aiDifficulty[i].setEnabled(false);
				playerNr[i].setEnabled(false);
				playersNames[i].setEnabled(false);
			}
			// By default, AI Difficulty is greyed out.
			aiDifficulty[0].setEnabled(false);
			// Both starting rows begin as Human, index 0 of PLAYER_TYPES, so their difficulty
			// boxes start greyed out as well; itemStateChanged enables a difficulty box only when
			// its row switches to "AI".
			aiDifficulty[1].setEnabled(false);
		}
		// Help Configuration
		helpModesPanel.setBorder(BorderFactory.createTitledBorder("Help Modes"));
		{// Super Novice Mode Check Box
			checkSuperNoviceMode.setText(SUPER_NOVICE_TEXT);
			checkSuperNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			checkSuperNoviceMode.setMargin(new Insets(0, 0, 0, 0));
			// Set to the correct default value.
			checkSuperNoviceMode.setSelected(BoardPanel.paintPossibleTargetsForCurrentPlayer);
			// The listener is added after setSelected, so copying BoardPanel's current flag into
			// the box fires no item event; from here on each click rewrites the flag in
			// itemStateChanged.
			checkSuperNoviceMode.addItemListener(this);
			// Ultra Novice Mode Check Box
			checkUltraNoviceMode.setText(ULTRA_NOVICE_TEXT);
			checkUltraNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			checkUltraNoviceMode.setMargin(new Insets(0, 0, 0, 0));
			// Set to the correct default value.
			checkUltraNoviceMode.setSelected(BoardPanel.paintPossibleMoveWays);
			checkUltraNoviceMode.addItemListener(this);
			// Novice Mode Check Box
			checkNoviceMode.setText(NOVICE_TEXT);
			checkNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			checkNoviceMode.setMargin(new Insets(0, 0, 0, 0));
			// Set to the correct default value.
			checkNoviceMode.setSelected(BoardPanel.paintSelectedPawnPossibleMoveWays);
			// The box shows only paintSelectedPawnPossibleMoveWays, yet itemStateChanged sets both
			// that flag and paintSelectedPawnTargets whenever this box changes.
			checkNoviceMode.addItemListener(this);
		}
		// Layout of the help mode components.
		GroupLayout helpModesPanelLayout = new GroupLayout(helpModesPanel);
		helpModesPanel.setLayout(helpModesPanelLayout);
		// Horizontally, the three check boxes share one left-aligned column, pushed toward the
		// right by a leading gap of at least 22 pixels that may stretch.
		helpModesPanelLayout.setHorizontalGroup(helpModesPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, helpModesPanelLayout.createSequentialGroup().addContainerGap(22, Short.MAX_VALUE)
						.addGroup(helpModesPanelLayout.createParallelGroup(Alignment.LEADING)
								.addComponent(checkSuperNoviceMode).addComponent(checkNoviceMode)
								.addComponent(checkUltraNoviceMode))
						.addContainerGap()));
		// Vertically they stack in the order super, ultra, novice with related spacing, and the
		// bottom gap absorbs any extra height.
		helpModesPanelLayout.setVerticalGroup(helpModesPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(helpModesPanelLayout.createSequentialGroup().addContainerGap().addComponent(checkSuperNoviceMode)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(checkUltraNoviceMode)
						.addPreferredGap(ComponentPlacement.RELATED).addComponent(checkNoviceMode)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		{
			// All three buttons share this dialog as listener; actionPerformed tells them apart by
			// comparing the event source with each field.
			validButton.setText("OK");
			validButton.addActionListener(this);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(this);
			expertButton.setText("Expert Mode >>");
			expertButton.addActionListener(this);
		}
		// Configurations options :
		configurationPanel.setBorder(BorderFactory.createTitledBorder("Configurations"));
		{
			numberOfPlayersLabel.setText("Number of Players");
			// Initialize ComboBox with predefined Number of Players value.
			numberOfPlayers.setModel(new DefaultComboBoxModel<String>(NB_PLAYERS));
			// Among the combo boxes only numberOfPlayers and the six playersID boxes get this
			// listener, so the else branch of itemStateChanged only ever sees their items; color
			// and difficulty boxes fire nothing here.
			numberOfPlayers.addItemListener(this);
			for (int i = 0; i < 6; i++) {
				// Initialize each ComboBox with predefined values.
				playersID[i].setModel(new DefaultComboBoxModel<String>(PLAYER_TYPES));
				playersID[i].addItemListener(this);
				playersColor[i].setModel(new DefaultComboBoxModel<String>(PLAYER_COLORS));
				// Row i starts with color i: Blue, Red, Green, Cyan, Yellow and Magenta for rows 0
				// to 5, so the defaults pass checkOptions for any player count.
				playersColor[i].setSelectedIndex(i);
				aiDifficulty[i].setModel(new DefaultComboBoxModel<String>(DIFFICULTIES));
				// Difficulty index 1 is "Normal"; itemStateChanged later sets index 0 for the
				// active rows when the count changes to 2, 3 or 4.
				aiDifficulty[i].setSelectedIndex(1);
				playerNr[i].setText("Player " + (i + 1));
				// Default names are "Player 1" to "Player 6", the same text as the row labels;
				// playerList reads them for every row, but choosePlayer uses them only for human
				// players.
				playersNames[i].setText("Player " + String.valueOf(i + 1));
			}
		}
		// Horizontally, the count label and its combo box form the first line; rows 1 to 5 are
		// arranged in columns of labels, kind boxes, then color and name boxes. The difficulty
		// boxes of rows 0 to 3 share one column. Row 0's label, kind, color and name sit in their
		// own sequence, and a trailing gap of at least 39 pixels closes the panel.
		GroupLayout configurationPanelLayout = new GroupLayout(configurationPanel);
		configurationPanel.setLayout(configurationPanelLayout);
		// Layout of the player configuration components.
		configurationPanelLayout
				.setHorizontalGroup(configurationPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(
								configurationPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												configurationPanelLayout
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																configurationPanelLayout
																		.createSequentialGroup()
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(numberOfPlayersLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(numberOfPlayers,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																configurationPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(Alignment.LEADING)
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												playerNr[3])
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												playersID[3],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.TRAILING)
																														.addComponent(
																																playerNr[2])
																														.addComponent(
																																playerNr[1]))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.LEADING)
																														.addComponent(
																																playersID[1],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																playersID[2],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.LEADING)
																														.addComponent(
																																playerNr[5])
																														.addComponent(
																																playerNr[4]))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.LEADING)
																														.addComponent(
																																playersID[5],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																playersID[4],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				configurationPanelLayout
																						.createParallelGroup(Alignment.LEADING)
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												playersColor[4],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												playersNames[4],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiDifficulty[4],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												playersColor[5],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												playersNames[5],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												aiDifficulty[5],
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								configurationPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.LEADING)
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				playersColor[3],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				playersNames[3],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				playersColor[2],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				playersNames[2],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																configurationPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				playersColor[1],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				playersNames[1],
																																				GroupLayout.PREFERRED_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.PREFERRED_SIZE)))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												configurationPanelLayout
																														.createParallelGroup(
																																Alignment.LEADING)
																														.addComponent(
																																aiDifficulty[1],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiDifficulty[2],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiDifficulty[3],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																aiDifficulty[0],
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE)))))
										.addGroup(
												configurationPanelLayout
														.createSequentialGroup()
														.addComponent(playerNr[0])
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(playersID[0], GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(playersColor[0], GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(playersNames[0], GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(39, Short.MAX_VALUE)));
		// Vertically, the count line comes first, then a stretchable gap of at least 31 pixels,
		// then one baseline-aligned row per player in order 0 to 5. playerNr[3] is placed by a
		// fixed 63-pixel gap inside the block for rows 1 to 3 instead of in row 3's baseline
		// group, and every color box gets a preferred height of 24.
		configurationPanelLayout.setVerticalGroup(configurationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
				configurationPanelLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								configurationPanelLayout
										.createParallelGroup(Alignment.TRAILING)
										.addComponent(numberOfPlayersLabel)
										.addComponent(numberOfPlayers, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE)
						.addGroup(
								configurationPanelLayout
										.createParallelGroup(Alignment.BASELINE)
										.addComponent(playersID[0], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addComponent(playerNr[0])
										.addComponent(playersColor[0], GroupLayout.PREFERRED_SIZE, 24,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(playersNames[0], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(aiDifficulty[0], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								configurationPanelLayout
										.createParallelGroup(Alignment.LEADING, false)
										.addGroup(
												configurationPanelLayout.createSequentialGroup().addGap(63, 63, 63)
														.addComponent(playerNr[3]))
										.addGroup(
												configurationPanelLayout
														.createSequentialGroup()
														.addGroup(
																configurationPanelLayout
																		.createParallelGroup(Alignment.BASELINE)
																		.addComponent(playersID[1],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playerNr[1])
																		.addComponent(playersColor[1],
																				GroupLayout.PREFERRED_SIZE, 24,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playersNames[1],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(aiDifficulty[1],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																configurationPanelLayout
																		.createParallelGroup(Alignment.BASELINE)
																		.addComponent(playersID[2],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playerNr[2])
																		.addComponent(playersColor[2],
																				GroupLayout.PREFERRED_SIZE, 24,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playersNames[2],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(aiDifficulty[2],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
																GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addGroup(
																configurationPanelLayout
																		.createParallelGroup(Alignment.BASELINE)
																		.addComponent(playersID[3],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playersColor[3],
																				GroupLayout.PREFERRED_SIZE, 24,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(playersNames[3],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(aiDifficulty[3],
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								configurationPanelLayout
										.createParallelGroup(Alignment.BASELINE)
										.addComponent(playersID[4], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addComponent(playerNr[4])
										.addComponent(playersColor[4], GroupLayout.PREFERRED_SIZE, 24,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(playersNames[4], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(aiDifficulty[4], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								configurationPanelLayout
										.createParallelGroup(Alignment.BASELINE)
										.addComponent(playersID[5], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addComponent(playerNr[5])
										.addComponent(playersColor[5], GroupLayout.PREFERRED_SIZE, 24,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(playersNames[5], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(aiDifficulty[5], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		// The content pane puts the configuration panel above the help panel, both left-aligned
		// with the configuration panel indented 46 pixels, and the OK, Cancel and Expert buttons
		// on one baseline row below with fixed gaps between them.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Layout of both panels and the buttons in the dialog.
		layout.setHorizontalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addContainerGap()
																.addComponent(helpModesPanel, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addGroup(
														layout.createSequentialGroup()
																.addGap(46, 46, 46)
																.addComponent(configurationPanel, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(
						Alignment.TRAILING,
						layout.createSequentialGroup().addContainerGap(80, Short.MAX_VALUE).addComponent(validButton)
								.addGap(65, 65, 65).addComponent(cancelButton).addGap(61, 61, 61)
								.addComponent(expertButton).addGap(71, 71, 71)));
		layout.setVerticalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(configurationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(helpModesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(17, 17, 17)
								.addGroup(
										layout.createParallelGroup(Alignment.BASELINE).addComponent(expertButton)
												.addComponent(cancelButton).addComponent(validButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// pack sizes the dialog from these layouts; the constructor depends on this when it
		// computes the dialog's location from getWidth and getHeight.
		pack();
	}

	/** Manage Button Events (OK, cancel, expert). */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Cancel only closes the dialog: no game is started, but the BoardPanel help flags keep
		// whatever the check boxes already wrote to them, since those changes take effect on each
		// click.
		if (e.getSource() == cancelButton) {
			dispose();
		} else if (e.getSource() == validButton) {
			// The list is built before checkOptions runs, so Player objects are created even when
			// the colors are then rejected; in that case they are dropped and the dialog stays
			// open. The count is always 2, 3, 4 or 6 here, so element 0 exists and becomes the
			// starting player.
			List<Player> players = playerList();
			// The first player of the list starts.
			GameParameters gp = new GameParameters(players, players.get(0));
			// Checks if options are valid
			if (checkOptions()) {
				// startGame receives the parameters built above; the dialog closes only after a
				// successful check, so a rejected configuration leaves every field as the user set
				// it.
				gameCore.startGame(gp);
				dispose();
			}
		} else if (e.getSource() == expertButton) {
			// Open Expert Mode Menu
			dispose();
			// The cast holds because the constructor passed a MainFrame to super as owner. None of
			// the settings entered here are carried over; only the core and the frame are passed
			// on.
			new NewGameExpert(gameCore, (MainFrame) getParent());
		}
	}

	/** Manage Check Box and Combo Box options update. */
	@Override
	public void itemStateChanged(ItemEvent e) {

		// Each check box writes a static BoardPanel flag, so the change is global and outlives
		// this dialog even if it is later cancelled; a flag becomes true only when the event
		// reports SELECTED.
		if (e.getSource() == checkNoviceMode) {
			// Display Novice Mode Selected Pawn Possible Moves
			BoardPanel.paintSelectedPawnPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
			// Novice mode drives two flags at once: both the selected pawn's move ways and its
			// targets follow this box.
			BoardPanel.paintSelectedPawnTargets = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == checkUltraNoviceMode) {
			// Display Ultra Novice Mode Current Player Possible Moves
			BoardPanel.paintPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == checkSuperNoviceMode) {
			// Display Super Novice Mode Current Player Possible Moves
			BoardPanel.paintPossibleTargetsForCurrentPlayer = e.getStateChange() == ItemEvent.SELECTED;
		} else {
			// Number of players or a player type changed.
			if (e.getItem().equals("2")) {
				// 2 players, so both of them are required
				for (int i = 0; i < 2; i++) {
					// Combo boxes fire one event for the item being deselected and one for the
					// item being selected, and this branch does not test getStateChange. Going
					// from "2" to "4" therefore runs the "2" case for the deselected item first
					// and then the "4" case, and the last event decides the final row states.
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					// Resetting a kind box to index 0 ("Human") fires playersID events back into
					// this method: if the row was "AI", the deselected "AI" event briefly enables
					// its difficulty box, then the selected "Human" event disables it again and
					// re-enables the name field.
					playersID[i].setSelectedIndex(0);
					// Active rows get difficulty index 0, "Easy", for the 2-, 3- and 4-player
					// counts, replacing the "Normal" default set in initComponents.
					aiDifficulty[i].setSelectedIndex(0);
				}
				// Rows beyond the count are greyed out; their kind and difficulty selections are
				// left as they were, and checkOptions skips their colors because the boxes are
				// disabled.
				for (int i = 2; i < 6; i++) {
					// Not activated
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(false);
					playersNames[i].setEnabled(false);
				}
			} else if (e.getItem().equals("3")) {
				// Same pattern as the 2-player case with the boundary moved to 3: rows 0 to 2
				// become human and editable, rows 3 to 5 are disabled.
				for (int i = 0; i < 3; i++) {
					// activated
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					playersID[i].setSelectedIndex(0);
					aiDifficulty[i].setSelectedIndex(0);
				}
				for (int i = 3; i < 6; i++) {
					// Not activated
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(false);
					playersNames[i].setEnabled(false);
				}
			} else if (e.getItem().equals("4")) {
				// Four players: rows 0 to 3 become human and editable, rows 4 and 5 are disabled.
				for (int i = 0; i < 4; i++) {
					// activated
					playersID[i].setEnabled(true);
					playersColor[i].setEnabled(true);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
					playersID[i].setSelectedIndex(0);
					aiDifficulty[i].setSelectedIndex(0);
				}
				for (int i = 4; i < 6; i++) {
					// Not activated
					playersID[i].setEnabled(false);
					playersColor[i].setEnabled(false);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(false);
					playersNames[i].setEnabled(false);
				}
			} else if (e.getItem().equals("6")) {
				// Six players enable every row and make all of them human; there are no rows to
				// disable, and unlike the smaller counts the difficulty selections are not reset
				// here.
				for (int i = 0; i < 6; i++) {
					// activated
					playersID[i].setEnabled(true);
					playersID[i].setSelectedIndex(0);
					playersColor[i].setEnabled(true);
					aiDifficulty[i].setEnabled(false);
					playerNr[i].setEnabled(true);
					playersNames[i].setEnabled(true);
				}
			} else if (e.getItem().equals("AI")) {
				// The row is found by comparing the event source with each of the six kind boxes;
				// an "AI" row gets an editable difficulty and a greyed-out name, since
				// choosePlayer does not pass the typed name to computer players.
				for (int i = 0; i < 6; i++) {
					if (e.getSource() == playersID[i]) {
						// is the one that changed its ID to AI (computer)
						aiDifficulty[i].setEnabled(true);
						playersNames[i].setEnabled(false);
					}
				}
			} else if (e.getItem().equals("Human")) {
				// Switching back to "Human" reverses the AI case for the row whose box fired:
				// difficulty greyed out, name editable again.
				for (int i = 0; i < 6; i++) {
					if (e.getSource() == playersID[i]) {
						// is the one that changed its ID to Human
						aiDifficulty[i].setEnabled(false);
						playersNames[i].setEnabled(true);
					}
				}
			}
		}
	}

	/** Build a list of Players with the current settings put by the user in the menu.
	 * @return Created List of Player, correctly initialized and representing the current configuration menu. */
	public List<Player> playerList() {
		// Each count gives its rows fixed board slots, in list order: 2 players take NORTH and
		// SOUTH; 3 take NORTH, SOUTHEAST and SOUTHWEST; 4 take NORTHWEST, NORTHEAST, SOUTHEAST and
		// SOUTHWEST; 6 go round from NORTH through NORTHEAST, SOUTHEAST, SOUTH and SOUTHWEST to
		// NORTHWEST.
		Player p1, p2, p3, p4, p5, p6;
		// A Vector keeps the rows in order from 0 upward; actionPerformed makes element 0 the
		// starting player, so row 0's player begins.
		List<Player> players = new Vector<Player>();
		// The count comes from the combo box, not from which rows are enabled, so exactly the
		// first numberPlayers rows are read. The four ifs are mutually exclusive, and a count
		// outside 2, 3, 4 or 6 would match none and return an empty list.
		int numberPlayers = getNumberPlayer();
		if (numberPlayers == 2) {
			// Each row's difficulty index is passed even for humans, where choosePlayer ignores
			// it; the color name is turned into a Color by getColor.
			p1 = choosePlayer(playersID[0].getSelectedItem().toString(), aiDifficulty[0].getSelectedIndex(),
					playersNames[0].getText(), SlotType.NORTH, getColor(playersColor[0].getSelectedItem().toString()));
			p2 = choosePlayer(playersID[1].getSelectedItem().toString(), aiDifficulty[1].getSelectedIndex(),
					playersNames[1].getText(), SlotType.SOUTH, getColor(playersColor[1].getSelectedItem().toString()));
			players.clear();
			players.add(p1);
			players.add(p2);
		}
		if (numberPlayers == 3) {
			p1 = choosePlayer(playersID[0].getSelectedItem().toString(), aiDifficulty[0].getSelectedIndex(),
					playersNames[0].getText(), SlotType.NORTH, getColor(playersColor[0].getSelectedItem().toString()));
			p2 = choosePlayer(playersID[1].getSelectedItem().toString(), aiDifficulty[1].getSelectedIndex(),
					playersNames[1].getText(), SlotType.SOUTHEAST,
					getColor(playersColor[1].getSelectedItem().toString()));
			p3 = choosePlayer(playersID[2].getSelectedItem().toString(), aiDifficulty[2].getSelectedIndex(),
					playersNames[2].getText(), SlotType.SOUTHWEST,
					getColor(playersColor[2].getSelectedItem().toString()));
			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
		}
		if (numberPlayers == 4) {
			// With four players nobody takes NORTH or SOUTH; the players sit on the four diagonal
			// slots.
			p1 = choosePlayer(playersID[0].getSelectedItem().toString(), aiDifficulty[0].getSelectedIndex(),
					playersNames[0].getText(), SlotType.NORTHWEST,
					getColor(playersColor[0].getSelectedItem().toString()));
			p2 = choosePlayer(playersID[1].getSelectedItem().toString(), aiDifficulty[1].getSelectedIndex(),
					playersNames[1].getText(), SlotType.NORTHEAST,
					getColor(playersColor[1].getSelectedItem().toString()));
			p3 = choosePlayer(playersID[2].getSelectedItem().toString(), aiDifficulty[2].getSelectedIndex(),
					playersNames[2].getText(), SlotType.SOUTHEAST,
					getColor(playersColor[2].getSelectedItem().toString()));
			p4 = choosePlayer(playersID[3].getSelectedItem().toString(), aiDifficulty[3].getSelectedIndex(),
					playersNames[3].getText(), SlotType.SOUTHWEST,
					getColor(playersColor[3].getSelectedItem().toString()));
			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
			players.add(p4);
		}
		if (numberPlayers == 6) {
			// Six players fill every slot, going clockwise from NORTH with row 0.
			p1 = choosePlayer(playersID[0].getSelectedItem().toString(), aiDifficulty[0].getSelectedIndex(),
					playersNames[0].getText(), SlotType.NORTH, getColor(playersColor[0].getSelectedItem().toString()));
			p2 = choosePlayer(playersID[1].getSelectedItem().toString(), aiDifficulty[1].getSelectedIndex(),
					playersNames[1].getText(), SlotType.NORTHEAST,
					getColor(playersColor[1].getSelectedItem().toString()));
			p3 = choosePlayer(playersID[2].getSelectedItem().toString(), aiDifficulty[2].getSelectedIndex(),
					playersNames[2].getText(), SlotType.SOUTHEAST,
					getColor(playersColor[2].getSelectedItem().toString()));
			p4 = choosePlayer(playersID[3].getSelectedItem().toString(), aiDifficulty[3].getSelectedIndex(),
					playersNames[3].getText(), SlotType.SOUTH, getColor(playersColor[3].getSelectedItem().toString()));
			p5 = choosePlayer(playersID[4].getSelectedItem().toString(), aiDifficulty[4].getSelectedIndex(),
					playersNames[4].getText(), SlotType.SOUTHWEST,
					getColor(playersColor[4].getSelectedItem().toString()));
			p6 = choosePlayer(playersID[5].getSelectedItem().toString(), aiDifficulty[5].getSelectedIndex(),
					playersNames[5].getText(), SlotType.NORTHWEST,
					getColor(playersColor[5].getSelectedItem().toString()));
			players.clear();
			players.add(p1);
			players.add(p2);
			players.add(p3);
			players.add(p4);
			players.add(p5);
			players.add(p6);
		}
		// A new list with new Player objects is built on each call, so calling this twice yields
		// two independent sets of players.
		return players;
	}

	/** Return the current Number of Players input by the user in the menu.
	 * @return Number of Players from the current configuration menu. */
	public int getNumberPlayer() {
		// The model only holds NB_PLAYERS, so while that array is unchanged the parse yields 2, 3,
		// 4 or 6 and never throws NumberFormatException.
		return Integer.parseInt(numberOfPlayers.getSelectedItem().toString());
	}

	/** Find the correct Color object associated with a color name used in the menu.
	 * @param colorName Color name in String format, as used in the menu.
	 * @return Color corresponding to colorName, or null if colorName isn't a color name known by the game. */
	public Color getColor(String colorName) {
		// Matching uses String.equals, so it is exact and case-sensitive: "Blue" gives Color.BLUE,
		// while "blue" falls through to null. A null name throws NullPointerException at this
		// first comparison.
		if (colorName.equals("Blue")) {
			return Color.BLUE;
		} else if (colorName.equals("Red")) {
			return Color.RED;
		} else if (colorName.equals("Green")) {
			return Color.GREEN;
		} else if (colorName.equals("Cyan")) {
			return Color.CYAN;
		} else if (colorName.equals("Yellow")) {
			return Color.YELLOW;
		} else if (colorName.equals("Magenta")) {
			return Color.MAGENTA;
		} else {
			// Only reached for names outside PLAYER_COLORS; since all six menu entries have a
			// branch above, menu selections never arrive here.
			return null;
		}
	}

	/** Creates and returns a Human or AI player corresponding to the parameters input.
	 * @param type Type (ID) of Player, "Human" or "AI" in the menu.
	 * @param difficulty Difficulty of AI (if it is "AI" type).
	 * @param name Name of the player.
	 * @param st An object SlotType used to place the new player in the Board.
	 * @param c Chosen Color for this player.
	 * @return A newly created and correctly initialized player, depending on previous parameters. */
	public Player choosePlayer(String type, int difficulty, String name, SlotType st, Color c) {
		// Any type other than exactly "Human" yields an AI player, so the two menu values split
		// cleanly. A human gets the core, the typed name, the slot and the color; the difficulty
		// is ignored.
		if (type.equals("Human")) {
			return new HumanPlayer(gameCore, name, st, c);
		} else {
			// AI players are built from the difficulty index, slot, color and core only; the name
			// parameter is not passed, which matches itemStateChanged greying out the name field
			// for AI rows.
			return AIPlayer.getAIByDifficulty(difficulty, st, c, gameCore);
		}
	}

	/** Print debug message in Standard Output stream. Only works with verbose mode set to true.
	 * @param s Debug message. */
	void debugPrint(String s) {
		// Output happens only when the core reports verbose mode, so calls cost little when it is
		// off.
		if (gameCore.verboseMode()) {
			// The fixed prefix marks which class printed the line among other standard output.
			System.out.println("*** NewGameNormal: " + s);
		}
	}

	/** Checks if options are valid or not.
	 * @return True, if options are valid, false otherwise. */
	public boolean checkOptions() {
		// Starts as valid and can only be switched to false by the loop below; with fewer than two
		// enabled color boxes it stays true.
		boolean valid = true;
		// Every enabled color box is compared with every other enabled one; disabled rows, beyond
		// the chosen count, never count as duplicates.
		for (JComboBox jc1 : playersColor)
			for (JComboBox jc2 : playersColor) {
				// JComboBox inherits Object's identity equals, which keeps a box from matching
				// itself. Example: with 3 players and rows 0 and 2 both on "Blue", the pairs (0,
				// 2) and (2, 0) both set valid to false, while a match between row 1 and disabled
				// row 4 is ignored.
				if (jc1.isEnabled() && jc2.isEnabled() && !jc1.equals(jc2)
						&& jc1.getSelectedItem().equals(jc2.getSelectedItem())) {
					valid = false;
				}
			}

		// One error dialog is shown however many duplicates were found, and returning false keeps
		// the menu open in actionPerformed.
		if (!valid) {
			// With a null parent, JOptionPane uses its default frame rather than this dialog as
			// owner.
			JOptionPane.showMessageDialog(null, "Configuration Problem", "Title", JOptionPane.ERROR_MESSAGE);
		}
		// True means every enabled row has a distinct color; names and kinds are not checked here.
		return valid;
	}

}
