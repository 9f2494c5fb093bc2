package ai.tree;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * This class stores a tree of SearchNodes, representing the tree explored by the AI player when searching the game tree.
 * This tree is generated when the AIPlayer searches its next moves into the game tree, and the class can be invoked
 *  specifically to produce a visual representation (using a Swing JTree).
 */
public class SearchTree{
	private String name = "";				/** The name of the tree */
	private SearchNode root;				/** The root of the tree */
	private long nbVisitednodes;			/** The number of SearchNodes that were visited by the AI Player. */
	/**
	 * Time spent exploring the tree, in milliseconds; only used in the frame title.
	 */
	private long time = 0;

	/**
	 * Constructor of the SearchTree object.
	 * 
	 * @param root Root of the tree of SearchNodes.
	 * @param name The name of the tree.
	 * @param nbNodes The number of nodes that were visited when exploring the tree.
	 * @param time The time spent exploring the tree, in milliseconds.
	 */
	public SearchTree(SearchNode root, String name, long nbNodes, long time){
		this.root = root;
		this.name = name;
		this.nbVisitednodes = nbNodes;
		this.time = time;
	}

	/**
	 * Create a JFrame containing a JTree representing this SearchTree.
	 * 
	 * @param showUnvisitedNodes If false, every row of the JTree is expanded.
	 * @return The JFrame containing the JTree.
	 */
	public JFrame getTreeFrame(boolean showUnvisitedNodes){
		// The title reads e.g. "name - nodes: 1500 - time: 32ms".
		JFrame frame = new JFrame(name+" - nodes: "+nbVisitednodes + " - time: " + time + "ms");
		JTree tree = getJTree(showUnvisitedNodes);
		frame.getContentPane().add(new JScrollPane(tree));
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		return frame;
	}

	/**
	 * Generate the JTree representing this SearchTree.
	 * 
	 * @param showUnvisitedNodes If false, every row of the JTree is expanded.
	 * @return The corresponding JTree.
	 */
	public JTree getJTree(boolean showUnvisitedNodes){
		JTree tree = new JTree(root);

		if (!showUnvisitedNodes){
			// the row count grows while expanding, so every row ends up expanded
			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);
		}
		// These two calls run in both modes, so the root and the row below it are always opened.
		// Row 0 goes first because row 1 is whatever row sits second once the root is open.
		tree.expandRow(0);
		tree.expandRow(1);

		return tree;
	}

	/**
	 * Pop-up a JFrame and display the JTree in it.
	 * 
	 * @param showUnvisitedNodes If false, every row of the JTree is expanded.
	 */
	public void showTree(boolean showUnvisitedNodes){
		JFrame frame = getTreeFrame(showUnvisitedNodes);

		int deskWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		int deskHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

		// pack() sets the width from the tree's preferred size. setSize then keeps that width and
		// forces the height.
		frame.pack();
		frame.setSize(frame.getWidth(), (int)(deskHeight*0.9)); 
		// Right-aligns the frame at the top of the screen. For example, a 1920x1080 desktop with a
		// packed width of 400 gives a 400x972 frame at (1520, 0).
		frame.setLocation(deskWidth-frame.getWidth(),0);
		frame.setVisible(true);
	}

	/**
	 * Returns an empty string, since SearchTree does not have textual representation.
	 * 
	 * @return An empty string.
	 */
	public String toString(){
		return "";
	}


}
