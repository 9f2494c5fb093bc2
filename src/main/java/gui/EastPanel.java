/*
 * Builds the side panel of the game window: it shows game status and holds the controls for
 * replay, AI move help, search-tree display, statistics export and board-highlight options. Button
 * clicks arrive in actionPerformed and go to the GameCore that the parent frame returns at that
 * moment. Checkbox changes write static flags on BoardPanel and request a repaint. A background
 * thread repaints the panel every 500 ms, and each paintComponent pass reads GameCore state to
 * enable or disable controls and refresh the labels. init must run before handleNewGame, because
 * handleNewGame sets checkboxes that init creates.
 */
package gui;

import ai.AIPlayer;

import game.GameCore;
import game.board.SlotTypes;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Serves as the single ActionListener and ItemListener for every button and checkbox registered in
 * init, so the handlers tell sources apart by comparing against the component fields.
 */
public class EastPanel extends JPanel implements ItemListener, ActionListener {

    private static final long serialVersionUID = 1L;
    private static final String DETAILED_TEXT = "Show/hide detailed infos";
    private static final String EXPORT_TEXT = "Save game statistics";
    /**
     * Labels for the three highlight checkboxes. itemStateChanged maps noviceMode to both
     * selected-pawn flags, ultraNoviceMode to paintPossibleMoveWays and superNoviceMode to
     * paintPossibleTargetsForCurrentPlayer.
     */
    private static final String SUPER_NOVICE_TEXT = "Display all current players's possible moves' targets";
    private static final String ULTRA_NOVICE_TEXT = "Display all current players's possible moves' ways";
    private static final String NOVICE_TEXT = "Display all selected pawn's possible moves";
    /**
     * Shown in a yes/no confirmation before the search tree is requested. JOptionPane renders each
     * newline as a line break, so the doubled newlines leave a blank line between paragraphs.
     */
    private static final String DISPLAY_TREE_TEXT = "Warning! Expert user only!\n"
                                                                  + "Activating this option could cause\n"
                                                                  + "memory errors and crash the program,\n"
                                                                  + "especially for search depths higher than 2\n"
                                                                  + "and unoptimized algorithms such as Minimax.\n\n"
                                                                  + "It also conducts to much slower move\n"
                                                                  + "calculations by the AI.\n\n"
                                                                  + "Do you still want to calculate and display\n"
                                                                  + "the search tree for the next move?";
    private static final String TURN_TEXT = "Turn of : ";
    private static final String TIME_TEXT = "Total Playtime : ";
	/**
	 * Order matters: the index selected in aiChooser, 0 for "Bad" through 3 for "Very Good", is
	 * passed straight to AIPlayer.getAIByDifficulty when help is requested.
	 */
	private static final String[] DIFFICULTIES_TEXT = { "Bad", "Normal", "Good", "Very Good" };
    
    private JComboBox aiChooser;
    private JButton aiHelpButton;
    private JPanel aiHelp;
    private JButton autoReplayButton;
    private JLabel currentTurnLabel;
    private JButton detailedInfoButton;
    private JButton exportStatsButton;
    private JButton displayTreeButton;
    private JPanel east;
    private JLabel gameDescriptionLabel;
    private JPanel gameInfo;
    private JPanel generalInfos;
    private JPanel replay;
    private JButton replayBackButton;
    private JButton replayEndButton;
    private JButton replayNextButton;
    private JButton replayStartButton;
    private JPanel south;
    private JLabel totalPlaytimeLabel;
    private JPanel treeDisplay;
    private JPanel west;
    /**
     * Supplied by the caller and placed in the bottom grid row by init; this panel does nothing
     * else with it.
     */
    private InfoPanel infoPanel;
    private JButton replayPauseButton;
    private JPanel displayOptions;
    private JPanel checkboxesPanel;
    private JCheckBox noviceMode;
    private JCheckBox superNoviceMode;
    private JCheckBox ultraNoviceMode;
    
    /**
     * Created once in the constructor, starts hidden and is toggled by the detailed-info button;
     * paintComponent forwards a repaint to it only while it is visible.
     */
    private DetailedInformationFrame detailedFrame;
    /**
     * Source of the GameCore for every handler and paint pass. The core is fetched again on each
     * use rather than stored, so whatever core the frame returns at that moment is the one used.
     */
    private MainFrame parent;

