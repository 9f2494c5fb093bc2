package ai.tt;

import ai.ValuedMove;

/**
 * A transposition table entry value which wraps the search depth and best move discovered in an entry.
 */
public class TranspositionValue {
    
    /** Search depth */
    private int searchDepth;
    
    /** Best move for a specific board position */
    private ValuedMove move;

    /**
     * Constructor of a search depth entry for a given Move evaluation
     * @param depth the depth explored to find this best-valued move.
     * @param m the move evaluated.
     */
    public TranspositionValue(int depth, ValuedMove m){
	// Both fields are fixed here, since there are no setters. The depth records how far the search
	// went when this move was chosen.
	this.searchDepth = depth;
	this.move = m;
    }
   
    /** Getter of the search depth entry */
    public int getSearchDepth(){
	return this.searchDepth;
    }

    /** Getter of the move entry */
    public ValuedMove getMove(){
	return this.move;
    }
}
