package game;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.SlotTypes;
import game.messages.NextPlayerMessage;
import game.move.Move;
import game.move.MoveImpl;
import game.player.Player;
import game.player.PlayerType;

import gui.HumanPlayer;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * This class contains methods to save, load and replay a game.
 * It also records the game movements in order to further replay them.
 */
public class GameHistory implements Observer{

   /** Internal variable saving the index of the beginning player*/
   private int indexBeginningPlayer = 0;

   /** List of moves saved during the current game*/
   private List<Move> moves = new ArrayList<Move>();

   /** List of moves loaded from a saved game history */
   private List<Move> listOfMoves = new ArrayList<Move>();

   /** Hold the list of player*/
   private List<Player> listOfPlayers = new ArrayList<Player>();

   /** Starting board for a replaying game */
   private ArrayBoard beginningBoard;

   /** Final board state from a replaying game */
   private Board finalBoard;



   /** Method used to save the current movement into the game history.
    * @param move the move to save in this game history object.
    */
   public void saveMove(Move move){
      // Appends to the same list that update() fills.
      moves.add(move);
   }

   /** The method used to save the current game.
    * First write the Board, then the players, and also it calculates the 
    * index of the player who started the game.
    * Finally we write down the movements one by one
    * And add a '%' character to separate unambiguous moves
    * @param fileName the path or filename of the saved game history
    * @param gameParameters the set of parameters used to load back a game from the saved history
    * @param board the board to save from the current state
    * @param player the first player in the saved game
    * @return true once the game is saved.
    */
   public boolean saveGame(String fileName, GameParameters gameParameters, Board board, Player player) throws IOException{
      FileWriter file;
      // A ".bcc" suffix is added when missing, since checkFile rejects any other name. An existing
      // file is overwritten.
      if(fileName.endsWith(".bcc")){
	 file = new FileWriter(fileName);
      }
      else
	 file = new FileWriter(fileName + ".bcc");
      
      // The first line holds every slot, each followed by '#', e.g. "NORTH#EMPTY#...#".
      SlotTypes.SlotType[] slotTypes = board.getBoard();

      //Writing board 
      for (SlotTypes.SlotType slot : slotTypes){
	 file.write(slot.toString());
	 file.write("#");
      }

      file.write("\n");

      //Writing Players
      for (int i = 0; i < gameParameters.getPlayers().size(); i++){

	 String type = gameParameters.getPlayers().get(i).getType().name();
	 // Each player block starts on a new line: type, name, slot, then color. Non-human blocks add
	 // the depth and then the heuristic, which is the order loadGame reads them in.
	 file.write("\n");
	 file.write(gameParameters.getPlayers().get(i).getType().name());
	 file.write("\n");
	 file.write(gameParameters.getPlayers().get(i).getName());
	 file.write("\n");
	 file.write(gameParameters.getPlayers().get(i).getSlotType().toString());
	 file.write("\n");
	 // Color.toString() gives "java.awt.Color[r=..,g=..,b=..]", which is the text translateColor
	 // matches.
	 file.write(gameParameters.getPlayers().get(i).getColor().toString());
	 
	 // Every non-HUMAN player is cast to AIPlayer, so any other class throws ClassCastException.
	 if(!type.equals("HUMAN")){
	    file.write("\n");
	    file.write(String.valueOf(((AIPlayer)gameParameters.getPlayers().get(i)).getSearchDepth()));
	    file.write("\n");
	    file.write(((AIPlayer)gameParameters.getPlayers().get(i)).getHeuristicType().toString());
	 }
	 file.write("\n");
	 // Slots are compared as text. If no player matches, the previous index stays, which is 0 on
	 // the first save.
	 if(gameParameters.getPlayers().get(i).getSlotType().toString().equals(player.getSlotType().toString()))
	    indexBeginningPlayer = i;
      }

      file.write("\n");
      // LAST_PLAYER ends the player section, and the line after it holds the index.
      file.write("LAST_PLAYER");
      file.write("\n");
      file.write(String.valueOf(indexBeginningPlayer));
      file.write("\n\n");

      //Writing Moves
      for (Move m : moves){
	 // All moves go on one line, each followed by '%'. replayGame only reads a line whose first
	 // text is "Move".
	 file.write(m.toString());
	 file.write("%");
      }

      file.close();
      return true;
   }

