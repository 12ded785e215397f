/*
 * Drives the File menu end to end. Each test sets up a map on the event thread, arms Editor.choose
 * and Editor.reply to answer the file chooser and message boxes the menu item will open, clicks
 * the item, then compares Editor.snapshot or single tiles. Files go to a TemporaryFolder that
 * JUnit empties after each test, while the editor is started once for the whole class. Because
 * every test shares that editor, the aw4 round trip switches fog and tileset back before it ends.
 */
package components.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import client.Editor;
import client.Main;

import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import map.Map;
import map.Terrain;
import map.Unit;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import res.Resources;

public class FileMenuTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	/**
	 * The answerers must be armed before doClick, since the save dialog is modal and the click
	 * only returns once the timers have closed it; the one reply expects the confirmation message
	 * Map Saved.
	 */
	static void save(File f, String filter) throws Exception {
		Editor.choose(f, filter);
		List<Object> said = Editor.reply(JOptionPane.OK_OPTION);
		Editor.edt(() -> FileMenu.saveMap.doClick());
		assertEquals(Arrays.asList("Map Saved"), said);
	}

	/**
	 * No filter text is given, so the chooser keeps its default filter, and Load.loadMap picks the
	 * reader from the chosen file's extension.
	 */
	static void load(File f) throws Exception {
		Editor.choose(f, null);
		Editor.edt(() -> FileMenu.loadMap.doClick());
	}

	@Test
	public void savesAw4AndLoadsItOverAnotherMap() throws Exception {
		Editor.edt(() -> {
			Editor.blank(8, 6);
			Map.setTerrain(1, 1, new Terrain(17, 2));
			Map.setTerrain(2, 1, new Terrain(6, 0));
			Map.setTerrain(4, 2, new Terrain(10, 0));
			Map.setUnit(2, 2, new Unit(8, 2, 3, (byte) 1, (byte) 7, (byte) 55, (byte) 4));
			Map.setUnit(2, 1, new Unit(21, 1, 2, (byte) 4, (byte) 9, (byte) 99, (byte) 6));
			// Tileset and fog choices are set as well, so the round trip also covers what the .aw4
			// file stores beyond tiles and units.
			Resources.setTileset("Snow");
			FogMenu.fogOn.setSelected(true);
			FogMenu.colours[3].setSelected(true);
		});
		String before = Editor.snapshot();
		// The .aw4 filter is found by its description text, and the file already exists as an
		// empty file made by newFile.
		save(dir.newFile("m.aw4"), ".aw4");
		Editor.edt(() -> {
			// The map gets another size and contents, and fog and tileset are switched back, so an
			// equal snapshot after loading can only come from the file.
			Editor.blank(5, 5);
			Map.setTerrain(0, 0, new Terrain(2, 0));
			Resources.setTileset("Normal");
			FogMenu.fogOn.setSelected(false);
			FogMenu.colours[3].setSelected(false);
		});
		load(new File(dir.getRoot(), "m.aw4"));
		assertEquals(before, Editor.snapshot());
		assertEquals("Snow", Resources.tileset);
		// Fog returns on with army 3's box ticked, and colours[2] staying clear shows the load
		// does not tick other boxes.
		assertTrue(FogMenu.fogOn.isSelected() && FogMenu.colours[3].isSelected() && !FogMenu.colours[2].isSelected());
		// Fog and tileset belong to the one shared editor, so they are put back to off and Normal
		// for the tests after this one.
		Editor.edt(() -> {
			FogMenu.fogOn.setSelected(false);
			Resources.setTileset("Normal");
		});
	}

	@Test
	public void loadsLegacyAw4() throws Exception {
		File f = dir.newFile("old.aw4");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
			out.write(new byte[] { 10, 3, 2, 0 });
			// per column, per row: terrain, base, colour, unit id, unit colour, ai, CO flag
			out.write(new byte[] { 11, 3, 0, 0, 0, 1, 0, /**/ 17, 0, 2, 1, 2, 2, 1 });
			out.write(new byte[] { 13, 0, 0, 0, 0, 1, 0, /**/ 6, 6, 0, 0, 0, 1, 0 });
			out.write(new byte[] { 14, 0, 0, 0, 0, 1, 0, /**/ 0, 0, 0, 8, 1, 3, 0 });
		}
		// A 6x6 map is set first, so the 3x2 size asserted below must come from the file's header.
		Editor.edt(() -> Editor.blank(6, 6));
		load(f);
		assertEquals("3x2", Map.width + "x" + Map.height);
		int[] ids = { Map.getTerrain(0, 0).id, Map.getTerrain(1, 0).id, Map.getTerrain(2, 0).id,
				Map.getTerrain(0, 1).id, Map.getTerrain(1, 1).id, Map.getTerrain(2, 1).id };
		// Records run column by column, so the file order 11, 17, 13, 6, 14, 0 lands at (0,0),
		// (0,1), (1,0), (1,1), (2,0), (2,1); 11, 13 and 14 read back as 26, 27 and 28, while 17, 6
		// and 0 are kept as they are.
		assertEquals("[26, 27, 28, 17, 6, 0]", Arrays.toString(ids));
		assertEquals(2, Map.getTerrain(0, 1).colour);
		Unit inf = Map.getUnit(0, 1), tank = Map.getUnit(2, 1);
		// The unit with CO flag 1 reads back with rank 4, and the tank with flag 0 gets rank 0.
		assertEquals("1/2/2/4", inf.id + "/" + inf.colour + "/" + inf.ai + "/" + inf.rank);
		assertEquals("8/1/3/0", tank.id + "/" + tank.colour + "/" + tank.ai + "/" + tank.rank);
	}

	@Test
	public void savesMapFileAndRefusesAnOutdatedOne() throws Exception {
		Editor.edt(() -> {
			Editor.blank(6, 4);
			// Ten ids fill the six cells of row 0 and four of row 1; ids above 16 get colour i % 4
			// + 1, so 17 at i=6 gets 3, 18 gets 4, 19 gets 1 and 21 at i=9 gets 2, while the rest
			// keep 0.
			int[] ids = { 0, 1, 2, 6, 10, 12, 17, 18, 19, 21 };
			for (int i = 0; i < ids.length; i++)
				Map.setTerrain(i % 6, i / 6, new Terrain(ids[i], ids[i] > 16 ? i % 4 + 1 : 0));
			Map.setUnit(0, 0, new Unit(8, 3, 1, (byte) 0, (byte) 10, (byte) 0, (byte) 0));
			Map.setUnit(4, 1, new Unit(11, 2, 1, (byte) 0, (byte) 10, (byte) 0, (byte) 0));
		});
		String terrain = terrain();
		// Saved under the bare name m, yet loaded below as m.map, so saving under the .map filter
		// appends the extension.
		save(new File(dir.getRoot(), "m"), ".map");
		Editor.edt(() -> Editor.blank(9, 9));
		load(new File(dir.getRoot(), "m.map"));
		assertEquals(terrain, terrain());
		assertEquals("8/3 11/2", Map.getUnit(0, 0).id + "/" + Map.getUnit(0, 0).colour + " "
				+ Map.getUnit(4, 1).id + "/" + Map.getUnit(4, 1).colour);

		// a file cut off in the terrain is reported
		File cut = dir.newFile("cut.map");
		// Only the first 20 bytes of the good file are kept; the error box is expected to name the
		// file.
		Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(new File(dir.getRoot(), "m.map").toPath()), 20));
		List<Object> error = Editor.reply(JOptionPane.OK_OPTION);
		load(cut);
		assertEquals(Arrays.asList("Error Loading cut.map"), error);

		File old = dir.newFile("old.map");
		Files.write(old.toPath(), new byte[] { 0, 0, 0, 1, 0, 0, 0 });
		String before = Editor.snapshot();
		List<Object> said = Editor.reply(JOptionPane.OK_OPTION);
		load(old);
		assertEquals(Arrays.asList("This .map file is outdated and is not supported by this map editor."), said);
		// The refused file leaves the map exactly as it was, size included.
		assertEquals(before, Editor.snapshot());
	}

	/**
	 * Size plus terrain id and colour of every tile in column order; units are left out because
	 * the .map round trip checks them at two cells instead.
	 */
	static String terrain() {
		StringBuilder b = new StringBuilder(Map.width + "x" + Map.height);
		for (int x = 0; x < Map.width; x++)
			for (int y = 0; y < Map.height; y++)
				b.append(' ').append(Map.getTerrain(x, y).id).append('/').append(Map.getTerrain(x, y).colour);
		return b.toString();
	}

	@Test
	public void savesHaxUnitRecords() throws Exception {
		Editor.edt(() -> {
			Editor.blank(4, 4);
			Map.setUnit(1, 2, new Unit(7, 1, 1, (byte) 0, (byte) 6, (byte) 0, (byte) 0));
			Map.setUnit(3, 0, new Unit(8, 3, 1, (byte) 0, (byte) 9, (byte) 0, (byte) 0));
			Map.setUnit(0, 0, new Unit(8, 5, 1, (byte) 0, (byte) 9, (byte) 0, (byte) 0));
		});
		File f = new File(dir.getRoot(), "cmp07");
		// The filter is found by the text no extension, as in haxFilter's description, so the file
		// keeps its bare name cmp07.
		save(f, "no extension");
		// two army headers, two units and the end marker; colour 5 is not written
		assertEquals(5 * 16, f.length());
		Editor.reply(JOptionPane.OK_OPTION);
		Editor.edt(() -> {
			Editor.blank(4, 4);
			io.load.LoadHax.load(new File(dir.getRoot(), "none"), f);
		});
		// Both written units come back with their id, colour and hp, while the colour 5 unit at
		// (0,0) is absent, leaving id 0.
		assertEquals("7/1/6 8/3/9 0", Map.getUnit(1, 2).id + "/" + Map.getUnit(1, 2).colour + "/"
				+ Map.getUnit(1, 2).hp + " " + Map.getUnit(3, 0).id + "/" + Map.getUnit(3, 0).colour + "/"
				+ Map.getUnit(3, 0).hp + " " + Map.getUnit(0, 0).id);
	}

	@Test
	public void importsNextNumberedMap() throws Exception {
		File root = new File("C:");
		File data = new File("C:/Users/user/Desktop/Hax/dslazy/NDS_UNPACK/data");
		new File(data, "map").mkdirs();
		new File(data, "dispos").mkdirs();
		try {
			try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(data, "map/cmp01.map")))) {
				out.write(new byte[] { 3, 2 });
				// little-endian raw tiles, row by row: plains, wasteland, city; red city, road, mountain
				for (int raw : new int[] { 1, 2, 450, 455, 6, 32 })
					out.writeShort(Short.reverseBytes((short) raw));
			}
			try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(data, "dispos/cmp01")))) {
				out.write(new byte[] { (byte) 0xfe, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
				out.write(new byte[] { 1, 1, 7, 0, 2, 7, 0, 0, 0, 0, 0, 0, 8, 0, 0, 0 });
				out.write(new byte[] { 0, 0, 1, 0, 0, 10, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0 });
				out.write(new byte[] { (byte) 0xff, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
			}
			// The import reads cmp01 from the folders made above; the snapshot lists tiles in
			// column order, so the six raw values written row by row appear in the order (0,0),
			// (0,1), (1,0), (1,1), (2,0), (2,1), and substring(3) drops the 3x2 size prefix.
			Editor.edt(() -> FileMenu.importMap.doClick());
			assertEquals(" 0/0:1/2/1/10/0/0/4 17/1:0/0/1/10/0/0/0 3/0:0/0/1/10/0/0/0 10/0:8/2/3/7/0/0/2"
					+ " 17/0:0/0/1/10/0/0/0 2/0:0/0/1/10/0/0/0", Editor.snapshot().substring(3));
		} finally {
			try (Stream<java.nio.file.Path> all = Files.walk(root.toPath())) {
				all.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
	}

	@Test
	public void screenshotIsPanelSized() throws Exception {
		Editor.edt(() -> Editor.blank(7, 5));
		// The panel is first given its preferred size, since the saved image is compared with the
		// panel's own width and height.
		Editor.edt(() -> Main.map.setSize(Main.map.getPreferredSize()));
		Editor.choose(new File(dir.getRoot(), "shot"), null);
		List<Object> said = Editor.reply(JOptionPane.OK_OPTION);
		Editor.edt(() -> FileMenu.screenshotMap.doClick());
		assertEquals(Arrays.asList("Screenshot Saved"), said);
		// The chooser was given shot with no extension and the image is read from shot.png, so the
		// screenshot appends .png.
		BufferedImage png = ImageIO.read(new File(dir.getRoot(), "shot.png"));
		assertEquals(Main.map.getWidth() + "x" + Main.map.getHeight(), png.getWidth() + "x" + png.getHeight());
	}

	@Test
	public void newResetsTilesOnlyOnYes() throws Exception {
		Editor.edt(() -> {
			Editor.blank(5, 5);
			Map.setTerrain(2, 2, new Terrain(17, 1));
			Map.setUnit(1, 1, new Unit(1, 1, 1, (byte) 0, (byte) 10, (byte) 0, (byte) 0));
		});
		String before = Editor.snapshot();
		// Answering No to the confirm box leaves every tile unchanged.
		Editor.reply(JOptionPane.NO_OPTION);
		Editor.edt(() -> FileMenu.newMap.doClick());
		assertEquals(before, Editor.snapshot());
		Editor.reply(JOptionPane.YES_OPTION);
		Editor.edt(() -> FileMenu.newMap.doClick());
		// Yes resets all 25 tiles to terrain 0 and unit id 0 but keeps the 5x5 size.
		assertEquals("5x5" + String.join("", java.util.Collections.nCopies(25, " 0/0:0/0/1/10/0/0/0")), Editor.snapshot());
	}
}
