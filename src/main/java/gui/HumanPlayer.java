package gui;

import game.GameCore;
import game.board.SlotTypes;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.Observable;

/**
 * A player at the mouse: its moves come from the BoardPanel's clicks.
 */
public class HumanPlayer extends Player {

	public HumanPlayer(GameCore gm, String n, SlotTypes.SlotType st, Color c) {
		super(gm, n, st, PlayerType.HUMAN, c);
	}

	@Override
	public void update(Observable o, Object message) {
		// Nothing to do: the BoardPanel plays for a human.
	}
}
