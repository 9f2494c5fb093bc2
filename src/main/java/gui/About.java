/*
 * Builds a fixed-size dialog of static text labels and two buttons, places it relative to the
 * parent frame's top-left corner, and shows it from the constructor. The dialog is its own
 * listener for both buttons: Close hides and disposes it, and License opens a LicenseDialog owned
 * by this dialog.
 */
package gui;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

/**
 * <b>About dialog</b><br>
 * Window "About"
 */
public class About extends JDialog implements ActionListener {

	private static final long serialVersionUID = -1942216759140202511L;
	
	// components
	private JLabel title;
	private JLabel subTitle;
	private JButton licenseButton;
	private JButton closeButton;
	private JLabel ffLabel;
	private JLabel apLabel;
	private JLabel jrLabel;
	private JLabel jtLabel;
	private JLabel location;
	private JLabel year;
	
	/**
	 * Constructor for the "About" dialog
	 * <br>Builds and displays the dialog
	 * 
	 * @param parent - parent frame of this dialog
	 */
	protected About(MainFrame parent) {
		Point parentLocation = parent.getLocation();
		// The dialog has not been packed yet, so its own width and height are still zero here and
		// the offsets come only from the parent's size; for an 800x600 parent, plusX is 160 and
		// plusY is 200.
		int plusX = (parent.getWidth() - this.getWidth()) / 5;
		int plusY = (parent.getHeight() - this.getHeight()) / 3;
		setLocation(parentLocation.x+plusX, parentLocation.y+plusY);
		
		// initComponents packs once with the final layout; packing again after setting the title
		// and only then calling setVisible means the window first appears at its full preferred
		// size at the location chosen above, which pack does not move.
		initComponents();
		setTitle("About...");
		pack();
		setVisible(true);
	}
	
	/**
	 * Initializes components
	 */
	private void initComponents() {

        title = new JLabel();
        subTitle = new JLabel();
        licenseButton = new JButton();
        closeButton = new JButton();
        ffLabel = new JLabel();
        apLabel = new JLabel();
        jrLabel = new JLabel();
        jtLabel = new JLabel();
        location = new JLabel();
        year = new JLabel();

        // The three font sizes (24 bold, 18 bold, 10 plain) set the text hierarchy of title,
        // subtitle and name labels; changing them changes the preferred sizes that the fixed gaps
        // below were tuned around.
        title.setFont(new Font("Dialog", Font.BOLD, 24));
        title.setText("Bordeaux1 Chinese Checkers v1.0");

        subTitle.setFont(new Font("Dialog", Font.BOLD, 18));
        subTitle.setText("A Chinese Checkers Game In Java");

        licenseButton.setText("License");
        licenseButton.setMnemonic('L');
        // Both buttons register this dialog as their listener, so actionPerformed has to tell them
        // apart by event source.
        licenseButton.addActionListener(this);
        
        closeButton.setText("Close");
        closeButton.setMnemonic('C');
        closeButton.addActionListener(this);

        ffLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        ffLabel.setText("Alex Martin");

        apLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        apLabel.setText("Sam Durand");

        jrLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        jrLabel.setText("Chris Morel");

        jtLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        jtLabel.setText("Lee Bernard");

        location.setText("University of Bordeaux1, France");

        year.setText("Year 2008");

        // GroupLayout requires every component to be placed in both the horizontal and the
        // vertical group, so any label added here must be added to both groups below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(61, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(licenseButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(closeButton))
                    .addComponent(title))
                .addGap(54, 54, 54))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addComponent(location))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(82, 82, 82)
                        .addComponent(year)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 56, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(apLabel)
                    .addComponent(ffLabel)
                    .addComponent(jrLabel)
                    .addComponent(jtLabel))
                .addGap(115, 115, 115))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(96, Short.MAX_VALUE)
                .addComponent(subTitle)
                .addGap(64, 64, 64))
        );
        // Rows stack top to bottom; the BASELINE groups keep the second name beside the location
        // text and the two buttons on one text baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(35, 35, 35)
                .addComponent(title)
                .addGap(16, 16, 16)
                .addComponent(subTitle)
                .addGap(23, 23, 23)
                .addComponent(ffLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(apLabel)
                    .addComponent(location))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jrLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtLabel))
                    .addComponent(year))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(licenseButton)
                    .addComponent(closeButton))
                .addGap(49, 49, 49))
        );
        
        // Packing sizes the window to the layout's preferred size, and turning off resizing keeps
        // the hand-tuned gaps from being stretched.
        pack();
        setResizable(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// JButton does not override equals, so this compares the event source by identity with the
		// stored button.
		if(e.getSource().equals(closeButton)) {
			this.setVisible(false);
			// After dispose the dialog is not reused; showing it again takes a new About instance.
			this.dispose();
		}
		else if(e.getSource().equals(licenseButton)) {
			//open the license in a new dialog
			new LicenseDialog(this);
		}
	}

}
