/*
 * Runs the Preferences window on its own, with no editor window, walks to the key screen and back,
 * then saves and reads the first four values of Data/settings. keepSettings and restoreSettings
 * around each test put the real settings file back.
 */
package components.screens;

import static org.junit.Assert.assertEquals;

import client.Editor;
import client.Main;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PreferencesAloneTest {
	@Before
	public void keep() throws Exception {
		Editor.keepSettings();
	}

	@After
	public void restore() throws Exception {
		Editor.restoreSettings();
	}

	@Test
	public void opensWithoutTheEditorAndSavesSettings() throws Exception {
		Preferences.main(new String[0]);
		Editor.edt(() -> {});
		Editor.click("Preferences", "Remap Keys");
		Editor.frame("Controls");
		Editor.click("Controls", "Back");
		Editor.edt(() -> {
			Preferences.width.setValue(44);
			Preferences.defTile.setSelectedItem("Snow");
		});
		Editor.click("Preferences", "Save");
		try (DataInputStream in = new DataInputStream(new FileInputStream("Data/settings"))) {
			// Width 44 comes from the spinner set above; the height and the two bytes after it are
			// what Save writes for the other settings.
			assertEquals("44 20 0 3", in.readShort() + " " + in.readShort() + " " + in.readByte() + " " + in.readByte());
		}
		// Main.window stays null, so Preferences.main did not start the editor.
		assertEquals(null, Main.window);
	}
}
