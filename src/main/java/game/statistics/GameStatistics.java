/*
 * Observer that turns GameCore messages into game statistics: per-player move times and
 * visited-node counts, plus the number of legal moves at each turn. A NewGameMessage starts the
 * clock. Each NextPlayerMessage records the branching factor for the new current player and
 * credits the previous move to its player, timed from the last measure. A cancel or game-over
 * message stops the clock and, in verbose mode, prints the report that toString builds from
 * PlayerStats and from the current board.
 */
package game.statistics;

import game.GameCore;
import game.GameParameters;
import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
import game.messages.GameCancelledMessage;
import game.messages.GameOverMessage;
import game.messages.NewGameMessage;
import game.messages.NextPlayerMessage;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

//********************************************************************
//GameStatistics :
// observes the game and gathers statistics about it
//********************************************************************

public class GameStatistics implements Observer {
	
	//============================ CONSTRUCTEUR ============================
	
	public GameStatistics(GameParameters gp, GameCore gc) {
		// Every player that can move must be in the parameters given here, since updateMoveInfo
		// looks the mover up in this map.
		gameCore = gc;
		branchingFactorList = new ArrayList<Integer>();
		playersStats = new HashMap<Player, PlayerStats>();
		List<Player> players = gp.getPlayers();
		for (Player p : players) {
			playersStats.put(p, new PlayerStats(p));
		}
	}
	
	//saving stats into a file is not implemented, always reports success
	public boolean saveStats(String fileName) {
		return true;
	}
	
	//============================ UPDATE MODELE ============================
	
	//recuperer les changements pour les stats
	public void update(Observable o, Object message) {
		
		// One timestamp per message, so the end-of-game time and the move duration use the same
		// instant.
		long currentTime = Calendar.getInstance().getTimeInMillis();
		
		// New game has started.
		if (message instanceof NewGameMessage) {
			// Resetting both marks makes the first move's duration count from the start of the
			// game.
			lastTimeMeasure = currentTime;
			firstTimeMeasure = currentTime;
			updateTurnChangeInfo(gameCore, gameCore.currentPlayer());
		}
		// Another players turn.
		else if (message instanceof NextPlayerMessage) {
			// The branching factor is taken for the player now to move, before the previous move
			// is credited.
			updateTurnChangeInfo(gameCore, gameCore.currentPlayer());
			Move playedMove = ((NextPlayerMessage) message).getLastMove();
			updateMoveInfo(playedMove, currentTime);
			
		}
		//game was cancelled
		else if (message instanceof GameCancelledMessage) {
			// A null winner together with gameIsOver is how toString tells a cancelled game from a
			// won one.
			endGameMeasure = currentTime;
			gameIsOver = true;
			winner = null;
			if (gameCore.verboseMode()) System.out.println(this);
		}
		//game over
		else if (message instanceof GameOverMessage) {
			// The winning move is credited like any other move, but no branching factor is
			// recorded after it.
			Move playedMove = ((GameOverMessage) message).getWinningMove();
			updateMoveInfo(playedMove, currentTime);
			
			endGameMeasure = currentTime;
			gameIsOver = true;
			winner = ((GameOverMessage) message).getWinner();
			if (gameCore.verboseMode()) System.out.println(this);
		}
	}
	
	
	//============================ METHODES PRIVEES ============================
	
	private void updateTurnChangeInfo(GameCore gc, Player p) {
		//write branching factor
		branchingFactorList.add(MoveGenerator.possibleMoves(gc.currentBoard(), p).size());
	}

	/**
	 * For example, with lastTimeMeasure at 1000 and currentTime at 1450, 450 ms is credited; 1450
	 * then becomes the start of the next move. MoveStats ignores this duration for AI moves.
	 */
	private void updateMoveInfo(Move m, long currentTime) {
		//add move and current time to the player's stats
		playersStats.get(m.getPlayer()).addMove(m, currentTime - lastTimeMeasure);
		lastTimeMeasure = currentTime;
	}
	

	//============================ INTERROGATION ============================
	
	/**
	 * Methods for acces to players statistics.
	 */
	public int getPlayerNbMoves(Player p) {
		return playersStats.get(p).getNbMoves();
	}
	public int getPlayerAverageVisitedNodes(Player p) {
		return playersStats.get(p).getAverageVisitedNodes();
	}
	public long getPlayerTotalPlaytime(Player p) {
		return playersStats.get(p).getTotalPlaytime();
	}
	public long getPlayerAverageMoveTime(Player p) {
		return playersStats.get(p).getAverageMoveTime();
	}
	
	/**
	 * Methods for acces to global statistics.
	 */
	public int getTotalNbMoves() {
		int nbMoves = 0;
		for (Player p : playersStats.keySet()) {
			nbMoves += getPlayerNbMoves(p);
		}
		return nbMoves;
	}
	
	public long getTotalPlayTime() {
		// While the game runs the result grows with each call; before any NewGameMessage,
		// firstTimeMeasure is 0, so it returns the full clock value.
		if (gameIsOver) return endGameMeasure - firstTimeMeasure;
		else return Calendar.getInstance().getTimeInMillis() - firstTimeMeasure;
	}
	
