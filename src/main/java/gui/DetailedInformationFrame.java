/*
 * Shows per-player game statistics in a separate window, using up to six titled panels, one per
 * player slot, laid out in three rows of two. The constructor creates every label and separator,
 * gathers them into parallel arrays indexed by slot, and only then lays them out with GroupLayout
 * in initComponents. Each paint pass pulls the current GameCore, its GameStatistics and its player
 * list from the parent MainFrame. It then rewrites the label texts for the players present, hides
 * AI-only rows for non-AI players and hides the panels of empty slots before Swing draws the
 * frame. Repacking on resize and in doRepaint lets the frame shrink or grow to fit whatever is
 * currently visible.
 */
package gui;

import ai.AIPlayer;
import ai.heuristic.HeuristicFunction;

import game.GameCore;
import game.player.Player;
import game.statistics.GameStatistics;

import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Information frame allowing to show player statistics.
 * 
 */
public class DetailedInformationFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	// ============================================================================================
	// Constants
	// ============================================================================================
	/**
	 * The title of this frame.
	 */
	private static final String FRAME_TITLE = "B1CC - Game Statistics";

	// ============================================================================================
	// Attributes
	// ============================================================================================
	private JPanel player1Panel;
	private JPanel player2Panel;
	private JPanel player3Panel;
	private JPanel player4Panel;
	private JPanel player5Panel;
	private JPanel player6Panel;
	/**
	 * Slot arrays: index i in panels, and in every label or separator array below, belongs to the
	 * player at position i of the game's player list. This lets paint reach one player's widgets
	 * with a single index from 0 to 5.
	 */
	private JPanel[] panels;
	
	private JLabel alg1;
	private JLabel alg2;
	private JLabel alg3;
	private JLabel alg4;
	private JLabel alg5;
	private JLabel alg6;
	/**
	 * These labels, with evalFunctions, searchDepths and separators, are filled and shown only for
	 * slots holding an AIPlayer, and are hidden otherwise.
	 */
	private JLabel[] algs;
	
	private JLabel eval1;
	private JLabel eval2;
	private JLabel eval3;
	private JLabel eval4;
	private JLabel eval5;
	private JLabel eval6;
	private JLabel[] evalFunctions;

	private JLabel search1;
	private JLabel search2;
	private JLabel search3;
	private JLabel search4;
	private JLabel search5;
	private JLabel search6;
	private JLabel[] searchDepths;

	private JLabel nbMoves1;
	private JLabel nbMoves2;
	private JLabel nbMoves3;
	private JLabel nbMoves4;
	private JLabel nbMoves5;
	private JLabel nbMoves6;
	private JLabel[] nbMoves;
	
	private JLabel totalTime1;
	private JLabel totalTime2;
	private JLabel totalTime3;
	private JLabel totalTime4;
	private JLabel totalTime5;
	private JLabel totalTime6;
	private JLabel[] totalTime;

	private JLabel avgTime1;	
	private JLabel avgTime2;
	private JLabel avgTime3;
	private JLabel avgTime4;
	private JLabel avgTime5;
	private JLabel avgTime6;
	private JLabel[] avgTime;

	private JLabel nbNodes1;
	private JLabel nbNodes2;
	private JLabel nbNodes3;
	private JLabel nbNodes4;
	private JLabel nbNodes5;
	private JLabel nbNodes6;
	/**
	 * Holds the nbNodes labels; for a non-AI player paint sets them to an empty string instead of
	 * hiding them.
	 */
	private JLabel[] avgNbNodes;

	private JLabel nbPawns1;
	private JLabel nbPawns2;
	private JLabel nbPawns3;
	private JLabel nbPawns4;
	private JLabel nbPawns5;
	private JLabel nbPawns6;
	private JLabel[] pawnsLeft;

	private JLabel dist1;
	private JLabel dist2;
	private JLabel dist3;
	private JLabel dist4;
	private JLabel dist5;
	private JLabel dist6;
	private JLabel[] distanceLeft;

	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
	private JSeparator jSeparator3;
	private JSeparator jSeparator4;
	private JSeparator jSeparator5;
	private JSeparator jSeparator6;
	/**
	 * Separators between the AI settings and the game statistics, hidden together with the three
	 * AI labels of the same slot.
	 */
	private JSeparator[] separators;
	
	// ============================================================================================
	// Parent frame.
	// ============================================================================================
	MainFrame parent;
	
	// ============================================================================================
	// Constructor.
	// ============================================================================================
	/**
	 * Creates a new frame displaying the statistics of the players.
	 * 
	 * @param parent the parent frame
	 */
	public DetailedInformationFrame(final MainFrame parent) {
		// The parent stored next is used both for positioning here and for fetching game data on
		// every paint, so a null parent would fail at the location call below.
		super(FRAME_TITLE);
		
		this.parent = parent;
		
		// Any resize, including one caused by pack itself, repacks and repaints, so the frame
		// returns to the preferred size of whatever panels are currently visible.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				pack();
				repaint();
			}
		});
		
		// Closing only hides the frame, so the same instance and its widgets can be shown again
		// later without being rebuilt.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		
		// Places the frame 150 pixels right of and below the parent's top-left corner, read once
		// here; nothing shown here moves it when the parent moves later.
		this.setLocation(parent.getLocation().x + 150, parent.getLocation().y + 150);
		
		// All widgets must exist before the arrays below capture them and before initComponents
		// references them; an array built earlier would hold nulls.
		player1Panel = new JPanel();
		alg1 = new JLabel();
		nbMoves1 = new JLabel();
		nbNodes1 = new JLabel();
		eval1 = new JLabel();
		search1 = new JLabel();
		avgTime1 = new JLabel();
		jSeparator1 = new JSeparator();
		totalTime1 = new JLabel();
		nbPawns1 = new JLabel();
		dist1 = new JLabel();
		player2Panel = new JPanel();
		alg2 = new JLabel();
		nbMoves2 = new JLabel();
		nbNodes2 = new JLabel();
		eval2 = new JLabel();
		search2 = new JLabel();
		avgTime2 = new JLabel();
		jSeparator2 = new JSeparator();
		totalTime2 = new JLabel();
		nbPawns2 = new JLabel();
		dist2 = new JLabel();
		player3Panel = new JPanel();
		alg3 = new JLabel();
		nbMoves3 = new JLabel();
		nbNodes3 = new JLabel();
		eval3 = new JLabel();
		search3 = new JLabel();
		avgTime3 = new JLabel();
		jSeparator3 = new JSeparator();
		totalTime3 = new JLabel();
		nbPawns3 = new JLabel();
		dist3 = new JLabel();
		player4Panel = new JPanel();
		alg4 = new JLabel();
		nbMoves4 = new JLabel();
		nbNodes4 = new JLabel();
		eval4 = new JLabel();
		search4 = new JLabel();
		avgTime4 = new JLabel();
		jSeparator4 = new JSeparator();
		totalTime4 = new JLabel();
		nbPawns4 = new JLabel();
		dist4 = new JLabel();
		player5Panel = new JPanel();
		alg5 = new JLabel();
		nbMoves5 = new JLabel();
		nbNodes5 = new JLabel();
		eval5 = new JLabel();
		search5 = new JLabel();
		avgTime5 = new JLabel();
		jSeparator5 = new JSeparator();
		totalTime5 = new JLabel();
		nbPawns5 = new JLabel();
		dist5 = new JLabel();
		player6Panel = new JPanel();
		alg6 = new JLabel();
		nbMoves6 = new JLabel();
		nbNodes6 = new JLabel();
		eval6 = new JLabel();
		search6 = new JLabel();
		avgTime6 = new JLabel();
		jSeparator6 = new JSeparator();
		totalTime6 = new JLabel();
		nbPawns6 = new JLabel();
		dist6 = new JLabel();
		
		// Each array lists its widgets in slot order 1 to 6, so element i matches player index i
		// in paint; reordering one array would show part of one player's data in another player's
		// panel.
		panels = new JPanel[] {
				player1Panel,
				player2Panel,
				player3Panel,
				player4Panel,
				player5Panel,
				player6Panel
			};
		algs = new JLabel[] {
				alg1,
				alg2,
				alg3,
				alg4,
				alg5,
				alg6
			};
		searchDepths = new JLabel[] {
				search1,
				search2,
				search3,
				search4,
				search5,
				search6
			};
		evalFunctions = new JLabel[] {
				eval1,
				eval2,
				eval3,
				eval4,
				eval5,
				eval6
			};
		nbMoves = new JLabel[] {
				nbMoves1,
				nbMoves2,
				nbMoves3,
				nbMoves4,
				nbMoves5,
				nbMoves6
			};
		totalTime = new JLabel[] {
				totalTime1,
				totalTime2,
				totalTime3,
				totalTime4,
				totalTime5,
				totalTime6
			};
		avgTime = new JLabel[] {
				avgTime1,
				avgTime2,
				avgTime3,
				avgTime4,
				avgTime5,
				avgTime6
			};
		avgNbNodes = new JLabel[] {
				nbNodes1,
				nbNodes2,
				nbNodes3,
				nbNodes4,
				nbNodes5,
				nbNodes6
			};
		pawnsLeft = new JLabel[] {
				nbPawns1,
				nbPawns2,
				nbPawns3,
				nbPawns4,
				nbPawns5,
				nbPawns6
			};
		distanceLeft = new JLabel[] {
				dist1,
				dist2,
				dist3,
				dist4,
				dist5,
				dist6
			};
		separators = new JSeparator[] {
				jSeparator1,
				jSeparator2,
				jSeparator3,
				jSeparator4,
				jSeparator5,
				jSeparator6
			};
		
		// Layout comes last because it adds every panel, label and separator created above to
		// GroupLayouts.
		initComponents();
	}
	
	// ============================================================================================
	// Methods
	// ============================================================================================
	protected void doRepaint() {
		// Lets other classes in the package refresh the frame: pack resizes it to the current
		// preferred size and repaint schedules a paint pass, which is where the statistics texts
		// are rewritten.
		pack();
		repaint();
	}
	
	/**
	 * Refreshes all texts from live game data on every paint, then lets Swing draw; there is no
	 * separate update method, so the window shows current statistics only when it is repainted.
	 */
	@Override
	public void paint(Graphics g) {
		// Fetched on each paint rather than kept in a field, so if the parent's game core is
		// replaced, the next paint shows the new one.
		final GameCore gameCore = parent.getGameCore();
		
		final GameStatistics stats = gameCore.getStats();
		
		final List<Player> players = gameCore.players();
		
		// Always walks six slots, so only the first six players of the list can be displayed. For
		// example, with three players, i = 0 to 2 are filled and the panels for players 4 to 6 are
		// hidden.
		for (int i = 0; i < 6; ++i) {
			// A slot counts as in game only if the player list reaches that index; an empty list
			// hides all six panels.
			final boolean isInGame = i < players.size();
			// isInGame is tested first so get is never called past the end of the list; instanceof
			// is false for a null element.
			final boolean isAI = isInGame && players.get(i) instanceof AIPlayer;
					
			if (isInGame) {
				final Player player = players.get(i);
				
				// AI-only labels are written only for AI players; for others they keep any earlier
				// text but are hidden further down.
				if (isAI) {
					final AIPlayer ai = (AIPlayer) player;
					// Readable names for the algorithm and heuristic types come from the static
					// getString lookups on AIPlayer and HeuristicFunction.
					algs[i].setText("Algorithm : " + AIPlayer.getString(ai.getType()));
					evalFunctions[i].setText("Evaluation Function : " + HeuristicFunction.getString(ai.getHeuristicType()));
					// The search depth is appended as returned by getSearchDepth, with no unit or
					// formatting.
					searchDepths[i].setText("Search Depth : " + ai.getSearchDepth());
				}
				
				// For a non-AI player this label is blanked rather than hidden, unlike the three
				// AI labels and the separator.
				avgNbNodes[i].setText(isAI ? "Average size of search tree : " + stats.getPlayerAverageVisitedNodes(player) : "");
				
				// These statistics are shown for every present player, AI or not, and are looked
				// up in GameStatistics by the Player object itself.
				nbMoves[i].setText("Number of moves : " + stats.getPlayerNbMoves(player));
				avgTime[i].setText("Average time per move : " + stats.getPlayerAverageMoveTime(player));
				totalTime[i].setText("Total playtime : " + stats.getPlayerTotalPlaytime(player));
	
				// Pawns and distance left also come from GameStatistics per player and are shown
				// for humans and AIs alike.
				pawnsLeft[i].setText("Nr. of pawns left to win : " + stats.getNbPawnsLeft(player));
				distanceLeft[i].setText("Distance left to win : " + stats.getDistanceLeft(player));
				
				// GroupLayout honours component visibility by default, so a hidden label or
				// separator takes no space and the next pack can shrink the panel. For a human
				// player, the panel then starts directly with the number of moves.
				searchDepths[i].setVisible(isAI);
				evalFunctions[i].setVisible(isAI);
				algs[i].setVisible(isAI);
				separators[i].setVisible(isAI);
			}
			
			// Empty slots hide their whole panel without clearing its labels; a slot that becomes
			// occupied again is rewritten in the same pass before it is shown.
			panels[i].setVisible(isInGame);
		}
		// Drawing happens after all setText and setVisible calls, so this pass already uses the
		// new texts; the frame's size only follows on the next pack, from doRepaint or the resize
		// listener.
		super.paint(g);
	}
	
	// ============================================================================================
	// Private methods
	// ============================================================================================
	private void initComponents() {
		// Each panel gets a titled border naming its 1-based slot, so slot i in paint shows under
		// the border "Player i+1".
		player1Panel.setBorder(BorderFactory.createTitledBorder("Player 1"));

		// Horizontally, all labels sit in one left-aligned column after a default container gap,
		// and the separator is fixed at 144 pixels. The trailing gap is at least 47 pixels and may
		// stretch to Short.MAX_VALUE. A panel is therefore at least the leading gap plus 144 plus
		// 47 pixels wide, and wider when a label's text runs past 144 pixels.
		GroupLayout player1PanelLayout = new GroupLayout(player1Panel);
		player1Panel.setLayout(player1PanelLayout);
		player1PanelLayout.setHorizontalGroup(player1PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player1PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg1).addComponent(eval1).addComponent(
										search1).addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE).addComponent(nbMoves1)
										.addComponent(totalTime1).addComponent(avgTime1).addComponent(nbNodes1)
										.addComponent(nbPawns1).addComponent(dist1))
								.addContainerGap(47, Short.MAX_VALUE)));
		// Vertically the widgets stack in a fixed order: the three AI lines, the separator at its
		// preferred height, then the six statistic lines. A related gap separates each pair, and a
		// stretchable gap sits at the bottom.
		player1PanelLayout.setVerticalGroup(player1PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player1PanelLayout.createSequentialGroup().addComponent(
						alg1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator1, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist1).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Panels 2 to 6 repeat the same layout with their own widgets; a change to one panel's
		// layout must be made in all six to keep them alike.
		player2Panel.setBorder(BorderFactory.createTitledBorder("Player 2"));

		GroupLayout player2PanelLayout = new GroupLayout(player2Panel);
		player2Panel.setLayout(player2PanelLayout);
		player2PanelLayout.setHorizontalGroup(player2PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player2PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg2).addComponent(eval2).addComponent(
										search2).addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE).addComponent(nbMoves2)
										.addComponent(totalTime2).addComponent(avgTime2).addComponent(nbNodes2)
										.addComponent(nbPawns2).addComponent(dist2))
								.addContainerGap(47, Short.MAX_VALUE)));
		player2PanelLayout.setVerticalGroup(player2PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player2PanelLayout.createSequentialGroup().addComponent(
						alg2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator2, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist2).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		player3Panel.setBorder(BorderFactory.createTitledBorder("Player 3"));

		GroupLayout player3PanelLayout = new GroupLayout(player3Panel);
		player3Panel.setLayout(player3PanelLayout);
		player3PanelLayout.setHorizontalGroup(player3PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player3PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg3).addComponent(eval3).addComponent(
										search3).addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE).addComponent(nbMoves3)
										.addComponent(totalTime3).addComponent(avgTime3).addComponent(nbNodes3)
										.addComponent(nbPawns3).addComponent(dist3))
								.addContainerGap(47, Short.MAX_VALUE)));
		player3PanelLayout.setVerticalGroup(player3PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player3PanelLayout.createSequentialGroup().addComponent(
						alg3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator3, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist3).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		player4Panel.setBorder(BorderFactory.createTitledBorder("Player 4"));

		GroupLayout player4PanelLayout = new GroupLayout(player4Panel);
		player4Panel.setLayout(player4PanelLayout);
		// nbMoves4 is added last to this column, but inside a parallel group the order does not
		// set the position; the vertical group below still places it right under the separator, as
		// in the other panels.
		player4PanelLayout.setHorizontalGroup(player4PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player4PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg4).addComponent(eval4).addComponent(
										search4).addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE)
										.addComponent(totalTime4).addComponent(avgTime4).addComponent(nbNodes4)
										.addComponent(nbPawns4).addComponent(dist4).addComponent(nbMoves4))
								.addContainerGap(47, Short.MAX_VALUE)));
		player4PanelLayout.setVerticalGroup(player4PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player4PanelLayout.createSequentialGroup().addComponent(
						alg4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator4, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns4).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist4).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		player5Panel.setBorder(BorderFactory.createTitledBorder("Player 5"));

		GroupLayout player5PanelLayout = new GroupLayout(player5Panel);
		player5Panel.setLayout(player5PanelLayout);
		player5PanelLayout.setHorizontalGroup(player5PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player5PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player5PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg5).addComponent(eval5).addComponent(
										search5).addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE).addComponent(nbMoves5)
										.addComponent(totalTime5).addComponent(avgTime5).addComponent(nbNodes5)
										.addComponent(nbPawns5).addComponent(dist5))
								.addContainerGap(47, Short.MAX_VALUE)));
		player5PanelLayout.setVerticalGroup(player5PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player5PanelLayout.createSequentialGroup().addComponent(
						alg5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator5, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns5).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist5).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		player6Panel.setBorder(BorderFactory.createTitledBorder("Player 6"));

		GroupLayout player6PanelLayout = new GroupLayout(player6Panel);
		player6Panel.setLayout(player6PanelLayout);
		player6PanelLayout.setHorizontalGroup(player6PanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						player6PanelLayout.createSequentialGroup().addContainerGap().addGroup(
								player6PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										alg6).addComponent(eval6).addComponent(
										search6).addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 144,
										GroupLayout.PREFERRED_SIZE).addComponent(nbMoves6)
										.addComponent(totalTime6).addComponent(avgTime6).addComponent(nbNodes6)
										.addComponent(nbPawns6).addComponent(dist6))
								.addContainerGap(47, Short.MAX_VALUE)));
		player6PanelLayout.setVerticalGroup(player6PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				player6PanelLayout.createSequentialGroup().addComponent(
						alg6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						eval6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						search6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jSeparator6, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbMoves6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								totalTime6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								avgTime6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbNodes6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								nbPawns6).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
								dist6).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// The content pane holds the panels in three rows: players 1 and 2, then 3 and 4, then 5
		// and 6.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);

		// In the first two rows, the gap between the left and right panel can stretch, so the
		// right panel is pushed to the trailing edge of the widest row. The row of 5 and 6 uses a
		// fixed related gap and is not stretched this way.
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
					layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
							javax.swing.GroupLayout.Alignment.TRAILING,
							layout.createSequentialGroup().addComponent(player3Panel,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, 
								javax.swing.GroupLayout.PREFERRED_SIZE
								).addPreferredGap(
									javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(player4Panel, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE))
									.addGroup(
										javax.swing.GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup().addComponent(player1Panel,
											javax.swing.GroupLayout.PREFERRED_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.PREFERRED_SIZE
											).addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(player2Panel, javax.swing.GroupLayout.PREFERRED_SIZE,
													javax.swing.GroupLayout.DEFAULT_SIZE,
													javax.swing.GroupLayout.PREFERRED_SIZE))
												.addGroup(
													layout.createSequentialGroup().addComponent(player5Panel,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE
														).addPreferredGap(
															javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(player6Panel, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// Rows follow top to bottom with related gaps between them. Panels are bottom-aligned
		// within the first two rows but top-aligned in the last row, so panels of unequal height
		// line up differently depending on their row.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
					layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(player2Panel,
						javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(player1Panel,
							javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
							layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(player4Panel,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(player3Panel,
									javax.swing.GroupLayout.PREFERRED_SIZE,
									javax.swing.GroupLayout.DEFAULT_SIZE,
									javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
									layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(player5Panel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(player6Panel,
											javax.swing.GroupLayout.PREFERRED_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		
		// The first pack sizes the frame to the layout's preferred size. setResizable(false) then
		// stops the user from resizing it, leaving later pack calls as the way its size changes.
		pack();
		setResizable(false);
	}
}
