package game.messages;

import game.move.Move;
import game.player.Player;

/**
 * Sent by the game core when a replay plays its next move.
 */
public class ReplayNextPlayerMessage {
	private final Player replayNextPlayer;
	private final Move replayLastMove;

	public ReplayNextPlayerMessage(Player replayNextPlayer, Move replayLastMove) {
		this.replayNextPlayer = replayNextPlayer;
		this.replayLastMove = replayLastMove;
	}

	public Player getReplayNextPlayer() {
		return replayNextPlayer;
	}

	public Move getReplayLastMove() {
		return replayLastMove;
	}
}
