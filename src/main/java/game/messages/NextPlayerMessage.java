package game.messages;

import game.move.Move;
import game.player.Player;

/**
 * Sent by the game core when a move has been played and the turn has passed.
 */
public class NextPlayerMessage {
	private final Player nextPlayer;
	private final Move lastMove;

	public NextPlayerMessage(Player nextPlayer, Move lastMove) {
		this.nextPlayer = nextPlayer;
		this.lastMove = lastMove;
	}

	public Player getNextPlayer() {
		return nextPlayer;
	}

	public Move getLastMove() {
		return lastMove;
	}
}
