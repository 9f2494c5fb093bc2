package ai.algorithmic;

import ai.AIMove;
import ai.AIPlayer;
import ai.ValuedMove;
import ai.heuristic.HeuristicFunction;
import ai.tree.SearchNode;
import ai.tree.SearchTree;
import ai.tt.TranspositionTable;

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
import java.util.Calendar;
import java.util.List;

/**
 * Implements the algorithmic interface, using the Minimax algorithm.
 */
public class Minimax extends AIPlayer {
	
	/**
	 * Depth used by the constructors that take no depth argument.
	 */
	private static final int defaultSearchDepth = 1;
	private int visitedNodes = 0;
	private TranspositionTable transpositionTable;
	/**
	 * One counter per remaining depth from 0 to searchDepth, counting positions answered from the
	 * transposition table.
	 */
	private int[] saved = new int[searchDepth+1];
	private boolean useTT = false;
	
	
	/*********
	 * CTOR *
	 *********/
	
	/**
     * Constructs a Minimax object.
     *
     * @param g      the {@code GameCore}
     * @param f      the {@code HeuristicFunction}
     * @param n      the name
     * @param st     the {@code SlotType}
     * @param c      the {@code Color}
     * @param s      the search depth to use
     * @param useTT  whether to use {@code TranspositionTable}
     */
	public Minimax(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s, boolean useTT) {
		super(g, f, n, st, useTT ? PlayerType.MINIMAX_TT : PlayerType.MINIMAX, c, s);
		this.useTT = useTT;
		if (useTT) {
			// The table exists only when useTT is true; every access below is guarded by useTT.
			transpositionTable = new TranspositionTable();
			for(int i = 0 ; i < saved.length;i++)
				saved[i] = 0;
		}
	}
	
	
	/**
     * Constructs a Minimax object.
     * <p>
     * {@link #defaultSearchDepth} is set.
     *
     * @param g     the {@code GameCore}
     * @param f      the {@code HeuristicFunction}
     * @param n      the name
     * @param st     the {@code SlotType}
     * @param c      the {@code Color}
     * @param useTT  whether to use {@code TranspositionTable}
     */
	public Minimax(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, boolean useTT) {
		this(g, f, n, st, c, defaultSearchDepth, useTT);
	}
	
	
	/**
     * Constructs a Minimax object.
     *
     * @param g     the {@code GameCore}
     * @param f      the {@code HeuristicFunction}
     * @param n      the name
     * @param st     the {@code SlotType}
     * @param c      the {@code Color}
     * @param s      the search depth to use
     */
	public Minimax(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s) {
		this(g, f, n, st, c, s, false);
	}
	
	
	/**
     * Constructs a Minimax object.
     *
     * @param g     the {@code GameCore}
     * @param f      the {@code HeuristicFunction}
     * @param n      the name
     * @param st     the {@code SlotType}
     * @param c      the {@code Color}
     */
	public Minimax(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c) {
		this(g, f, n, st, c, false);
	}
	
	
	/**************
	 * METHODS    *
	 **************/


