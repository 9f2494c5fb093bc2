/*
 * Builds a dialog that holds a fixed text of the rules and a guide to the interface, in a
 * read-only, word-wrapped, scrollable area with a Close button below it. The constructor lays the
 * dialog out, sizes it to its content with pack, places it over the main frame and shows it, so
 * creating one is all a caller does. The Close button is the only component this dialog listens
 * to, and any action it reports disposes the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <b>Help dialog</b><br>
 * The rules of the game and how to play it.
 */
public class HelpRules extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * One string shown as it is; the blank lines separate the paragraphs, and the text area wraps
	 * the long lines itself.
	 */
	private static final String RULES = "THE RULES\n\n"
			+ "The board is a six-pointed star of 121 holes. Each point of the star is a camp of ten "
			+ "holes. 2, 3, 4 or 6 players play; each starts with ten pawns filling its own camp.\n\n"
			+ "The players move in turn, one pawn a turn. A pawn either steps to a neighbouring empty "
			+ "hole, or jumps over a neighbouring pawn (of any player) onto the empty hole straight "
			+ "beyond it. Jumps can be chained in one turn, in any directions, as long as each lands "
			+ "on a new empty hole. Pawns are never taken.\n\n"
			+ "The first player to fill the opposite point of the star with its ten pawns wins.\n\n"
			+ "HOW TO PLAY\n\n"
			+ "File > New Game sets the players: human or computer, colour, name and, for a computer, "
			+ "its difficulty (the expert dialog sets its algorithm, heuristic and search depth). The "
			+ "first player of the list begins. Games can be saved, loaded and replayed from the File "
			+ "menu.\n\n"
			+ "On your turn, click one of your pawns, then the hole to move it to. The side panel "
			+ "shows whose turn it is, asks the computer for a suggested move (AI Help), shows the "
			+ "search tree of the next computer move, draws the possible moves (Display Options), "
			+ "gives the game statistics and drives the replays.";

	private JButton closeButton = new JButton("Close");

	protected HelpRules(MainFrame parent) {
		super(parent, "Help");
		// 20 rows by 50 columns give the area its preferred size, which pack uses; the scroll pane
		// lets the longer text scroll inside that size.
		JTextArea text = new JTextArea(RULES, 20, 50);
		text.setEditable(false);
		text.setLineWrap(true);
		// Lines break between words rather than in the middle of one.
		text.setWrapStyleWord(true);
		closeButton.addActionListener(this);
		JPanel buttons = new JPanel();
		buttons.add(closeButton);
		add(new JScrollPane(text), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		pack();
		// Placed over the frame as the About dialog is.
		Point parentLocation = parent.getLocation();
		// Offset from the frame's top-left corner by a fifth of its width and a third of its
		// height, e.g. a frame at (100, 50) sized 800 by 600 puts the dialog at (260, 250).
		setLocation(parentLocation.x + parent.getWidth() / 5, parentLocation.y + parent.getHeight() / 3);
		// Shown last, after layout and placement, so it first appears at its final size and place.
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the Close button is registered, so any event here closes and releases the dialog.
		dispose();
	}
}
