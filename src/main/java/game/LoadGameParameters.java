package game;

import game.board.ArrayBoard;
import game.player.Player;

import java.util.List;

/**
 * Parameters of a game read back from a file, with the board to start from.
 */
public class LoadGameParameters extends GameParameters {
	private ArrayBoard savedBoard;

	public LoadGameParameters(List<Player> players, Player beginningPlayer, ArrayBoard savedBoard) {
		super(players, beginningPlayer);
		this.savedBoard = savedBoard;
	}

	public ArrayBoard getSavedBoard() {
		return savedBoard;
	}
}
