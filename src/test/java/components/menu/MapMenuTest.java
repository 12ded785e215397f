/*
 * Exercises the Map menu and its submenus on the shared editor: display toggles, zoom, resize
 * prompts, plasma fill, army switcher, tilesets, fog, grid manipulations, status, minimap, the
 * about box and window layout. Many checks paint Main.map into an image with paint() and compare
 * pixels; others read Map, menu or window state after doClick on the event thread. Modal prompts
 * are answered by Editor.reply, armed before the click. The zoom and fog tests switch their
 * setting back and the window test restores the window size, since every test shares one editor.
 */
package components.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import client.Editor;
import client.Main;

import components.screens.Minimap;
import components.screens.Status;

import controllers.MapController;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import map.Map;
import map.Terrain;
import map.Unit;

import org.junit.BeforeClass;
import org.junit.Test;

import res.Resources;

public class MapMenuTest {
	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	/**
	 * The panel is sized to its preferred size before painting so it draws the whole map; at 24
	 * pixels a tile the 240x240 image holds a 10x10 map.
	 */
	static BufferedImage paint() {
		BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		Main.map.setSize(Main.map.getPreferredSize());
		Main.map.paint(img.createGraphics());
		return img;
	}

	@Test
	public void displayItemsShowAndHideWhatTheyName() throws Exception {
		Editor.edt(() -> {
			Editor.blank(10, 10);
			Map.setUnit(2, 2, new Unit(8, 1, 1, (byte) 0, (byte) 10, (byte) 70, (byte) 6));
			MapController.c.setLocation(6, 6);
			// the recoloured unit sheet loads in the background; wait for it
			new ImageIcon(Resources.unit[1][1]);
			BufferedImage on = paint();
			JMenuItem[] items = { MapMenu.grid, MapMenu.cursor, MapMenu.info };
			// One probe pixel per item: x 24 on the first cell boundary for the grid, 154,154 at
			// the centre of the cursor cell 6,6, and a point near the bottom left for info.
			int[][] at = { { 24, 5 }, { 6 * 24 + 10, 6 * 24 + 10 }, { 50, 225 } };
			for (int i = 0; i < 3; i++) {
				assertTrue(items[i].isSelected());
				items[i].doClick();
				// Each item is switched off and the probe pixel must change, then it is switched
				// back on so every item is compared against the same reference picture.
				assertNotEquals(items[i].getText(), on.getRGB(at[i][0], at[i][1]), paint().getRGB(at[i][0], at[i][1]));
				items[i].doClick();
			}
			MapMenu.hideUnits.doClick();
			// The unit's cell centre at 60,60 changes while units are hidden and matches the
			// reference again once they are shown.
			assertNotEquals(on.getRGB(2 * 24 + 12, 2 * 24 + 12), paint().getRGB(2 * 24 + 12, 2 * 24 + 12));
			MapMenu.hideUnits.doClick();
			assertEquals(on.getRGB(2 * 24 + 12, 2 * 24 + 12), paint().getRGB(2 * 24 + 12, 2 * 24 + 12));
		});
	}

	@Test
	public void zoomSwitchesTileSize() throws Exception {
		Editor.edt(() -> {
			Editor.blank(10, 8);
			MapMenu.zoom.doClick();
			// Zoom takes tiles from 24 to 16 pixels, so 10x8 becomes 160x128, and the second click
			// returns to 240x192.
			assertEquals(new Dimension(160, 128), Main.map.getPreferredSize());
			MapMenu.zoom.doClick();
			assertEquals(new Dimension(240, 192), Main.map.getPreferredSize());
		});
	}

	/**
	 * Arms the replies, clicks Resize and returns the number of prompts that appeared together
	 * with the resulting size, for example 2 40x30.
	 */
	static String resize(Object... answers) throws Exception {
		List<Object> said = Editor.reply(answers);
		Editor.edt(() -> MapMenu.resize.doClick());
		return said.size() + " " + Map.width + "x" + Map.height;
	}

