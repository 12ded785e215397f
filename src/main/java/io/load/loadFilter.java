/*
 * Accepts directories and files whose names end in one of six map extensions.
 */
package io.load;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class loadFilter extends FileFilter {
	@Override
	public boolean accept(File f) {
		// Lowercasing the name makes the check ignore case, so "A.MAP" matches.
		String name = f.getName().toLowerCase();
		if (f.isDirectory() ||
				name.endsWith(".aw4") ||
				name.endsWith(".map") ||
				name.endsWith(".awm") ||
				name.endsWith(".aw2") ||
				name.endsWith(".awd") ||
				name.endsWith(".aws"))
				return true;
		return false;
	}

	@Override
	public String getDescription() {
		return "Supported Map files";
	}
}
