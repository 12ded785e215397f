/*
 * Reads a .map file into the shared Map state, replacing its size, terrain and units, then
 * repaints the map and the terrain chooser. The file must start with the int -1. Three
 * zero-terminated strings and the army list are skipped, then one terrain record per tile is read
 * in column order, then unit records until a -10 byte. File indexes pass through getAW4TerrIndex
 * and getAW4UnitIndex to become editor ids. A read error, including a file that ends early, shows
 * an error dialog and keeps whatever was already read.
 */
package io.load;

import client.Main;

import components.menu.MapMenu;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

import map.Map;
import map.Terrain;
import map.Unit;

public class LoadMAP {
	public static void load(File mapToLoad) {
		try (DataInputStream input = new DataInputStream(new FileInputStream(mapToLoad))) {
			System.out.println("Loading map: " + mapToLoad.getName());
			
			// A file that does not start with -1 is rejected before anything in Map changes.
			if (input.readInt() != -1) {
				JOptionPane.showMessageDialog(null, "This .map file is outdated and is not supported by this map editor.");
				input.close();
				return;
			}
			
			// Each loop reads bytes up to and including a zero byte, which skips one
			// zero-terminated string; the starting space only makes the first test pass.
			for (char tempbyte = ' '; tempbyte != 0; tempbyte = (char) input.readByte()) {}
			for (char tempbyte = ' '; tempbyte != 0; tempbyte = (char) input.readByte()) {}
			for (char tempbyte = ' '; tempbyte != 0; tempbyte = (char) input.readByte()) {}
			
			// resizeMap gets the old size while Map.width and Map.height already hold the new one,
			// so both assignments must come before the call.
			int oldW = Map.width, oldH = Map.height;
			Map.width = input.readInt();
			Map.height = input.readInt();
			MapMenu.resizeMap(oldW, oldH);
			System.out.println("Width: " + Map.width + ", Height: " + Map.height);
			
			// One byte per army follows this count; those bytes are read and thrown away.
			byte numArmies = input.readByte();
			for (int i = 0; i < numArmies; i++) {
				input.readByte(); //skip army id information
			}
			
			System.out.println("\nLoading terrain...");
			// Tiles are read column by column, with x outer and y inner, which is the order
			// SaveMAP writes them.
			for (int i = 0; i < Map.width; i++) {
				for (int j = 0; j < Map.height; j++) {
					Terrain t = Map.getTerrain(i, j); 
					t.id = getAW4TerrIndex(input.readByte(), i, j);
					// The file stores colour minus one, so adding one restores it; a stored -1
					// becomes colour 0.
					t.colour = input.readByte() + 1;
				}
			}
			System.out.println("Terrain loading complete.\n");
			
			System.out.println("Loading units...");
			byte index;
			int x, y;
			Unit u;
			byte army;
			// Each record is an index byte, an army byte, then int x and int y; reading stops when
			// the index byte is -10.
			while ((index = input.readByte()) != -10) {
				army = input.readByte();
				x = input.readInt();
				y = input.readInt();
				u = Map.getUnit(x, y);
				// The id is set even when the mapping gives 0, which clears any unit already on
				// that tile; only a kept unit gets its colour, ai 1 and hp 100.
				u.id = getAW4UnitIndex(index, x, y);
				if (u.id != 0) {
					u.colour = army + 1;
					u.ai = 1;
					u.hp = 100;
				}
			}
			System.out.println("Unit loading complete.");
			
			input.close();
			Main.map.repaint();
			Main.tChoice.repaint();
		}
		
		catch (Exception e) {
			// A missing or short file stops the load partway, so the user is told and sees what
			// was read
			JOptionPane.showMessageDialog(null, "Error Loading " + mapToLoad.getName());
			Main.map.repaint();
		}
	}
	
