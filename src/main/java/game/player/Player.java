/*
 * Abstract base for game participants, holding a name, a colour, a seat slot type, a play mode and
 * a reference to the GameCore. Subclasses react to Observable notifications through update. A move
 * leaves a player only through playMove, which checks that the move belongs to this player before
 * passing it to the GameCore. getDescription and toString build display text from the name and
 * from getColorString.
 */
package game.player;

import game.GameCore;
import game.board.SlotTypes;
import game.move.Move;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

//********************************************************************
//Player abstract class :
// abstract class for Players.
//********************************************************************

public abstract class Player implements Observer {
	
	
	///////////////// VARIABLESOBJET ///////////////
	
	protected GameCore gameCore = null;
	/**
	 * Colour of this player's pawns; getColorString turns it into a label.
	 */
	protected Color color;					//couleur du pion
	/**
	 * Seat on the board; SlotTypes.getGoal on this value gives the camp that the statistics
	 * measure against.
	 */
	protected SlotTypes.SlotType position;	//position du joueur
	protected PlayerType type;				//mode de jeu
	protected String name;					//nom du joueur

	///////////////// CONSTRUCTEUR ///////////////
	
	public Player (GameCore gm, String n, SlotTypes.SlotType st, PlayerType pt, Color c) {
		gameCore = gm;
		color = c;
		position  = st;
		name = n;
		type = pt;
	}

	
	///////////////// METHODES OBJET ///////////////

	public String getDescription() {
		// For example, a player named Bob with Color.RED gives "Bob (RED)".
		return name + " (" + getColorString() + ")";
	}
	
	public String getName() {
		return name;
	}
	
	public Color getColor() {
		return color;
	}
	
	public PlayerType getType() {
		return type;
	}
	
	public SlotTypes.SlotType getSlotType() {
		return position;
	}
	
	public void playMove(Move m){
		// Ownership is checked with equals on the move's player, so a move built for another
		// player is rejected before it reaches the core.
		if (!m.getPlayer().equals(this)) throw
		new IllegalArgumentException("Invalid player for this move");
		if (gameCore == null) throw
				new NullPointerException("GameCore not set in class Player!");
		gameCore.playMove(m);
	}
	
	/**
	 * Subclasses receive every message the observed object sends and decide whether it is their
	 * turn to act.
	 */
	public abstract void update(Observable o, Object dataMove);
	
	@Override
	public String toString() {
		return getName();
	}
	
	/**
	 * Six AWT constants map to upper-case names. Any other colour falls back to Color.toString,
	 * for example "java.awt.Color[r=255,g=200,b=0]" for Color.ORANGE.
	 */
	public String getColorString() {
		if (color.equals(Color.RED))
			return "RED";
		else if (color.equals(Color.BLUE))
			return "BLUE";
		else if (color.equals(Color.CYAN))
			return "CYAN";
		else if (color.equals(Color.YELLOW))
			return "YELLOW";
		else if (color.equals(Color.MAGENTA))
			return "MAGENTA";
		else if (color.equals(Color.GREEN))
			return "GREEN";
		else
			return color.toString();
	}
}
