/*
 * Reads a map saved in one of two binary layouts into the shared static Map and its menu state.
 * load reads the leading version byte and passes the open stream to loadV1 or loadV2. Both readers
 * first set Map.width and Map.height, then call MapMenu.resizeMap with the previous size, before
 * reading the cells. loadV2 also sets the tileset and the fog-of-war menu, and lists units
 * sparsely. Read errors travel back to load, which shows a dialog and repaints whatever was read.
 */
package io.load;

import client.Main;

import components.menu.FogMenu;
import components.menu.MapMenu;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import map.Map;
import map.Terrain;
import map.Unit;

import res.Resources;
import res.id.Army_ID;

public class LoadAW4 {
	
	public static void load(File mapToLoad) {
		try (DataInputStream input = new DataInputStream(new FileInputStream(mapToLoad))) {
			System.out.println("Loading map: " + mapToLoad.getName());
			// The first byte selects the layout: only 10 goes to loadV1, and every other value is
			// read with the loadV2 layout.
			int fileVersion = input.readByte();
			System.out.println("Map format version: " + fileVersion);
			if(fileVersion == 10) //legacy
				loadV1(input);
			else loadV2(input);	
			input.close();
			Main.map.repaint();
			Main.tChoice.repaint();
		}catch(Exception e) {
			// A missing or short file stops the load partway, so the user is told and sees what
			// was read
			JOptionPane.showMessageDialog(null, "Error Loading " + mapToLoad.getName());
			Main.map.repaint();
			Main.tChoice.repaint();
		}
	}
	
	private static void loadV1(DataInputStream input) throws IOException {
		try{
			int oldW = Map.width;
			int oldH = Map.height;
			Map.width = input.readByte();
			Map.height = input.readByte();
			// resizeMap receives the previous size while Map.width and Map.height already hold the
			// new one, so both must be set before this call.
			MapMenu.resizeMap(oldW, oldH);
			System.out.println("Width: " + Map.width + ", Height: " + Map.height);
			input.readByte();
			// Cells are stored column by column, x outer and y inner; each holds three terrain
			// bytes, three unit bytes and a flag.
			for(int x = 0; x < Map.width; x++) {
				for(int y = 0; y < Map.height; y++) {
					Terrain t = new Terrain(getNewID(input.readByte(), input.readByte()), input.readByte());
					Map.setTerrain(x, y, t);
					Unit u = new Unit(input.readByte(), input.readByte(), input.readByte(), (byte)10, (byte)0);
					// A set flag overrides the unit's rank with 4.
					boolean co = input.readBoolean();
					if(co)
						u.rank = 4;
					Map.setUnit(x, y, u);
				}
			}			
		}catch(Exception e) {throw e;}	// load reports it
	}
	
	private static void loadV2(DataInputStream input) throws IOException {
		try {
			int oldW = Map.width;
			int oldH = Map.height;
			Map.width = input.readShort();
			Map.height = input.readShort();
			MapMenu.resizeMap(oldW, oldH);
			System.out.println("Width: " + Map.width + ", Height: " + Map.height);
			input.readByte();
			String tileset = input.readUTF();
			Resources.setTileset(tileset);
			System.out.println("Tileset: " + tileset);
			input.readByte();
			boolean fog = input.readBoolean();
			FogMenu.fogOn.setSelected(fog);
			FogMenu.sAll.setEnabled(fog);
			System.out.println("FoW: " + fog);
			// Index 0 is skipped, so the file holds Army_ID.NUM - 1 flags; each box is enabled
			// only when fog is on.
			for(int i = 1; i < Army_ID.NUM; i++) {
				FogMenu.colours[i].setSelected(input.readBoolean());
				FogMenu.colours[i].setEnabled(fog);
			}
			input.readByte();
			for(int x = 0; x < Map.width; x++) {
				for(int y = 0; y < Map.height; y++) {
					// The cell's Terrain is updated in place, and the colour byte is present only
					// for property tiles, so id must be set before isProperty is checked.
					Terrain t = Map.getTerrain(x, y);
					t.id = input.readByte();
					if(t.isProperty())
						t.colour = input.readByte();
				}
			}
			input.readByte();
			// unit list, terminated by an x of -1
			while(true) {
				short x = input.readShort();
				if(x == -1) break;
				short y = input.readShort();
				// After x, each record holds y as a short and then seven bytes; cells not listed
				// are not touched here.
				int id = input.readByte();
				int colour = input.readByte();
				int ai = input.readByte();
				byte hp = input.readByte();
				byte fuel = input.readByte();
				byte ammo = input.readByte();
				byte rank = input.readByte();
				Unit u = new Unit(id, colour, ai, rank, hp, fuel, ammo);
				Map.setUnit(x, y, u);
			}
		}catch(Exception e) {throw e;}	// load reports it
	}
	
	/**
	 * Converts old terrain ids: 11, 13 and 14 stay only when the second byte is 6 and otherwise
	 * become 26, 27 and 28; 26 becomes 50; other ids pass through. For example (11, 3) gives 26
	 * and (11, 6) gives 11.
	 */
	private static int getNewID(int terr, int base) {
		switch(terr) {
		case 11:
			if(base == 6)
				return 11;
			return 26;
		case 13:
			if(base == 6)
				return 13;
			return 27;
		case 14:
			if(base == 6)
				return 14;
			return 28;
		case 26:
			return 50;		
		default:return terr;
		}
	}

}
