package game.messages;

import game.GameParameters;

/**
 * Sent by the game core when a game starts.
 */
public class NewGameMessage {
	private final GameParameters gameParameters;

	public NewGameMessage(GameParameters gameParameters) {
		this.gameParameters = gameParameters;
	}

	public GameParameters getGameParameters() {
		return gameParameters;
	}
}