    /**
     * Order matters here. parent and infoPanel must be set before init, which adds infoPanel to
     * the layout. They must also be set before handleNewGame, whose checkbox changes fire
     * itemStateChanged and so call parent.repaint().
     */
    public EastPanel(final MainFrame f, InfoPanel ip) {
        super();
        this.parent = f;
        this.detailedFrame = new DetailedInformationFrame(f);
        this.detailedFrame.setVisible(false);
        this.infoPanel = ip;
        init();
        handleNewGame();

        // Repaint the panel periodically
        Thread repainterThread = new Thread(new Runnable() {
            @Override
			public void run() {
                // Loops for as long as the program runs. An interrupt during the sleep is caught
                // and ignored, so the loop just continues.
                while (true) {
                    try {
						Thread.sleep(500);
		                // Each repaint leads to paintComponent, which recomputes enabled states
		                // and labels, so those can trail a GameCore change by up to about half a
		                // second.
		                repaint();
					} catch (InterruptedException e) {
					}
                }
            }
        });
        repainterThread.start();
    }
    
    @Override
	public void actionPerformed(ActionEvent e) {
    	GameCore gameCore = parent.getGameCore();
    	if (e.getSource().equals(replayNextButton)) {
		    gameCore.replayNextMove();
		} else if (e.getSource().equals(replayBackButton)) {
		    gameCore.replayLastMove();
		} else if (e.getSource().equals(replayEndButton)){
		    gameCore.replayEndBoard();
		} else if (e.getSource().equals(replayStartButton)){
		    gameCore.replayStartBoard();
		} else if (e.getSource().equals(autoReplayButton)) {
		    // Automatic replay is started and stopped by two separate buttons; paintComponent
		    // enables the stop button only while isReplayAuto is true.
		    gameCore.startAutomaticReplay();
		} else if (e.getSource().equals(replayPauseButton)) {
		    gameCore.stopAutoReplay();
		} else if (e.getSource().equals(displayTreeButton)) {
		    // Repeats the conditions paintComponent uses to enable this button, because enabled
		    // states are refreshed only on a repaint and may be stale. Each failing condition gets
		    // its own dialog.
		    if (!parent.getGameCore().isGameRunning()) {
		        JOptionPane.showMessageDialog(parent, "No running game!", "Not available!", JOptionPane.ERROR_MESSAGE);
		    } else if (!aiInTheGame()) {
				JOptionPane.showMessageDialog(parent, "No AI player in the game!", "Not available!", JOptionPane.INFORMATION_MESSAGE);
		    } else {
		        int choice = JOptionPane.showConfirmDialog(parent, DISPLAY_TREE_TEXT, "Display search tree?", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		        // Closing the dialog returns CLOSED_OPTION, which counts as no.
		        if (choice == JOptionPane.YES_OPTION) {
		            // Reached only on YES. The call just sets a request on the core, and this
		            // panel does nothing further with the tree.
		            parent.getGameCore().setCalculateSearchTree();
		        }
		    }
		} else if (e.getSource().equals(detailedInfoButton)) {
		    // Flips visibility each click; once the frame is shown, paintComponent keeps it
		    // updated through doRepaint.
		    this.detailedFrame.setVisible(!detailedFrame.isVisible());
		}  else if (e.getSource().equals(aiHelpButton)) {
            // Same guard paintComponent uses for the button's enabled state, checked again because
            // that state may be one repaint old. When the guard fails, the click is ignored
            // silently.
            if (gameCore.isGameRunning() && humansTurn()) {
                // Runs the AI search on its own thread so the event dispatch thread is not held up
                // while the helper calculates.
                Thread aiHelpThread = new Thread(new Runnable() {
					@Override
					public void run() {
						// startAIHelpMove is called before the search and drawAIHelpMove after it,
						// so the frame is notified at both ends of the calculation.
						parent.startAIHelpMove();
						GameCore gameCore = parent.getGameCore();
						Player currentPlayer = gameCore.currentPlayer();
						SlotTypes.SlotType st = currentPlayer.getSlotType();
						// Builds a new helper AI for the current player's slot type with the
						// chosen difficulty index, so selecting "Normal" passes 1; Color.GRAY is
						// the colour given to it.
						AIPlayer ai = AIPlayer.getAIByDifficulty(aiChooser.getSelectedIndex(), st, Color.GRAY, gameCore);
						Move move = ai.calculateMove(gameCore.currentBoard(), currentPlayer);
						// Replaces the AI's result with the equal Move object from MoveGenerator's
						// list, so drawAIHelpMove receives the generator's instance. If no
						// generated move is equal, the AI's own object is kept.
						for (Move m : MoveGenerator.possibleMoves(gameCore.currentBoard(), currentPlayer)) {
							if (move.equals(m)) {
								move = m;
								break;
							}
						}
						parent.drawAIHelpMove(move);
					}
				});
				aiHelpThread.start();
            }
        } else if (e.getSource().equals(exportStatsButton)) {
		    // The file is written only when the dialog returns APPROVE_OPTION; cancelling or
		    // closing the chooser does nothing.
		    JFileChooser s = new JFileChooser();
		    if (s.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
		        if (saveStats(s.getSelectedFile().toString())) {
		            // Both result dialogs pass a null parent, so they are positioned independently
		            // of the main frame.
		            JOptionPane.showMessageDialog(null, "Statistics saved with success",
		            		"Statistics Saved", JOptionPane.INFORMATION_MESSAGE);
		        } else {
					JOptionPane.showMessageDialog(null, "Error Occured",
						    "Statistics not saved", JOptionPane.ERROR_MESSAGE);
				}
		    }
		}
	}
    
    /**
     * Writes the toString of the core's stats to the given path, replacing any existing file
     * content, and reports the outcome as a boolean instead of throwing. The try-with-resources
     * closes the writer. An IOException from opening, writing or closing all lead to false.
     */
    private boolean saveStats(String fileName) {
		try (FileWriter file = new FileWriter(fileName)) {
		    file.write(parent.getGameCore().getStats().toString());
		    return true;
		} catch (IOException e) {
		    return false;
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		parent.repaint();
		if (e.getSource() == noviceMode) {
			// The novice box drives two flags together, so the selected pawn's move ways and
			// targets are switched on or off as a pair.
			BoardPanel.paintSelectedPawnPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
			BoardPanel.paintSelectedPawnTargets = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == ultraNoviceMode) {
			BoardPanel.paintPossibleMoveWays = e.getStateChange() == ItemEvent.SELECTED;
		} else if (e.getSource() == superNoviceMode) {
			BoardPanel.paintPossibleTargetsForCurrentPlayer = e.getStateChange() == ItemEvent.SELECTED;
		}
	}

	/**
	 * Returns true if any player in the core's list is an AIPlayer, and false for an empty list.
	 * Once the result is true, the || skips the instanceof test for the remaining players, though
	 * the loop still visits them all.
	 */
	private boolean aiInTheGame() {
		boolean aiPlayerInTheGame = false;
		for (Player p : parent.getGameCore().players()) {
			aiPlayerInTheGame = aiPlayerInTheGame || p instanceof AIPlayer;
		}
		return aiPlayerInTheGame;
	}
	
	/**
	 * True when the current player's type equals PlayerType.HUMAN. It calls currentPlayer()
	 * without checking for a running game, so both callers test isGameRunning first and rely on &&
	 * short-circuiting.
	 */
	private boolean humansTurn() {
		return (parent.getGameCore().currentPlayer().getType().equals(PlayerType.HUMAN));
	}
    
    @Override
	public void paintComponent(Graphics g) {
    	super.paintComponent(g);
    	GameCore gameCore = parent.getGameCore();
    	// The five replay navigation buttons work only during a replay, while the stop button
    	// depends on automatic replay alone.
    	this.replayBackButton.setEnabled(gameCore.isGameReplaying());
    	this.replayEndButton.setEnabled(gameCore.isGameReplaying());
    	this.replayNextButton.setEnabled(gameCore.isGameReplaying());
    	this.replayStartButton.setEnabled(gameCore.isGameReplaying());
    	this.autoReplayButton.setEnabled(gameCore.isGameReplaying());
    	this.replayPauseButton.setEnabled(gameCore.isReplayAuto());
    	// Highlight options apply to both a live game and a replay, so they are disabled only when
    	// neither is active.
    	this.noviceMode.setEnabled(gameCore.isGameRunning() || gameCore.isGameReplaying());
    	this.ultraNoviceMode.setEnabled(gameCore.isGameRunning() || gameCore.isGameReplaying());
    	this.superNoviceMode.setEnabled(gameCore.isGameRunning() || gameCore.isGameReplaying());
    	this.displayTreeButton.setEnabled(gameCore.isGameRunning() && aiInTheGame());
    	// The help button and the difficulty chooser share one rule: both need a running game with
    	// a human to move.
    	this.aiHelpButton.setEnabled(gameCore.isGameRunning() && humansTurn());
    	this.aiChooser.setEnabled(gameCore.isGameRunning() && humansTurn());
    	// Details and export stay enabled after the game is over, so the final statistics can
    	// still be viewed or saved.
    	this.detailedInfoButton.setEnabled(gameCore.isGameRunning() || gameCore.gameIsOver());
    	this.exportStatsButton.setEnabled(gameCore.isGameRunning() || gameCore.gameIsOver());
    	String turn = gameCore.isGameRunning() ? (TURN_TEXT + gameCore.currentPlayer().getName()) : "No game is running.";
    	this.currentTurnLabel.setText(turn);
    	// Play time from the stats is divided by 1000 and followed by " sec."; when no game is
    	// running the label is cleared.
    	String time = gameCore.isGameRunning() ? TIME_TEXT + String.valueOf(gameCore.getStats().getTotalPlayTime() / 1000) + " sec." : "";
    	this.totalPlaytimeLabel.setText(time);
    	String description = "";
    	// A running game takes precedence over a replay. With 3 players the label reads "Game with
    	// 3 players.", and when neither state holds it is empty.
    	if (gameCore.isGameRunning()) {
    		description = "Game with " + gameCore.players().size() + " players.";
    	} else if (gameCore.isGameReplaying()) {
    		description = "Game replay.";
    	}
    	this.gameDescriptionLabel.setText(description);
    	// Forwarded only while the detail frame is visible, so a hidden frame is not refreshed.
    	if (this.detailedFrame.isVisible()) {
    		this.detailedFrame.doRepaint();
    	}
	}

	/**
	 * Creates every child component first, then registers listeners, then builds nested
	 * GroupLayouts inside a GridBagLayout. The five rows are game info, AI help beside the
	 * search-tree option, display options, replay controls, and the supplied InfoPanel.
	 */
	private void init() {
        gameInfo = new JPanel();
        generalInfos = new JPanel();
        currentTurnLabel = new JLabel();
        gameDescriptionLabel = new JLabel();
        detailedInfoButton = new JButton();
        exportStatsButton = new JButton();
        totalPlaytimeLabel = new JLabel();
        west = new JPanel();
        aiHelp = new JPanel();
        aiHelpButton = new JButton();
        aiChooser = new JComboBox<String>();
        east = new JPanel();
        treeDisplay = new JPanel();
        displayTreeButton = new JButton();
        displayOptions = new JPanel();
        checkboxesPanel = new JPanel();
        noviceMode = new JCheckBox();
        superNoviceMode = new JCheckBox();
        ultraNoviceMode = new JCheckBox();
        south = new JPanel();
        replay = new JPanel();
        replayStartButton = new JButton();
        replayEndButton = new JButton();
        autoReplayButton = new JButton();
        replayBackButton = new JButton();
        replayNextButton = new JButton();
        replayPauseButton = new JButton();

        // Listen
        replayStartButton.addActionListener(this);
        replayEndButton.addActionListener(this);
        replayBackButton.addActionListener(this);
        replayNextButton.addActionListener(this);
        displayTreeButton.addActionListener(this);
        detailedInfoButton.addActionListener(this);
        exportStatsButton.addActionListener(this);
        aiHelpButton.addActionListener(this);
        autoReplayButton.addActionListener(this);
        replayPauseButton.addActionListener(this);
        // Checkboxes use item events, so setSelected calls made in handleNewGame also reach
        // itemStateChanged whenever they change a box's state.
        noviceMode.addItemListener(this);
        superNoviceMode.addItemListener(this);
        ultraNoviceMode.addItemListener(this);

        setLayout(new GridBagLayout());
        setAutoscrolls(false);
        
        generalInfos.setBorder(BorderFactory.createTitledBorder("Game Informations"));

        currentTurnLabel.setText("");
        gameDescriptionLabel.setText("");
        detailedInfoButton.setText(DETAILED_TEXT);
        exportStatsButton.setText(EXPORT_TEXT);
        totalPlaytimeLabel.setText("");

        GroupLayout generalInfosLayout = new GroupLayout(generalInfos);
        generalInfos.setLayout(generalInfosLayout);
        generalInfosLayout.setHorizontalGroup(
            generalInfosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(generalInfosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalInfosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(currentTurnLabel)
                    .addComponent(gameDescriptionLabel)
                    .addComponent(totalPlaytimeLabel)
                    .addGroup(generalInfosLayout.createSequentialGroup()
                        .addComponent(detailedInfoButton)
                        .addGap(19, 19, 19)
                        .addComponent(exportStatsButton)))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        generalInfosLayout.setVerticalGroup(
            generalInfosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(generalInfosLayout.createSequentialGroup()
                .addComponent(currentTurnLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gameDescriptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPlaytimeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalInfosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(detailedInfoButton)
                    .addComponent(exportStatsButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout gameInfoLayout = new GroupLayout(gameInfo);
        gameInfo.setLayout(gameInfoLayout);
        gameInfoLayout.setHorizontalGroup(
            gameInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(gameInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generalInfos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        gameInfoLayout.setVerticalGroup(
            gameInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(gameInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generalInfos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // No gridx or gridy is set, so the component takes the first free cell; REMAINDER closes
        // the row, so game info spans the full width of row 0.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(gameInfo, gridBagConstraints);

        aiHelp.setBorder(BorderFactory.createTitledBorder("AI Help Option"));

        aiHelpButton.setText("Request AI Help");

        aiChooser.setModel(new DefaultComboBoxModel<String>(DIFFICULTIES_TEXT));

        GroupLayout aiHelpLayout = new GroupLayout(aiHelp);
        aiHelp.setLayout(aiHelpLayout);
        aiHelpLayout.setHorizontalGroup(
            aiHelpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aiHelpLayout.createSequentialGroup()
                .addGroup(aiHelpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(aiHelpLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(aiHelpButton))
                    .addGroup(aiHelpLayout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(aiChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        aiHelpLayout.setVerticalGroup(
            aiHelpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aiHelpLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aiHelpButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(aiChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout westLayout = new GroupLayout(west);
        west.setLayout(westLayout);
        westLayout.setHorizontalGroup(
            westLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(westLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aiHelp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        westLayout.setVerticalGroup(
            westLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, westLayout.createSequentialGroup()
                .addComponent(aiHelp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Row 1 holds two cells: the AI help panel in column 0 here and the search-tree panel in
        // column 1 below.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(west, gridBagConstraints);

        treeDisplay.setBorder(BorderFactory.createTitledBorder("SearchTree Display Option"));

        displayTreeButton.setText("Display next AI's Search Tree");
        displayTreeButton.setActionCommand("Display Search Tree on next AI turn");

        GroupLayout treeDisplayLayout = new GroupLayout(treeDisplay);
        treeDisplay.setLayout(treeDisplayLayout);
        treeDisplayLayout.setHorizontalGroup(
            treeDisplayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(treeDisplayLayout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(displayTreeButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        treeDisplayLayout.setVerticalGroup(
            treeDisplayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(treeDisplayLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(displayTreeButton, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(23, Short.MAX_VALUE))
        );

        GroupLayout eastLayout = new GroupLayout(east);
        east.setLayout(eastLayout);
        eastLayout.setHorizontalGroup(
            eastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(eastLayout.createSequentialGroup()
                .addComponent(treeDisplay, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        eastLayout.setVerticalGroup(
            eastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, eastLayout.createSequentialGroup()
                .addComponent(treeDisplay, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(east, gridBagConstraints);

        checkboxesPanel.setBorder(BorderFactory.createTitledBorder("Display Options"));

        noviceMode.setText(NOVICE_TEXT);
        noviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noviceMode.setMargin(new Insets(0, 0, 0, 0));
        superNoviceMode.setText(SUPER_NOVICE_TEXT);
        superNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        superNoviceMode.setMargin(new Insets(0, 0, 0, 0));
        ultraNoviceMode.setText(ULTRA_NOVICE_TEXT);
        ultraNoviceMode.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ultraNoviceMode.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout checkboxesPanelLayout = new GroupLayout(checkboxesPanel);
        checkboxesPanel.setLayout(checkboxesPanelLayout);
        checkboxesPanelLayout.setHorizontalGroup(
            checkboxesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(checkboxesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(checkboxesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(noviceMode)
                    .addComponent(superNoviceMode)
                    .addComponent(ultraNoviceMode))
                .addContainerGap(59, Short.MAX_VALUE))
        );
        checkboxesPanelLayout.setVerticalGroup(
            checkboxesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(checkboxesPanelLayout.createSequentialGroup()
                .addComponent(noviceMode)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(superNoviceMode)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ultraNoviceMode))
        );

        GroupLayout displayOptionsLayout = new GroupLayout(displayOptions);
        displayOptions.setLayout(displayOptionsLayout);
        displayOptionsLayout.setHorizontalGroup(
            displayOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(displayOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(checkboxesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        displayOptionsLayout.setVerticalGroup(
            displayOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(displayOptionsLayout.createSequentialGroup()
                .addComponent(checkboxesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Rows 2, 3 and 4 each use REMAINDER, so the display options, replay controls and
        // InfoPanel span both columns.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(displayOptions, gridBagConstraints);

        replay.setBorder(BorderFactory.createTitledBorder("Replay Options"));

        replayStartButton.setText("<< Start Board");

        replayEndButton.setText("End Board >>");

        autoReplayButton.setText("Automatic Play >");

        replayBackButton.setText("< Go back");

        replayNextButton.setText("Next move >");

        replayPauseButton.setText("stop");

        GroupLayout replayLayout = new GroupLayout(replay);
        replay.setLayout(replayLayout);
        replayLayout.setHorizontalGroup(
            replayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, replayLayout.createSequentialGroup()
                .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(replayLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(autoReplayButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(replayPauseButton)
                        .addGap(54, 54, 54))
                    .addGroup(replayLayout.createSequentialGroup()
                        .addGap(48, 48, 48)
                        .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(replayStartButton, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                            .addComponent(replayBackButton, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(replayNextButton, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, replayLayout.createSequentialGroup()
                                .addComponent(replayEndButton, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                .addGap(1, 1, 1)))))
                .addGap(44, 44, 44))
        );
        replayLayout.setVerticalGroup(
            replayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(replayLayout.createSequentialGroup()
                .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(replayStartButton)
                    .addComponent(replayEndButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(autoReplayButton)
                    .addComponent(replayPauseButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(replayLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(replayNextButton)
                    .addComponent(replayBackButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout southLayout = new GroupLayout(south);
        south.setLayout(southLayout);
        southLayout.setHorizontalGroup(
            southLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(southLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replay, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        southLayout.setVerticalGroup(
            southLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(southLayout.createSequentialGroup()
                .addComponent(replay, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(south, gridBagConstraints);

        // Adds the InfoPanel from the constructor as the last row, which is why the constructor
        // assigns infoPanel before it calls init.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(this.infoPanel, gridBagConstraints);
    }

    /**
     * Sets the checkboxes to match BoardPanel's current static flags; the novice box follows
     * paintSelectedPawnPossibleMoveWays alone. When a box actually changes state, itemStateChanged
     * fires, writes the same value back and requests a repaint. For the novice box it also sets
     * paintSelectedPawnTargets to that value.
     */
    void handleNewGame() {
        ultraNoviceMode.setSelected(BoardPanel.paintPossibleMoveWays);
        noviceMode.setSelected(BoardPanel.paintSelectedPawnPossibleMoveWays);
        superNoviceMode.setSelected(BoardPanel.paintPossibleTargetsForCurrentPlayer);
    }
}
