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
 * smallest first.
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
		// Runs until the first state is resolved, holds the starting board, and its value differs
		// from the root's current value.
		while (! FirstState(openList).getResolved() || ! FirstState(openList).getNode().equals(board) || FirstState(openList).getValue() == root.getValue()) {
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
						// only their first child.
						if (max) {
							for (int i = 0; i < possibleMoves.size(); i++) {
								Move move = possibleMoves.get(i);
								StateSSS son = new StateSSS(stateBoard.getResultBoard(move), false, value, move, nextPlayer, currentState, remDepth - 1);
								InsertState(son, openList);
							}
						} else {
							// Requires at least one possible move.
							Move move = possibleMoves.get(0);
							StateSSS son = new StateSSS(stateBoard.getResultBoard(move), false, value, move, nextPlayer, currentState, remDepth - 1);
							InsertState(son, openList);
						}
					} catch (NoSuchPlayerException nspe) {

					} catch (IllegalMoveException ime) {

					}
				}
			} else {
				// A solved min-player state solves its father and drops the father's other
				// children from the open list.
				if (!max) {
					if (father != null) {
						father.setResolved(true);
						father.setValue(value);
						InsertState(father, openList);
					}
					openList.removeIf(state -> state.getFather() != null && state.getFather().equals(father));
				} else {
					// A solved max-player state hands its value to the next queued sibling; the
					// father is solved only when no sibling is left.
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
		return FirstState(openList).getMove();
	}
	
	
	private StateSSS brotherAfter(StateSSS state, List<StateSSS> openList){
		Collections.sort(openList);
		// The current state was already extracted, so indexOf gives -1 here and the scan starts at
		// index 0.
		int index = openList.indexOf(state);
		for (int i = index + 1; i < openList.size(); i++) {
			if(openList.get(i).getFather().equals(state.getFather()))
				return openList.get(i);
		}
		return null;	
	}

	
	private StateSSS FirstState(List<StateSSS> openList) {
		// Values change in place, so the list is sorted again before each read. Collections.sort
		// is stable, so ties keep insertion order.
		Collections.sort(openList);
		return openList.get(0);
	}

	
	private StateSSS ExtractFirstState(List<StateSSS> openList) {
		StateSSS first = FirstState(openList);
		// StateSSS does not override equals, so this removes by identity.
		openList.remove(first);
		return first;
	}

	
	/**
	 * A state is dropped when any queued state has an equal board, so only the first state per
	 * position is kept.
	 */
	private void InsertState(StateSSS state, List<StateSSS> openList) {
		boolean alreadyIn = false;
		for (int i = 0; i < openList.size(); i++) {
			if(openList.get(i).getNode().equals(state.getNode()))
				alreadyIn = true;
		}
		if(!alreadyIn)
			openList.add(state);		
	}


}
