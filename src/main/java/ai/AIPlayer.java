package ai;

import ai.algorithmic.AlphaBeta;
import ai.algorithmic.AlphaBetaBeginEnd;
import ai.algorithmic.AlphaBetaCut;
import ai.algorithmic.AlphaBetaLastPawn;
import ai.algorithmic.AlphaBetaTT;
import ai.algorithmic.Minimax;
import ai.algorithmic.NaiveAI;
import ai.algorithmic.RandomAI;
import ai.algorithmic.Scout;
import ai.heuristic.HeuristicFunction;
import ai.tree.SearchTree;

import game.GameCore;
import game.board.Board;
import game.board.SlotTypes;
import game.messages.NewGameMessage;
import game.messages.NextPlayerMessage;
import game.move.Move;
import game.move.MoveGenerator;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.util.List;
import java.util.Observable;
import java.util.Random;

/**
 * Abstract class AIPlayer
 *
 * Base for all Artificial Intelligences
 */
public abstract class AIPlayer extends Player {
	
	private final static String[] names = { "Jean-Claude", "Jean-Marc", "Jean-Jean", "Toto", "Philippe", "Azerty", "Qwerty", "Dijkstra", "Alan Turing", "R\u00e9gis-Robert" };
	
	/**
	 * The Heuristic function to guide AI
	 */
	protected HeuristicFunction evalFunction;
	
	/**
	 * Search depth for search tree
	 */
	protected int searchDepth;
	
	/**
	 * Choice if the AI will calculate the full SearchTree
	 * It is needed if you want to use the getTree method after the 
	 * calculation.
	 */
	protected boolean calculateSearchTree;
	
	/**
	 * The Search Tree calculated by the AI
	 */
	protected SearchTree tree = null;
	
	/**
	 * Constructor for AIPlayer class
	 * 
	 * @param gm - the GameCore linked to this AI
	 * @param f - the Heuristic function to use for this AI
	 * @param n - name
	 * @param st - SlotType of the player
	 * @param pt - PlayerType (the AI used for this player)
	 * @param c - color for player representation
	 * @param searchDepth - The search depth for min-max tree.
	 */
	public AIPlayer(GameCore gm, HeuristicFunction f, String n, SlotTypes.SlotType st, PlayerType pt, Color c, int searchDepth)
	{
		super(gm,n,st,pt,c);
		evalFunction = f;
		this.searchDepth = searchDepth;
		// Off by default, so getTree is only filled after setCalculateSearchTree(true).
		calculateSearchTree = false;
	}
	
	/**
	 * Retieve the description of the Player.
	 */
	@Override
	public String getDescription()
	{
		// Gives "[type-heuristic-depth]" followed by the base player description.
		return "[" + type + "-" + evalFunction.getHeuristicType() + "-" + searchDepth + "]" + super.getDescription();
	}
	
	/**
	 * Retrive a String for the PlayerType
	 * @param pt - the PlayerType to represent
	 * @return a well-formated string
	 */
	public static String getString(PlayerType pt)
	{
		switch (pt)
		{
			case ALPHABETA: return "Alpha-Beta";
			case SCOUT: return "Scout";
			case MINIMAX: return "Minimax";
			case RANDOM: return "Random";
			case NAIVE: return "Naive Algorithm";
			case ALPHABETA_LASTPAWN: return "Alpha-Beta with priority to LastPawn";
			case ALPHABETA_TT: return"Alpha-Beta with Transposition table";
			case MINIMAX_TT: return "Minimax with Transposition table";
			case ALPHABETA_CUT: return "Alpha-Beta with only advance move";
			case ALPHABETA_BEGINEND: return "Alpha-Beta begin and end game";
			default: return pt.toString();
		}
	}
	
	/**
	 * Matches either the enum name or the display label from getString of a computer type. Returns
	 * null when no type matches.
	 */
	public static PlayerType getPlayerType(String s)
	{
		for (PlayerType p : PlayerType.values())
		{
			if (p!=PlayerType.HUMAN && s.equals(p.toString())) return p;
			if (p!=PlayerType.HUMAN && s.equals(AIPlayer.getString(p))) return p;
		}
		return null;
	}
	
	/**
	 * Create a new AIPlayer base on the PlayerType passed in parameter
	 * 
	 * @param gameCore - The game core
	 * @param pt - The player type
	 * @param name - The player name
	 * @param f - The heuristic function
	 * @param pos - The player's position
	 * @param c - The player's color for AWT elements
	 * @param searchDepth - The tree depth (if needed for this AI)
	 * @return Abstract AIPlayer with chosen AI type
	 */
	public static AIPlayer getAIPlayer(GameCore gameCore, PlayerType pt, String name, HeuristicFunction f, SlotTypes.SlotType pos, Color c, int searchDepth)
	{
		switch (pt)
		{
			case ALPHABETA: return new AlphaBeta(gameCore,f,name, pos, c,searchDepth);
			case SCOUT: return new Scout(gameCore,f,name, pos, c,searchDepth);
			case MINIMAX: return new Minimax(gameCore,f,name, pos, c,searchDepth);
			case RANDOM: return new RandomAI(gameCore,name, pos, c);
			case NAIVE: return new NaiveAI(gameCore,f, name, pos, c);
			case ALPHABETA_LASTPAWN: return new AlphaBetaLastPawn(gameCore,f,name, pos, c,searchDepth);
			case ALPHABETA_TT: return new AlphaBetaTT(gameCore,f,name, pos, c,searchDepth);
			// The extra true argument makes Minimax use a transposition table. There is no
			// separate class for this type.
			case MINIMAX_TT: return new Minimax(gameCore,f,name,pos,c,searchDepth,true);
			case ALPHABETA_CUT: return new AlphaBetaCut(gameCore,f,name, pos, c,searchDepth);
			case ALPHABETA_BEGINEND: return new AlphaBetaBeginEnd(gameCore,f,name, pos, c,searchDepth);
			// Unlisted types fall back to plain Alpha-Beta. RANDOM ignores both the heuristic and
			// the depth, and NAIVE ignores the depth.
			default: return new AlphaBeta(gameCore,f,name, pos, c,searchDepth);
		}
	}
	
