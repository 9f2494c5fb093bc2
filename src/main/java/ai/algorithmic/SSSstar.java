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
import java.util.Collections;
import java.util.List;

/**
 * SSS* style best-first search over StateSSS entries in an open list kept sorted by value,
 * largest first.
 */
public class SSSstar extends AIPlayer {


	private static final int defaultSearchDepth = 2;

	/** Number of nodes visited during the calculation of one move*/
	private int visitedNodes = 0;

	
	public SSSstar(GameCore gameCore, HeuristicFunction heuristic, String name, SlotTypes.SlotType slotType, Color color, int depth) {
		super(gameCore, heuristic, name, slotType, PlayerType.ALPHABETA, color, depth);
	}


	public SSSstar(GameCore gameCore, HeuristicFunction heuristic, String name, SlotTypes.SlotType slotType, Color color) {
		super(gameCore, heuristic, name, slotType, PlayerType.ALPHABETA, color, defaultSearchDepth);
	}

	
	@Override
	public AIMove calculateMove(Board board, Player player) {
		visitedNodes = 0;
		long begTime = System.currentTimeMillis();
		
		Move bestMove = sssBestMove(board, player);
		
		long endTime = System.currentTimeMillis();
		return new AIMove(bestMove, visitedNodes, endTime - begTime);
	}
	
	
	private Move sssBestMove(Board board, Player myPlayer) {
		List<StateSSS> openList = new ArrayList<>();
		// The root starts unresolved, with positive infinity as its upper bound.
		StateSSS root = new StateSSS(board, false, Double.POSITIVE_INFINITY, null, myPlayer, null, searchDepth);
		openList.add(root);
		int rounds = 0;
		Move bestMove = null;
		// Runs until the first state is the root, resolved.
		while (! FirstState(openList).getResolved() || ! FirstState(openList).getNode().equals(board) || FirstState(openList) != root) {
			// Prints the round counter to standard output on every iteration.
			System.out.println(rounds++);
			StateSSS currentState = ExtractFirstState(openList);
			Board stateBoard = currentState.getNode();
			Player currentPlayer = currentState.getCurrentPlayer();
			StateSSS father = currentState.getFather();
			int remDepth = currentState.getRemainingDepth();
			double value = currentState.getValue();
			// The state counts as max when the AI's own player is to move in it.
			boolean max = myPlayer.equals(currentState.getCurrentPlayer());

			if (!currentState.getResolved()) {
				try {
					// Non-terminal nodes are expanded in the catch block below
					if (remDepth > 0 && !SlotTypes.isPlayerPosition(stateBoard.getWinnerSlotType()))
						throw new NoSuchPlayerException(SlotTypes.SlotType.EMPTY);
					// A leaf's value is capped by the bound it inherited.
					double newVal = Math.min(value, evalFunction.value(stateBoard, myPlayer));
					currentState.setResolved(true);
					currentState.setValue(newVal);
					InsertState(currentState, openList);
				} catch (NoSuchPlayerException e) {
					try {
						List<Move> possibleMoves = MoveGenerator.possibleMoves(stateBoard, currentPlayer);
						Player nextPlayer = gameCore.getNextPlayer(currentPlayer);
						// Max states queue every child with the parent's bound; min states queue
						// only their first child. A player without a move is the worst case for its
						// side.
						if (possibleMoves.isEmpty()) {
							currentState.setResolved(true);
							currentState.setValue(max ? Double.NEGATIVE_INFINITY : value);
							InsertState(currentState, openList);
						} else if (max) {
							for (int i = 0; i < possibleMoves.size(); i++) {
								Move move = possibleMoves.get(i);
								StateSSS son = new StateSSS(stateBoard.getResultBoard(move), false, value, move, nextPlayer, currentState, remDepth - 1);
								InsertState(son, openList);
							}
						} else {
							Move move = possibleMoves.get(0);
							StateSSS son = new StateSSS(stateBoard.getResultBoard(move), false, value, move, nextPlayer, currentState, remDepth - 1);
							InsertState(son, openList);
						}
					} catch (NoSuchPlayerException nspe) {

					} catch (IllegalMoveException ime) {

					}
				}
			} else {
				// A solved state whose father is a max state solves its father and drops the
				// father's other children from the open list.
				if (father == null || myPlayer.equals(father.getCurrentPlayer())) {
					if (father == root)
						bestMove = currentState.getMove();
					if (father != null) {
						father.setResolved(true);
						father.setValue(value);
						InsertState(father, openList);
					}
					openList.removeIf(state -> state.getFather() != null && state.getFather().equals(father));
				} else {
					// A solved state whose father is a min state hands its value to its next
					// sibling; the father is solved only when no sibling is left.
					StateSSS brotherAfter = brotherAfter(currentState, openList);
					if (brotherAfter != null) {
						brotherAfter.setResolved(false);
						brotherAfter.setValue(value);
						InsertState(brotherAfter, openList);
					} else {
						if (father != null) {
							father.setResolved(true);
							father.setValue(value);
							InsertState(father, openList);
						}
					}
				}
			}
		}
		return bestMove;
	}
	
	
	private StateSSS brotherAfter(StateSSS state, List<StateSSS> openList){
		// Min states queue one child at a time, so the next sibling is made from the father's moves.
		StateSSS father = state.getFather();
		List<Move> moves = MoveGenerator.possibleMoves(father.getNode(), father.getCurrentPlayer());
		int index = moves.indexOf(state.getMove());
		for (int i = index + 1; i < moves.size(); i++) {
			try {
				return new StateSSS(father.getNode().getResultBoard(moves.get(i)), false, state.getValue(), moves.get(i), state.getCurrentPlayer(), father, state.getRemainingDepth());
			} catch (IllegalMoveException e) {
			}
		}
		return null;	
	}

	
	private StateSSS FirstState(List<StateSSS> openList) {
		// Values change in place, so the list is sorted again before each read, largest first.
		// Collections.sort is stable, so ties keep insertion order.
		Collections.sort(openList, Collections.reverseOrder());
		return openList.get(0);
	}

	
	private StateSSS ExtractFirstState(List<StateSSS> openList) {
		StateSSS first = FirstState(openList);
		// StateSSS does not override equals, so this removes by identity.
		openList.remove(first);
		return first;
	}

	
	/**
	 * A state already queued is not queued twice. States that reach the same board by other moves
	 * are all kept, since each is the child its father waits for.
	 */
	private void InsertState(StateSSS state, List<StateSSS> openList) {
		boolean alreadyIn = false;
		for (int i = 0; i < openList.size(); i++) {
			if(openList.get(i) == state)
				alreadyIn = true;
		}
		if(!alreadyIn)
			openList.add(state);		
	}


}
