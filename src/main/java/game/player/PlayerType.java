/*
 * Play modes: a human, or one of several automated search strategies.
 */
package game.player;

public enum PlayerType {
	HUMAN, ALPHABETA, SCOUT, MINIMAX, RANDOM, NAIVE, 
	ALPHABETA_LASTPAWN, ALPHABETA_TT, MINIMAX_TT, ALPHABETA_CUT, ALPHABETA_BEGINEND;
	

}
