package game.move;

/**
 * Move Exception class for implementing a checked Exception which will be thrown when a player
 * makes an illegal move.
 */
public class IllegalMoveException extends Exception {
	private static final long serialVersionUID = -3464447251266707892L;
	
	private Move illegalMove;

	/**
	 * With this constructor getIllegalMove returns null.
	 */
	public IllegalMoveException() {}

	public IllegalMoveException(Move m) {
		illegalMove = m;
	}

	public Move getIllegalMove() {
		return illegalMove;
	}
}
