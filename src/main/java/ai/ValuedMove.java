package ai;

import game.move.Move;
import game.move.MoveImpl;

/**
 * A move with the value a search gave it.
 */
public class ValuedMove extends MoveImpl {

	private double value;

	public ValuedMove(Move m, double value) {
		super(m.getSource(), m.getTarget(), m.getPlayer());
		addJumpSlots(m.getJumpedSlots());
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
