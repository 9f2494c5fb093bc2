package game;

import ai.AIPlayer;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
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
import game.move.IllegalMoveException;
import game.move.Move;
import game.move.MoveGenerator;
import game.move.MoveImpl;
import game.player.NoSuchPlayerException;
import game.player.Player;
import game.statistics.GameStatistics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

//********************************************************************
//GameCore :
// the model of the game: board, players and turns, saving, loading
// and replaying. The views and players observe it.
//********************************************************************

public class GameCore extends Observable {

	private final boolean verbose;

	private volatile Board board = new ArrayBoard(new ArrayList<Player>());
	private volatile Player currentPlayer;
	private List<Player> players = new ArrayList<Player>();
	private GameParameters gameParameters;
	private GameStatistics stats;
	private GameHistory history;

	private volatile boolean gameRunning = false;
	private volatile boolean gameOver = false;
	private volatile boolean replaying = false;
	private volatile boolean replayAuto = false;
	private boolean saved = false;

	/** The history read for a replay, and how many of its moves are on the board. */
	private GameHistory replayHistory;
	private int replayIndex;

	/** Observers added for the current game, removed when the next one starts. */
	private List<Observer> gameObservers = new ArrayList<Observer>();

	public GameCore(boolean verbose) {
		this.verbose = verbose;
	}

	//============================ STATE ============================

	public boolean verboseMode() {
		return verbose;
	}

	public Board currentBoard() {
		return board;
	}

	public Player currentPlayer() {
		return currentPlayer;
	}

	public List<Player> players() {
		return players;
	}

	public boolean isGameRunning() {
		return gameRunning;
	}

	public boolean gameIsOver() {
		return gameOver;
	}

	public boolean isGameReplaying() {
		return replaying;
	}

	public boolean isReplayAuto() {
		return replayAuto;
	}

	public boolean gameHasBeenSaved() {
		return saved;
	}

	public GameStatistics getStats() {
		return stats;
	}

	/**
	 * The player after p in turn order, wrapping round.
	 */
	public Player getNextPlayer(Player p) throws NoSuchPlayerException {
		int index = players.indexOf(p);
		if (index == -1) throw new NoSuchPlayerException(p.getSlotType());
		return players.get((index + 1) % players.size());
	}

	public Player getPlayerBySlotType(SlotTypes.SlotType st) throws NoSuchPlayerException {
		for (Player p : players) {
			if (p.getSlotType() == st) return p;
		}
		throw new NoSuchPlayerException(st);
	}

	//============================ GAME ============================

	/**
	 * Starts a new game, or a loaded one from its saved board, leaving any game or replay.
	 */
	public synchronized void startGame(GameParameters gp) {
		leave(gp);
		board = (gp instanceof LoadGameParameters) ? ((LoadGameParameters) gp).getSavedBoard() : new ArrayBoard(players);
		addGameObserver(stats);
		addGameObserver(history);
		for (Player p : players) addGameObserver(p);
		gameRunning = true;
		send(new NewGameMessage(gp));
	}

	/**
	 * Plays the move of the current player, from a click or a computer's thread.
	 */
	public synchronized void playMove(Move m) {
		Player mover = m.getPlayer();
		// A computer's late move, after its game was cancelled, is dropped.
		if (!gameRunning || !players.contains(mover)) return;
		if (!mover.equals(currentPlayer)) {
			send(new IllegalPlayerMessage(mover, currentPlayer));
			return;
		}
		try {
			if (!MoveGenerator.possibleMoves(board, mover).contains(m)) throw new IllegalMoveException(m);
			board = board.getResultBoard(m);
		} catch (IllegalMoveException e) {
			send(new IllegalMoveMessage());
			return;
		}
		saved = false;
		// A requested search tree is shown for the next computer move only.
		if (mover instanceof AIPlayer) {
			for (Player p : players) {
				if (p instanceof AIPlayer) ((AIPlayer) p).setCalculateSearchTree(false);
			}
		}
		debugPrint(mover.getName() + " plays " + m);
		try {
			Player winner = getPlayerBySlotType(board.getWinnerSlotType());
			gameRunning = false;
			gameOver = true;
			history.saveMove(m);
			send(new GameOverMessage(winner, m));
		} catch (NoSuchPlayerException e) {
			try {
				currentPlayer = getNextPlayer(mover);
			} catch (NoSuchPlayerException e1) {
				return;
			}
			send(new NextPlayerMessage(currentPlayer, m));
		}
	}

	/**
	 * Stops the running game or replay; does nothing when there is none.
	 */
	public synchronized void cancelGame() {
		if (!gameRunning && !replaying) return;
		replayAuto = false;
		gameRunning = false;
		replaying = false;
		send(new GameCancelledMessage());
	}

