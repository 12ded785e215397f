/*
 * Shows the current map in its own frame, drawing each tile as a 4x4 pixel block cut from two
 * sprite strips. The constructor sizes the frame to four pixels per tile plus the window insets,
 * centres it and adds this panel. Each paint reloads both strips and picks a source cell for every
 * tile from its terrain id, and for some ids from its colour. It then draws that tile's
 * unit-colour cell on top. Maps narrower than 27 tiles are shifted right.
 */
package components.screens;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import map.Map;
import map.Terrain;

/** A minimap of the current map, duh! */
public class Minimap extends JPanel{
	
	/*================================================Instance Variables*/
	private Image minimap1;
	/**
	 * Cells here are chosen by colour: one row for terrain id 16, one for ids 17 to 24 and one for
	 * unit colours.
	 */
	private Image minimap2;
	
	/*=======================================================Constructor*/
	/** A Constructor
	 */
	public Minimap(){

		JFrame minimap = new JFrame();
		minimap.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		minimap.setVisible(true);
		// The insets are read after setVisible, once the frame is showing, so the border sizes are
		// added to the 4-pixel-per-tile content area.
		minimap.setSize ((Map.width * 4) + minimap.getInsets().left + minimap.getInsets().right,
						(Map.height * 4) + minimap.getInsets().top + minimap.getInsets().bottom);
		
		Point centre = new Point(GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint());
		// Half the content size (width*4/2) is subtracted to centre the frame.
		Point pos = new Point(centre.x - Map.width * 2, centre.y - Map.height * 2);
		minimap.setLocation(pos);
		
		minimap.add(this);
		// added after setVisible, so the frame is laid out again
		minimap.validate();
	}

	/*===================================================*/
	/** Draws each tile as a 4x4 block, with narrow maps offset horizontally by [o]. */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D G2D = (Graphics2D) g;	// For some reason, I have to do all graphics using G2D, not g!?
		
		int terrID, x, y, c, o;
		// Both strips are loaded from Data/misc again on every repaint.
		minimap1 = new ImageIcon("Data/misc/minimap1.gif").getImage();
		minimap2 = new ImageIcon("Data/misc/minimap2.gif").getImage();
		
		o=0;
		// The offset is half of the width a 27-tile map would lack; for a width of 20, o =
		// (27-20)*2 = 14 pixels.
		if (Map.width < 27){ o = (27 - Map.width)*2; }

			for(x = 0; x < Map.width; x++){
				for(y = 0; y < Map.height; y++){
					Terrain t = Map.getTerrain(x, y);
						terrID = t.id;
						c = t.colour;
					// Each drawImage copies a 4-pixel-wide source rectangle into the tile's 4x4
					// destination square.
					switch (terrID){
						// Ids listed together share one source cell.
						case 11: case 26:
										   G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 40, 0 , 44,  4, this);	break;
						case 12: G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 44, 0 , 48,  4, this);	break;
						case 13: case 27:
										   G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 48, 0 , 52,  4, this);	break;
						case 14: case 28:
										   G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 52, 0 , 56,  4, this);	break;
						case 15: G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 56, 0 , 60,  4, this);	break;
						// For id 16 the column comes from the colour; c=2 reads source x 8 to 12
						// in the top row.
						case 16: G2D.drawImage(minimap2, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, c*4, 0, (c+1)*4, 4, this);	break;
						case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
							 			   // Ids 17 to 24 read the second row (y 4 to 8), again
							 			   // with the column chosen by colour.
							 			   G2D.drawImage(minimap2, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, c*4, 4, (c+1)*4, 8, this);	break;
						case 25: case 29: case 50:
										   G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, 60, 0 , 64,  4, this); break;
						// Other ids read their own column, so id 3 reads source x 12 to 16.
						default		   : G2D.drawImage(minimap1, x*4+o, 		y*4, 		(x+1)*4+o, (y+1)*4, terrID*4, 0 , (terrID + 1)*4,  4, this); break;
					}
					// The unit's colour picks a cell in the third row (y 8 to 12), drawn over the
					// terrain.
					c = Map.getUnit(x, y).colour;
					G2D.drawImage(minimap2, x*4+o, y*4, (x+1)*4+o, (y+1)*4, c*4, 8, (c+1)*4, 12, this);
				}
			}
	}
}