	/**
     * Calculates the move that is best for the player.
     *
     * @param b         the {@code Board}
     * @param myPlayer  the player
     *
     * @return          the calculated move
     */
	@Override
	public AIMove calculateMove(Board b, Player myPlayer) {

		visitedNodes = 0;
		long begTime = Calendar.getInstance().getTimeInMillis(), endTime = begTime;
		Move bestMove = null;
		
		// USE THE TT IF ENABLED
		if ((!useTT) || (!transpositionTable.betterValueIsContained(b, myPlayer.getSlotType(), searchDepth))) {
			
			List<Move> possiblesMoves = 
					MoveGenerator.possibleMoves(b, myPlayer);

			// ROOT NODE OF THE TREE, CREATE IT IF NECESSARY
			SearchNode root = calculateSearchTree ? new SearchNode() : null;
			tree = calculateSearchTree ? new SearchTree(root, "Search Tree for " + myPlayer.getName(),
					visitedNodes, 0L) : null;
			SearchNode max = calculateSearchTree ? new SearchNode(root, true, possiblesMoves.size()) : null;
			
			double maxValue = Double.NEGATIVE_INFINITY;
			// Root children count as visited here; deeper nodes are added in minimaxValue.
			visitedNodes += possiblesMoves.size();
			
			List<ValuedMove> bestMoves = new ArrayList<ValuedMove>();

			for (Move m : possiblesMoves) {
				
				try {
					// CREATE A NEW SUBNODE AND EXPLORE THE BRANCH FROM THIS NODE
					SearchNode child = calculateSearchTree ? new SearchNode(max) : null;
					// Each child is searched with one ply used up and the next player to move, but
					// always valued from myPlayer's viewpoint.
					double value = minimaxValue(b.getResultBoard(m), myPlayer , gameCore.getNextPlayer(myPlayer) , searchDepth-1, child);

					// ATTACH THE VALUED MOVE TO THE SUBNODE
					ValuedMove vm = new ValuedMove(m, value);
					if(calculateSearchTree)
						child.setMove(vm);
					
					// THE MOVE HAS THE SAME VALUE AS THE BEST ONES
					if (value == maxValue)
						bestMoves.add(vm);

					
					// THE VALUE OF VM IS BETTER
					if (value > maxValue) {
						bestMoves.clear();
						maxValue = value;
						bestMoves.add(vm);

					}
				} catch (IllegalMoveException e) { } 
				  catch (NoSuchPlayerException e) { }
			}

			// TAKE A RANDOM MOVE AMONG ALL THE BEST PROPOSITIONS
			int randomInd = (int) (Math.random() * bestMoves.size());
			bestMove = bestMoves.get(randomInd);
			// IF WE USE TT WE ADD THIS MOVE
			if(useTT)
				transpositionTable.replaceValue(b, myPlayer.getSlotType(), searchDepth, maxValue, bestMove);

			// IF WE NEED A SEARCH TREE WE MODIFY THE NODE WE BROWSED
			if (calculateSearchTree) {
				for (SearchNode n : max.getChildren()) {
					if (bestMoves.contains(n.getMove()))
						n.setBest();
					if (n.getMove().equals(bestMove))
						n.setChoosen();
				}

				endTime = Calendar.getInstance().getTimeInMillis();
				tree = new SearchTree(root, "Search Tree for " + myPlayer.getName(),
						visitedNodes,endTime-begTime);

				tree.showTree(true);

			}
		} else {
			// IF WE HAVE THE VALUE IN TT
			saved[searchDepth]++;
			// Only the move is read from the table, so visitedNodes stays 0 for this call.
			bestMove = transpositionTable.getMove(b, myPlayer.getSlotType());

		}
		
		// Taken after showTree, so the reported time includes tree display when the tree is built.
		endTime = Calendar.getInstance().getTimeInMillis();
		if(useTT) {
			debugPrint("TT: "+transpositionTable.getNbElements());
			for(int i = 0 ; i < saved.length;i++)
				debugPrint("saved "+saved[i]+" at searchDepth "+i);
		}
		
		return new AIMove(bestMove, visitedNodes, endTime-begTime);
		
	}

	
    /**
     * Compute the best achievable value for the player, starting from the board.
     *
     * @param b           the {@code Board}
     * @param myPlayer    the player
     * @param currentPlayer the next player to move
     * @param remainingDepth  the search depth remaining
     * @param currentNode the node in the search tree corresponding to b
     *
     * @return           the best achievable value, from the point of view of
     *                   the player
     */
	private double minimaxValue(Board b, Player myPlayer, Player currentPlayer, int remainingDepth, SearchNode currentNode) {
		
		// A table hit returns the stored value without expanding the node, and is counted at this
		// depth.
		if(useTT && transpositionTable.betterValueIsContained(b, currentPlayer.getSlotType(), remainingDepth)) {
			saved[remainingDepth]++;
			return transpositionTable.getValue(b, currentPlayer.getSlotType());
		}
		try {
			
			// Mark the leaves in the search tree
			
			
			if ((remainingDepth <= 0) || (SlotTypes.isPlayerPosition(b.getWinnerSlotType()))) {
				
				if (calculateSearchTree && (currentNode != null)) {
					
					String s;
					// Leaf label: either the depth ran out or the board has a winner.
					if (remainingDepth == 0)
						s = "SEARCH DEPTH REACHED";
					else
						s = "WINNER : " + gameCore.getPlayerBySlotType(b.getWinnerSlotType());
							
					currentNode.addChild(new SearchNode(currentNode, s));
				}
			}
				return evalFunction.value(b, myPlayer);
			
		} catch (NoSuchPlayerException e) {
			
			List<Move> possiblesMoves = MoveGenerator.possibleMoves(b, currentPlayer);
			visitedNodes += possiblesMoves.size();		
			Move bestMove = null;
			// Maximising when it is myPlayer's turn, minimising otherwise.
			boolean max = myPlayer.equals(currentPlayer);
			SearchNode minMax = calculateSearchTree ? new SearchNode(currentNode, max, possiblesMoves.size()) : null;
			double value;
			
			// An infinite starting bound lets the first legal child replace it; with no legal
			// child, the infinity itself is returned.
			if (max)
				value = Double.NEGATIVE_INFINITY;
			else
				value = Double.POSITIVE_INFINITY;

			for (Move m : possiblesMoves) {
				double newValue = value;
				
				try {
					SearchNode child = calculateSearchTree ? new SearchNode(minMax) : null;
					newValue = minimaxValue(b.getResultBoard(m),myPlayer , gameCore.getNextPlayer(currentPlayer), remainingDepth - 1, child);
					if(calculateSearchTree)
						child.setMove(new ValuedMove(m, newValue));
				} catch (IllegalMoveException e1) { continue;
				} catch (NoSuchPlayerException e1) { continue; }
				
				if (max) {
					if (newValue > value) {
						value = newValue;
						bestMove = m;
					}
				} else {
					if (newValue < value) {
						value = newValue;
						bestMove = m;
					}
				}
			}
			// Stored only when some child improved the bound, so a node without legal children
			// leaves no entry.
			if(useTT && bestMove != null)
				transpositionTable.replaceValue(b, currentPlayer.getSlotType(), remainingDepth, value, bestMove);
			return value;

		}
	}

}
