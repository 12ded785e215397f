package io.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories so the chooser can still navigate, plus .aw4 files, compared
 * case-insensitively.
 */
class aw4Filter extends FileFilter {
	@Override
	public boolean accept(File f) {
		if (f.isDirectory() || f.getName().toLowerCase().endsWith(".aw4"))
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return "Map files (.aw4)";
	}
}
