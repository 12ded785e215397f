package client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: starts the editor once per test JVM through Main.main and answers the modal
 * dialogs that its menus open.
 */
public class Editor {
	public static void start() throws Exception {
		if (Main.window == null)
			Main.main(new String[0]);
		edt(() -> {});
		edt(() -> {});
	}

	/** Runs r on the event dispatch thread and waits for it and for what it queued before. */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Until act accepts it, offers act each component of the given type in a showing dialog. Start
	 * it before the step that opens the dialog; it runs on the event thread while the dialog waits.
	 */
	public static <T extends Component> void answer(Class<T> type, Predicate<T> act) {
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing()) {
					T c = find(w, type);
					if (c != null && act.test(c)) {
						timer.stop();
						return;
					}
				}
		});
		timer.start();
	}

	public static <T extends Component> T find(Container parent, Class<T> type) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
