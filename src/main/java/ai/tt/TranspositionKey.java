package ai.tt;

import game.board.Board;
import game.board.SlotTypes;

/**
 * A transposition entry key which wraps the key in two
 * objects : The Board state and the SlotType of the player.
 */
public class TranspositionKey {

    // the board state
    private Board board;

    // the slot type of the player
    private SlotTypes.SlotType playerST;
    
    /**
     * Constructor of a key for an entry of the TranspositionTable.
     * 
     * @param newBoard the new board to save into the key.
     * @param slottype the slot of the player to save into the key.
     */
    public TranspositionKey(Board newBoard, SlotTypes.SlotType slottype){
	// The board is kept by reference, so changing it after the key is stored changes the key's
	// equality and hash.
	this.board = newBoard;
	this.playerST = slottype;
    }

    /**
     * Checks if the following TranspositionKey equals another TranspositionKey.
     * The comparison is made thru the slotType and Board.
     * @param o the Object to compare with the current TranspositionKey.
     * @see Board#equals
     */
    @Override
    public boolean equals(Object o){
	if(!(o instanceof TranspositionKey)) return false;
	TranspositionKey key = (TranspositionKey) o;

	// A position is identified by the board together with the player's slot; the same board under
	// another slot is a different key.
	if (this.board.equals(key.board) && this.playerST == key.playerST) {
	    return true;
	}
	return false;
    }
    
    /**
     * Returns an hashed object using the Board and SlotType of the player separatly.
     * @see Board#hashCode
     */
    @Override
    public int hashCode(){
	// Combines both parts in the same way equals compares them: (11 + boardHash) * 23 + slotHash,
	// with int overflow wrapping.
	int result = 11;
	result += this.board.hashCode();
	result = result * 23 + this.playerST.hashCode();

	return result;
    }
}
