package ai.algorithmic;

import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.board.Board;
import game.board.SlotTypes;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Alpha-beta variant that searches only forward moves whenever at least one exists, which narrows
 * the branching at every node.
 */
public class AlphaBetaCut extends AlphaBeta {

	/**
	 * Search depth used by the constructor that takes no depth argument.
	 */
	private static int defaultSearchDepth = 2;
	
	
	
	/*********
	 * CTOR *
	 *********/
	
	public AlphaBetaCut(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s) {
		
		super(g, f, n, st, PlayerType.ALPHABETA_CUT, c, s);
		
	}
	
	
	
	public AlphaBetaCut(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c) {
		
		this(g, f, n, st, c, defaultSearchDepth);
		
	}
	
	
	
	/**************
	 * METHODS *
	 **************/
	
	
	
	/**
	 * Get all the forward possible moves, sorted according to the reverse 
	 * order defined by the Move class. If there is no forward move, all the
	 * possible moves are returned.
	 *
	 * @param b the board
	 * @param p the player
	 * @return  the moves
	 */
	@Override
	protected List<Move> getPossibleMoves(Board b, Player p) {
		List<Move> possibleMoves = MoveGenerator.possibleMoves(b, p);
		List<Move> returnList = new ArrayList<Move>();
		
		// Only the forward moves
		for (Move m : possibleMoves)
			if (m.getDistanceMove().intValue() >= 0)
				returnList.add(m);	
		
		// Reverse of Move's natural order, so the moves that order ranks highest are explored
		// first, where they can prune the most.
		Collections.sort(returnList, Collections.reverseOrder());
		
		// When no move has a non-negative distance, all moves are returned unfiltered and
		// unsorted, so the player always has a move to search.
		if (returnList.isEmpty())
			return possibleMoves;
		else
			return returnList;
	}

}
