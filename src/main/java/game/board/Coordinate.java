package game.board;

/**
 * Place of a hole on the drawing grid: its line (0..16, top to bottom) and its row, the grid
 * column (0..24, left to right).
 */
public class Coordinate {
	private int line;
	private int row;

	public Coordinate(int line, int row) {
		this.line = line;
		this.row = row;
	}

	public int getLine() {
		return line;
	}

	public int getRow() {
		return row;
	}
}
