package game.messages;

import game.move.Move;
import game.player.Player;

/**
 * Sent by the game core when a move has won the game.
 */
public class GameOverMessage {
	private final Player winner;
	private final Move winningMove;

	public GameOverMessage(Player winner, Move winningMove) {
		this.winner = winner;
		this.winningMove = winningMove;
	}

	public Player getWinner() {
		return winner;
	}

	public Move getWinningMove() {
		return winningMove;
	}
}
