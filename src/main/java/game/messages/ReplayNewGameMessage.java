package game.messages;

import game.GameParameters;

/**
 * Sent by the game core when a replay shows its start board.
 */
public class ReplayNewGameMessage {
	private final GameParameters gameParameters;

	public ReplayNewGameMessage(GameParameters gameParameters) {
		this.gameParameters = gameParameters;
	}

	public GameParameters getGameParameters() {
		return gameParameters;
	}
}
