package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers of the Swing tests: finding components, and answering the modal dialogs that a test
 * makes the program open, so that none stays open.
 */
public class SwingTestSupport {

	/** The components of the given class below the container, menu items included. */
	public static <T> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
		for (Component c : children) {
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
	 * Answers the next message or confirmation dialog with the given option; its title is put in
	 * title[0].
	 */
	public static Thread answerNextMessage(final Object option, final String[] title) {
		return answerNextDialog(d -> !findAll(d, JOptionPane.class).isEmpty(), d -> {
			title[0] = d.getTitle();
			findAll(d, JOptionPane.class).get(0).setValue(option);
		});
	}

	/** Chooses the file in the next file chooser. */
	public static Thread answerFileChooser(final File file) {
		return answerNextDialog(d -> !findAll(d, JFileChooser.class).isEmpty(), d -> {
			JFileChooser chooser = findAll(d, JFileChooser.class).get(0);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	private static Thread answerNextDialog(final Predicate<JDialog> kind, final java.util.function.Consumer<JDialog> answer) {
		Thread answering = new Thread(() -> {
			try {
				long end = System.currentTimeMillis() + 10000;
				while (System.currentTimeMillis() < end) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isVisible() && kind.test((JDialog) w)) {
							// A JOptionPane resets its value when its dialog's shown event comes in.
							Thread.sleep(300);
							SwingUtilities.invokeAndWait(() -> answer.accept((JDialog) w));
							return;
						}
					}
					Thread.sleep(50);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		answering.setDaemon(true);
		answering.start();
		return answering;
	}

	/** Waits up to the given time for the condition. */
	public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(20);
		}
		return true;
	}
}
