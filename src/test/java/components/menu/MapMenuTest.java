package components.menu;

import static org.junit.Assert.assertEquals;

import client.Editor;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import map.Map;
import map.Terrain;
import map.Unit;

import org.junit.BeforeClass;
import org.junit.Test;

public class MapMenuTest {
	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	@Test
	public void fillGivesEachCellItsOwnTerrain() throws Exception {
		Editor.edt(() -> {
			Editor.blank(6, 4);
			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 4; y++)
					Map.setTerrain(x, y, new Terrain(6, 0));
			FillMenu.plasma.doClick();
		});
		Set<Terrain> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 4; y++) {
				assertEquals(x < 3 ? 13 : 27, Map.getTerrain(x, y).id);
				seen.add(Map.getTerrain(x, y));
			}
		assertEquals(24, seen.size());
	}

	@Test
	public void armySwitcherTurnsBothMirroredHalves() throws Exception {
		Editor.edt(() -> {
			Editor.blank(4, 4);
			Map.setTerrain(1, 1, new Terrain(17, 1));
			Map.setUnit(2, 2, new Unit(8, 1, 1, (byte) 0, (byte) 10, (byte) 70, (byte) 6));
			ManipulationMenu.mirrorHorizontal.doClick();
			MapMenu.armySwitcher.doClick();
		});
		Editor.edt(() -> {});
		// Red and Blue are the boxes' first choices
		Editor.click("Army Switcher", "Switch Armies");
		assertEquals("8x4 2 2 2 2", Map.width + "x" + Map.height + " " + Map.getTerrain(1, 1).colour + " "
				+ Map.getTerrain(6, 1).colour + " " + Map.getUnit(2, 2).colour + " " + Map.getUnit(5, 2).colour);
	}
}
