package game.board;

/**
 * Place of a hole on the drawing grid: its line (0..16, top to bottom) and its column (0..24, left
 * to right).
 */
public class Coordinate {
	private int line;
	private int column;

	public Coordinate(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