	@Test
	public void resizeAsksForLargeRefusesTinyAndKeepsOnCancel() throws Exception {
		Editor.edt(() -> {
			Editor.blank(10, 10);
			Map.setTerrain(1, 1, new Terrain(17, 1));
		});
		// Width and height are asked in turn; 40x30 needs no confirmation and keeps the tile at
		// 1,1.
		assertEquals("2 40x30", resize("40", "30"));
		assertEquals(17, Map.getTerrain(1, 1).id);
		// 100 by 100 brings a third, yes/no prompt; No keeps 40x30 and Yes applies the size.
		assertEquals("3 40x30", resize("100", "100", JOptionPane.NO_OPTION));
		assertEquals("3 100x100", resize("100", "100", JOptionPane.YES_OPTION));
		// A side of 1 or a negative number makes the third prompt an error message and leaves the
		// size at 100x100.
		for (String side : new String[] { "1", "-5", "-100" }) {
			List<Object> said = Editor.reply(side, side, JOptionPane.OK_OPTION);
			Editor.edt(() -> MapMenu.resize.doClick());
			assertEquals("Invalid input, please enter a valid number", said.get(2));
			assertEquals("100x100", Map.width + "x" + Map.height);
		}
		// Cancelling the first prompt ends after one prompt, and a height that is not a number
		// ends after two; neither changes the size.
		assertEquals("1 100x100", resize(JOptionPane.CANCEL_OPTION));
		assertEquals("2 100x100", resize("12", "wide"));
		// At 100x100 the panel still uses 24 pixels a tile.
		assertEquals(new Dimension(2400, 2400), Main.map.getPreferredSize());
	}

