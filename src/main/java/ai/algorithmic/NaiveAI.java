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
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is data structure for any implementation of Naive AI player.
 * 
 * For next player move it calculate heuristic value for all next moves and choose the best
 * next move.
 */
public class NaiveAI extends AIPlayer {

	/**
	 * Constructor, that constructs player
	 * @param gameCore Current game evaluator that contain game rules and main functions
	 * @param heuristic Heuristic function used by the AI
	 * @param name AI name. Can be random or set by the user
	 * @param slotType Slot type of the AI 
	 * @param color Color of the AI
	 */
	public NaiveAI(GameCore gameCore, HeuristicFunction heuristic, String name, SlotTypes.SlotType slotType, Color color) {
		super(gameCore, heuristic, name, slotType, PlayerType.NAIVE, color, 0);
	}


	@Override
	public AIMove calculateMove(Board board, Player player) {
		// Times the whole search, so the reported duration covers move generation and evaluation.
		long begTime = System.currentTimeMillis();
		
		// Starting at negative infinity lets the first evaluated move always become the current
		// best.
		double maxValue = Double.NEGATIVE_INFINITY;
		List<Move> possibleMoves = MoveGenerator.possibleMoves(board, player);
		List<Move> bestMoves = new ArrayList<>();
		for (Move move : possibleMoves) {
			try {
				double value = evalFunction.value(board.getResultBoard(move), player);
				// Moves with equal value are collected so one of them can be picked at random.
				if (value == maxValue) {
					bestMoves.add(move);
				}
				if (value > maxValue) {
					bestMoves.clear();
					maxValue = value;
					bestMoves.add(move);
				}
			} catch (IllegalMoveException e) {
				
			}
		}
		// Math.random() is in [0, 1), so the index is in 0..size-1; e.g. three ties and 0.7 give
		// 2. At least one move must have been evaluated, or get throws.
		int randomInd = (int) (Math.random() * bestMoves.size());
		Move bestMove = bestMoves.get(randomInd);
		
		long endTime = System.currentTimeMillis();
		// The number of candidate moves is reported as the visited-node count.
		return new AIMove(bestMove, possibleMoves.size(), endTime - begTime);
	}

}
