/*
 * Recolours unit sprites for one army. The constructor copies ten colours from a row of
 * unitfilter.gif. filterRGB maps ten fixed source colours onto them and passes all other pixels
 * through.
 */
package res.filter;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RGBImageFilter;

import javax.swing.ImageIcon;

public class UnitFilter extends RGBImageFilter {
	
	int[] colour;
	
	/**
	 * The palette is 10x10 and c-1 is the row, so only c from 1 to 10 stays inside the image.
	 * Resources passes exactly that range.
	 */
	public UnitFilter(int c) {
		colour = new int[10];
		canFilterIndexColorModel = true;
		
		BufferedImage bimage = new BufferedImage(10,10,BufferedImage.TYPE_INT_RGB);
		Graphics g = bimage.createGraphics();
		g.drawImage(new ImageIcon("Data/misc/unitfilter.gif").getImage(), 0, 0, null);
		g.dispose();
		
		for (int i = 0; i < 10; i++) {
			colour[i] = bimage.getRGB(i, c-1);
		}
	}
	

	public int filterRGB(int x, int y, int rgb) {
		switch(rgb) {
		case 0xff502820:
			return colour[9];
		case 0xff685860:
			return colour[8];
		case 0xff803020:
			return colour[5];
		case 0xff908880:
			return colour[7];
		case 0xffa83020:
			return colour[4];
		case 0xffc04838:
			return colour[3];
		case 0xffc8b8a8:
			return colour[6];
		case 0xffd06048:
			return colour[2];
		case 0xffe8b898:
			return colour[0];
		case 0xfff09060:
			return colour[1];
		default:
			return rgb;
		}
	}
	
}
