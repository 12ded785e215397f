package io.load;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Opens a file chooser and hands the chosen map to the reader for its extension. Only .map and
 * .aw4 have a reader; other files loadFilter shows are ignored.
 */
public class Load {
	public static void loadMap() {
		JFileChooser dialog = new JFileChooser(new File("."));
		dialog.setFileFilter(new loadFilter());
		if (dialog.showOpenDialog(client.Main.window) == JFileChooser.APPROVE_OPTION && dialog.getSelectedFile() != null) {
			File f = dialog.getSelectedFile();
			String name = f.getName().toLowerCase();
			if (name.endsWith(".map"))
				LoadMAP.load(f);
			else if (name.endsWith(".aw4"))
				LoadAW4.load(f);
		}
	}
}
