package game;

import gui.MainFrame;

import java.util.Arrays;

/**
 * Starts the game; "-v" turns the verbose (debug) mode on.
 */
public class Main {

	public static void main(String[] args) {
		boolean verbose = Arrays.asList(args).contains("-v");
		new MainFrame(new GameCore(verbose));
	}
}
