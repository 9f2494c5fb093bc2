package game.move;

import game.board.ArrayBoard;
import game.board.SlotTypes;
import game.player.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A move of one pawn of a player from a source slot to a target slot, with the holes it lands on
 * in between when it is a chain of jumps.
 */
public class MoveImpl implements Move {

	private Integer source;
	private Integer target;
	private Player player;
	private List<Integer> jumpedSlots = new ArrayList<Integer>();

	public MoveImpl(int source, int target, Player player) {
		this.source = source;
		this.target = target;
		this.player = player;
	}

	public void addJumpSlot(Integer jmpSlot) {
		jumpedSlots.add(jmpSlot);
	}

	public void addJumpSlots(List<Integer> jmpSlots) {
		jumpedSlots.addAll(jmpSlots);
	}

	public Player getPlayer() {
		return player;
	}

	public Integer getSource() {
		return source;
	}

	public Integer getTarget() {
		return target;
	}

	public List<Integer> getJumpedSlots() {
		return jumpedSlots;
	}

	/**
	 * How many lines the move brings the pawn nearer its player's goal apex; negative backwards.
	 */
	public Integer getDistanceMove() {
		SlotTypes.SlotType goal = SlotTypes.getGoal(player.getSlotType());
		return ArrayBoard.distanceToCamp(source, goal) - ArrayBoard.distanceToCamp(target, goal);
	}

	/**
	 * Orders moves by their distance, ascending.
	 */
	public int compareTo(Object o) {
		return getDistanceMove().compareTo(((Move) o).getDistanceMove());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Move)) return false;
		Move m = (Move) o;
		return source.equals(m.getSource()) && target.equals(m.getTarget()) && Objects.equals(player, m.getPlayer());
	}

	@Override
	public int hashCode() {
		return Objects.hash(source, target, player);
	}

	/**
	 * Read back by GameHistory.translateMove by word position.
	 */
	@Override
	public String toString() {
		return "Move from " + source + " to " + target;
	}
}
