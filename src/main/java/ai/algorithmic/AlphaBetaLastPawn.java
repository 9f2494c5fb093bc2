/*
 * An alpha-beta player, searching one ply by default, that changes only how the best moves are
 * kept. updateBestMove is handed each valued move in turn and edits bestMoves in place. A strictly
 * higher value replaces the list. On an equal value, the tie is broken by the distanceToCamp from
 * the move's source slot to the goal of the piece standing there, so every kept entry shares one
 * value and one such distance.
 */
package ai.algorithmic;

import ai.ValuedMove;
import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
import game.player.PlayerType;

import java.awt.Color;
import java.util.List;

public class AlphaBetaLastPawn extends AlphaBeta {
	
	private static int defaultSearchDepth = 1;

	

	/*********
	 * CTOR  *
	 *********/
	
	public AlphaBetaLastPawn(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s) {
		
		super(g, f, n, st, PlayerType.ALPHABETA_LASTPAWN, c, s);
		
	}
	
	
	
	public AlphaBetaLastPawn(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c) {
		
		this(g, f, n, st, c, defaultSearchDepth);
		
	}

	
	
	/**************
	 * METHODS *
	 **************/
	

	@Override
	protected void updateBestMove(Board b, List<ValuedMove> bestMoves, ValuedMove move) {
		
		if (bestMoves.size() == 0) {
			
			bestMoves.add(move);
			
		} else {
			
			double maxValue = bestMoves.get(0).getValue();
			double val = move.getValue();
			
			if (isStrictlyGreaterThan(val, maxValue)) { // Greater value found
				
				bestMoves.clear();
				bestMoves.add(move);
			
			} else if (areEqual(val, maxValue)) { // Draw
				
				// The first kept entry stands for the whole list. Example: its source is at
				// distance 3. A tied move at distance 5 resets the list to itself, one at 3 is
				// appended, and one at 1 is dropped.
				int sourceMinMove = 
						bestMoves.get(0).getSource();
				double maxSource = 
						ArrayBoard.distanceToCamp(sourceMinMove, SlotTypes.getGoal(b.getSlotType(sourceMinMove)));
		
				int source = move.getSource();
				int dstSource = 
						ArrayBoard.distanceToCamp(source, SlotTypes.getGoal(b.getSlotType(source)));
			
				if (dstSource == maxSource) // Same distance as the former best option
					
					bestMoves.add(move);
				else if (dstSource > maxSource) { // Greater distance (so the piece is farther from the camp)
					
					bestMoves.clear();
					bestMoves.add(move);
				}
				
			}
			
		} 
		
	}

}