	/**
	 * Abstract method for player's AI 
	 * 
	 * @param b - The board to play with
	 * @param synonym - A synonym of the player
	 * 
	 * @return An AIMove object, that represents the best move the AI found.
	 */
	public abstract AIMove calculateMove(Board b, Player synonym);
	
	/** 
	 * Choose to generate the full SearchTree or only the best move.
	 * 
	 * @param calc - boolean if you want to generate the full SearchTree.
	 */
	public void setCalculateSearchTree(boolean calc)
	{
		calculateSearchTree = calc;
	}
	
	/**
	 * Retrieve the search depth used by the AI.
	 * 
	 * @return the search depth.
	 */
	public int getSearchDepth()
	{
		return searchDepth;
	}
	
	public HeuristicFunction.HeuristicType getHeuristicType()
	{
		return evalFunction.getHeuristicType();
	}

	@Override
	public void update(Observable core, Object message) {
		
		// A player missing from the game's list is only logged, not rejected. Only the beginning
		// player moves here; the others wait for a NextPlayerMessage naming them.
		if (message instanceof NewGameMessage) {
			
			List<Player> players = ((NewGameMessage) message).getGameParameters().getPlayers();
			if(!players.contains(this)) {
				debugPrint("hey! I'm not in the game!");
			}
			
			
			Player beginningPlayer = ((NewGameMessage) message).getGameParameters().getBeginningPlayer();
			if(beginningPlayer.equals(this)) {
				aiPlay(beginningPlayer);
			}
			
		} else if (message instanceof NextPlayerMessage) {
			Player nextPlayer = ((NextPlayerMessage) message).getNextPlayer();
			if(nextPlayer.equals(this)) {
				aiPlay(nextPlayer);
			}
		}
	}

	private void aiPlay(Player nextPlayer) {
		// The search runs on its own thread so that update returns to the observer at once instead
		// of blocking the notifying game core while the AI thinks.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				debugPrint("I'm thinking...");
				AIMove myMove = calculateMove(gameCore.currentBoard(), nextPlayer);
				debugPrint("finished! I visited " + myMove.getNbVisitedNodes() + " nodes in " + myMove.getTime() + "ms.");
				
				
				// Copy the jumped slots from the matching generated move
				List<Move> possibleMoves = MoveGenerator.possibleMoves(gameCore.currentBoard(), AIPlayer.this);
				
				for(Move mov : possibleMoves) {
					if(myMove.equals(mov)) {
						myMove.addJumpSlots(mov.getJumpedSlots());
						break;
					}
				}
				
				playMove(myMove);
			}
		};
		new Thread(task).start();
	}
	
	protected void debugPrint(String s) {
		// Without a game core, the message is printed whether or not verbose mode is on.
		if(gameCore == null) {
			System.out.println("GameCore is null");
			return;
		}
		if(gameCore.verboseMode()) System.out.println("### " + getName() + ": " + s);
	}
	
	public static String getRandomAIName() {
		// A new Random is made on each call, so two AI players can get the same name.
		return names[new Random().nextInt(names.length)];
	}
	
	public static AIPlayer getAIByDifficulty(int difficulty, SlotTypes.SlotType st, Color c, GameCore gameCore) {
		String AIname = AIPlayer.getRandomAIName();
		// Difficulty 0 is Alpha-Beta with the distance heuristic at depth 2, and 1 is the same at
		// depth 3. Level 2 is begin-end Alpha-Beta with the middle-left-behind heuristic at depth
		// 3. Any other value, negative ones too, gives depth 4.
		switch(difficulty) {
		case 0: return AIPlayer.getAIPlayer(gameCore, PlayerType.ALPHABETA, AIname, HeuristicFunction.getHeuristicFunction(HeuristicFunction.HeuristicType.DISTANCE), st, c, 2);
		case 1: return AIPlayer.getAIPlayer(gameCore, PlayerType.ALPHABETA, AIname, HeuristicFunction.getHeuristicFunction(HeuristicFunction.HeuristicType.DISTANCE), st, c, 3);
		case 2: return AIPlayer.getAIPlayer(gameCore, PlayerType.ALPHABETA_BEGINEND, AIname, HeuristicFunction.getHeuristicFunction(HeuristicFunction.HeuristicType.MIDDLELEFTBEHIND), st, c, 3);
		default : return AIPlayer.getAIPlayer(gameCore, PlayerType.ALPHABETA_BEGINEND, AIname, HeuristicFunction.getHeuristicFunction(HeuristicFunction.HeuristicType.MIDDLELEFTBEHIND), st, c, 4);
		}
	}
}
