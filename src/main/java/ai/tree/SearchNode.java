package ai.tree;

import ai.ValuedMove;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the tree explored by an AI: a MAX or MIN level with its number of moves, a move with
 * its value, or the label of a leaf. Each node built with a parent is attached under it.
 */
public class SearchNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private String label = "";
	private ValuedMove move;
	private boolean best = false;
	private boolean choosen = false;

	/** The root. */
	public SearchNode() {
		label = "ROOT";
	}

	/** A MAX or MIN level with its number of moves. */
	public SearchNode(SearchNode parent, boolean max, int nbChildren) {
		this(parent, (max ? "MAX" : "MIN") + " (" + nbChildren + " moves)");
	}

	/** A node whose move is set later. */
	public SearchNode(SearchNode parent) {
		this(parent, "");
	}

	/** A leaf's label. */
	public SearchNode(SearchNode parent, String label) {
		this.label = label;
		parent.addChild(this);
	}

	public void addChild(SearchNode child) {
		if (child.getParent() != this) add(child);
	}

	public void setMove(ValuedMove move) {
		this.move = move;
	}

	public ValuedMove getMove() {
		return move;
	}

	public List<SearchNode> getChildren() {
		List<SearchNode> children = new ArrayList<SearchNode>();
		for (int i = 0; i < getChildCount(); i++) {
			children.add((SearchNode) getChildAt(i));
		}
		return children;
	}

	public void setBest() {
		best = true;
	}

	public void setChoosen() {
		choosen = true;
	}

	@Override
	public String toString() {
		String s = move == null ? label : move + " : " + move.getValue();
		if (best) s += " [BEST]";
		if (choosen) s += " [CHOSEN]";
		return s;
	}
}
