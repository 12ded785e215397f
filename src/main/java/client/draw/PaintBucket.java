/*
 * Flood-fills the map from one cell with the terrain in Main.idToPlace and the selected army
 * index, replacing the connected region that shares the start cell's id and colour. Cells with id
 * 25 or 29 get a 3x3 block instead, and an id 50 cell next to one of those hands the fill to it.
 * Neighbours are examined in tasks queued on the Swing event queue, so a large region is finished
 * over several event dispatches, with a repaint after each call.
 */
package client.draw;

import client.Main;

import javax.swing.SwingUtilities;

import map.Map;
import map.Terrain;

public class PaintBucket {

	public static void fill(int x, int y){
		Terrain t = Map.getTerrain(x, y);
		int sTerr = t.id;
		int sColour = t.colour;
		// Ids 25 and 29 replace their 3x3 neighbourhood, clipped to the map edge, and do not
		// spread further.
		if(sTerr == 25 || sTerr == 29){
			for(int i = -1; i <= 1; i++){
				for(int j = -1; j <= 1; j++){
					if(Map.onMap(x+i, y+j)){
						Map.setTerrain(x+i, y+j, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
					}
				}
			}
			return;
		}
		// An id 50 cell passes the fill to the first 25 or 29 cell found, scanning columns left to
		// right and each column top to bottom; if there is none, it is filled like any other cell.
		if(sTerr == 50){
			for(int i = -1; i <= 1; i++){
				for(int j = -1; j <= 1; j++){
					if(Map.onMap(x+i, y+j)){
						t = Map.getTerrain(x+i, y+j);
						if(t.id == 25 || t.id == 29){
							fill(x+i, y+j);
							return;
						}
					}
				}
			}
		}
		Map.setTerrain(x, y, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
		// A cell that still matches after placing (13 on 27, 11 on 26) would be refilled by its
		// neighbours forever, so the fill stops there.
		t = Map.getTerrain(x, y);
		if(t.id == sTerr && t.colour == sColour) return;
		// Spread to matching neighbours on later event-queue passes instead of deep recursion
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				if(Map.onMap(x-1, y)){
					Terrain t = Map.getTerrain(x-1, y);
					if(t.id == sTerr && t.colour == sColour){
						fill(x - 1, y);
					}
				}
				if(Map.onMap(x, y-1)){
					Terrain t = Map.getTerrain(x, y-1);
					if(t.id == sTerr && t.colour == sColour){
						fill(x, y - 1);
					}
				}
				if(Map.onMap(x+1, y)){
					Terrain t = Map.getTerrain(x+1, y);
					if(t.id == sTerr && t.colour == sColour){
						fill(x + 1, y);
					}
				}
				if(Map.onMap(x, y+1)){
					Terrain t = Map.getTerrain(x, y+1);
					if(t.id == sTerr && t.colour == sColour){
						fill(x, y + 1);
					}
				}
			}
		});
		Main.map.repaint();
	}
}
