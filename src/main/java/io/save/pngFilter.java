package io.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories so the chooser can still navigate, plus .png files, compared
 * case-insensitively.
 */
class pngFilter extends FileFilter {
	@Override
	public boolean accept(File f) {
		if (f.isDirectory() || f.getName().toLowerCase().endsWith(".png"))
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return "PNG images (.png)";
	}
}