   /** The method used to load the last save game.
    * First read the Board, then the players, and then the
    * index of the player who started the game.
    * 
    * @param gameCore the running gameCore
    * @param fileName the saved history file to load
    * @return a new LoadGameParameters object to simply instantiate a new game on loading, or null if the file is not correct
    */
   public static LoadGameParameters loadGame(GameCore gameCore, String fileName) throws IOException{
      debugPrint("Loading...", gameCore);
      
      //We first check that the file is in the right format and exists.
      if(checkFile(fileName)){
	 try (BufferedReader bufferReader = new BufferedReader(new FileReader(fileName))) {
	 // More than 121 tokens throw ArrayIndexOutOfBoundsException, and missing tokens stay null.
	 SlotTypes.SlotType[] newBoard = new SlotTypes.SlotType[ArrayBoard.NB_SLOTS];
	 List<Player> players = new ArrayList<Player>();
	 String line;
	 int i = 0;
	 int beg = 0;

	 line = bufferReader.readLine();
	 StringTokenizer st = new StringTokenizer(line, "#");

	 //Load board of SlotTypes
	 while (st.hasMoreTokens()) {
	    newBoard[i] = translateSlotType(st.nextToken());
	    i++;
	 }

	 //Start reading players, do for each player 
	 //greedy reading until diff from post player.
	 while ((line = bufferReader.readLine()) != null) { 
	    if(line.equals("HUMAN")){
	       String type = "HUMAN";
	       String name = bufferReader.readLine();
	       String slottype = bufferReader.readLine();
	       String color = bufferReader.readLine();
	       debugPrint(type + " " + name + " " + slottype + " " + color, gameCore);
	       players.add(new HumanPlayer(gameCore, name, translateSlotType(slottype), translateColor(color)));
	    }
	    else{
	       for(PlayerType pt : PlayerType.values()){

		  if(line.equals(pt.toString())){
		     String type = line;
		     String name = bufferReader.readLine();
		     String slottype = bufferReader.readLine();
		     String color = bufferReader.readLine();
		     String searchDepth = bufferReader.readLine();
		     String heuristic = bufferReader.readLine();
		     debugPrint(type + " " + name + " " + slottype + " " + color + " "+ heuristic + " " + searchDepth + " " , gameCore);
		     players.add(AIPlayer.getAIPlayer(gameCore, AIPlayer.getPlayerType(type), name, HeuristicFunction.getHeuristicFunction(heuristic), 
			      translateSlotType(slottype), translateColor(color), Integer.parseInt(searchDepth)));
		  }
		  else if(line.equals("LAST_PLAYER")){
		     beg = Integer.parseInt(bufferReader.readLine());
		     debugPrint("Beginning Player Loaded Number " + beg, gameCore);
		     break;
		  }
	       }
	    }
	 }
	 // Throws if no player was read or the saved index is out of range.
	 return new LoadGameParameters(players, players.get(beg), new ArrayBoard(newBoard));
	 }
      }
      else{
	 // Callers get null for a rejected file.
	 JOptionPane.showMessageDialog(null, "The File Is Not Correct", "Wrong Format", JOptionPane.ERROR_MESSAGE);
	 return null;
      }

   }

   public LoadGameParameters replayGame(GameCore gameCore, String fileName) throws IOException{
      // loaded is only used after checkFile passes, which is the same test that makes loadGame
      // return non-null.
      LoadGameParameters loaded = GameHistory.loadGame(gameCore, fileName);
      BufferedReader bufferReader = new BufferedReader(new FileReader(fileName));
      if(checkFile(fileName)){
	 this.listOfPlayers   = loaded.getPlayers();
	 String line;
	 while ((line = bufferReader.readLine()) != null) { 
	    if(line.startsWith("Move")){
	       StringTokenizer movesTokenizer = new StringTokenizer(line, "%");
	       int playerIndex = 0;
	       while (movesTokenizer.hasMoreTokens()) {
		  // Moves are given to players in a cycle starting at list index 0, not at the saved
		  // beginner. With 3 players, the fifth move (index 4) goes to player 1. Repeated calls
		  // append to listOfMoves.
		  this.listOfMoves.add(translateMove(movesTokenizer.nextToken(), listOfPlayers.get(playerIndex % listOfPlayers.size())));
		  playerIndex++;
	       }
	    }
	 }
	 bufferReader.close();

	 this.finalBoard = loaded.getSavedBoard();
	 // Replay starts from the initial layout for these players, and the saved board is kept as the
	 // expected end state.
	 this.beginningBoard = new ArrayBoard(listOfPlayers);

	 return new LoadGameParameters(listOfPlayers, listOfPlayers.get(0) , new ArrayBoard(listOfPlayers));
      }
      bufferReader.close();
      return null;

   }
   public Board getFinalBoard(){
      return this.finalBoard;
   }
   public ArrayBoard getBeginningBoard(){
      return this.beginningBoard;
   }

