package game;

import game.player.Player;

import java.util.List;

/**
 * The players of a game, in turn order, and the one who moves first.
 */
public class GameParameters {
	private List<Player> players;
	private Player beginningPlayer;

	public GameParameters(List<Player> players, Player beginningPlayer) {
		this.players = players;
		this.beginningPlayer = beginningPlayer;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public Player getBeginningPlayer() {
		return beginningPlayer;
	}
}
