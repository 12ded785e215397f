/*
 * Drives editing through the map panel's mouse and key listeners on the event thread: palette
 * picks, drawing tools, paint fill, unit placement, right-click picking, keyboard cursor moves and
 * the zoomed draft preview. Events are built by hand and handed straight to the listeners, 3
 * pixels inside a cell's top left corner, so no real input or focus is needed. Each test starts on
 * the Terrain tab with a blank 10x10 map, and results are mostly read back as lists of cells
 * holding an id.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import client.Editor;
import client.Main;

import components.menu.MapMenu;
import components.panels.MapPanel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;

import map.Map;
import map.Terrain;
import map.Unit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class EditingTest {
	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	@Before
	public void terrainTab() throws Exception {
		Editor.edt(() -> {
			Main.tab.setSelectedIndex(0);
			Editor.blank(10, 10);
		});
	}

	static void mouse(int id, int cx, int cy, int button, int modifiers) {
		// The panel's first mouse listener is used as the MapMouseController; cells become pixels
		// through the current tile size, so the same cell numbers work zoomed or not.
		MapMouseController mc = (MapMouseController) Main.map.getMouseListeners()[0];
		MouseEvent e = new MouseEvent(Main.map, id, 0, modifiers, cx * Main.tS + 3, cy * Main.tS + 3, 1, false, button);
		if (id == MouseEvent.MOUSE_PRESSED) mc.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED) mc.mouseDragged(e);
		else if (id == MouseEvent.MOUSE_RELEASED) mc.mouseReleased(e);
		else mc.mouseMoved(e);
	}

	/** Presses the left button on one cell, drags to another and lets go. */
	static void drag(int x1, int y1, int x2, int y2) {
		// The move onto the start cell comes before the press, as with a real mouse.
		mouse(MouseEvent.MOUSE_MOVED, x1, y1, 0, 0);
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1, 1, 0);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, 1, 0);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2, 1, 0);
	}

	/**
	 * Sends a click at pixel x,y of a palette to each of its mouse listeners.
	 */
	static void choose(Component palette, int x, int y) {
		for (java.awt.event.MouseListener l : palette.getMouseListeners())
			l.mouseClicked(new MouseEvent(palette, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, 1));
	}

	/** The cells holding terrain id, as "x,y" pairs in column order. */
	static String cells(int id) {
		StringBuilder b = new StringBuilder();
		for (int x = 0; x < Map.width; x++)
			for (int y = 0; y < Map.height; y++)
				if (Map.getTerrain(x, y).id == id)
					b.append(x).append(',').append(y).append(' ');
		// trim drops the last space; an empty string means no cell holds the id.
		return b.toString().trim();
	}

	@Test
	public void palettePicksTerrainAndArmyBoxOwner() throws Exception {
		Editor.edt(() -> {
			// Palette pixel 190,140 picks 21, 160,100 picks 25 and 50,65 picks 7, while 40,50 lies
			// between cells and keeps the last pick.
			choose(Main.tChoice, 190, 140);
			assertEquals(21, Main.idToPlace);
			// between two cells the choice stays
			choose(Main.tChoice, 40, 50);
			assertEquals(21, Main.idToPlace);
			choose(Main.tChoice, 160, 100);
			assertEquals(25, Main.idToPlace);
			choose(Main.tChoice, 50, 65);
			assertEquals(7, Main.idToPlace);
			choose(Main.tChoice, 120, 140);
			Main.army1.setSelectedIndex(2);
			Main.tools.setSelectedItem("Pencil");
			drag(1, 1, 1, 1);
		});
		// The pick at 120,140 drawn with army index 2 gives terrain 19 of colour 2 at 1,1.
		assertEquals("19/2", Map.getTerrain(1, 1).id + "/" + Map.getTerrain(1, 1).colour);
	}

	@Test
	public void pencilRectangleAndLinePlaceTheirCells() throws Exception {
		Editor.edt(() -> {
			Main.idToPlace = 1;
			Main.army1.setSelectedIndex(0);
			Main.tools.setSelectedItem("Pencil");
			drag(0, 0, 1, 0);
		});
		// A pencil drag marks both the start and the end cell.
		assertEquals("0,0 1,0", cells(1));
		Editor.edt(() -> {
			Editor.blank(10, 10);
			Main.tools.setSelectedItem("Rectangle");
			drag(5, 4, 2, 2);
		});
		// A rectangle dragged from 5,4 back to 2,2 draws only the outline of the box between the
		// two corners.
		assertEquals("2,2 2,3 2,4 3,2 3,4 4,2 4,4 5,2 5,3 5,4", cells(1));
		Editor.edt(() -> {
			Editor.blank(10, 10);
			Main.tools.setSelectedItem("Line");
			drag(0, 6, 4, 8);
		});
		// The line from 0,6 to 4,8 takes one cell per column and steps down at 2,7 and at 4,8.
		assertEquals("0,6 1,6 2,7 3,7 4,8", cells(1));
	}

	@Test
	public void paintSpreadsOverSameIdAndOwnerAndFillsTalonGunBlock() throws Exception {
		Editor.edt(() -> {
			// Six cities of colour 1 fill the top left, except 2,0 of colour 2.
			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 2; y++)
					Map.setTerrain(x, y, new Terrain(17, x == 2 && y == 0 ? 2 : 1));
			Map.setTerrain(6, 6, new Terrain(25, 0));
			Main.idToPlace = 1;
			Main.army1.setSelectedIndex(0);
			Main.tools.setSelectedItem("Paint");
			drag(0, 0, 0, 0);
		});
		// The fill goes on after the drag returns; twenty empty event-thread rounds give it time
		// to finish.
		for (int i = 0; i < 20; i++)
			Editor.edt(() -> {});
		assertEquals("0,0 0,1 1,0 1,1 2,1", cells(1));
		// 2,0 keeps its colour 2 city, so the fill spreads only over cells matching both id and
		// owner.
		assertEquals(2, Map.getTerrain(2, 0).colour);
		Editor.edt(() -> drag(5, 7, 5, 7));
		for (int i = 0; i < 5; i++)
			Editor.edt(() -> {});
		// Terrain 25 set at 6,6 covers the 3x3 block around it, so painting at its corner 5,7
		// replaces those nine cells and no others.
		assertEquals("0,0 0,1 1,0 1,1 2,1 5,5 5,6 5,7 6,5 6,6 6,7 7,5 7,6 7,7", cells(1));
		// 13 placed on land plasma stays 27, so the fill must end rather than refill each cell
		Editor.edt(() -> {
			Editor.blank(2, 1);
			Map.setTerrain(0, 0, new Terrain(27, 0));
			Map.setTerrain(1, 0, new Terrain(27, 0));
			Main.idToPlace = 13;
			drag(0, 0, 0, 0);
		});
		Terrain kept = Map.getTerrain(1, 0);
		for (int i = 0; i < 5; i++)
			Editor.edt(() -> {});
		// The same Terrain object at 1,0 after more rounds shows nothing further was placed there.
		assertSame(kept, Map.getTerrain(1, 0));
	}

	@Test
	public void unitIsSetUpPlacedWhereItCanStandAndDeleted() throws Exception {
		Editor.edt(() -> {
			// Terrain 6 at 2,1 is where the unit drag below places nothing.
			Map.setTerrain(2, 1, new Terrain(6, 0));
			Main.tab.setSelectedIndex(1);
			choose(Main.uChoice, 52, 65);
			Editor.find(Main.uArmy, JComboBox.class).setSelectedIndex(2);
			Editor.find(Main.ai, JComboBox.class).setSelectedIndex(2);
			// Unit 8 is picked with army index 2, ai index 2 and rank index 1, which read back as
			// colour 3, ai 3 and rank 1.
			Editor.find(Main.rank, JComboBox.class).setSelectedIndex(1);
			// each spinner stops at its maximum
			Editor.press(Main.hp, "+1");
			// So +1 has no effect and -1 leaves hp at 9; likewise fuel ends at 60 and ammo at 5.
			Editor.press(Main.hp, "-1");
			Editor.press(Main.fuel, "+10");
			Editor.press(Main.fuel, "-10");
			Editor.press(Main.ammo, "-1");
			drag(1, 1, 1, 1);
			drag(2, 1, 2, 1);
		});
		Unit u = Map.getUnit(1, 1);
		assertEquals("8/3/3/1/9/60/5", u.id + "/" + u.colour + "/" + u.ai + "/" + u.rank + "/" + u.hp + "/" + u.fuel + "/" + u.ammo);
		assertEquals(0, Map.getUnit(2, 1).id);
		Editor.edt(() -> {
			// The pick at 90,180 acts as the eraser, leaving unit id 0 at 1,1.
			choose(Main.uChoice, 90, 180);
			drag(1, 1, 1, 1);
		});
		assertEquals(0, Map.getUnit(1, 1).id);
	}

	@Test
	public void rightClickPicksTerrainAndCtrlMovesUnit() throws Exception {
		Editor.edt(() -> {
			Map.setTerrain(2, 2, new Terrain(21, 3));
			Map.setTerrain(3, 2, new Terrain(27, 0));
			Map.setUnit(4, 4, new Unit(8, 2, 2, (byte) 0, (byte) 6, (byte) 40, (byte) 3));
			mouse(MouseEvent.MOUSE_MOVED, 2, 2, 0, 0);
			mouse(MouseEvent.MOUSE_RELEASED, 2, 2, 3, 0);
			// A button 3 release picks the hovered terrain: city 21 of colour 3 selects id 21 and
			// army index 3, and terrain 27 selects 13.
			assertEquals("21/3", Main.idToPlace + "/" + Main.army1.getSelectedIndex());
			mouse(MouseEvent.MOUSE_MOVED, 3, 2, 0, 0);
			mouse(MouseEvent.MOUSE_RELEASED, 3, 2, 3, 0);
			assertEquals(13, Main.idToPlace);
			// On the unit tab the same right-click copies the unit with all its values into
			// selUnit and leaves it on the map.
			Main.tab.setSelectedIndex(1);
			mouse(MouseEvent.MOUSE_MOVED, 4, 4, 0, 0);
			mouse(MouseEvent.MOUSE_RELEASED, 4, 4, 3, 0);
		});
		Unit u = MapController.selUnit;
		assertEquals("8/2/2/6/40/3 8", u.id + "/" + u.colour + "/" + u.ai + "/" + u.hp + "/" + u.fuel + "/" + u.ammo + " " + Map.getUnit(4, 4).id);
		// With Ctrl held the pick also takes the unit off its cell, so its id there drops to 0.
		Editor.edt(() -> mouse(MouseEvent.MOUSE_RELEASED, 4, 4, 3, InputEvent.CTRL_DOWN_MASK));
		assertEquals("8 0", MapController.selUnit.id + " " + Map.getUnit(4, 4).id);
	}

	static void key(int id, int index) {
		// The key code comes from the current binding at index, so the test follows remapped keys.
		KeyEvent e = new KeyEvent(Main.window, id, 0, 0, MapKeyController.key[index], KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : Main.window.getKeyListeners())
			if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e);
			else l.keyReleased(e);
	}

	@Test
	public void keysMoveCursorDrawAndPick() throws Exception {
		Editor.edt(() -> {
			Map.setTerrain(3, 3, new Terrain(2, 0));
			MapController.c.setLocation(1, 0);
			Main.idToPlace = 1;
			Main.tools.setSelectedItem("Line");
			// Up and Left stop at the edge
			key(KeyEvent.KEY_PRESSED, 2);
			key(KeyEvent.KEY_PRESSED, 4);
			key(KeyEvent.KEY_PRESSED, 4);
			key(KeyEvent.KEY_PRESSED, 3);
			// From 1,0 key 2 stays on row 0, two presses of key 4 stop at column 0, and key 3
			// moves down to 0,1.
			assertEquals("0,1", MapController.c.x + "," + MapController.c.y);
			// Holding key 0 while key 5 steps right three times draws a Line from 0,1 to 3,1 on
			// release; two more key 3 presses reach 3,3, where releasing key 1 picks its terrain
			// 2.
			key(KeyEvent.KEY_PRESSED, 0);
			for (int i = 0; i < 3; i++)
				key(KeyEvent.KEY_PRESSED, 5);
			key(KeyEvent.KEY_RELEASED, 0);
			key(KeyEvent.KEY_PRESSED, 3);
			key(KeyEvent.KEY_PRESSED, 3);
			key(KeyEvent.KEY_RELEASED, 1);
		});
		assertEquals("0,1 1,1 2,1 3,1", cells(1));
		assertEquals(2, Main.idToPlace);
	}

	@Test
	public void zoomedDraftCoversTheCellsPlaced() throws Exception {
		BufferedImage draft = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
		// The real panel is kept and put back in finally, with a second zoom click, so later tests
		// get the normal panel at full size.
		MapPanel real = Main.map;
		try {
			Editor.edt(() -> {
				MapMenu.zoom.doClick();
				// a panel whose drawing lands in the image, so the draft can be read back
				Main.map = new MapPanel() {
					public Graphics getGraphics() {
						return draft.createGraphics();
					}
				};
				Main.idToPlace = 1;
				Main.tools.setSelectedItem("Filled Rectangle");
				// A press and drag with no release draw only the draft, which lands in the draft
				// image through getGraphics.
				mouse(MouseEvent.MOUSE_MOVED, 2, 2, 0, 0);
				mouse(MouseEvent.MOUSE_PRESSED, 2, 2, 1, 0);
				mouse(MouseEvent.MOUSE_DRAGGED, 4, 3, 1, 0);
			});
			Editor.edt(() -> {});
			assertEquals(16, Main.tS);
			// At 16 pixels a tile, each cell centre inside 2..4 by 2..3 must have non-zero alpha
			// and every other cell zero, so the draft covers exactly the dragged rectangle at the
			// zoomed size.
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					assertEquals(x + "," + y, x >= 2 && x <= 4 && y >= 2 && y <= 3, (draft.getRGB(x * 16 + 8, y * 16 + 8) >>> 24) != 0);
			Editor.edt(() -> mouse(MouseEvent.MOUSE_RELEASED, 4, 3, 1, 0));
			// Only the release places terrain 1 in those six cells.
			assertEquals("2,2 2,3 3,2 3,3 4,2 4,3", cells(1));
		} finally {
			Main.map = real;
			Editor.edt(() -> MapMenu.zoom.doClick());
		}
	}
}