	/**
	 * Turns search-tree calculation on for the game's computer players until the next computer
	 * move.
	 */
	public void setCalculateSearchTree() {
		for (Player p : players) {
			if (p instanceof AIPlayer) ((AIPlayer) p).setCalculateSearchTree(true);
		}
	}

	//============================ FILES ============================

	/**
	 * Saves the game; the player to move is saved as the one who begins.
	 */
	public synchronized boolean saveGame(String file) {
		try {
			saved = history.saveGame(file, gameParameters, board, currentPlayer);
		} catch (IOException e) {
			return false;
		}
		return saved;
	}

	public LoadGameParameters loadGame(String file) {
		try {
			return GameHistory.loadGame(this, file);
		} catch (IOException e) {
			return null;
		}
	}

	public LoadGameParameters replayGame(String file) {
		replayHistory = new GameHistory();
		try {
			return replayHistory.replayGame(this, file);
		} catch (IOException e) {
			return null;
		}
	}

	//============================ REPLAY ============================

	public synchronized void startReplay(LoadGameParameters lgp) {
		leave(lgp);
		board = lgp.getSavedBoard();
		replaying = true;
		replayIndex = 0;
		send(new ReplayNewGameMessage(lgp));
	}

	public synchronized void replayNextMove() {
		if (!replaying || replayIndex >= replayHistory.getListOfMoves().size()) return;
		Move m = replayHistory.getListOfMoves().get(replayIndex);
		try {
			board = board.getResultBoard(m);
		} catch (IllegalMoveException e) {
			return;
		}
		replayIndex++;
		sendReplayMove(m);
	}

	/**
	 * Takes back the last move shown.
	 */
	public synchronized void replayLastMove() {
		if (!replaying || replayIndex == 0) return;
		Move m = replayHistory.getListOfMoves().get(replayIndex - 1);
		try {
			board = board.getResultBoard(new MoveImpl(m.getTarget(), m.getSource(), m.getPlayer()));
		} catch (IllegalMoveException e) {
			return;
		}
		replayIndex--;
		currentPlayer = m.getPlayer();
		Move previous = replayIndex > 0 ? replayHistory.getListOfMoves().get(replayIndex - 1) : null;
		send(new ReplayPreviousPlayerMessage(currentPlayer, previous));
	}

	public synchronized void replayStartBoard() {
		if (!replaying) return;
		board = replayHistory.getBeginningBoard();
		replayIndex = 0;
		currentPlayer = gameParameters.getBeginningPlayer();
		send(new ReplayNewGameMessage(gameParameters));
	}

	public synchronized void replayEndBoard() {
		if (!replaying || replayHistory.getListOfMoves().isEmpty()) return;
		List<Move> moves = replayHistory.getListOfMoves();
		board = replayHistory.getFinalBoard();
		replayIndex = moves.size();
		sendReplayMove(moves.get(replayIndex - 1));
	}

	/**
	 * Plays the following moves, one a second, until the end or stopAutoReplay.
	 */
	public synchronized void startAutomaticReplay() {
		if (!replaying || replayAuto) return;
		replayAuto = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (replayAuto && replayIndex < replayHistory.getListOfMoves().size()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						break;
					}
					if (replayAuto) replayNextMove();
				}
				replayAuto = false;
			}
		}).start();
	}

	public void stopAutoReplay() {
		replayAuto = false;
	}

	//============================ PRIVATE ============================

	/**
	 * Leaves any game or replay and takes the players of the next one: the last game's observers
	 * are removed, and its statistics start anew.
	 */
	private void leave(GameParameters gp) {
		replayAuto = false;
		replaying = false;
		gameRunning = false;
		gameOver = false;
		saved = false;
		for (Observer o : gameObservers) deleteObserver(o);
		gameObservers.clear();
		gameParameters = gp;
		players = gp.getPlayers();
		currentPlayer = gp.getBeginningPlayer();
		stats = new GameStatistics(gp, this);
		history = new GameHistory();
	}

	private void addGameObserver(Observer o) {
		addObserver(o);
		gameObservers.add(o);
	}

	/**
	 * After a replayed move: the winner when it won, else the next player.
	 */
	private void sendReplayMove(Move m) {
		try {
			send(new ReplayGameOverMessage(getPlayerBySlotType(board.getWinnerSlotType()), m));
		} catch (NoSuchPlayerException e) {
			try {
				currentPlayer = getNextPlayer(m.getPlayer());
			} catch (NoSuchPlayerException e1) {
				return;
			}
			send(new ReplayNextPlayerMessage(currentPlayer, m));
		}
	}

	private void send(Object message) {
		setChanged();
		notifyObservers(message);
	}

	private void debugPrint(String s) {
		if (verbose) System.out.println("+++ CORE: " + s);
	}
}
