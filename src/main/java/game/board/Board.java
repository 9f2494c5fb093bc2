package game.board;

import game.move.IllegalMoveException;
import game.move.Move;
import game.player.NoSuchPlayerException;
import game.player.Player;

import java.util.List;

//********************************************************************
//Board interface :
// the 121 holes of the star, numbered line by line from the top
//********************************************************************

public interface Board {

	public abstract SlotTypes.SlotType[] getBoard();

	public abstract SlotTypes.SlotType getSlotType(int slot);

	/**
	 * The camp whose point holds the slot, EMPTY for the centre.
	 */
	public abstract SlotTypes.SlotType getCamp(int slot);

	public abstract List<Integer> allPawns(Player p);

	/**
	 * A new board with the pawn moved from the move's source to its target; this one is unchanged.
	 */
	public abstract Board getResultBoard(Move m) throws IllegalMoveException;

	/**
	 * The slot type whose goal camp is filled with its own pawns; throws when nobody has won.
	 */
	public abstract SlotTypes.SlotType getWinnerSlotType() throws NoSuchPlayerException;

	public abstract Coordinate getCoordinate(int slot);
}
