/*
 * Picks a move for the AI's player by searching each of its moves with a full window through
 * alphaBetaValue, which recurses over the boards from getResultBoard, passing the turn on with
 * gameCore.getNextPlayer. Leaves are won boards or boards at depth zero, and evalFunction values
 * them for the AI's player. visitedNodes is reset on each call, while the optional transposition
 * table keeps its entries across calls. A search tree is built only when calculateSearchTree was
 * set as the search began. Root moves whose values are equal within EPSILON are gathered, and one
 * of them is picked at random.
 */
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
 * Minimax search with alpha-beta pruning: the AI's player maximises the value of the board for
 * itself and every other player minimises it.
 */
public class AlphaBeta extends AIPlayer {

	/**
	 * Tolerance of the comparisons between values.
	 */
	private static final double EPSILON = 1e-9;

	/**
	 * Adds the count of moves generated at each expanded node; the result goes into AIMove and the
	 * search tree.
	 */
	private int visitedNodes = 0;
	/**
	 * When true, the table is created once and keeps its entries across searches.
	 */
	private boolean useTT = false;
	private TranspositionTable transpositionTable;


	/*********
	 * CTOR *
	 *********/

	public AlphaBeta(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, PlayerType pt, Color c, int s, boolean useTT) {
		super(g, f, n, st, pt, c, s);
		this.useTT = useTT;
		if (useTT)
			transpositionTable = new TranspositionTable();
	}

	public AlphaBeta(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, PlayerType pt, Color c, int s) {
		// Builds the player without a transposition table.
		this(g, f, n, st, pt, c, s, false);
	}

	public AlphaBeta(GameCore g, HeuristicFunction f, String n, SlotTypes.SlotType st, Color c, int s) {
		this(g, f, n, st, PlayerType.ALPHABETA, c, s);
	}


	/**************
	 * METHODS    *
	 **************/

	@Override
	public AIMove calculateMove(Board b, Player myPlayer) {
		visitedNodes = 0;
		long begTime = Calendar.getInstance().getTimeInMillis();

		// The root position was already searched at least searchDepth deep, so its stored move is
		// returned with no search and zero visited nodes.
		if (useTT && transpositionTable.betterValueIsContained(b, myPlayer.getSlotType(), searchDepth)) {
			return new AIMove(transpositionTable.getMove(b, myPlayer.getSlotType()), visitedNodes,
					Calendar.getInstance().getTimeInMillis() - begTime);
		}

		// Read once, so that a request made during the search takes effect on the next one.
		boolean buildTree = calculateSearchTree;
		List<Move> possibleMoves = getPossibleMoves(b, myPlayer);
		visitedNodes += possibleMoves.size();
		SearchNode root = buildTree ? new SearchNode() : null;
		// The MAX level under the root holds one child for each of the root player's moves.
		SearchNode max = buildTree ? new SearchNode(root, true, possibleMoves.size()) : null;

		List<ValuedMove> bestMoves = new ArrayList<ValuedMove>();
		for (Move m : possibleMoves) {
			try {
				SearchNode child = buildTree ? new SearchNode(max) : null;
				// Every root move gets the full window, so that its value is exact.
				double value = alphaBetaValue(b.getResultBoard(m), myPlayer, gameCore.getNextPlayer(myPlayer),
						searchDepth - 1, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, child);
				ValuedMove vm = new ValuedMove(m, value);
				if (buildTree)
					child.setMove(vm);
				updateBestMove(b, bestMoves, vm);
			} catch (IllegalMoveException e) {
			} catch (NoSuchPlayerException e) {
			}
		}

		// TAKE A RANDOM MOVE AMONG ALL THE BEST PROPOSITIONS
		ValuedMove bestMove = bestMoves.get((int) (Math.random() * bestMoves.size()));
		// The chosen move's value is stored for the root at full depth.
		if (useTT)
			transpositionTable.replaceValue(b, myPlayer.getSlotType(), searchDepth, bestMove.getValue(), bestMove);

		long endTime = Calendar.getInstance().getTimeInMillis();
		if (buildTree) {
			// Every tied best move is marked BEST, and the one that was picked is marked CHOSEN.
			for (SearchNode n : max.getChildren()) {
				if (bestMoves.contains(n.getMove()))
					n.setBest();
				if (n.getMove().equals(bestMove))
					n.setChoosen();
			}
			tree = new SearchTree(root, "Search Tree for " + myPlayer.getName(), visitedNodes, endTime - begTime);
			tree.showTree(true);
		}
		if (useTT)
			debugPrint("TT: " + transpositionTable.getNbElements());

		return new AIMove(bestMove, visitedNodes, endTime - begTime);
	}

