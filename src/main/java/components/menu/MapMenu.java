/*
 * Builds the Map menu: view checkboxes, zoom, resize, army switcher, the Fill, Tileset, Fog and
 * Manipulation submenus, and the Status and Minimap windows. After any command, actionPerformed
 * repaints the map and resets the map component's preferred size to Map.width and Map.height times
 * Main.tS, so the scroll area follows both zoom and resize. resizeMap rebuilds Map.tile for new
 * dimensions and keeps the overlapping top-left region of the old tiles.
 */
package components.menu;

import client.Main;

import components.screens.ArmySwitch;
import components.screens.Minimap;
import components.screens.Status;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import map.Map;
import map.Tile;

public class MapMenu extends JMenu implements ActionListener{

	/**
	 * The checkboxes have no branch in actionPerformed; toggling one only triggers the shared
	 * repaint and size update, so their state has to be read through isSelected when drawing.
	 */
	public static JCheckBoxMenuItem grid, cursor, info, hideUnits;
	public static JMenuItem zoom, resize, status, armySwitcher, minimap;
	
	public MapMenu(){
		super("Map"); setMnemonic(KeyEvent.VK_M);
		grid = new JCheckBoxMenuItem("Show Grid");
		// Grid, cursor and info panel start selected, while Hide Units starts cleared.
		grid.setSelected(true);
		grid.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
		grid.addActionListener(this); add(grid);
		cursor = new JCheckBoxMenuItem("Show Cursor");
		cursor.setSelected(true);
		cursor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		cursor.addActionListener(this); add(cursor);
		info = new JCheckBoxMenuItem("Show Info Panel");
		info.setSelected(true);
		info.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
		info.addActionListener(this); add(info);
		zoom = new JMenuItem("Zoom");
		zoom.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
		zoom.addActionListener(this); add(zoom);
		resize = new JMenuItem("Resize");
		resize.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
		resize.addActionListener(this); add(resize);
		this.addSeparator();
		armySwitcher = new JMenuItem("Army Switcher");
		// Ctrl+S is also the Save accelerator in the File menu.
		armySwitcher.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		armySwitcher.addActionListener(this); add(armySwitcher);
		hideUnits = new JCheckBoxMenuItem("Hide Units");
		hideUnits.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
		hideUnits.addActionListener(this); add(hideUnits);
		this.addSeparator();
		add(new FillMenu());
		add(new TilesetMenu());
		add(new FogMenu());
		add(new ManipulationMenu());
		this.addSeparator();
		status = new JMenuItem("Status");
		status.addActionListener(this); add(status);
		minimap = new JMenuItem("Minimap");
		minimap.addActionListener(this); add(minimap);
		
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand().equals("Zoom")){
			// Zoom toggles the tile size between 16 and 24 pixels; any other value becomes 16.
			if(Main.tS == 16){
				Main.tS = 24;
			}else{
				Main.tS = 16;
			}
		}else if(e.getActionCommand().equals("Resize")){
			int oldW = Map.width;
			int oldH = Map.height;
			try{
				// A cancelled dialog returns null, and Integer.parseInt throws
				// NumberFormatException on null and on non-numbers; that exception is swallowed
				// and the size is left unchanged.
				int newW = Integer.parseInt(JOptionPane.showInputDialog("Enter the new Map's Width"));
				int newH = Integer.parseInt(JOptionPane.showInputDialog("Enter the new Map's Height"));
				// 10000 or more cells (for example 100x100) asks for confirmation first. 1 or
				// fewer, such as 1x1 or 0xN, is rejected, and so is a side below 1 (-5x-5).
				if(newW > 0 && newW*newH >= 10000){
					int confirm = JOptionPane.showConfirmDialog(null, "The entered values may cause slowness and excessive memory usage, are you sure you wish to continue?", "Confirm resize", JOptionPane.YES_NO_OPTION);
					if(confirm == JOptionPane.YES_OPTION){ Map.width = newW; Map.height = newH;}
				}else if (newW < 1 || newH < 1 || newW * newH <= 1){
					JOptionPane.showMessageDialog(Main.window, "Invalid input, please enter a valid number");
				}else{ Map.width = newW; Map.height = newH;}
			}catch(NumberFormatException e1){}
			// This runs on every Resize path, including rejected or cancelled input, and then
			// simply rebuilds an array of the same size.
			resizeMap(oldW, oldH);
		}else if(e.getActionCommand().equals("Status")){
			new Status();
		}else if(e.getActionCommand().equals("Minimap")){
			new Minimap();
		}else if(e.getActionCommand().equals("Army Switcher")){
			new ArmySwitch();
		}
		Main.map.repaint();
		Main.map.setPreferredSize(new Dimension(Map.width*Main.tS, Map.height*Main.tS));
		Main.map.revalidate();
	}
	/**
	 * Map.width and Map.height must already hold the new size, while oldW and oldH give the old
	 * one. For example, going from 20x15 to 25x10 keeps columns 0 to 19 and rows 0 to 9, adds
	 * fresh Tiles in columns 20 to 24, and drops rows 10 to 14.
	 */
	public static void resizeMap(int oldW, int oldH) {
		// clone copies only the outer array of the 2D array; that is enough because Map.tile is
		// then replaced, leaving the old column arrays for reading.
		Tile[][] temp = Map.tile.clone();
		Map.tile = new Tile[Map.width][Map.height];
		for(int i=0; i < Map.width; i++){
			for(int j=0; j < Map.height; j++){
				// The old-bounds check stops reads past the old array when the map grows.
				if(i < oldW && j < oldH){ Map.tile[i][j] = temp[i][j];}
				else Map.tile[i][j] = new Tile();
			}
		}
		Main.map.setPreferredSize(new Dimension(Map.width*Main.tS, Map.height*Main.tS));
		Main.map.revalidate();
	}
}
