/*
 * Keeps one label in a titled box, and each display method overwrites it with a sentence about a
 * game event, so only the latest event stays visible. Callers pass in the player names they have
 * already resolved.
 */
package gui;

import game.player.Player;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Bottom row of the side panel: the last message of the game.
 */
public class InfoPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * A single space rather than empty text, so the label has a line of text to size from before
	 * the first message.
	 */
	private JLabel message = new JLabel(" ");

	public InfoPanel(MainFrame parent) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder("Information"));
		add(message, BorderLayout.CENTER);
	}

	void displayNewGame() {
		message.setText("A new game has started.");
	}

	void displayNextPlayer(String name) {
		message.setText("It is " + name + "'s turn.");
	}

	void displayIllegalMoveMessage() {
		message.setText("Illegal move! Choose another target.");
	}

	void displayIllegalPlayerMessage(String illegal, String legal) {
		message.setText("It is not " + illegal + "'s turn but " + legal + "'s.");
	}

	void displayGameCancelled() {
		message.setText("The game has been cancelled.");
	}

	void displayGameOver(Player winner) {
		// Uses the winner's description, not the bare name that the other methods are given.
		message.setText("Game over! The winner is " + winner.getDescription() + ".");
	}
}
