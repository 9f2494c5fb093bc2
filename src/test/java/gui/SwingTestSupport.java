package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Helpers of the Swing tests: finding components, and closing the message dialogs that a test
 * makes the program open, so that none stays open.
 */
public class SwingTestSupport {

	/** The components of the given class below the container, in order. */
	public static <T> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(findAll((Container) c, type));
		}
		return found;
	}

	public static AbstractButton button(Container root, String text) {
		for (AbstractButton b : findAll(root, AbstractButton.class)) {
			if (text.equals(b.getText())) return b;
		}
		throw new AssertionError("no button " + text);
	}

	/** The visible window of the given class opened last, or null. */
	public static <T extends Window> T window(Class<T> type) {
		T found = null;
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isVisible()) found = type.cast(w);
		}
		return found;
	}

	/**
	 * Closes the next message dialog that appears within ten seconds and returns, on the test's
	 * thread, its title.
	 */
	public static Thread closeNextMessage(final String[] title) {
		Thread closer = new Thread(new Runnable() {
			public void run() {
				long end = System.currentTimeMillis() + 10000;
				while (System.currentTimeMillis() < end) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isVisible() && !findAll((JDialog) w, JOptionPane.class).isEmpty()) {
							title[0] = ((JDialog) w).getTitle();
							w.dispose();
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
		return closer;
	}

	/** Waits up to the given time for the condition. */
	public static boolean waitFor(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(20);
		}
		return true;
	}
}
