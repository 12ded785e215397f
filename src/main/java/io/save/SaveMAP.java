/*
 * Writes the map in the layout LoadMAP reads. That is the int -1, then the name, author and
 * description each followed by a zero byte, then int width and height, then the army list. Next
 * comes a two-byte record per tile in column order, then unit records ended by a -10 byte. Editor
 * ids pass through getCWTerrIndex and getCWUnitIndex, and each stored colour is one less than the
 * editor's.
 */
package io.save;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class SaveMAP {
	static int [] num = new int [res.id.Army_ID.NUM];
	
	
	public static boolean save(File file) {
		// Adds .map unless the path already ends with it; the check is case-sensitive.
		if (file.getAbsolutePath().endsWith(".map") == false)
			file = new File(file.getAbsolutePath()+".map");
		try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
			output.writeInt(-1); // format marker checked by the loader
			// writeBytes keeps only the low byte of each character.
			output.writeBytes(map.Map.name);
			output.writeByte(0);
			output.writeBytes(map.Map.author);
			output.writeByte(0);
			output.writeBytes(map.Map.description);
			output.writeByte(0);
			output.writeInt(map.Map.width);
			output.writeInt(map.Map.height);
			// getNumArmies fills num, which the loop below reads, so it has to run first.
			output.writeByte(getNumArmies());
						
			for (byte i = 1; i < num.length; i++) {
				if (num[i] > 0) {
					// Writes one byte per army colour in use, as colour minus one; for example
					// colour 3 is written as 2.
					output.writeByte(i-1);
				}
			}
			
			for (int i = 0; i < map.Map.width; i++) {
				for (int j = 0; j < map.Map.height; j++) {
					map.Terrain t = map.Map.getTerrain(i, j);
					output.writeByte(getCWTerrIndex(t));
					output.writeByte(t.colour-1);
				}
			}
			
			for (int i = 0; i < map.Map.width; i++) {
				for (int j = 0; j < map.Map.height; j++) {
					map.Unit u = map.Map.getUnit(i,j);
					if (u.id != 0) {
						output.writeByte(getCWUnitIndex(u));
						output.writeByte(u.colour-1);
						output.writeInt(i);
						output.writeInt(j);
					}
				}
			}
			output.writeByte(-10);
			output.close();
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Tallies each tile's terrain colour and unit colour in num, then counts how many colours from
	 * 1 up appear at least once. Colour 0 is tallied but never counted. A negative colour, or one
	 * of NUM or more, throws, and save turns that into false.
	 */
	static byte getNumArmies() {
		byte numArmies = 0;
		Arrays.fill(num, 0);
		for (int i = 0; i < map.Map.width; i++) {
			for (int j = 0; j < map.Map.height; j++) {
				num[map.Map.getTerrain(i, j).colour]++;
				num[map.Map.getUnit(i, j).colour]++;
			}
		}
		for (int i = 1; i < num.length; i++) {
			if (num[i] > 0) {
				numArmies += 1;
			}
		}
		return numArmies;
	}
	
	static byte getCWTerrIndex(map.Terrain t) {
		switch (t.id) {
		case 0: return 0; 
		case 1: return 1;
		case 2: return 2;
		case 3: return 28;
		case 4: return 29;
		case 5: return 25;
		case 6: return 6;
		case 7: return 7;
		case 8: return 30;
		case 9: return 26;
		case 10: return 3;
		// Ids 11 and 26 both write index 4, which loads back as 11, so a tile with id 26 comes
		// back as 11.
		case 11: 
		case 26: return 4;
		case 12: return 5;
		case 13: 
		case 27: return 15;
		case 14: 
		case 28: return 18;
		case 15: return 8;
		// An uncoloured tile writes 16 and a coloured one writes 9; LoadMAP turns both back into
		// 16.
		case 16: if (t.colour == 0) {
			return 16;
		}else {
			return 9;
		}
		case 17: return 10;
		case 18: return 11;
		case 19: return 13;
		case 20: return 12;
		case 21: return 27;
		case 22: return 14;
		case 23: return 23;
		case 24: return 24;
		case 25:
		case 29:
		case 50: return 0;
		}
		return 0;
	}
	
	static byte getCWUnitIndex(map.Unit u) {
		switch(u.id) {
		case 1: return 0;
		case 2: return 1;
		case 3: return 20;
		case 4: return 4;
		case 5: return 25;
		case 6: return 5;
		case 7: return 9;
		case 8: return 2;
		case 9: return 3;
		case 10: return 19;
		case 11: return 7;
		case 12: return 8;
		case 13: return 18;
		case 14: return 6;
		case 15: return 16;
		case 16: return 17;
		case 17: return 23;
		case 18: return 24;
		case 19: return 15;
		case 20: return 14;
		case 21: return 13;
		case 22: return 22;
		case 23: return 11;
		case 24: return 10;
		case 25: return 12;
		case 26: return 21;
		}
		return 0;
	}
}
