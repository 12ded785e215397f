package io.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories so the chooser can still navigate, plus files with no extension, the kind
 * SaveHax writes and LoadHax reads (dispos/cmpNN).
 */
class haxFilter extends FileFilter {
	@Override
	public boolean accept(File f) {
		if (f.isDirectory() || !f.getName().contains("."))
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return "Unit files (no extension)";
	}
}
