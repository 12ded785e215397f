/*
 * Imports terrain and units from a pair of binary files into the static Map, translating their
 * codes into the editor's terrain, unit and AI ids through switch tables. The no-argument load
 * picks the next numbered pair on each call using a static counter. The map file gives the size
 * and then little-endian tile codes row by row. The unit file gives records grouped under colour
 * headers, ending at a terminator byte. Every cell is reset before the units are read, so the unit
 * records update fresh Unit objects in place.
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

public class LoadHax {
	/**
	 * Number of the last pair loaded; it starts at 0, so the first call loads number 1.
	 */
	static int mapno = 0;
	public static void load() {
		mapno++;
		String s;
		// Numbers below 10 get a leading zero so names always have at least two digits: 7 becomes
		// "07", and 12 stays "12".
		if(mapno < 10)
			s = "0" + mapno;
		else s = "" + mapno;
		System.out.println(s);
		File map = new File("C:/Users/user/Desktop/Hax/dslazy/NDS_UNPACK/data/map/cmp" + s + ".map");
		File units = new File("C:/Users/user/Desktop/Hax/dslazy/NDS_UNPACK/data/dispos/cmp" + s);
		load(map, units);
	}
	
	/**
	 * The two files are read in separate try blocks, so the unit file is still read if reading the
	 * map file fails. Each failure is reported in a message.
	 */
	public static void load(File map, File units) {
		try (DataInputStream m = new DataInputStream(new FileInputStream(map))) {
			System.out.println("Loading map: " + map.getName());
			int oldW = Map.width;
			int oldH = Map.height;
			// Width and height are single bytes, set before resizeMap, which receives the old
			// size.
			Map.width = m.readByte();
			Map.height = m.readByte();
			MapMenu.resizeMap(oldW, oldH);
			// Every cell gets a fresh Terrain and Unit first, so nothing from the previous map
			// survives and the unit file can update units in place.
			for(int i = 0; i < Map.width; i++)
				for(int j = 0; j < Map.height; j++) {
					Map.setTerrain(i, j, new Terrain());
					Map.setUnit(i, j, new Unit());
				}
			// Tiles are stored row by row, so the outer loop runs over y (i) and cells are
			// addressed as (j, i).
			for(int i = 0; i < Map.height; i++) {
				for(int j = 0; j < Map.width; j++) {
					// tiles are stored little-endian
					short s = m.readShort();
					// For example, the bytes 0x79 0x01 read as 0x7901, reverse to 0x0179 = 377,
					// and getTerr maps that to Terrain(24, 0).
					s = Short.reverseBytes(s);
					Terrain old = Map.getTerrain(j, i);
					Terrain t = getTerr(s);
					// Only id and colour are copied onto the cell's existing Terrain; the object
					// itself is kept.
					old.id = t.id;
					old.colour = t.colour;
					// This id and colour pair is getTerr's fallback, so the position and raw code
					// of each tile the table does not map are printed.
					if (t.id == 17 && t.colour == 6)
						System.out.println("(X: " + j + ", Y: " + i + ") - " + s);		
				}
			}
			m.close();
		}catch(Exception e) {
			JOptionPane.showMessageDialog(null, "Error Loading " + map.getName());
		}
		try (DataInputStream m = new DataInputStream(new FileInputStream(units))) {
			int colour = 0;
			// The unit file is a byte stream: 0xfe starts a colour group, 0xff ends the list, and
			// any other byte is the x of a 16-byte unit record.
			while(true) {
				int b = m.readUnsignedByte();
				if(b == 0xfe) {
					// The colour applies to every following record until the next 0xfe; the 14
					// bytes after it are skipped.
					colour = m.readByte();
					m.skipBytes(14);
					continue;
				}
				if(b == 0xff) break;
				int x = b;
				// The remaining 15 bytes hold y, id, rank, hp, a flag and ai; the other bytes are
				// read and dropped to keep the stream aligned with the next record.
				int y = m.readUnsignedByte();
				int id = m.readByte();
				m.readByte();
				byte rank = m.readByte();
				byte hp = m.readByte();
				m.readByte();
				m.readByte();
				m.readByte();
				m.readByte();
				boolean co = m.readBoolean();
				m.readByte();
				byte ai = m.readByte();
				m.readByte();
				m.readByte();
				m.readByte();
				// The unit is changed in place, which relies on the fill loop above having put a
				// Unit in every cell.
				Unit u = Map.getUnit(x, y);
				u.id = getUnit(id);
				u.colour = colour;
				u.hp = hp;
				u.ai = getAI(ai);
				// A set flag forces rank 4; otherwise the stored rank byte is used.
				if(co)
					u.rank = 4;
				else u.rank = rank;
				System.out.println("(X: " + x + ", Y: " + y + ") - " + id);
			}
			m.close();
			// The view is repainted whether or not reading the unit file succeeds.
			Main.map.repaint();
		}catch(Exception e) {
			JOptionPane.showMessageDialog(null, "Error Loading " + units.getName());
			Main.map.repaint();
		}
	}
	
	/**
	 * Maps a tile code to a Terrain; many codes share one id, and codes not listed return the
	 * fallback at the end.
	 */
	private static Terrain getTerr(short id) {
		switch(id) {
		case 1:	return new Terrain(0, 0);
		case 2:	return new Terrain(3, 0);
		case 3:	case 8:	case 9:	case 10: case 11: case 12: case 13:
		case 40: case 41: case 42: case 43: case 44: case 45:
		case 72: case 73: case 74: case 75: case 76:
		case 104: case 105: case 106: case 107: case 108:
		case 136: case 137: case 138: case 139: case 168: case 169: case 170: case 171: case 200: case 201: 
		case 232: case 233: case 234: case 235: case 236: case 252: case 253: case 264: 
		case 265: case 266: case 267: case 268: case 284: case 285: case 296:
		case 297: case 298: case 299: case 300: return new Terrain(6, 0);
		case 6: case 64: case 65: case 66: case 96: case 97: case 98:
		case 128: case 129: case 130: case 160: case 161: case 162: case 192: case 193: case 194: 
		case 195: case 224: case 225: case 227: case 256: return new Terrain(10, 0);
		case 7: return new Terrain(9, 0);
		case 16: case 34: case 46: case 47: case 49: case 50: case 79: case 80: case 81: case 83:
		case 84: case 85: case 109: case 110: case 117: case 143: case 146: case 147: case 175: case 176:
		case 178: case 179: case 182: case 183: case 205: case 206: case 207: case 208: case 210: case 211:
		case 214: case 215: case 239: case 242: case 243: case 274: case 275: return new Terrain(15, 0);
		case 21: case 22: case 37: return new Terrain(26, 0);
		case 24: case 25: case 27: case 35: case 56:
		case 57: case 58: case 88: case 89: case 90: case 91: case 120:
		case 121: case 122: case 123: case 152: case 153: case 155: case 186:
		case 187: case 216: case 218: case 219: case 250:
		case 280: case 281: case 282: case 283: return new Terrain(12, 0);
		case 29: case 30: case 31: case 61: case 63:
		case 93: case 94: case 95: return new Terrain(50, 0);
		case 32: return new Terrain(2, 0);
		case 33:
		case 134: return new Terrain(1, 0);
		case 36:
		case 329:
		case 330:
		case 331:
		case 332:
		case 333:
		case 334:
		case 361: case 362: case 363: case 364: case 365: return new Terrain(11, 0);
		case 39: return new Terrain(8, 0);
		case 62: return new Terrain(25, 0);
		case 258: case 259: case 320: case 322: case 323: case 353: return new Terrain(27, 0);
		case 262: case 292:
		case 293: case 326: case 327: return new Terrain(13, 0);
		case 354: return new Terrain(28, 0);
		case 358: return new Terrain(14, 0);
		case 360: return new Terrain(7, 0);
		case 377:
		case 378:
		case 379:
		case 380:
		// The five codes 377 to 381 share id 24, with the offset from 377 as the second argument:
		// 379 gives Terrain(24, 2).
		case 381: return new Terrain(24, id - 377);		
		case 384: return new Terrain(16, 0);
		case 385: return new Terrain(4, 0);
		// The ranges 409 to 413, 441 to 445 and 473 to 477 each map to one id, with the second
		// argument running 0 to 4 in code order.
		case 409: return new Terrain(23, 0);
		case 410: return new Terrain(23, 1);
		case 411: return new Terrain(23, 2);
		case 412: return new Terrain(23, 3);
		case 413: return new Terrain(23, 4);
		case 417: return new Terrain(5, 0);
		case 441: return new Terrain(22, 0);
		case 442: return new Terrain(22, 1);
		case 443: return new Terrain(22, 2);
		case 444: return new Terrain(22, 3);
		case 445: return new Terrain(22, 4);
		// Codes 449 to 472 cycle through ids 18, 17, 20, 19, 16, with the second argument rising
		// by one every five codes; together with 384 this covers ids 16 to 20 for second arguments
		// 0 to 4.
		case 449: return new Terrain(18, 0);
		case 450: return new Terrain(17, 0);
		case 451: return new Terrain(20, 0);
		case 452: return new Terrain(19, 0);
		case 453: return new Terrain(16, 1);
		case 454: return new Terrain(18, 1);
		case 455: return new Terrain(17, 1);
		case 456: return new Terrain(20, 1);
		case 457: return new Terrain(19, 1);
		case 458: return new Terrain(16, 2);
		case 459: return new Terrain(18, 2);
		case 460: return new Terrain(17, 2);
		case 461: return new Terrain(20, 2);
		case 462: return new Terrain(19, 2);
		case 463: return new Terrain(16, 3);
		case 464: return new Terrain(18, 3);
		case 465: return new Terrain(17, 3);
		case 466: return new Terrain(20, 3);
		case 467: return new Terrain(19, 3);
		case 468: return new Terrain(16, 4);
		case 469: return new Terrain(18, 4);
		case 470: return new Terrain(17, 4);
		case 471: return new Terrain(20, 4);
		case 472: return new Terrain(19, 4);
		case 473: return new Terrain(21, 0);
		case 474: return new Terrain(21, 1);
		case 475: return new Terrain(21, 2);
		case 476: return new Terrain(21, 3);
		case 477: return new Terrain(21, 4);
		}return new Terrain(17, 6); //marker for unmapped tiles, reported by load
	}

	/**
	 * Converts a unit code from the file into the editor's unit id. Codes 1 to 6, 23 and 24 keep
	 * their value, and others are remapped (7 gives 8, 13 gives 7, 26 gives 13). Any code outside
	 * 1 to 26 gives 0.
	 */
	public static int getUnit(int id) {
		switch(id) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 8;
		case 8:
			return 9;
		case 9:
			return 10;
		case 10:
			return 11;
		case 11:
			return 12;
		case 12:
			return 14;
		case 13:
			return 7;
		case 14:
			return 15;
		case 15:
			return 16;
		case 16:
			return 17;
		case 17:
			return 18;
		case 18:
			return 19;
		case 19:
			return 20;
		case 20:
			return 21;
		case 21:
			return 22;
		case 22:
			return 25;
		case 23:
			return 23;
		case 24:
			return 24;
		case 25:
			return 26;
		case 26:
			return 13;
		}
		return 0;
	}
	
	/**
	 * Converts the file's AI byte: 0, 1, 6 and 8 map to 1, 2, 4 and 3, and any other value gives
	 * 0.
	 */
	private static int getAI(int id) {
		switch(id) {
		case 0:	return 1;
		case 8: return 3;
		case 6:	return 4;
		case 1: return 2;
		}return 0;
	}
}
