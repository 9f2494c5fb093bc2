package ai.algorithmic;

import ai.AIMove;
import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.board.Board;
import game.board.SlotTypes;
import game.move.IllegalMoveException;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.NoSuchPlayerException;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is data structure for any implementation of Scout algorithm.
 * 
 * For next AI move it choose the best for itself.
 */
public class Scout extends AIPlayer {
	
	/**Default search depth of the AI player*/
	private static final int defaultSearchDepth = 2;
	
	/** Number of nodes visited during the calculation of one move*/
	private int visitedNodes = 0;
	
	
	/**
	 * Constructor, that constructs player
	 * @param gameCore Current game evaluator that contain game rules and main functions
	 * @param heuristic Heuristic function used by the AI
	 * @param name AI name. Can be random or set by the user
	 * @param slotType Slot type of the AI 
	 * @param color Color of the AI
	 * @param depth Search depth of the AI player
	 */
	public Scout(GameCore gameCore, HeuristicFunction heuristic, String name, SlotTypes.SlotType slotType, Color color, int depth) {
		super(gameCore, heuristic, name, slotType, PlayerType.SCOUT, color, depth);
	}
	
	
	/**
	 * Constructor, that constructs player
	 * @param gameCore Current game evaluator that contain game rules and main functions
	 * @param heuristic Heuristic function used by the AI
	 * @param name AI name. Can be random or set by the user
	 * @param slotType Slot type of the AI 
	 * @param color Color of the AI
	 */
	public Scout(GameCore gameCore, HeuristicFunction heuristic, String name, SlotTypes.SlotType slotType, Color color) {
		super(gameCore, heuristic, name, slotType, PlayerType.SCOUT, color, defaultSearchDepth);
	}

	
	@Override
	public AIMove calculateMove(Board board, Player player) {
		visitedNodes = 0;
		long begTime = System.currentTimeMillis();
		
		double maxValue = Double.NEGATIVE_INFINITY;
		// Root children are counted as visited nodes.
		List<Move> possiblesMoves = MoveGenerator.possibleMoves(board, player);
		visitedNodes += possiblesMoves.size();
		Move bestMove = null;
		List<Move> bestMoves = new ArrayList<>();
		for (Move move : possiblesMoves) {
			try {
				// Each child is scored with the opponent to move and one less ply. Moves that
				// throw are skipped.
				double value = scoutValue(board.getResultBoard(move), player, gameCore.getNextPlayer(player), searchDepth-1);
				if(value == maxValue) {
					bestMoves.add(move);
				}
				if(value > maxValue) {
					bestMoves.clear();
					maxValue = value;
					bestMoves.add(move);
				}
			} catch (IllegalMoveException e) {
				
			}
			catch (NoSuchPlayerException e) {
			
			}
		}
		// Ties are broken at random, as in NaiveAI; an empty list makes get throw.
		int randomInd = (int) (Math.random() * bestMoves.size());
	    bestMove = bestMoves.get(randomInd);
	    
		long endTime = System.currentTimeMillis();
		return new AIMove(bestMove, visitedNodes, endTime - begTime);
	}
	
	
	/**
	 * Returns the minimax value of board for myPlayer. The first child is searched exactly; a
	 * later child is searched again only when testScout says it can change the value.
	 */
	private double scoutValue(Board board, Player myPlayer, Player currentPlayer, int remainingDepth) throws IllegalMoveException, NoSuchPlayerException {
		double value = Double.NEGATIVE_INFINITY;
		
		try {
			// If the winner check throws NoSuchPlayerException, the board is expanded as
			// non-terminal.
			if(remainingDepth <= 0 || SlotTypes.isPlayerPosition(board.getWinnerSlotType()))
				return evalFunction.value(board, myPlayer);
		}catch(NoSuchPlayerException e) {}
		
		List<Move> possiblesMoves = MoveGenerator.possibleMoves(board, currentPlayer);	
		// A player without a move is the worst case for its side, as testScout finds it.
		if(possiblesMoves.isEmpty())
			return myPlayer.equals(currentPlayer) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
		// Evaluate the first child to get a first bound
		value = scoutValue(board.getResultBoard(possiblesMoves.get(0)), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1);
		// Remove first child from children
		possiblesMoves.remove(0);
		boolean max = myPlayer.equals(currentPlayer);
		// Current player is max
		if(max) {
			for (Move move : possiblesMoves) {
				visitedNodes++;
				// A max child is searched again when it may be at least the current value. Because
				// the test uses >=, ties also trigger it.
				if(testScout(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1, value)) {
					value = scoutValue(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1);
				}																																																																														
			}
			return value;
		}
		// Current player is min
		else {	
			for (Move move : possiblesMoves) {
				visitedNodes++;
				// A min child is searched again only when it is strictly below the current value.
				if(! testScout(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1, value)) {
					value = scoutValue(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1);
				}																																																																														
			}
			
			return value;
		}
	}
	
	
	/**
	 * Returns whether the value of board for myPlayer is at least value. Max nodes need one child
	 * that passes; min nodes need every child to pass.
	 */
	private boolean testScout(Board board, Player myPlayer, Player currentPlayer, int remainingDepth, double value) throws IllegalMoveException, NoSuchPlayerException {
		try {
			if(remainingDepth == 0 ||  SlotTypes.isPlayerPosition(board.getWinnerSlotType()))
				if(evalFunction.value(board, myPlayer) >= value)  
					return true;
				else 
					return false;
		}catch(NoSuchPlayerException e) {}
		
		
		List<Move> possibleMoves = MoveGenerator.possibleMoves(board, currentPlayer);
		boolean max = myPlayer.equals(currentPlayer);
		// Current player is max
		// Exists
		if(max) {
			// Counts one node per test call, not one per child.
			visitedNodes++;
			for (Move move : possibleMoves) {
				if(testScout(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1, value)) 
					return true;
			}
			return false;
		}
		// Current player is min
		// For all
		else {
			visitedNodes++;
			for (Move move : possibleMoves) {
				if(! testScout(board.getResultBoard(move), myPlayer, gameCore.getNextPlayer(currentPlayer), remainingDepth-1, value)) 
					return false;
			}
			return true;
		}				
	}	

}
