package game.messages;

import game.move.Move;
import game.player.Player;

/**
 * Sent by the game core when a replay takes its last move back.
 */
public class ReplayPreviousPlayerMessage {
	private final Player replayPreviousPlayer;
	private final Move replayLastMove;

	public ReplayPreviousPlayerMessage(Player replayPreviousPlayer, Move replayLastMove) {
		this.replayPreviousPlayer = replayPreviousPlayer;
		this.replayLastMove = replayLastMove;
	}

	public Player getReplayPreviousPlayer() {
		return replayPreviousPlayer;
	}

	public Move getReplayLastMove() {
		return replayLastMove;
	}
}