	String [] terr = {"PLIN","FRST","MNTN","ROAD","BRDG","RIVR","SEAS","REEF","SHOA","HQTR","CITY","BASE","APRT","PORT","CTWR","PIPE","SILO"
			,"pipestation","PIPS","destroyed seam","BRDG","WALL","destroyed wall"};
	
	/**
	 * Maps a terrain index from the file to an editor terrain id; i and j are used only in the
	 * printed notes. Some indexes share an id, for example 4 and 20 both give 11. An index with no
	 * case, such as 31 or any negative value, gives 0.
	 */
	static int getAW4TerrIndex(byte index, int i, int j) {
		switch (index) {
		case 0: return 0; 
		case 1: return 1;
		case 2: return 2;
		case 3: return 10;
		case 4: System.out.println("("+i+", "+j+") - Replacing bridge with sea bridge");
				return 11;
		case 5: return 12;
		case 6: return 6;
		case 7: return 7;
		case 8: return 15;
		case 9: return 16;
		case 10: return 17;
		case 11: return 18;
		case 12: return 20;
		case 13: return 19;
		case 14: return 22;
		case 15: System.out.println("("+i+", "+j+") - If map is pre-DoR, should be pipe; using land plasma");
				return 27;
		case 16: return 16;
		case 17: System.out.println("("+i+", "+j+") - Replacing pipe station with plains");
				return 0;
		case 18: System.out.println("("+i+", "+j+") - If map is pre-DoR, should be pipe seam; using land meteor");
				return 28;
		case 19: System.out.println("("+i+", "+j+") - Replacing destroyed seam with plains");
				return 0;
		case 20: return 11;
		case 21: System.out.println("("+i+", "+j+") - Replacing wall with land meteor");
				return 28;
		case 22: System.out.println("("+i+", "+j+") - Replacing destroyed wall with plains");
				return 0;
		case 23: return 23;
		case 24: return 24;
		case 25: return 5;
		case 26: return 9;
		case 27: return 21;
		case 28: return 3;
		case 29: return 4;
		case 30: return 8;
		default: return 0;
		}
	}
	
	
	/**
	 * Maps a unit index from the file to an editor unit id; x and y are used only in the printed
	 * notes. A result of 0 means the unit is dropped, and every index from 26 up, and every
	 * negative one, gives 0.
	 */
	static int getAW4UnitIndex(byte index, int x, int y) {
		switch (index) {
		case 0: return 1;
		case 1: return 2;
		case 2: return 8;
		case 3: return 9;
		case 4: return 4;
		case 5: return 6;
		case 6: return 14;
		case 7: return 11;
		case 8: return 12;
		case 9: return 7;
		case 10: return 24;
		case 11: return 23;
		case 12: return 25;
		case 13: return 21;
		case 14: return 20;
		case 15: return 19;
		case 16: return 15;
		case 17: return 16;
		case 18: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be Neotank; using Anti-Tank"); 
				return 13;
		case 19: return 10;
		case 20: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be Piperunner; using Bike");
				return 3;
		case 21: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be Black Boat; using Gunboat");
				return 26;
		case 22: return 22;
		case 23: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be Stealth; using Duster");
				return 17;
		case 24: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be Black Bomb; using Sea Plane");
				return 18;
		case 25: System.out.println("("+x+", "+y+") - If map is pre-DoR, should be BattleCraft; using Flare");
				return 5;
		case 26: System.out.println("("+x+", "+y+") - Removing ArtilleryCraft");
				return 0;
		case 27: System.out.println("("+x+", "+y+") - Removing ShuttleRunner");
				return 0;
		case 28: System.out.println("("+x+", "+y+") - Removing Zeppelin");
				return 0;
		case 29: System.out.println("("+x+", "+y+") - Removing Spyplane");
				return 0;
		case 30: System.out.println("("+x+", "+y+") - Removing Destroyer");
				return 0;
		case 31: System.out.println("("+x+", "+y+") - Removing Oozium");
				return 0;
		default: System.out.println("("+x+", "+y+") - Removing unknown unsupported unit");
				return 0;
		}
	}
}
