/*
 * Contract for a game move: the player who makes it, a source and target slot, the slots it jumps,
 * and a distance. Moves are ordered through compareTo.
 */
package game.move;

import game.player.Player;

import java.util.List;

//********************************************************************
//Move interface :
// interface for game's moves
//********************************************************************

public interface Move extends Comparable {
	
	
	public abstract void addJumpSlot(Integer jmpSlot);
	
	public abstract void addJumpSlots(List<Integer> jmpSlots);

	public abstract Player getPlayer();

	public abstract Integer getSource();

	public abstract Integer getTarget();

	public abstract List<Integer> getJumpedSlots();
	
	public abstract Integer getDistanceMove();
	
	public int compareTo(Object o);
}