	/**
	 * The value of the board for myPlayer, searched to the remaining depth within the window
	 * [alpha, beta]; a value outside the window is only a bound.
	 */
	private double alphaBetaValue(Board b, Player myPlayer, Player currentPlayer, int remainingDepth,
			double alpha, double beta, SearchNode currentNode) throws NoSuchPlayerException {

		// The table is keyed by the player to move and answers when it holds a search at least
		// remainingDepth deep.
		if (useTT && transpositionTable.betterValueIsContained(b, currentPlayer.getSlotType(), remainingDepth))
			return transpositionTable.getValue(b, currentPlayer.getSlotType());

		String leaf = null;
		// A won board is a leaf at any depth; getWinnerSlotType throws when nobody has won, and
		// only then does the depth decide.
		try {
			leaf = "WINNER : " + gameCore.getPlayerBySlotType(b.getWinnerSlotType());
		} catch (NoSuchPlayerException e) {
			if (remainingDepth <= 0)
				leaf = "SEARCH DEPTH REACHED";
		}
		if (leaf != null) {
			if (currentNode != null)
				new SearchNode(currentNode, leaf);
			// Leaves are always valued for myPlayer, not for the player to move.
			return evalFunction.value(b, myPlayer);
		}

		List<Move> possibleMoves = getPossibleMoves(b, currentPlayer);
		visitedNodes += possibleMoves.size();
		// Only myPlayer's levels maximise, so with three players two levels in three minimise.
		boolean max = myPlayer.equals(currentPlayer);
		SearchNode minMax = currentNode != null ? new SearchNode(currentNode, max, possibleMoves.size()) : null;
		Player nextPlayer = gameCore.getNextPlayer(currentPlayer);
		// The window is kept so the value can later be tested as exact.
		double alphaOrig = alpha, betaOrig = beta;
		// If every move is illegal, value stays infinite and bestMove stays null, so nothing is
		// stored.
		double value = max ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
		Move bestMove = null;

		for (Move m : possibleMoves) {
			double newValue;
			try {
				SearchNode child = minMax != null ? new SearchNode(minMax) : null;
				newValue = alphaBetaValue(b.getResultBoard(m), myPlayer, nextPlayer, remainingDepth - 1, alpha, beta, child);
				if (child != null)
					child.setMove(new ValuedMove(m, newValue));
			} catch (IllegalMoveException e) {
				continue;
			}
			// The comparison is strict, so the first of several equal moves is kept as bestMove.
			if (max ? newValue > value : newValue < value) {
				value = newValue;
				bestMove = m;
			}
			if (max)
				alpha = Math.max(alpha, value);
			else
				beta = Math.min(beta, value);
			// For example, at a MIN node with alpha 5, a child worth 3 sets beta to 3, which is
			// below alpha, so the rest of the moves cannot matter.
			if (alpha >= beta)
				break;
		}
		// Only an exact value, inside the window, is kept for later searches.
		if (useTT && bestMove != null && value > alphaOrig && value < betaOrig)
			transpositionTable.replaceValue(b, currentPlayer.getSlotType(), remainingDepth, value, bestMove);
		return value;
	}

	/**
	 * The moves searched at every node.
	 */
	protected List<Move> getPossibleMoves(Board b, Player p) {
		// Every node calls this, the root included, so an override changes the moves at all
		// levels.
		return MoveGenerator.possibleMoves(b, p);
	}

	/**
	 * Keeps in bestMoves the moves of the best value.
	 */
	protected void updateBestMove(Board b, List<ValuedMove> bestMoves, ValuedMove move) {
		// The first move always enters, and a value more than EPSILON above the kept ones replaces
		// them all.
		if (bestMoves.isEmpty() || isStrictlyGreaterThan(move.getValue(), bestMoves.get(0).getValue())) {
			bestMoves.clear();
			bestMoves.add(move);
		} else if (areEqual(move.getValue(), bestMoves.get(0).getValue())) {
			bestMoves.add(move);
		}
	}

	protected static boolean isStrictlyGreaterThan(double a, double b) {
		// With a = 1.0 + 1e-10 and b = 1.0, a > b holds, but a is not counted as greater.
		return a > b && !areEqual(a, b);
	}

	protected static boolean areEqual(double a, double b) {
		// a == b catches equal infinities, for which a - b is NaN.
		return a == b || Math.abs(a - b) <= EPSILON;
	}
}
