/*
 * Pairs a board slot with its distance to the player's camp, computed once at construction, and
 * orders slots by ascending distance so sorting puts nearer slots first.
 */
package ai;

import game.board.ArrayBoard;
import game.player.Player;

import java.util.Comparator;

public class ValuedSlot implements Comparable<Object> {
	private int slot;
	private int distance;
	
	public static Comparator<ValuedSlot> getComparator() {
		return new Comparator<ValuedSlot>() {
			@Override
			public int compare(ValuedSlot s1, ValuedSlot s2) {
				return s1.compareTo(s2);
			}
		};
	}
	
	public ValuedSlot(int slot, Player p){
		this.slot = slot;
		this.distance = ArrayBoard.distanceToCamp(slot, p.getSlotType());
	}
	
	public int getSlot(){
		return slot;
	}
	
	public int getDistance(){
		return distance;
	}

	@Override
	public int compareTo(Object other) {
		// Any non-ValuedSlot argument throws ClassCastException; distances 2 versus 5 return -1.
		int otherDist = ((ValuedSlot)other).getDistance();
		int myDist =  distance;
		if(otherDist>myDist)
			return -1;
		else if (otherDist==myDist)
			return 0;
		else
			return 1;
	}

}
