/*
 * Recolours property sprites for one army. The constructor copies seven colours from row c of
 * propfilter.gif. filterRGB then swaps seven fixed source colours for them and leaves every other
 * pixel unchanged.
 */
package res.filter;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RGBImageFilter;

import javax.swing.ImageIcon;

public class PropFilter extends RGBImageFilter {
	
	int[] colour;
	
	/**
	 * c picks a row of the 7x11 palette, so 0-10 are valid, one row per Army_ID code.
	 */
	public PropFilter(int c) {
		colour = new int[7];
		// Lets the filter recolour only the palette entries of an indexed image. This works
		// because filterRGB never looks at x or y.
		canFilterIndexColorModel = true;
		
		BufferedImage bimage = new BufferedImage(7,11,BufferedImage.TYPE_INT_RGB);
		Graphics g = bimage.createGraphics();
		g.drawImage(new ImageIcon("Data/misc/propfilter.gif").getImage(), 0, 0, null);
		g.dispose();
		
		for (int i = 0; i < 7; i++) {
			colour[i] = bimage.getRGB(i, c);
		}
	}
	
	public int filterRGB(int x, int y, int rgb) {
		
		switch(rgb) {
		case 0xffa05040:
			return colour[5];
		case 0xffb85848:
			return colour[4];
		case 0xffc87068:
			return colour[3];
		case 0xffd88880:
			return colour[2];
		case 0xffe8b8b0:
			return colour[1];
		case 0xfff8d8c8:
			return colour[0];
		case 0xfff8e078:
			return colour[6];
		default:
			return rgb;
		}
		
	}
	
}