   private static boolean checkFile(String fileName) throws IOException{
      boolean valid = true;

      BufferedReader bufferReader = new BufferedReader(new FileReader(fileName));
      String line = bufferReader.readLine();
      bufferReader.close();
      // The file is opened before the extension test, so a missing file throws instead of
      // returning false.
      valid = fileName.endsWith(".bcc") && line != null && (line.startsWith("NORTH") || line.startsWith("NORTHEAST") || line.startsWith("NORTHWEST") || line.startsWith("SOUTH") || line.startsWith("SOUTHWEST") || line.startsWith("SOUTHEAST") || line.startsWith("EMPTY"));
      return valid;
   }

   public static Move translateMove(String move, Player player){
	
      StringTokenizer tokenizer = new StringTokenizer(move);
      int index = 0;
      int from = 0;
      int to = 0;
      while(tokenizer.hasMoreTokens()){

	 // Each pass discards one token, and passes 1 and 2 also parse the token after it. So "a b 12
	 // c 34" gives from 12 and to 34, while absent numbers stay 0.
	 tokenizer.nextElement();
	 if(index == 1)
	    from = Integer.parseInt(tokenizer.nextToken());
	 else if(index == 2)
	    to = Integer.parseInt(tokenizer.nextToken());
	 index++;
      }
      return new MoveImpl(from, to, player);
   }

   public static SlotTypes.SlotType translateSlotType(String slotType){

      if(slotType.equals("NORTH")) return SlotTypes.SlotType.NORTH;
      if(slotType.equals("NORTHEAST")) return SlotTypes.SlotType.NORTHEAST;
      if(slotType.equals("SOUTHEAST")) return SlotTypes.SlotType.SOUTHEAST;
      if(slotType.equals("SOUTH")) return SlotTypes.SlotType.SOUTH;
      if(slotType.equals("SOUTHWEST")) return SlotTypes.SlotType.SOUTHWEST;
      if(slotType.equals("NORTHWEST")) return SlotTypes.SlotType.NORTHWEST;
      // Any unrecognised text loads as EMPTY.
      return SlotTypes.SlotType.EMPTY;
   }

   public static Color translateColor(String color){
      if(color.equals("java.awt.Color[r=0,g=0,b=255]")) return Color.BLUE;
      if(color.equals("java.awt.Color[r=255,g=0,b=0]")) return Color.RED;
      if(color.equals("java.awt.Color[r=255,g=255,b=0]")) return Color.YELLOW;
      if(color.equals("java.awt.Color[r=0,g=255,b=0]")) return Color.GREEN;
      if(color.equals("java.awt.Color[r=0,g=255,b=255]")) return Color.CYAN;
      if(color.equals("java.awt.Color[r=255,g=0,b=255]")) return Color.MAGENTA;
      // Colors other than these six load as black.
      return Color.BLACK;
   }

   /**
    * Prints a debug message, only if the game core is in verbose mode.
    * @param string the message to print.
    */
   private static void debugPrint(String string, GameCore gameCore){
      // gameCore must not be null.
      if(gameCore.verboseMode()){
	 System.out.println("@@@ HISTORY " + string);
      }
   }

   public List<Move> getListOfMoves(){
      return this.listOfMoves;
   }

   /**
    * Records the last move whenever a NextPlayerMessage is received.
    * 
    * @param gameManager the game manager that calls the update function
    * @param message an object containing an event and its arguments.
    */
   @Override
   public void update(Observable gameManager, Object message){

      if (message instanceof NextPlayerMessage){
	 // Only NextPlayerMessage adds a move here, into the list saveGame writes out.
	 this.moves.add(((NextPlayerMessage) message).getLastMove());
      }
   }

}
