package io.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories so the chooser can still navigate, plus .map files, compared
 * case-insensitively.
 */
class mapFilter extends FileFilter {
	@Override
	public boolean accept(File f) {
		if (f.isDirectory() || f.getName().toLowerCase().endsWith(".map"))
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return "Map files (.map)";
	}
}
