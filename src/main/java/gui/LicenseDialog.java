/*
 * Shows a fixed licence notice in a read-only text area with a Close button, centred on the dialog
 * that opens it. The constructor builds the dialog, packs it and shows it at once, and Close
 * disposes it.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <b>License dialog</b><br>
 * Opened by the About dialog's License button.
 */
public class LicenseDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private static final String LICENSE = "Copyright (C) 2008 Alex Martin, Sam Durand, Chris Morel, Lee Bernard,\n"
			+ "University of Bordeaux1, France.";

	private JButton closeButton = new JButton("Close");

	/**
	 * The owner is a dialog, not the main frame, so this window belongs to the About dialog and is
	 * placed relative to it.
	 */
	protected LicenseDialog(JDialog owner) {
		super(owner, "License");
		JTextArea text = new JTextArea(LICENSE);
		text.setEditable(false);
		closeButton.addActionListener(this);
		JPanel buttons = new JPanel();
		buttons.add(closeButton);
		add(text, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		pack();
		// Comes after pack so that centring uses the final size.
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
