/*
 * Builds and runs the application's main Swing window: a menu bar, the board panel in the centre
 * and the east control panel, all wired to one GameCore. Menu clicks arrive in actionPerformed,
 * which checks GameCore's running and replaying flags, asks before cancelling an active game, and
 * then calls GameCore to start, save, load or replay. GameCore reports back through the Observer
 * update callback, where the message's type decides which panel methods run. A reusable non-modal
 * dialog is shown while the AI computes a hinted move and is closed when that move is drawn.
 */
package gui;

import game.GameCore;
import game.LoadGameParameters;
import game.messages.GameCancelledMessage;
import game.messages.GameOverMessage;
import game.messages.IllegalMoveMessage;
import game.messages.IllegalPlayerMessage;
import game.messages.NewGameMessage;
import game.messages.NextPlayerMessage;
import game.messages.ReplayGameOverMessage;
import game.messages.ReplayNewGameMessage;
import game.messages.ReplayNextPlayerMessage;
import game.messages.ReplayPreviousPlayerMessage;
import game.move.Move;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Main frame of the game, which is taken as the Observer of the model class. The main frame contains the two
 * general gui panels:
 * <ul>
 *  <li><em><b>BoardPanel: </b></em>Graphic representation of the board</li>
 *  <li><em><b>EastPanel: </b></em>Some control panels located in the east of the JFrame</li>
 * </ul>
 *
 */
