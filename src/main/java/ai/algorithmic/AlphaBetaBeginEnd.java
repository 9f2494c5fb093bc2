package ai.algorithmic;

import ai.AIMove;
import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.board.Board;
import game.board.SlotTypes;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;

/**
 * Alpha-beta that plays the opening as AlphaBetaCut (forward moves only) and, once one of its
 * pawns stands in its goal camp, the end game as AlphaBetaLastPawn (the farthest pawn first).
 */
public class AlphaBetaBeginEnd extends AlphaBeta {

	private AlphaBeta beginGame;
	private AlphaBeta endGame;

	public AlphaBetaBeginEnd(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s) {
		super(g, f, n, st, PlayerType.ALPHABETA_BEGINEND, c, s);
		beginGame = new AlphaBetaCut(g, f, n, st, c, s);
		endGame = new AlphaBetaLastPawn(g, f, n, st, c, s);
	}

	@Override
	public AIMove calculateMove(Board b, Player myPlayer) {
		AlphaBeta phase = beginGame;
		for (int pawn : b.allPawns(myPlayer)) {
			if (b.getCamp(pawn) == SlotTypes.getGoal(myPlayer.getSlotType()))
				phase = endGame;
		}
		phase.setCalculateSearchTree(calculateSearchTree);
		return phase.calculateMove(b, myPlayer);
	}
}
