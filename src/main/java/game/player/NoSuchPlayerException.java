/*
 * Checked exception built from a slot type; it keeps no other state.
 */
package game.player;

import game.board.SlotTypes;

public class NoSuchPlayerException extends Exception {

	private static final long serialVersionUID = -7939988510112266523L;

	public NoSuchPlayerException(SlotTypes.SlotType st) {
	}
}
