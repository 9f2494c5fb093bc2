package ai.algorithmic;

import ai.AIMove;
import ai.AIPlayer;
import ai.heuristic.SimpleDistanceHeuristic;

import game.GameCore;
import game.board.Board;
import game.board.SlotTypes;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.List;
import java.util.Random;

/**
 * This class is data structure for any implementation of Random AI player.
 * 
 * For next player move it chooses a random move among all possible next moves.
 */
public class RandomAI extends AIPlayer {

	/**
	 * Constructor, that constructs player
	 * @param gameCore Current game evaluator that contain game rules and main functions
	 * @param name AI name. Can be random or set by the user
	 * @param slotType Slot type of the AI 
	 * @param color Color of the AI
	 */
	public RandomAI(GameCore gameCore, String name, SlotTypes.SlotType slotType, Color color) {
		// A heuristic is passed only to build the superclass; calculateMove here does not consult
		// it.
		super(gameCore, new SimpleDistanceHeuristic(), name, slotType, PlayerType.RANDOM, color, 0);
	}

	@Override
	public AIMove calculateMove(Board board, Player player) {
		long begTime = System.currentTimeMillis();
		
		List<Move> possibleMoves = MoveGenerator.possibleMoves(board, player);
		// nextInt throws IllegalArgumentException when there are no possible moves, because its
		// bound must be positive.
		int rdmIndex = new Random().nextInt(possibleMoves.size());
		Move rdmMove = possibleMoves.get(rdmIndex);
		
		long endTime = System.currentTimeMillis();
		// Zero visited nodes are reported because no position is evaluated.
		return new AIMove(rdmMove, 0, endTime - begTime);
	}

}