	@Test
	public void fillGivesEachCellItsOwnTerrain() throws Exception {
		Editor.edt(() -> {
			Editor.blank(6, 4);
			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 4; y++)
					Map.setTerrain(x, y, new Terrain(6, 0));
			// Plasma turns the three left columns of terrain 6 into 13 and the blank cells into
			// 27.
			FillMenu.plasma.doClick();
		});
		Set<Terrain> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 4; y++) {
				assertEquals(x < 3 ? 13 : 27, Map.getTerrain(x, y).id);
				seen.add(Map.getTerrain(x, y));
			}
		// All 24 cells hold distinct Terrain objects, so the fill never shares one instance
		// between cells.
		assertEquals(24, seen.size());
	}

	@Test
	public void armySwitcherSwapsBothWaysOnMirroredHalves() throws Exception {
		Editor.edt(() -> {
			Editor.blank(4, 4);
			Map.setTerrain(1, 1, new Terrain(17, 1));
			Map.setTerrain(0, 0, new Terrain(10, 1));
			Map.setUnit(2, 2, new Unit(8, 1, 1, (byte) 0, (byte) 10, (byte) 70, (byte) 6));
			Map.setUnit(0, 3, new Unit(8, 2, 1, (byte) 0, (byte) 10, (byte) 70, (byte) 6));
			// Mirroring doubles the width to 8 and copies column x to 7 - x, so 1,1 is copied to
			// 6,1, 2,2 to 5,2 and 0,3 to 7,3.
			ManipulationMenu.mirrorHorizontal.doClick();
			MapMenu.armySwitcher.doClick();
		});
		// Lets the Army Switcher window finish opening before its button is pressed.
		Editor.edt(() -> {});
		// Red and Blue are the boxes' first choices
		Editor.click("Army Switcher", "Switch Armies");
		// Colours 1 and 2 swap on the city at 1,1, on both units and on each mirrored copy, while
		// terrain 10 at 0,0 keeps colour 1.
		assertEquals("8x4 2 2 2 2 1 1 1", Map.width + "x" + Map.height + " " + Map.getTerrain(1, 1).colour + " "
				+ Map.getTerrain(6, 1).colour + " " + Map.getUnit(2, 2).colour + " " + Map.getUnit(5, 2).colour + " "
				+ Map.getUnit(0, 3).colour + " " + Map.getUnit(7, 3).colour + " " + Map.getTerrain(0, 0).colour);
	}

	@Test
	public void tilesetItemLoadsItsPictures() throws Exception {
		Editor.edt(() -> TilesetMenu.snowTileset.doClick());
		// The test ends on Normal, so later painting uses the usual pictures.
		assertEquals("Snow", Resources.tileset);
		Editor.edt(() -> TilesetMenu.normalTileset.doClick());
		assertEquals("Normal", Resources.tileset);
	}

	@Test
	public void fogMenuChoosesArmiesWhoseVisionClearsFog() throws Exception {
		Editor.edt(() -> {
			Editor.blank(10, 10);
			Map.setTerrain(1, 1, new Terrain(17, 1));
			Map.setTerrain(8, 8, new Terrain(17, 2));
			// Army boxes stay disabled until fog is switched on; select all ticks every box
			// through colours[10], and a second click clears them all.
			assertFalse(FogMenu.colours[1].isEnabled());
			FogMenu.fogOn.doClick();
			assertTrue(FogMenu.colours[1].isEnabled() && FogMenu.sAll.isEnabled());
			FogMenu.sAll.doClick();
			assertTrue(FogMenu.colours[10].isSelected());
			FogMenu.sAll.doClick();
			assertFalse(FogMenu.colours[1].isSelected() || FogMenu.colours[10].isSelected());
			FogMenu.colours[1].doClick();
			paint();
		});
		// With only army 1 ticked, 1,3 near its city at 1,1 is clear, while 2,3, army 2's city at
		// 8,8 and the middle 5,5 stay fogged; fog is then switched off for the other tests.
		assertEquals("false true true true", Map.isFog(1, 3) + " " + Map.isFog(2, 3) + " " + Map.isFog(8, 8) + " " + Map.isFog(5, 5));
		Editor.edt(() -> FogMenu.fogOn.doClick());
	}

	/** The size and the cells holding the marked id 2. */
	static String marks() {
		StringBuilder b = new StringBuilder(Map.width + "x" + Map.height);
		for (int x = 0; x < Map.width; x++)
			for (int y = 0; y < Map.height; y++)
				if (Map.getTerrain(x, y).id == 2)
					b.append(' ').append(x).append(',').append(y);
		return b.toString();
	}

	@Test
	public void manipulationsPutAMarkedTileWhereEachSays() throws Exception {
		// Each entry gives the size and marked cells after one item on a 3x2 map marked at 0,0:
		// flips move the mark to the far edge, mirrors double a side and copy it, rotSymmetry
		// gives 5x5 with four corners, and rot90 and rot270 swap width and height.
		String[] expected = { "3x2 2,0", "3x2 0,1", "6x2 0,0 5,0", "3x4 0,0 0,3", "5x5 0,0 0,4 4,0 4,4", "2x3 1,0", "3x2 2,1", "2x3 0,2" };
		for (int i = 0; i < expected.length; i++) {
			// Copied into an effectively final local so the lambda can use it.
			int item = i;
			Editor.edt(() -> {
				Editor.blank(3, 2);
				Map.setTerrain(0, 0, new Terrain(2, 0));
				JMenuItem[] items = { ManipulationMenu.flipHorizontal, ManipulationMenu.flipVertical,
						ManipulationMenu.mirrorHorizontal, ManipulationMenu.mirrorVertical, ManipulationMenu.rotSymmetry,
						ManipulationMenu.rot90, ManipulationMenu.rot180, ManipulationMenu.rot270 };
				items[item].doClick();
			});
			assertEquals(expected[i], marks());
		}
	}

	@Test
	public void statusCountsPropertiesAndUnitsPerArmy() throws Exception {
		// A one-element array lets the later event-thread task hand the panel size back to the
		// test thread.
		Dimension[] panel = new Dimension[1];
		Editor.edt(() -> {
			Editor.blank(6, 6);
			Map.setTerrain(0, 0, new Terrain(17, 1));
			Map.setTerrain(1, 0, new Terrain(17, 1));
			Map.setTerrain(2, 0, new Terrain(17, 0));
			Map.setTerrain(3, 0, new Terrain(18, 2));
			Map.setUnit(0, 5, new Unit(1, 1, 1, (byte) 0, (byte) 10, (byte) 99, (byte) 0));
			Map.setUnit(1, 5, new Unit(1, 2, 1, (byte) 0, (byte) 10, (byte) 99, (byte) 0));
			Map.setUnit(2, 5, new Unit(8, 2, 1, (byte) 0, (byte) 10, (byte) 70, (byte) 6));
			MapMenu.status.doClick();
			// runs right after the window sets itself up
			SwingUtilities.invokeLater(() -> panel[0] = ((JFrame) Editor.frame("Status")).getContentPane().getComponent(0).getSize());
		});
		// Waits until the queued size read has run.
		Editor.edt(() -> {});
		assertEquals(new Dimension(378, 315), panel[0]);
		String[] cells = { Status.count[0][1].getText(), Status.count[0][0].getText(), Status.count[1][2].getText(),
				Status.count[8][1].getText(), Status.count[8][2].getText(), Status.count[9][0].getText(),
				Status.count[9][1].getText(), Status.count[9][8].getText() };
		assertEquals("[2, 1, 1, 1, 2, 3, 1, 3]", Arrays.toString(cells));
		// The Status frame is closed, since frame() looks windows up by title among every showing
		// frame.
		Editor.frame("Status").dispose();
	}

	@Test
	public void minimapOpensAndDrawsFourPixelsATile() throws Exception {
		Editor.edt(() -> {
			Editor.blank(30, 20);
			MapMenu.minimap.doClick();
			for (Frame f : Frame.getFrames()) {
				Minimap minimap = Editor.find(f, Minimap.class);
				if (f.isShowing() && minimap != null) {
					// laid out at once; its size may race the X server's first answer with no window manager
					assertTrue(minimap.isValid() && minimap.getWidth() > 0);
					BufferedImage img = new BufferedImage(130, 90, BufferedImage.TYPE_INT_RGB);
					minimap.paintComponent(img.createGraphics());
					int tile = img.getRGB(0, 0);
					// A 30x20 map at four pixels a tile covers 120x80, so 119,79 matches the
					// colour at 0,0, while 121,40 to the right of the map and 60,81 below it do
					// not.
					assertEquals("true false false", (img.getRGB(119, 79) == tile) + " " + (img.getRGB(121, 40) == tile) + " " + (img.getRGB(60, 81) == tile));
					f.dispose();
					return;
				}
			}
			// Reached only when no showing frame holds a Minimap.
			throw new AssertionError("no minimap");
		});
	}

	@Test
	public void aboutShowsItsMessage() throws Exception {
		List<Object> said = Editor.reply(JOptionPane.OK_OPTION);
		Editor.edt(() -> HelpMenu.about.doClick());
		assertTrue(said.get(0).toString().contains("Map Editor"));
	}

	@Test
	public void resizingTheWindowMovesThePanels() throws Exception {
		Editor.edt(() -> Main.window.setSize(1200, 700));
		// Five empty event-thread rounds let the resize and the relayout it queues finish.
		for (int i = 0; i < 5; i++)
			Editor.edt(() -> {});
		assertEquals(940, Main.tab.getX());
		assertEquals(940, Main.uControl.getX());
		// At 1200x700 both side panels move to x 940 and the scroll pane takes 920x634; the window
		// then goes back to 1000x546.
		assertEquals(new Dimension(920, 634), Main.scrollPane.getSize());
		Editor.edt(() -> Main.window.setSize(1000, 546));
	}
}
