/*
 * Changes the preferences and one key binding through the real Preferences and Controls windows,
 * saves, then calls OptionsManager.loadOptions to check that the next start reads them back.
 * Data/settings is set aside before each test and restored after, since Save overwrites it.
 */
package components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import client.Editor;
import client.Main;
import client.OptionsManager;

import components.menu.FileMenu;
import components.menu.MapMenu;

import controllers.MapKeyController;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import map.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import res.Resources;

public class PreferencesTest {
	@Before
	public void start() throws Exception {
		Editor.keepSettings();
		Editor.start();
	}

	@After
	public void restore() throws Exception {
		Editor.restoreSettings();
	}

	@Test
	public void savedSettingsAndRemappedKeysAreReadAtTheNextStart() throws Exception {
		Editor.edt(() -> FileMenu.options.doClick());
		Editor.edt(() -> {});
		Editor.click("Preferences", "Remap Keys");
		Editor.edt(() -> {
			KeyMap keys = (KeyMap) Editor.frame("Controls");
			keys.key[1].requestFocusInWindow();
			KeyEvent insert = new KeyEvent(keys.key[1], KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED);
			// The listeners get a synthetic Insert press directly rather than through the event
			// queue, so focus does not decide whether the key arrives.
			for (KeyListener l : keys.key[1].getKeyListeners())
				l.keyPressed(insert);
			assertEquals("B Button\t- Insert", keys.key[1].getText());
		});
		Editor.click("Controls", "Back");
		Editor.edt(() -> {
			Preferences.width.setValue(12);
			Preferences.height.setValue(9);
			Preferences.defTerr.setSelectedItem("Woods");
			Preferences.defTile.setSelectedItem("Desert");
			Preferences.grid.setSelected(false);
			Preferences.zoom.setSelected(false);
		});
		Editor.click("Preferences", "Save");
		int[] saved = MapKeyController.key.clone();
		// The keys are copied and then zeroed, so the equality below shows loadOptions refilled
		// every entry from the file.
		Arrays.fill(MapKeyController.key, 0);
		Editor.edt(() -> OptionsManager.loadOptions());
		assertEquals(KeyEvent.VK_INSERT, MapKeyController.key[1]);
		assertEquals(Arrays.toString(saved), Arrays.toString(MapKeyController.key));
		// The 12x9 size, Woods as id 1, a fresh cell at 11,8 with that terrain, the Desert tileset
		// and 16-pixel tiles from zoom all come back from the saved file.
		assertEquals("12x9 1 1 Desert 16", Map.width + "x" + Map.height + " " + Main.idToPlace + " "
				+ Map.getTerrain(11, 8).id + " " + Resources.tileset + " " + Main.tS);
		assertFalse(MapMenu.grid.isSelected());
		// a file cut off after the width still gives a grid of the size read
		Files.write(Paths.get("Data/settings"), new byte[] { 0, 50 });
		Editor.edt(() -> OptionsManager.loadOptions());
		// With only the two width bytes present, the width becomes 50, the height stays 9 and the
		// new cells hold terrain 0.
		assertEquals("50x9 0", Map.width + "x" + Map.height + " " + Map.getTerrain(49, 8).id);
	}
}
