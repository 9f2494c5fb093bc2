package game.messages;

import game.player.Player;

/**
 * Sent by the game core when a player moves out of turn.
 */
public class IllegalPlayerMessage {
	private final Player illegalPlayer;
	private final Player legalPlayer;

	public IllegalPlayerMessage(Player illegalPlayer, Player legalPlayer) {
		this.illegalPlayer = illegalPlayer;
		this.legalPlayer = legalPlayer;
	}

	public Player getIllegalPlayer() {
		return illegalPlayer;
	}

	public Player getLegalPlayer() {
		return legalPlayer;
	}
}
