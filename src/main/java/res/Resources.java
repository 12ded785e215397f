/*
 * Loads every image the program draws from files under Data/ into static arrays, and makes one
 * tinted copy of the shared property and unit sprite sheets for each army colour. loadResources
 * must run before any array is read. It reads the army names first, then fills terrain,
 * properties, the overlay icons, units, cursors and misc images. setTileset later swaps only the
 * terrain images for another tileset folder. In the two-element arrays, index 1 holds the "1" file
 * and index 0 the "2" file.
 */
package res;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.ImageIcon;

import res.filter.PropFilter;
import res.filter.UnitFilter;
import res.id.Army_ID;

public class Resources {
	
	/**
	 * Indexed as unit[sheet][army]. Army 0 (NEUTRAL) is never filled and stays null.
	 */
	public static Image[][] unit = new Image[2][Army_ID.NUM];
	public static Image[] ai = new Image[2];
	public static Image[] hp = new Image[2];
	public static Image[] rank = new Image[2];
	public static Image del;
	public static Image misc, uiNum;
	
	/**
	 * Slot 0 stays null. Slots 1-6 hold terr1..terr6 from the current tileset folder.
	 */
	public static Image[] terrain = new Image[7];
	public static Image[] property = new Image[Army_ID.NUM];
	/**
	 * Folder under Data/terr/ that terrain images come from. Only setTileset changes it after
	 * startup.
	 */
	public static String tileset = "Normal";
	
	public static Image[] cursor = new Image[2];
	
	
	public static void loadResources(Component screen) {
		loadArmyNames();
		
		// terrain
		for (int i = 1; i < 7; i++) {
			terrain[i] = new ImageIcon("Data/terr/"+tileset+"/terr"+i+".gif").getImage();
		}
		
		// property
		Image props = new ImageIcon("Data/terr/props.gif").getImage();
		// Every army index, 0 included, gets its own copy of props.gif, recoloured from row i of
		// the property palette.
		for (int i = 0; i < property.length; i++) {
			PropFilter filter = new PropFilter(i);
			property[i] = screen.createImage(new FilteredImageSource(props.getSource(), filter));
		}


		ai[1] = new ImageIcon("Data/unit/ai1.gif").getImage();
		ai[0] = new ImageIcon("Data/unit/ai2.gif").getImage();
		hp[1] = new ImageIcon("Data/unit/hp1.gif").getImage();
		hp[0] = new ImageIcon("Data/unit/hp2.gif").getImage();
		rank[1] = new ImageIcon("Data/unit/ranks1.gif").getImage();
		rank[0] = new ImageIcon("Data/unit/ranks2.gif").getImage();
		del = new ImageIcon("Data/unit/del.gif").getImage();
		
		// units
		Image units1 = new ImageIcon("Data/unit/units1.gif").getImage();
		Image units2 = new ImageIcon("Data/unit/units2.gif").getImage();
		// Starts at 1 because UnitFilter reads palette row c-1, so army 1 maps to row 0 and army
		// 10 to row 9.
		for (int i = 1; i < Army_ID.NUM; i++) {
			UnitFilter filter = new UnitFilter(i);
			unit[1][i] = screen.createImage(new FilteredImageSource(units1.getSource(), filter));
			unit[0][i] = screen.createImage(new FilteredImageSource(units2.getSource(), filter));
		}
		cursor[1] = new ImageIcon("Data/misc/cursor1.gif").getImage();
		cursor[0] = new ImageIcon("Data/misc/cursor2.gif").getImage();
		
		misc = new ImageIcon("Data/misc/info.gif").getImage();
		uiNum = new ImageIcon("Data/misc/uinum.gif").getImage();
	}
	
	public static void setTileset(String newTileset) {
		tileset = newTileset;
		// terrain
		for (int i = 1; i < 7; i++) {
			terrain[i] = new ImageIcon("Data/terr/"+tileset+"/terr"+i+".gif").getImage();
		}
	}

	
	static void loadArmyNames() {
		BufferedReader in;
		String line;
		try {
			in = new BufferedReader(new FileReader("Data/ArmyList.txt"));
			// Ten lines fill armies 1-10, which is Army_ID.NUM minus the neutral slot.
			for (int i = 0; i < 10; i++) {
				line = in.readLine();
				// property colours start after "Neutral", unit colours at 0
				Army_ID.PCOLOURS[i+1] = line;
				Army_ID.UCOLOURS[i] = line;
			}
			in.close();
		} catch (Exception e) {}
	}

}
