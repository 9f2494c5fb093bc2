/*
 * Orders moves by delegating to the moves' own compareTo.
 */
package game.move;

import java.util.Comparator;

//MoveComparator delegating to Move.compareTo
public class MoveComparator implements Comparator<Move> {
	public int compare(Move m1, Move m2) {
		return m1.compareTo(m2);
	}
}
