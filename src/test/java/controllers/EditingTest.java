package controllers;

import static org.junit.Assert.assertEquals;

import client.Editor;
import client.Main;

import components.menu.MapMenu;
import components.panels.MapPanel;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import map.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class EditingTest {
	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	static void mouse(MapMouseController mc, int id, int x, int y, int button) {
		MouseEvent e = new MouseEvent(Main.map, id, 0, 0, x, y, 1, false, button);
		if (id == MouseEvent.MOUSE_PRESSED) mc.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED) mc.mouseDragged(e);
		else if (id == MouseEvent.MOUSE_RELEASED) mc.mouseReleased(e);
		else mc.mouseMoved(e);
	}

	@Test
	public void zoomedDraftCoversTheCellsPlaced() throws Exception {
		BufferedImage draft = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
		MapPanel real = Main.map;
		try {
			Editor.edt(() -> {
				Editor.blank(10, 10);
				MapMenu.zoom.doClick();
				// a panel whose drawing lands in the image, so the draft can be read back
				Main.map = new MapPanel() {
					public Graphics getGraphics() {
						return draft.createGraphics();
					}
				};
				Main.idToPlace = 1;
				Main.tools.setSelectedItem("Filled Rectangle");
				MapMouseController mc = (MapMouseController) Main.map.getMouseListeners()[0];
				mouse(mc, MouseEvent.MOUSE_MOVED, 2 * 16 + 3, 2 * 16 + 3, 0);
				mouse(mc, MouseEvent.MOUSE_PRESSED, 2 * 16 + 3, 2 * 16 + 3, 1);
				mouse(mc, MouseEvent.MOUSE_DRAGGED, 4 * 16 + 3, 3 * 16 + 3, 1);
			});
			Editor.edt(() -> {});
			assertEquals(16, Main.tS);
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					assertEquals(x + "," + y, x >= 2 && x <= 4 && y >= 2 && y <= 3, (draft.getRGB(x * 16 + 8, y * 16 + 8) >>> 24) != 0);
			Editor.edt(() -> mouse((MapMouseController) Main.map.getMouseListeners()[0], MouseEvent.MOUSE_RELEASED, 4 * 16 + 3, 3 * 16 + 3, 1));
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					assertEquals(x + "," + y, x >= 2 && x <= 4 && y >= 2 && y <= 3, Map.getTerrain(x, y).id == 1);
		} finally {
			Main.map = real;
			Editor.edt(() -> MapMenu.zoom.doClick());
		}
	}
}
