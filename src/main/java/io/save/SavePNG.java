/*
 * Draws the map component into an RGB image of the same size and writes it as a .png file,
 * returning false if the write fails.
 */
package io.save;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class SavePNG {
	public static boolean save(File file) {
		if (file.getAbsolutePath().endsWith(".png") == false)
			file = new File(file.getAbsolutePath()+".png");
		
		controllers.MapController.c.setLocation(-5,-5); //move cursor over beyond borders to remove from screen and map
		client.Main.map.repaint();
		BufferedImage bi = new BufferedImage(client.Main.map.getWidth(), client.Main.map.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = bi.createGraphics();
		// paint draws straight into the image's graphics instead of onto the screen.
		client.Main.map.paint(g2d);
		g2d.dispose();
		try {
			ImageIO.write(bi, "png", file);
			return true;
		}
		catch (Exception e) {return false;}
	}
}
