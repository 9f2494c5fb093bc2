package gui;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.Coordinate;
import game.board.SlotTypes;
import game.move.Move;
import game.move.MoveGenerator;
import game.move.MoveImpl;
import game.player.NoSuchPlayerException;
import game.player.Player;
import game.player.PlayerType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;

/**
 * <b>The Board Panel</b><br>
 * Panel that displays the pawns and their selection and moves
 */
public class BoardPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private MainFrame parent;

	// borders around the board (in pixels)
	private int horizontalBorder = 10;
	private int verticalBorder = 10;
	
	// size of pawn border (black border around pawn) (in pixels)
	private int pawnBorderSize = 2;
	
	// size of board's side (height and width)
	private int boardSize = 0;
	
	// size of pawn (diameter) in terms of slot height
	private static final double pawnDiameterRate = 1.0;
	
	// share of the board height used by the slot lines
	// example: 0.98 means the slots will take 98% of the board height
	private static final double heightPawnRate = 0.98;
	
	// share of the board width used by the slot rows
	// example: 0.98 means the slots will take 98% of the board width
	private static final double widthPawnRate = 0.98;
	
	// size of pawn border (width) in terms of pawn width
	// example: 0.05 means border will take 5% of the given pawn width
	private static final double pawnBorderSizeRate = 0.05;
	
	// size of minimal border around the board in terms of panel dimensions
	// example: 0.015 means border will take at least 1.5% of the given panel dimension
	private static final double minimalBorderSizeRate = 0.015;
	
	// current selected pawn (-1 : no selection)
	private Integer selectedPawn = -1;
	
	// current selection step (0: no selection, 1: one pawn selected but not target)
	private int selectionStep = 0;
	
	// painting options
	static boolean highlightSelectedPawn = true;
	static boolean paintPossibleTargetsForCurrentPlayer = false;
	static boolean paintPossibleMoveWays = false;
	static boolean paintLastMove = true;
	static boolean paintSelectedPawnTargets = false;
	static boolean paintSelectedPawnPossibleMoveWays = false;
	
	// painting colors
	private static final Color emptySlotsColor = Color.WHITE;
	private static final Color borderPawnsColor = Color.BLACK;
	private static final Color possibleTargetsColor = Color.PINK;
	private static final Color lastMoveColor = Color.ORANGE;
	private static final Color movesColor = Color.BLACK;
	private static final Color pawnMovesColor = Color.BLACK;
	private static final Color possibleTargetsColorForPawn = possibleTargetsColor.darker();

	// move suggested by an AI
	private Move aiHelpMove = null;
	
	// last move played
	private Move lastMove = null;
	
	// pawn diameter in pixels
	private int pawnDiameter = 35;
	
	// slot width in pixels
	private int slotWidth = 25;
	
	// slot height in pixels
	private int slotHeight = 38;

	/**
	 * Constructor for the Board Panel
	 * <br>Creates the panel
	 * @param f - parent frame of this panel
	 */
	protected BoardPanel(MainFrame f) {
		super();
		parent = f;
		setPreferredSize(new Dimension(600, 600));
		setOpaque(true);
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Clicks inside the top or left border give -1; otherwise integer division picks
				// the cell, e.g. with a 10 px border and 23 px slots, x = 60 gives (60 - 10) / 23
				// = 2.
				int x = e.getX() < horizontalBorder ? -1 : (e.getX() - horizontalBorder) / slotWidth;
				int y = e.getY() < verticalBorder ? -1 : (e.getY() - verticalBorder) / slotHeight;
				int slot = ArrayBoard.getIntegerSlot(x, y);
				play(slot);
			}
		});
	}

	/**
	 * Determines what is the size of the board when displayed
	 */
	private void setDimensions() {
		// The board is kept square and uses the smaller panel side, e.g. at 800x600 it is 600 px
		// wide and the horizontal border becomes max(12, 100) = 100.
		boardSize = Math.min(this.getWidth(), this.getHeight());
		verticalBorder = Math.max((int)(minimalBorderSizeRate * this.getHeight()), (this.getHeight() - boardSize) / 2);
		horizontalBorder = Math.max((int)(minimalBorderSizeRate * this.getWidth()), (this.getWidth() - boardSize) / 2);
		// The grid is 25 columns by 17 lines; at 600x600 this gives slotWidth (int)(588 / 25) =
		// 23, slotHeight (int)(588 / 17) = 34, a 34 px pawn and a 1 px border.
		slotWidth = (int) (widthPawnRate * boardSize / ArrayBoard.COLUMNS);
		slotHeight = (int) (heightPawnRate * boardSize / ArrayBoard.LINES);
		pawnDiameter = (int) (pawnDiameterRate * slotHeight);
		// The pawn border is never thinner than 1 px, even on very small panels.
		pawnBorderSize = Math.max(1, (int)(pawnDiameter * pawnBorderSizeRate));
	}

	/**
	 * this method resets relevant variables for the start of a new game
	 */
	void handleGameStart() {
		lastMove = null;
		aiHelpMove = null;
		selectedPawn = -1;
		selectionStep = 0;
	}
	
	/**
	 * Main method for handling the input stream (user's clicks)
	 * @param pawn - slot clicked on the panel (-1 : outside the board)
	 */
	public void play(Integer pawn) {
		// Clicks made while no game is running, or outside the board, change nothing, but the
		// panel is still repainted.
		if(parent.getGameCore().isGameRunning() && pawn != -1) {
			//we first select a pawn, then a target slot
			boolean selectOK = false;
			try {
				SlotTypes.SlotType selectedST = parent.getGameCore().currentBoard().getSlotType(pawn);
				Player selectedPlayer = parent.getGameCore().getPlayerBySlotType(selectedST);
				Player currentPlayer = parent.getGameCore().currentPlayer();
				// Only a human current player may pick a pawn, and only one of their own; a slot
				// type that maps to no player makes the click unselectable.
				selectOK = currentPlayer.equals(selectedPlayer) && currentPlayer.getType() == PlayerType.HUMAN;
			} catch (NoSuchPlayerException e) {
				//error
				selectOK = false;
			}
			// On the second click selectOK is not checked: any other slot is tried as the target,
			// and clicking the selected pawn again just deselects it.
			if(selectionStep == 0 && selectOK) {
				//first slot selected (must be a pawn owned by current player)
				parent.debugPrint("user selects pawn "+pawn);
				selectedPawn = pawn;
				selectionStep = 1;
			}
			else if (selectionStep == 1) {
				//second slot selected (then we move the pawn)
				if(pawn != selectedPawn) {
					//make the move (if a move is possible)
					try {
						
						SlotTypes.SlotType playingST = parent.getGameCore().currentBoard().getSlotType(selectedPawn);
						Player playingPlayer = parent.getGameCore().getPlayerBySlotType(playingST);
						Move m = new MoveImpl(selectedPawn, pawn, playingPlayer);
						// get the possible moves to check if this move is good:
						List<Move> possibleMoves = MoveGenerator.possibleMoves(parent.getGameCore().currentBoard(), playingPlayer);
						// search for the move in the list:
						for(Move mov : possibleMoves) {
							// When an equal generated move exists, its object replaces the
							// hand-built one; if none matches, the hand-built move is still passed
							// to the player.
							if(m.equals(mov)) {
								// move found: re-use the move returned by the generator
								m = mov;
								break;
							}
						}
						parent.debugPrint("user wants to move: "+m);
						playingPlayer.playMove(m);
					} catch (NoSuchPlayerException e) {
						//error
					}
					
				}
				// Any second click ends the selection, whether or not a move was made.
				selectedPawn = -1;
				selectionStep = 0;
			}

		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Sizes are recomputed on every paint, so mouse hit-testing uses the dimensions of the
		// last paint, or the field defaults before the first one.
		setDimensions();
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.GRAY);
		g2.fillRect(0, 0, getWidth(), getHeight());
		// The board is painted first so that every overlay below is drawn on top of it.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// GRID
		paintBoard(g2);

		// OTHER STUFF
		if(parent.getGameCore().isGameRunning()) {
			// highlight the selected item (if any)
			if(selectedPawn != -1 && highlightSelectedPawn) {
				try {
					Player p = parent.getGameCore().getPlayerBySlotType(parent.getGameCore().currentBoard().getSlotType(selectedPawn));
					drawPawn(g2, selectedPawn, p.getColor().darker());
				} catch (NoSuchPlayerException e) {
					//error
				}
			}
			// possible targets for current player
			if(paintPossibleTargetsForCurrentPlayer) {
				displayCurrentPlayerPossibleMoveTargets(g2);
			}
			// all possible moves for pawn (only if not displaying the AI help move, and if a pawn is selected)
			if(selectedPawn != -1 && aiHelpMove == null) {
				// target
				if(paintSelectedPawnTargets) displayPawnPossibleMoveTargets(g2);
				// draw the ways
				if(paintSelectedPawnPossibleMoveWays) displayPawnPossibleMoveWays(g2);
				else if(paintPossibleMoveWays) displayCurrentPlayerPossibleMoveWays(g2);
			}
		}
		// last move
		if(paintLastMove) {
			// The last move is drawn even when no game is running.
			displayLastMove(g2);
		}
		// last eventual AI help move:
		displayAIHelpMove(g2);
	}
	
	/**
	 * Paints the board on the given Graphics context
	 * @param g - Graphics context
	 */
	private void paintBoard(Graphics2D g) {

		Board b = parent.getGameCore().currentBoard();
		g.setColor(getForeground());

		// Slots are numbered 0 to 120; a slot whose type maps to no player is left undrawn.
		for (int i = 0; i < ArrayBoard.NB_SLOTS; i++) {
			SlotTypes.SlotType st = b.getSlotType(i);
			if(st == SlotTypes.SlotType.EMPTY) {
				drawPawn(g, i, emptySlotsColor);
			}
			else {
				// find out the player in the give slot
				try {
					Color c = parent.getGameCore().getPlayerBySlotType(st).getColor();
					drawPawn(g, i, c);
				} catch (NoSuchPlayerException e) {
					// error
				}
			}
		}
	}
	
	/**
	 * Displays the possible targets for the current player
	 * <br>
	 * Serves as a help for selecting the proper pawn
	 * @param g - Graphics context
	 */
	private void displayCurrentPlayerPossibleMoveTargets(Graphics2D g) {

		List<Move> possibleMoves = MoveGenerator.possibleMoves(parent.getGameCore().currentBoard(), parent.getGameCore().currentPlayer());
		for(Move m : possibleMoves) {
			drawPawn(g, m.getTarget(), possibleTargetsColor);
		}
	}
	
	/**
	 * Displays the ways of all the possible moves for the current player
	 * <br>
	 * Serves as a help for a good pawn selection
	 * @param g - Graphics context
	 */
	private void displayCurrentPlayerPossibleMoveWays(Graphics2D g) {
		List<Move> possibleMoves = MoveGenerator.possibleMoves(parent.getGameCore().currentBoard(), parent.getGameCore().currentPlayer());
		for(Move m : possibleMoves) {
			displayMove(g, m, movesColor);
		}
	}
	
	/**
	 * Displays all possible move targets for the selected pawn
	 * @param g - Graphics context
	 */
	private void displayPawnPossibleMoveTargets(Graphics2D g) {

		List<Move> possibleMoves = MoveGenerator.possibleMoves(parent.getGameCore().currentBoard(), parent.getGameCore().currentPlayer());
		for(Move m : possibleMoves) {
			if(paintSelectedPawnTargets && m.getSource() == selectedPawn) {
				drawPawn(g, m.getTarget(), possibleTargetsColorForPawn);
			}
		}
	}
	
	/**
	 * Displays all possible ways to displace the selected pawn
	 * @param g - Graphics context
	 */
	private void displayPawnPossibleMoveWays(Graphics2D g) {
		List<Move> possibleMoves = MoveGenerator.possibleMoves(parent.getGameCore().currentBoard(), parent.getGameCore().currentPlayer());
		for(Move m : possibleMoves) {
			if(paintSelectedPawnPossibleMoveWays && m.getSource() == selectedPawn) {
				displayMove(g, m, pawnMovesColor);
			}
		}
	}

	/**
	 * Draws a move on the given graphics context
	 * @param g - graphics context
	 * @param lineColor - color to be used for drawing the line
	 * @param m - move to be drawn
	 */
	private void displayMove(Graphics2D g, Move m, Color lineColor) {
		// The move is drawn as a chain from the source through each jumped slot to the target,
		// e.g. source 10, jumped [20, 30], target 40 gives lines 10-20, 20-30 and 30-40.
		Integer p1 = m.getSource(), p2 = p1;
		List<Integer> jumpedSlots = m.getJumpedSlots();
		if(jumpedSlots.size() > 0) {
			for(Integer i : m.getJumpedSlots()) {
				p1 = p2;
				p2 = i;
				// draw move 
				drawLineBetweenPawns(g, p1, p2, lineColor, false);
			}
			// The last jumped slot becomes the start of the final segment, and only that segment
			// gets the target mark.
			p1 = p2;
		}
		p2= m.getTarget();
		drawLineBetweenPawns(g, p1, p2, lineColor, true);
		
	}

	
	/**
	 * Displays the last move played (if any)
	 * @param g - Graphics context
	 */
	private void displayLastMove(Graphics2D g) {
		if(lastMove != null) {
			displayMove(g, lastMove, lastMoveColor);
		}
	}

	/**
	 * Displays an eventual AI help move
	 * @param g - Graphics context
	 */
	private void displayAIHelpMove(Graphics2D g) {
		if(aiHelpMove != null) {
			drawPawn(g, aiHelpMove.getTarget(), possibleTargetsColorForPawn);
			displayMove(g, aiHelpMove, movesColor);		
		}
	}
	
	/**
	 * updates the last move
	 * @param m - new move
	 */
	void updateLastMove(Move m) {
		lastMove = m;
		// Any new move clears the AI suggestion, so it is shown only until the next move.
		aiHelpMove = null; //the AI help move is over
	}
	
	/**
	 * Draws a pawn (filled circle + border) on the given Graphics context
	 * @param gr - Graphics context
	 * @param pawn - pawn to be drawn
	 * @param c - color of the pawn
	 */
	private void drawPawn(Graphics2D gr, Integer pawn, Color c) {
		Coordinate coord = parent.getGameCore().currentBoard().getCoordinate(pawn);
		// The line number gives the vertical position and the column gives the horizontal one.
		int y = coord.getLine();
		int x = coord.getColumn();

		gr.setColor(borderPawnsColor);
		// Both ovals share the same top-left corner, so the black rim of pawnBorderSize pixels
		// shows only on the right and bottom; it must be drawn first or it would cover the pawn.
		gr.fillOval(horizontalBorder + x * slotWidth,
				verticalBorder + y * slotHeight,
				pawnDiameter + pawnBorderSize,
				pawnDiameter + pawnBorderSize);

		gr.setColor(c);
		gr.fillOval(horizontalBorder + x * slotWidth,
				verticalBorder + y * slotHeight,
				pawnDiameter,
				pawnDiameter);
	}
	
	/**
	 * Draws a line between 2 pawns transmitted as 2 ordered slots
	 * @param g - graphics context
	 * @param p1 - first pawn
	 * @param p2 - second pawn
	 * @param c - color of the line
	 * @param drawP2AsTarget - draw a small circle on the second pawn
	 * if set to true
	 */
	private void drawLineBetweenPawns(Graphics2D g, Integer p1, Integer p2, Color c, boolean drawP2AsTarget) {
		Coordinate c1 = parent.getGameCore().currentBoard().getCoordinate(p1);
		Coordinate c2 = parent.getGameCore().currentBoard().getCoordinate(p2);
		int y1 = c1.getLine();
		int x1 = c1.getColumn();
		int y2 = c2.getLine();
		int x2 = c2.getColumn();

		g.setColor(c);
		// Adding pawnDiameter/2 to each slot's top-left corner joins the pawn centres.
		g.drawLine(horizontalBorder + x1 * slotWidth + pawnDiameter/2,
				verticalBorder + y1 * slotHeight + pawnDiameter/2,
				horizontalBorder + x2 * slotWidth + pawnDiameter/2,
				verticalBorder + y2 * slotHeight + pawnDiameter/2);
		
		if (drawP2AsTarget) {
		// An offset of 2/5 plus half of a 1/5 diameter puts the ring at about the centre, e.g. a
		// 34 px pawn gives a 6 px ring at offset 13.
		g.drawOval(horizontalBorder + x2 * slotWidth + 2*pawnDiameter/5,
				verticalBorder + y2 * slotHeight + 2*pawnDiameter/5,
				pawnDiameter/5,
				pawnDiameter/5);
		}
	
	}

	/**
	 * Displays a move suggested by an AI
	 * @param m - suggested move
	 */
	void drawAIHelpMove(Move m) {
		aiHelpMove  = m;
		// The suggestion is painted right away and stays until updateLastMove clears it.
		repaint();
	}
	
}