public class MainFrame
extends JFrame
implements ActionListener, Observer
{
    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /** JFrame title */
    private static final String FRAME_TITLE= "Bordeaux1 Chinese Checkers";

    /* Game cancellation messages */
    private static final String CANCEL_GAME_TITLE = "Cancel current game?";
    /**
     * The three cancel texts share CANCEL_GAME_TITLE and differ only in their second sentence;
     * actionPerformed picks the one matching the menu item (new, load or replay) that would
     * replace the current game.
     */
    private static final String CANCEL_GAME_TEXT = "A game is currently running. \n"+
    "Do you want to cancel it to start a new game?";
    private static final String CANCEL_GAME_LOAD_TEXT = "A game is currently running. \n"+
    "Do you want to cancel it to start a saved game?";
    private static final String CANCEL_GAME_REPLAY_TEXT = "A game is currently running. \n"+
    "Do you want to cancel it to watch a saved game?";

    /* Quit application message */
    private static final String QUIT_GAME_TITLE = "Exit application?";
    /**
     * Shown by exitApplication only when GameCore reports a running game that has not been saved.
     */
    private static final String QUIT_UNSAVED_GAME_TEXT = "An unsaved game is currently running.\n" +
    "Do you want to exit application anyway?";

    /* AI calculation notification */
    private static final String AIHELPSTART_MESSAGE = "Please wait while the AI calculates the best move...";
    private static final String AIHELPSTART_TITLE ="AI is calculating...";
    /**
     * Created once in the constructor and non-modal, so showing it does not block the event
     * thread; startAIHelpMove shows it and drawAIHelpMove disposes it.
     */
    private JDialog aiHelpCalcDialog;

    /** GeneralJPanels */
    private InfoPanel infoPanel;
    /**
     * Each panel is built with a reference to this frame; the info panel is also handed to the
     * east panel, so this frame and the east panel drive the same InfoPanel instance.
     */
    private BoardPanel boardPanel;
    private EastPanel eastPanel;

    /* MenuBar and menu items. */
    private JMenuBar menuBar;
    /**
     * actionPerformed tells these items apart by comparing the event source by reference, so each
     * field must stay the same object that had this frame registered as its listener.
     */
    private JMenu fileMenu, helpMenu;
    private JMenuItem close;
    private JMenuItem newGame;
    private JMenuItem save;
    private JMenuItem load;
    private JMenuItem replay;
    private JMenuItem help;
    private JMenuItem about;

    /**
     * GameCore variable which is the main point of communication between the GUI and game
     * engine. All the user interaction are transmitted to the game engine using a reference to this variable,
     * and the game engine notifies the GUI using the Observer / Observable pattern
     */
    private GameCore gameCore;


    /**
     * Constructor
     *
     *
     * @param gamecore
     *            Reference to the game engine
     */
    public MainFrame(GameCore gamecore) {
        super(FRAME_TITLE);
        gameCore = gamecore;

        /* Set layout and init panels */
        JPanel mainPane = new JPanel(new BorderLayout());
        // infoPanel must exist before EastPanel is built because it is passed to that constructor.
        infoPanel = new InfoPanel(this);
        boardPanel = new BoardPanel(this);
        eastPanel = new EastPanel(this, infoPanel);

        /* Init JMenuBar */
        menuBar = new JMenuBar();
        fileMenu = new JMenu("File");

        // Every item registers this frame as its listener, so all menu clicks go through
        // actionPerformed.
        newGame = new JMenuItem("New Game");
        newGame.addActionListener(this);
        save = new JMenuItem("Save Game...");
        save.addActionListener(this);
        load = new JMenuItem("Load A Game");
        load.addActionListener(this);
        replay = new JMenuItem("Replay A Game");
        replay.addActionListener(this);
        close = new JMenuItem("Exit");
        close.addActionListener(this);

        helpMenu = new JMenu("?");
        help = new JMenuItem("Help");
        help.addActionListener(this);
        about = new JMenuItem("About...");
        about.addActionListener(this);

        fileMenu.add(newGame);
        fileMenu.addSeparator();
        fileMenu.add(save);
        fileMenu.add(load);
        fileMenu.add(replay);
        fileMenu.addSeparator();
        fileMenu.add(close);

        helpMenu.add(help);
        helpMenu.add(about);

        menuBar.add(fileMenu);
        menuBar.add(helpMenu);

        mainPane.setBackground(Color.GRAY);
        mainPane.add(menuBar,BorderLayout.NORTH);
        mainPane.add(boardPanel, BorderLayout.CENTER);
        mainPane.add(eastPanel, BorderLayout.EAST);
        add(mainPane);

        /* Add the content to the JFrame */
        setContentPane(mainPane);
        // pack sizes the frame from the panels' preferred sizes; the centring below reads getWidth
        // and getHeight, so it must run after pack.
        pack();

        /* Add GUI to the gameCore as an observer*/
        gameCore.addObserver(this);

        /* Calculates the position of the frame on screen */
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        // Centres the frame on screen; for example, a 1920x1080 screen and an 800x600 frame give
        // the location (560, 240).
        int frameXPos = (screenWidth-this.getWidth())/2;
        int frameYPos = (screenHeight-this.getHeight())/2;
        setLocation(frameXPos, frameYPos);

        /* Window management instructions */
        Toolkit.getDefaultToolkit().setDynamicLayout(true);
        setVisible(true);
        // Closing the window goes through exitApplication so the unsaved-game prompt runs.
        // DO_NOTHING_ON_CLOSE below stops Swing from closing the frame by itself, so the window
        // only goes away when exitApplication calls System.exit.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitApplication();
            }
        });
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        /* Draw the board */
        boardPanel.repaint();

        /* Init AI move calculation dialog */
        aiHelpCalcDialog = new JDialog(this, AIHELPSTART_TITLE, false);
        aiHelpCalcDialog.setVisible(false);
        JPanel dialogPanel = new JPanel();
        JLabel dialogLabel = new JLabel();
        dialogLabel.setText(AIHELPSTART_MESSAGE);
        dialogPanel.add(dialogLabel);
        aiHelpCalcDialog.add(dialogPanel);
        aiHelpCalcDialog.pack();
        // Closing the dialog by hand only disposes it; a disposed window can be shown again, so
        // startAIHelpMove can reuse it.
        aiHelpCalcDialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }


    /**
     * Gets the reference to the game engine
     *
     * @return Reference to the game engine
     */
    GameCore getGameCore() {
        return(gameCore);
    }

    /**
     * Gets the reference to the east panel
     *
     * @return Reference to the east panel
     */
    JPanel getEastPanel(){
        // The panel is returned as a plain JPanel, so callers only see JPanel methods unless they
        // cast.
        return(eastPanel);
    }

    /**
     * Processes user actions on the menu item
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == close) {
            exitApplication();
        } else if(e.getSource() == help) {
            new HelpRules(this);
        } else if(e.getSource() == newGame){
            // A new-game dialog opens directly only when neither a game nor a replay is active;
            // otherwise the user must confirm, and the current game is cancelled first.
            if(!gameCore.isGameRunning() && !gameCore.isGameReplaying()) {
                new NewGameNormal(gameCore, this);
            } else {
                int choice = JOptionPane.showConfirmDialog(null, CANCEL_GAME_TEXT, CANCEL_GAME_TITLE,
                        JOptionPane.OK_CANCEL_OPTION);
                if(choice==JOptionPane.OK_OPTION){
                    gameCore.cancelGame();
                    // Repaints after cancelGame so the cleared state is drawn before the
                    // NewGameNormal dialog opens.
                    this.repaint();
                    new NewGameNormal(gameCore, this);
                }
            }

        } else if (e.getSource() == save){
            // Saving needs at least one player in GameCore and no replay in progress; a replay
            // with players also falls through to the "No Game To Save" error.
            if (gameCore.players().size()>0 && !gameCore.isGameReplaying()){
                JFileChooser saveChooser = new JFileChooser();
                int returnValue = saveChooser.showSaveDialog(this);
                if(returnValue == JFileChooser.APPROVE_OPTION){
                    // saveGame's boolean result picks the success or the error dialog; if the user
                    // cancels the chooser, no message is shown.
                    if(gameCore.saveGame(saveChooser.getSelectedFile().toString()))
                        JOptionPane.showMessageDialog(null, "Game Saved With Success", "Game Saved", JOptionPane.INFORMATION_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(null, "Error Occured", "Game Not Saved", JOptionPane.ERROR_MESSAGE);
                }
            }else
                JOptionPane.showMessageDialog(null, "No Game To Save", "No Running Game", JOptionPane.ERROR_MESSAGE);
        } else if (e.getSource() == load){
            if(!gameCore.isGameRunning() && !gameCore.isGameReplaying()) {

                JFileChooser loadChooser = new JFileChooser();
                int returnLoadValue = loadChooser.showOpenDialog(this);
                if(returnLoadValue == JFileChooser.APPROVE_OPTION){
                    // When loadGame returns null, nothing starts and this method shows no message.
                    LoadGameParameters lgp = gameCore.loadGame(loadChooser.getSelectedFile().toString());
                    if (lgp != null) {
                        gameCore.startGame(lgp);
                    }
                }
            } else {
                // After a confirmed cancel the chooser opens as above; if the user then cancels
                // the chooser, the old game stays cancelled and nothing new starts.
                int choice = JOptionPane.showConfirmDialog(null, CANCEL_GAME_LOAD_TEXT, CANCEL_GAME_TITLE,
                        JOptionPane.OK_CANCEL_OPTION);
                if(choice==JOptionPane.OK_OPTION){
                    gameCore.cancelGame();
                    this.repaint();

                    JFileChooser loadChooser = new JFileChooser();
                    int returnLoadValue = loadChooser.showOpenDialog(this);
                    if(returnLoadValue == JFileChooser.APPROVE_OPTION){
                        LoadGameParameters lgp = gameCore.loadGame(loadChooser.getSelectedFile().toString());
                        if (lgp != null) {
                            gameCore.startGame(lgp);
                        }
                    }
                }
            }
        } else if (e.getSource() == replay){
            if(!gameCore.isGameRunning() && !gameCore.isGameReplaying()) {
                JFileChooser loadChooser = new JFileChooser();
                int returnLoadValue = loadChooser.showOpenDialog(this);
                if(returnLoadValue == JFileChooser.APPROVE_OPTION){
                    // Replay files go through replayGame and startReplay rather than loadGame and
                    // startGame; GameCore's Replay* messages handled in update then drive the
                    // display.
                    LoadGameParameters lgp = gameCore.replayGame(loadChooser.getSelectedFile().toString());
                    if (lgp != null) {
                        gameCore.startReplay(lgp);
                    }
                }
            } else {
                int choice = JOptionPane.showConfirmDialog(null, CANCEL_GAME_REPLAY_TEXT, CANCEL_GAME_TITLE,
                        JOptionPane.OK_CANCEL_OPTION);
                // Same confirm, cancel and choose sequence as the load branch, ending in a replay
                // instead of a game.
                if(choice==JOptionPane.OK_OPTION){
                    gameCore.cancelGame();
                    this.repaint();

                    JFileChooser loadChooser = new JFileChooser();
                    int returnLoadValue = loadChooser.showOpenDialog(this);
                    if(returnLoadValue == JFileChooser.APPROVE_OPTION){
                        LoadGameParameters lgp = gameCore.replayGame(loadChooser.getSelectedFile().toString());
                        if (lgp != null) {
                            gameCore.startReplay(lgp);
                        }
                    }
                }
            }

        }
        else if(e.getSource() == about){
            new About(this);
        }
    }


    /**
     * Observer.update() implementation : Must process the following events:
     * <ul>
     *      <li>Update the info panel according to different game status change</li>
     *      <li>Update the status of the board</li>
     * </ul>
     */
    public void update(Observable  gameManager, Object message) {

        // A new game makes the board reset through handleGameStart and shows the beginning player
        // taken from the message's game parameters; only this branch calls
        // eastPanel.handleNewGame, and its replay counterpart below skips it.
        if (message instanceof NewGameMessage) {
            boardPanel.repaint();
            boardPanel.handleGameStart();
            infoPanel.displayNewGame();
            infoPanel.displayNextPlayer(((NewGameMessage) message).getGameParameters().getBeginningPlayer().getName());
            eastPanel.handleNewGame();
        } else if (message instanceof NextPlayerMessage) {
            // When GameCore no longer reports a running game, the message is ignored and the
            // panels keep their current content.
            if(gameCore.isGameRunning()) {
                infoPanel.displayNextPlayer(((NextPlayerMessage) message).getNextPlayer().getName());
                boardPanel.updateLastMove(((NextPlayerMessage) message).getLastMove());
            }
        } else if (message instanceof IllegalMoveMessage) {
            infoPanel.displayIllegalMoveMessage();
        } else if (message instanceof IllegalPlayerMessage) {
            infoPanel.displayIllegalPlayerMessage(
                    ((IllegalPlayerMessage) message).getIllegalPlayer().getName(),
                    ((IllegalPlayerMessage) message).getLegalPlayer().getName());
        } else if (message instanceof GameCancelledMessage) {
            infoPanel.displayGameCancelled();
        } else if (message instanceof GameOverMessage) {
            // The winning move is drawn on the board before the winner is announced in the info
            // panel.
            boardPanel.updateLastMove(((GameOverMessage) message).getWinningMove());
            infoPanel.displayGameOver(((GameOverMessage) message).getWinner());
        } else if (message instanceof ReplayNewGameMessage) {
            boardPanel.repaint();
            boardPanel.handleGameStart();
            infoPanel.displayNewGame();
            infoPanel.displayNextPlayer(((ReplayNewGameMessage) message).getGameParameters().getBeginningPlayer().getName());
        } else if (message instanceof ReplayNextPlayerMessage) {
            // Forward replay steps only change the display while GameCore still reports a replay
            // in progress.
            if(gameCore.isGameReplaying()) {
                infoPanel.displayNextPlayer(((ReplayNextPlayerMessage) message).getReplayNextPlayer().getName());
                boardPanel.updateLastMove(((ReplayNextPlayerMessage) message).getReplayLastMove());
            }
        } else if (message instanceof ReplayPreviousPlayerMessage) {
            if(gameCore.isGameReplaying()) {
                // Stepping back shows the previous player as the one to move, together with the
                // last move carried by the message.
                infoPanel.displayNextPlayer(((ReplayPreviousPlayerMessage) message).getReplayPreviousPlayer().getName());
                boardPanel.updateLastMove(((ReplayPreviousPlayerMessage) message).getReplayLastMove());
            }
        } else if(message instanceof ReplayGameOverMessage){
            boardPanel.updateLastMove(((ReplayGameOverMessage) message).getWinningMove());
            infoPanel.displayGameOver(((ReplayGameOverMessage) message).getWinner());
        }

        // Runs for every message, including types that match no branch above.
        repaint();
    }


    /**
     * Starts the overlay dialog notifying that the AI is performing a move calculation.
     *
     */
    void startAIHelpMove(){
        // Centres the dialog horizontally over the frame and places it a third of the way down the
        // frame's free height; for example, a frame at (100, 50) of size 800x600 and a 300x60
        // dialog give x = 100 + 250 = 350 and y = 50 + 180 = 230.
        aiHelpCalcDialog.setLocation(
                this.getLocation().x+(this.getWidth()-aiHelpCalcDialog.getWidth())/2,
                this.getLocation().y+(this.getHeight()-aiHelpCalcDialog.getHeight())/3);
        aiHelpCalcDialog.setVisible(true);
    }


    /**
     * Draws the AI's calculated move on screen and closes the calculation dialog
     *
     */
    void drawAIHelpMove(Move move) {
        // The move is drawn first, then the waiting dialog opened by startAIHelpMove is closed.
        boardPanel.drawAIHelpMove(move);
        aiHelpCalcDialog.dispose();
    }


    /**
     * Prints some debug information on the standard output when verbose mode is on.
     *
     * @param message
     *            Additional text information to be printed
     */
    void debugPrint(String message) {

        // Prints only when GameCore's verbose mode is on, with "*** GUI: " in front of the
        // message.
        if(gameCore.verboseMode()) {
            System.out.println("*** GUI: "+message);
        }
    }


    /**
     * Called upon application exit; asks for confirmation if an unsaved game is running.
     */
    private void exitApplication() {
        // quit starts as true, so the application exits without asking when no game is running,
        // when the game has been saved, or during a replay.
        boolean quit = true;
        if (gameCore.isGameRunning() && !gameCore.gameHasBeenSaved()) {
            int choice = JOptionPane.showConfirmDialog(null, QUIT_UNSAVED_GAME_TEXT, QUIT_GAME_TITLE,
                    JOptionPane.OK_CANCEL_OPTION);
            quit = (choice==JOptionPane.OK_OPTION);
        }
        if(quit) {
            // The current game is cancelled before the JVM exits with status 0.
            gameCore.cancelGame();
            System.exit(0);
        }
    }

}
