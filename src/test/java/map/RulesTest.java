/*
 * Checks the map editor's placement, movement, tile-style and fog rules through its static state.
 * Editor.start runs once per class, and each test then gets a fresh 12 by 12 map from
 * Editor.blank. Edits go through Editor.edt, and the tests read Map, TerrStyle and FoW once those
 * edits are done. Most assertions join several ids into one string, so a single failure shows
 * every cell involved.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import client.Editor;
import client.Main;

import components.menu.FogMenu;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {
	@BeforeClass
	public static void start() throws Exception {
		Editor.start();
	}

	@Before
	public void plains() throws Exception {
		// The map is rebuilt before each test, so terrain, units and HQs placed by one test never
		// carry into the next.
		Editor.edt(() -> Editor.blank(12, 12));
	}

	/**
	 * Uses colour 0 and covers every cell within Map.width by Map.height.
	 */
	static void all(int id) {
		for (int x = 0; x < Map.width; x++)
			for (int y = 0; y < Map.height; y++)
				Map.setTerrain(x, y, new Terrain(id, 0));
	}

	/**
	 * Returns the id that setTerrain actually stored, which can differ from the one asked for. For
	 * example, 7 at (2,2) on the blank map reads back 0. The colour comes from the army chosen in
	 * Main.army1.
	 */
	static int put(int x, int y, int id) {
		Map.setTerrain(x, y, new Terrain(id, Main.army1.getSelectedIndex()));
		return Map.getTerrain(x, y).id;
	}

	static Unit unit(int id, int colour) {
		return new Unit(id, colour, 1, (byte) 0, (byte) 10, (byte) 0, (byte) 0);
	}

	static Unit tank(int colour) {
		return unit(8, colour);
	}

	@Test
	public void setTerrainKeepsPlacementRules() throws Exception {
		Editor.edt(() -> {
			Main.army1.setSelectedIndex(0);
			assertEquals("reef beside land", 0, put(2, 2, 7));
			assertEquals("plasma on land", 27, put(4, 4, 13));
			assertEquals("meteor on land", 28, put(5, 5, 14));
			put(0, 9, 12);
			assertEquals("bridge on river", 26, put(0, 9, 11));
			Map.setUnit(0, 0, tank(1));
			put(0, 0, 6);
			// The tank at (0,0) reads back id 0 once id 6 is placed beneath it.
			assertEquals("unit the sea cannot hold", 0, Map.getUnit(0, 0).id);
			Map.setUnit(1, 1, tank(1));
			put(2, 2, 25);
			assertEquals(25, Map.getTerrain(2, 2).id);
			// Placing 25 at (2,2) also sets the diagonal cells (1,1) and (3,3) to 50 and clears
			// the tank at (1,1).
			assertEquals("talon gun block", "50 50 0", Map.getTerrain(1, 1).id + " " + Map.getTerrain(3, 3).id + " " + Map.getUnit(1, 1).id);

			Main.army1.setSelectedIndex(1);
			put(8, 0, 16);
			Main.army1.setSelectedIndex(2);
			put(9, 0, 16);
			Main.army1.setSelectedIndex(1);
			put(10, 0, 16);
			// Colour 1 at (8,0), then colour 2 at (9,0), then colour 1 at (10,0). Only the older
			// colour-1 HQ reverts to 0.
			assertEquals("one HQ per army", "0 16 16", Map.getTerrain(8, 0).id + " " + Map.getTerrain(9, 0).id + " " + Map.getTerrain(10, 0).id);
			Main.army1.setSelectedIndex(0);

			// With the map filled with 6, the ids rejected beside land earlier are now kept.
			all(6);
			assertEquals("plasma on sea", 13, put(4, 4, 13));
			assertEquals(7, put(2, 2, 7));
			assertEquals(8, put(0, 0, 8));
			// Land placed next to (2,2) turns its 7 back into 6, while the 8 at (0,0) stays.
			put(3, 2, 0);
			assertEquals("reef turned to sea by land", "6 8", Map.getTerrain(2, 2).id + " " + Map.getTerrain(0, 0).id);
		});
	}

	@Test
	public void setUnitKeepsOneCOUnitPerArmy() {
		Unit[] co = { tank(1), tank(2), tank(1) };
		for (int i = 0; i < 3; i++) {
			co[i].rank = 4;
			Map.setUnit(i, 0, co[i]);
		}
		// The first colour-1 tank loses its rank when the second one is placed. The colour-2 tank
		// keeps its rank.
		assertEquals("0 4 4", co[0].rank + " " + co[1].rank + " " + co[2].rank);
	}

	@Test
	public void terrainHoldsEachGroupOfUnits() {
		int[] terrain = { 0, 2, 5, 6, 15, 19, 27 };
		int[] units = { 0, 1, 8, 15, 21, 24 };
		// Each string has one letter per terrain id, in the order of the terrain array. For unit
		// 1, "TTFFTTF" means it can cross 0, 2, 15 and 19 but not 5, 6 or 27.
		String[] expected = { "TTTTTTT", "TTFFTTF", "TFFFTTF", "TTFTTTF", "FFFTFTF", "FFFTTTF" };
		for (int u = 0; u < units.length; u++) {
			StringBuilder b = new StringBuilder();
			for (int t : terrain)
				b.append(new Terrain(t, 0).isTraversable(unit(units[u], 1)) ? 'T' : 'F');
			assertEquals("unit " + units[u], expected[u], b.toString());
		}
		assertTrue(new Terrain(24, 0).isProperty() && !new Terrain(25, 0).isProperty());
		assertTrue(new Terrain(50, 0).isLand() && !new Terrain(19, 0).isLand() && !new Terrain(6, 0).isLand());
	}

	@Test
	public void stylesFollowConnections() throws Exception {
		Editor.edt(() -> {
			put(2, 1, 10);
			put(2, 2, 10);
			put(2, 3, 10);
			put(1, 2, 11);
			put(5, 5, 1);
			put(6, 5, 1);
			put(7, 5, 1);
		});
		assertEquals("road: south, all but east, north", "4 13 1", TerrStyle.getStyle(10, 2, 1) + " " + TerrStyle.getStyle(10, 2, 2) + " " + TerrStyle.getStyle(10, 2, 3));
		assertEquals("woods: west, both, east", "2 3 1", TerrStyle.getHorStyle(1, 7, 5) + " " + TerrStyle.getHorStyle(1, 6, 5) + " " + TerrStyle.getHorStyle(1, 5, 5));

		Editor.edt(() -> {
			all(6);
			put(5, 5, 0);
			put(5, 7, 15);
			put(6, 7, 15);
		});
		assertEquals("sea north, south and west, shoal east", 1 + 4 + 8 + 32, TerrStyle.getShoalStyle(5, 7));
		assertTrue("land beside", TerrStyle.isShoalValid(5, 6));
		assertFalse("no land beside", TerrStyle.isShoalValid(5, 8));
		assertFalse("land on a corner only", TerrStyle.isShoalValid(6, 6));
		assertEquals("land on the north-west corner", 16, TerrStyle.getCliffStyle(6, 6));
		assertEquals("land north: the corners beside it don't count", 1, TerrStyle.getCliffStyle(5, 6));
		Editor.edt(() -> {
			put(7, 5, 0);
			put(7, 6, 0);
		});
		assertFalse("land on two opposite sides", TerrStyle.isShoalValid(6, 5));
		assertEquals("land east and on the north-west corner", 17, TerrStyle.getCliffStyle(6, 6));
	}

	@Test
	public void fogClearsAroundChosenArmiesPropertiesAndUnits() throws Exception {
		Editor.edt(() -> {
			put(0, 0, 21);
			// put used colour 0, so the colour is set on the stored tile directly.
			Map.getTerrain(0, 0).colour = 1;
			Map.setTerrain(11, 11, new Terrain(17, 1));
			Map.setTerrain(11, 0, new Terrain(17, 3));
			Map.setUnit(6, 0, tank(2));
			put(6, 2, 1);
			put(7, 0, 1);
			put(5, 1, 1);
			Map.setUnit(5, 1, unit(15, 3));
			for (int i = 1; i < 11; i++)
				FogMenu.colours[i].setSelected(i < 3);
			FoW.calculateFoW();
		});
		String fog = "";
		int[][] cells = { { 0, 5 }, { 0, 6 }, { 11, 9 }, { 11, 8 }, { 11, 2 }, { 6, 3 }, { 6, 4 }, { 6, 2 }, { 7, 0 }, { 5, 1 } };
		for (int[] c : cells)
			fog += Map.isFog(c[0], c[1]) ? "F" : "-";
		// radar 5, city 2, unseen army's city, tank 3, woods only beside the tank, a fighter on woods
		assertEquals("-F-FF-FF--", fog);
	}
}
