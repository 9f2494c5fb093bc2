package ai.tt;

import ai.ValuedMove;

import game.board.Board;
import game.board.SlotTypes;
import game.move.Move;

import java.util.HashMap;
import java.util.Map;

/**
 * Positions already searched, keyed by board and player to move, with the depth of their search,
 * their value and their best move.
 */
public class TranspositionTable {

	private Map<TranspositionKey, TranspositionValue> table = new HashMap<TranspositionKey, TranspositionValue>();

	/**
	 * True when the position was searched at least that deep.
	 */
	public boolean betterValueIsContained(Board b, SlotTypes.SlotType st, int depth) {
		TranspositionValue value = table.get(new TranspositionKey(b, st));
		return value != null && value.getSearchDepth() >= depth;
	}

	public void replaceValue(Board b, SlotTypes.SlotType st, int depth, double value, Move move) {
		table.put(new TranspositionKey(b, st), new TranspositionValue(depth, new ValuedMove(move, value)));
	}

	public Move getMove(Board b, SlotTypes.SlotType st) {
		return table.get(new TranspositionKey(b, st)).getMove();
	}

	public double getValue(Board b, SlotTypes.SlotType st) {
		return table.get(new TranspositionKey(b, st)).getMove().getValue();
	}

	public int getNbElements() {
		return table.size();
	}
}
