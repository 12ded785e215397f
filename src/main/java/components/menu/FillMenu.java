/*
 * Provides the Fill submenu. Choosing a terrain sets Main.idToPlace, which the drawing tools and
 * the paint bucket read later, and immediately overwrites the whole map with that terrain. The
 * labels map to ids as follows: Plains 0, Woods 1, Mountains 2, Wasteland 3, Ruins 4, Fire 5, Sea
 * 6, Road 10 and Plasma 13. Because the id stays set after the fill, later drawing keeps using the
 * chosen terrain until another item or tool changes it.
 */
package components.menu;

import client.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import map.Map;
import map.Terrain;

public class FillMenu extends JMenu implements ActionListener{

	public static JMenuItem plains, sea, woods, mountains, wasteland, ruins, fire, road, plasma;
	
	public FillMenu(){
		// This shares mnemonic F with the File menu.
		super("Fill"); setMnemonic(KeyEvent.VK_F);
		plains = new JMenuItem("Plains");
		plains.addActionListener(this); add(plains);
		sea = new JMenuItem("Sea");
		sea.addActionListener(this); add(sea);
		woods = new JMenuItem("Woods");
		woods.addActionListener(this); add(woods);
		mountains = new JMenuItem("Mountains");
		mountains.addActionListener(this); add(mountains);
		wasteland = new JMenuItem("Wasteland");
		wasteland.addActionListener(this); add(wasteland);
		ruins = new JMenuItem("Ruins");
		ruins.addActionListener(this); add(ruins);
		fire = new JMenuItem("Fire");
		fire.addActionListener(this); add(fire);
		road = new JMenuItem("Road");
		road.addActionListener(this);add(road);
		plasma = new JMenuItem("Plasma");
		plasma.addActionListener(this); add(plasma);
		
	}

	public void actionPerformed(ActionEvent e) {
		// Ids are not in menu order; for example, Sea is 6 while Woods is 1.
		if(e.getActionCommand().equals("Plains")){
			Main.idToPlace = 0;
		}else if(e.getActionCommand().equals("Sea")){
			Main.idToPlace = 6;
		}else if(e.getActionCommand().equals("Woods")){
			Main.idToPlace = 1;
		}else if(e.getActionCommand().equals("Mountains")){
			Main.idToPlace = 2;
		}else if(e.getActionCommand().equals("Wasteland")){
			Main.idToPlace = 3;
		}else if(e.getActionCommand().equals("Ruins")){
			Main.idToPlace = 4;
		}else if(e.getActionCommand().equals("Fire")){
			Main.idToPlace = 5;
		}else if(e.getActionCommand().equals("Road")){
			Main.idToPlace = 10;
		}else if(e.getActionCommand().equals("Plasma")){
			Main.idToPlace = 13;
		}
		
		// Every cell receives its own Terrain, with colour 0. The draw tools use the selected army
		// index instead.
			for(int x=0; x < Map.width; x++) {
				for(int y=0; y < Map.height; y++) { 
					Map.setTerrain(x, y, new Terrain(Main.idToPlace, 0));
				}
			}
		Main.map.repaint();
	}
}
