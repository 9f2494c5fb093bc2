/*
 * An alpha-beta player that adds no code of its own. It passes type ALPHABETA_TT, the caller's
 * search depth and true as the final AlphaBeta constructor argument.
 */
package ai.algorithmic;

import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.board.SlotTypes;
import game.player.PlayerType;

import java.awt.Color;

public class AlphaBetaTT extends AlphaBeta {
	


	/*********
	 * CTOR *
	 *********/
	
	public AlphaBetaTT(GameCore gm, HeuristicFunction f, String n, 
							SlotTypes.SlotType st, Color c, int searchDepth) {
		
		super(gm, f, n, st, PlayerType.ALPHABETA_TT, c, searchDepth, true);
		
	}
	
	
	
}
