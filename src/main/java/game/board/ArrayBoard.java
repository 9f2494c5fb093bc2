package game.board;

import game.move.IllegalMoveException;
import game.move.Move;
import game.player.NoSuchPlayerException;
import game.player.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Board kept as an array of 121 slot types. The holes lie on a grid of 25 columns by 17 lines,
 * on the columns with the parity of their line, inside one of the two triangles of the star.
 */
public class ArrayBoard implements Board {

	public static final int COLUMNS = 25;
	public static final int LINES = 17;
	public static final int NB_SLOTS = 121;

	/** Grid column and line of each slot, and the slot of each grid cell (-1 for no hole). */
	private static final Coordinate[] coordinates = new Coordinate[NB_SLOTS];
	private static final int[][] slots = new int[LINES][COLUMNS];
	/** The camp of each slot, EMPTY for the centre. */
	private static final SlotTypes.SlotType[] camps = new SlotTypes.SlotType[NB_SLOTS];

	static {
		int slot = 0;
		for (int y = 0; y < LINES; y++) {
			for (int x = 0; x < COLUMNS; x++) {
				int offset = Math.abs(x - 12);
				boolean inStar = (x + y) % 2 == 0 && ((y <= 12 && offset <= y) || (y >= 4 && offset <= 16 - y));
				slots[y][x] = inStar ? slot : -1;
				if (inStar) coordinates[slot++] = new Coordinate(y, x);
			}
		}
		for (int i = 0; i < NB_SLOTS; i++) {
			camps[i] = SlotTypes.SlotType.EMPTY;
			for (SlotTypes.SlotType camp : SlotTypes.SlotType.values()) {
				if (SlotTypes.isPlayerPosition(camp) && distanceToCamp(i, camp) <= 3) camps[i] = camp;
			}
		}
	}

	private SlotTypes.SlotType[] board;

	public ArrayBoard(SlotTypes.SlotType[] board) {
		this.board = board;
	}

	/**
	 * The start layout: each player's ten pawns fill the camp named by its slot type.
	 */
	public ArrayBoard(List<Player> players) {
		board = new SlotTypes.SlotType[NB_SLOTS];
		Arrays.fill(board, SlotTypes.SlotType.EMPTY);
		for (Player p : players) {
			for (int i = 0; i < NB_SLOTS; i++) {
				if (getCamp(i) == p.getSlotType()) board[i] = p.getSlotType();
			}
		}
	}

	/**
	 * How many lines the slot lies from the camp's apex along the star's axis through it: 0 at the
	 * apex, 3 on the camp's inner row, 16 at the opposite apex.
	 */
	public static int distanceToCamp(int slot, SlotTypes.SlotType camp) {
		int c = coordinates[slot].getColumn();
		int y = coordinates[slot].getLine();
		switch (camp) {
		case NORTH: return y;
		case SOUTH: return 16 - y;
		case NORTHEAST: return (20 - c + y) / 2;
		case SOUTHWEST: return (c - y + 12) / 2;
		case NORTHWEST: return (c + y - 4) / 2;
		case SOUTHEAST: return (36 - c - y) / 2;
		default: return 0;
		}
	}

	/**
	 * The slot at column x and line y, or -1 outside the star. A pawn is drawn from its hole's
	 * column over about one and a half columns, so a column without a hole on that line is taken
	 * as the hole on its left.
	 */
	public static int getIntegerSlot(int x, int y) {
		if ((x + y) % 2 != 0) x--;
		if (x < 0 || y < 0 || x >= COLUMNS || y >= LINES) return -1;
		return slots[y][x];
	}

	public SlotTypes.SlotType[] getBoard() {
		return board.clone();
	}

	public SlotTypes.SlotType getSlotType(int slot) {
		return board[slot];
	}

	public SlotTypes.SlotType getCamp(int slot) {
		return camps[slot];
	}

	public List<Integer> allPawns(Player p) {
		List<Integer> pawns = new ArrayList<Integer>();
		for (int i = 0; i < NB_SLOTS; i++) {
			if (board[i] == p.getSlotType()) pawns.add(i);
		}
		return pawns;
	}

	public Board getResultBoard(Move m) throws IllegalMoveException {
		if (!SlotTypes.isPlayerPosition(board[m.getSource()]) || board[m.getTarget()] != SlotTypes.SlotType.EMPTY)
			throw new IllegalMoveException(m);
		SlotTypes.SlotType[] result = board.clone();
		result[m.getTarget()] = result[m.getSource()];
		result[m.getSource()] = SlotTypes.SlotType.EMPTY;
		return new ArrayBoard(result);
	}

	public SlotTypes.SlotType getWinnerSlotType() throws NoSuchPlayerException {
		for (SlotTypes.SlotType st : SlotTypes.SlotType.values()) {
			if (!SlotTypes.isPlayerPosition(st)) continue;
			SlotTypes.SlotType goal = SlotTypes.getGoal(st);
			boolean filled = true;
			for (int i = 0; i < NB_SLOTS && filled; i++) {
				if (camps[i] == goal && board[i] != st) filled = false;
			}
			if (filled) return st;
		}
		throw new NoSuchPlayerException(SlotTypes.SlotType.EMPTY);
	}

	public Coordinate getCoordinate(int slot) {
		return coordinates[slot];
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ArrayBoard && Arrays.equals(board, ((ArrayBoard) o).board);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(board);
	}
}
