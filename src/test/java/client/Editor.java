package client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import components.menu.MapMenu;

import map.Map;
import map.Terrain;
import map.Tile;
import map.Unit;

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
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw (Exception) e.getCause();
		}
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
		List<T> all = all(parent, type);
		return all.isEmpty() ? null : all.get(0);
	}

	/** Every component of the given type inside parent, depth first. */
	public static <T extends Component> List<T> all(Container parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	/** Answers the next file chooser with f, under the filter whose description holds filter. */
	public static void choose(File f, String filter) {
		answer(JFileChooser.class, fc -> {
			for (FileFilter ff : fc.getChoosableFileFilters())
				if (filter != null && ff.getDescription().contains(filter))
					fc.setFileFilter(ff);
			fc.setSelectedFile(f);
			fc.approveSelection();
			return true;
		});
	}

	/**
	 * Answers the next option panes in turn: a String is typed in and confirmed, anything else is
	 * the button value. The list receives their messages.
	 */
	public static List<Object> reply(Object... answers) {
		List<Object> said = new ArrayList<>();
		answer(JOptionPane.class, p -> {
			Object a = answers[said.size()];
			said.add(p.getMessage());
			if (a instanceof String)
				p.setInputValue(a);
			p.setValue(a instanceof String ? JOptionPane.OK_OPTION : a);
			return said.size() == answers.length;
		});
		return said;
	}

	/** Makes the map w x h with fresh tiles. */
	public static void blank(int w, int h) {
		int oldW = Map.width, oldH = Map.height;
		Map.width = w;
		Map.height = h;
		MapMenu.resizeMap(oldW, oldH);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				Map.tile[x][y] = new Tile();
	}

	/** The size, then terrain id/colour and unit id/colour/ai/hp/fuel/ammo/rank of every tile. */
	public static String snapshot() {
		StringBuilder b = new StringBuilder(Map.width + "x" + Map.height);
		for (int x = 0; x < Map.width; x++)
			for (int y = 0; y < Map.height; y++) {
				Terrain t = Map.getTerrain(x, y);
				Unit u = Map.getUnit(x, y);
				b.append(' ').append(t.id).append('/').append(t.colour).append(':').append(u.id).append('/')
						.append(u.colour).append('/').append(u.ai).append('/').append(u.hp).append('/')
						.append(u.fuel).append('/').append(u.ammo).append('/').append(u.rank);
			}
		return b.toString();
	}

	/** The showing frame with this title. */
	public static Frame frame(String title) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && title.equals(f.getTitle()))
				return f;
		throw new AssertionError("no window " + title);
	}

	static final Path SETTINGS = Paths.get("Data/settings");
	static byte[] settings;

	/** Sets Data/settings aside before a test that writes it; restoreSettings puts it back. */
	public static void keepSettings() throws IOException {
		settings = Files.exists(SETTINGS) ? Files.readAllBytes(SETTINGS) : null;
	}

	public static void restoreSettings() throws IOException {
		if (settings == null)
			Files.deleteIfExists(SETTINGS);
		else
			Files.write(SETTINGS, settings);
	}

	/** Clicks the button with this text in the showing window with this title, then lets it settle. */
	public static void click(String window, String button) throws Exception {
		edt(() -> press(frame(window), button));
		edt(() -> {});
	}

	/** Clicks each button with this text inside parent. */
	public static void press(Container parent, String text) {
		for (AbstractButton b : all(parent, AbstractButton.class))
			if (text.equals(b.getText()))
				b.doClick();
	}
}
