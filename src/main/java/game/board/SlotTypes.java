package game.board;

/**
 * The kinds of hole on the board: the six camps (points of the star), each the home of at most
 * one player, and EMPTY for a free hole.
 */
public class SlotTypes {

	public enum SlotType {
		NORTH, NORTHEAST, SOUTHEAST, SOUTH, SOUTHWEST, NORTHWEST, EMPTY
	}

	/**
	 * The camp a player starting in st must fill to win: the opposite point of the star.
	 */
	public static SlotType getGoal(SlotType st) {
		switch (st) {
		case NORTH: return SlotType.SOUTH;
		case SOUTH: return SlotType.NORTH;
		case NORTHEAST: return SlotType.SOUTHWEST;
		case SOUTHWEST: return SlotType.NORTHEAST;
		case SOUTHEAST: return SlotType.NORTHWEST;
		case NORTHWEST: return SlotType.SOUTHEAST;
		default: return SlotType.EMPTY;
		}
	}

	/**
	 * True for the six camps, which are the positions a player can hold.
	 */
	public static boolean isPlayerPosition(SlotType st) {
		return st != SlotType.EMPTY;
	}
}