	/**
	 * This is an unweighted mean of the players' averages: A at 100 ms over 2 moves and B at 400
	 * ms over 1 gives 250, not 200. With no players the division throws ArithmeticException.
	 */
	public long getTotalAverageMoveTime() {
		long avgTime = 0;
		Set<Player> players = playersStats.keySet();
		for (Player p : players) {
			avgTime += getPlayerAverageMoveTime(p);
		}
		return avgTime/players.size();
	}
	/**
	 * Players that report 0, such as non-AI players, still count in the divisor: averages of 300
	 * and 0 give 150.
	 */
	public int getTotalAverageVisitedNodes() {
		int avgVN = 0;
		for (Player p : playersStats.keySet()) {
			avgVN += getPlayerAverageVisitedNodes(p);
		}
		return avgVN / playersStats.size();
	}
	public int getMinimumBranchingFactor() {
		// The MAX_VALUE sentinel is reported as 0 when no turn has been recorded.
		int value = Integer.MAX_VALUE;
		for (int i : branchingFactorList) {
			if (i < value) value = i;
		}
		return (value == Integer.MAX_VALUE) ? 0 : value;
	}
	public int getMaximumBranchingFactor() {
		// Starting at 0 makes an empty list report 0 as well.
		int value = 0;
		for (int i : branchingFactorList) {
			if (i > value) value = i;
		}
		return value;
	}
	public int getAverageBranchingFactor() {
		int size = branchingFactorList.size();
		if (size == 0) return 0;
		int total = 0;
		for (int i : branchingFactorList) {
			total += i;
		}
		// Integer division truncates: factors 3 and 4 give 3.
		return total / size;
	}
	
	/**
	 * Other end game statistics
	 */
	public Player getWinner() {
		return winner;
	}
	public int getNbPawnsLeft(Player p) {
		Board b = gameCore.currentBoard();
		List<Integer> allPawns = b.allPawns(p);
		int value = 0;
		for (int i = 0; i < allPawns.size() ; i++) {
			Integer pawn = allPawns.get(i);
			// Counts pawns whose camp differs from the goal that SlotTypes.getGoal gives for the
			// player's seat.
			if (b.getCamp(pawn) != SlotTypes.getGoal(p.getSlotType()))
				value++;
		}
		return value;
	}
	public double getDistanceLeft(Player p) {
		Board b = gameCore.currentBoard();
		List<Integer> allPawns = b.allPawns(p);
		// The sum starts at -20 rather than 0, so summed distances of 25 give 5.
		int value = -20;
		for (int i = 0; i < allPawns.size() ; i++) {
			Integer pawn = allPawns.get(i);
			value += ArrayBoard.distanceToCamp(pawn, SlotTypes.getGoal(p.getSlotType()));
		}
		return value;
	}
	
	
	//============================ TO STRING ============================
	
	public String toString() {
		String s = "\n-------[ GAME STATISTICS ]-------\n";
		s += "Game with " + playersStats.size() + " players. ";
		
		
		// A game that is over with no winner was cancelled.
		if (gameIsOver) {
			s += "The game is over.\n";
			if (winner == null) {
				s += "it was cancelled by user.";
			} else {
				s += "the winner is " + winner.getDescription() + ".";
			}
		} else {
			s += "The game is not finished.";
		}
		
		s += "\nbranching factor (min/max/avg) :\n" +
		getMinimumBranchingFactor() + " / " +
		getMaximumBranchingFactor() + " / " +
		getAverageBranchingFactor();
		
		s += "\nTotal Playtime: " + getTotalPlayTime() + "ms\n" + 
		"avg move time: " + getTotalAverageMoveTime() + "ms\n" +
		"total number of moves: " + getTotalNbMoves() + "\n" +
		"total avg number of visited nodes: " + getTotalAverageVisitedNodes();
		
		
		s += "\n-------[ PLAYERS STATISTICS ]-------\n";
		
		for (PlayerStats ps : playersStats.values()) {
			s += ps.toString();
			Player p = ps.getPlayer();
			// Pawns and distance left are printed for every player except the winner; after a
			// cancel, every player gets them.
			if (winner == null || !p.equals(winner)) {
				s += "nb of pawns left : " + getNbPawnsLeft(p) + "\n" +
					 "Total distance left : " + getDistanceLeft(p) + "\n";
			}
			s += "------------------------\n";
		}
		
		return s;
	}
	
	//============================ VARIABLES OBJET ============================
	
	private GameCore gameCore;
	/**
	 * Times are milliseconds from Calendar and are all 0 until the first message arrives.
	 */
	private long firstTimeMeasure, lastTimeMeasure, endGameMeasure;
	private HashMap<Player, PlayerStats> playersStats;
	//List of the amount of available moves for every game turn
	private List<Integer> branchingFactorList;
	//if so, the game is over and we don't measure time in the method getTotalPlayTime()
	private boolean gameIsOver;
	//the winning player
	private Player winner;
	
	{
		// The instance initializer runs before the constructor body; these values match Java's
		// defaults.
		lastTimeMeasure = 0;
		firstTimeMeasure = 0;
		endGameMeasure = 0;
		gameIsOver = false;
		winner = null;
	}

}
