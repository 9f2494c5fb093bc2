package game.messages;

import game.move.Move;
import game.player.Player;

/**
 * Sent by the game core when a replay reaches the winning move.
 */
public class ReplayGameOverMessage {
	private final Player winner;
	private final Move winningMove;

	public ReplayGameOverMessage(Player winner, Move winningMove) {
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
