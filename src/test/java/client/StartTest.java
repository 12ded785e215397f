/*
 * Starts the editor through Editor.start and, on the event thread, checks its first state: menu
 * order File, Map, Help, a 30x20 map, the Terrain tab first, and an army box holding Neutral
 * followed by the first ten lines of Data/ArmyList.txt.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import components.menu.Menu;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import map.Map;

import org.junit.Test;

public class StartTest {
	@Test
	public void editorOpensWithMenusMapAndArmies() throws Exception {
		// Read on the test thread before the editor starts; the loop at the end expects these
		// lines at box entries 1 to 10, after Neutral at 0.
		List<String> armies = Files.readAllLines(Paths.get("Data/ArmyList.txt"));
		Editor.start();
		Editor.edt(() -> {
			assertTrue(Main.window.isShowing());
			Menu bar = Editor.find(Main.window.getContentPane(), Menu.class);
			assertEquals("File", bar.getMenu(0).getText());
			assertEquals("Map", bar.getMenu(1).getText());
			assertEquals("Help", bar.getMenu(2).getText());
			assertEquals(30, Map.width);
			assertEquals(20, Map.height);
			assertEquals("Terrain", Main.tab.getTitleAt(0));
			assertEquals(11, Main.army1.getItemCount());
			assertEquals("Neutral", Main.army1.getItemAt(0));
			for (int i = 0; i < 10; i++)
				assertEquals(armies.get(i), Main.army1.getItemAt(i + 1));
		});
	}
}
