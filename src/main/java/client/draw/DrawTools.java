/*
 * Writes terrain into the map, or paints a half-transparent green preview, for straight lines and
 * rectangles given in tile coordinates. Both drawing methods copy their endpoints into the shared
 * static sX, sY, eX, eY fields and reorder them with deSteep and the swap helpers before walking
 * the cells. When preview is false, each cell gets a new Terrain built from Main.idToPlace and the
 * army index selected in Main.army1. Because the endpoints live in static fields, two calls
 * running at once would overwrite each other's working points.
 */
package client.draw;

import client.Main;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

import map.Map;
import map.Terrain;

public class DrawTools {

	/**
	 * Working endpoints shared by both drawing methods and the three swap helpers; each draw call
	 * overwrites all four at its start.
	 */
	static int sX;
	static int sY;
	static int eX;
	static int eY;
	
	//Bresenham's Line Algorithm
	public static void drawLine(int x1, int y1, int x2, int y2, boolean preview){
		sX = x1; sY = y1; eX = x2; eY = y2;
		// A line is steep when it rises more than it runs, for example (0,0) to (2,5) with a rise
		// of 5 against a run of 2. deSteep then transposes the points so the loop always advances
		// along the longer axis.
		boolean steep = Math.abs(eY - sY) > Math.abs(eX - sX);
		if(steep){
			deSteep();
		}
		// Both ends are swapped together so x ascends and the loop can count upward without
		// breaking the pairing of each x with its y.
		if(sX > eX){
			swapXPoints();
			swapYPoints();
		}
		int dX = eX - sX;
		int dY = Math.abs(eY - sY);
		// The error term starts at half the run; the division is done on ints before widening, so
		// a run of 5 gives 2.0.
		double z = dX / 2;
		int y = sY;
		int yStep = 1;
		if(sY > eY){yStep = -1;}
		for(int x = sX; x <= eX; x++){
			// In the steep case the loop ran on transposed coordinates, so setTerrain and fillRect
			// take (y, x) to restore the real cell.
			if(steep){
				if(!preview)Map.setTerrain(y, x, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
				else{
					Graphics2D G2D = (Graphics2D) Main.map.getGraphics();
					G2D.setColor(Color.GREEN);
					G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
					// Preview cells are drawn one tile (Main.tS) square, half-transparent green.
					G2D.fillRect((y*Main.tS), (x*Main.tS), Main.tS, Main.tS);
					G2D.dispose();
				}
			}else{
				if(!preview)Map.setTerrain(x, y, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
				else{
					Graphics2D G2D = (Graphics2D) Main.map.getGraphics();
					G2D.setColor(Color.GREEN);
					G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
					G2D.fillRect((x*Main.tS), (y*Main.tS), Main.tS, Main.tS);
					G2D.dispose();
				}
			}
			// The rise is subtracted each step, and when the error drops below zero y moves one
			// row and the run is added back. Tracing (0,0) to (4,2): z goes 2, 0, then -2 (y
			// becomes 1, z 2), 0, -2 (y becomes 2), giving cells (0,0), (1,0), (2,1), (3,1),
			// (4,2).
			z -= dY;
			if(z < 0){
				y = y + yStep;
				z += dX;
			}
		}
	}
	
	public static void drawRectangle(int x1, int y1, int x2, int y2, boolean fill, boolean preview){
		sX = x1; sY = y1; eX = x2; eY = y2;
		// Each axis is sorted on its own, so the two corners may be given in any order.
		if(sX > eX) swapXPoints();
		if(sY > eY) swapYPoints();
		if(fill){
			for(int i = sX; i<= eX; i++){
				for(int j = sY; j<= eY; j++){
					if(!preview)Map.setTerrain(i, j, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
				}
			}
			Graphics2D G2D = (Graphics2D) Main.map.getGraphics();
			G2D.setColor(Color.GREEN);
			G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
			// Endpoints are inclusive, so sX=2, eX=4 gives 3 cells, or 72 pixels at a tile size of 24.
			G2D.fillRect((sX*Main.tS), (sY*Main.tS), ((1 + eX - sX)*Main.tS), ((1 + eY - sY)*Main.tS));
			G2D.dispose();
		}else{
			for(int i = sX; i<= eX; i++){
				if(!preview) {
					// Corner cells are written twice, once by the row loop and once by the column
					// loop, with the same terrain.
					Map.setTerrain(i, sY, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
					Map.setTerrain(i, eY, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
				}
			}
			for(int i = sY; i<=eY; i++){
				if(!preview) {
					Map.setTerrain(sX, i, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
					Map.setTerrain(eX, i, new Terrain(Main.idToPlace, Main.army1.getSelectedIndex()));
				}
			}
			if(preview){
				Graphics2D G2D = (Graphics2D) Main.map.getGraphics();
				G2D.setColor(Color.GREEN);
				G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
				G2D.fillRect((sX*Main.tS), (sY*Main.tS), ((1 + eX - sX)*Main.tS), Main.tS); //Top
				// The side strips start one row below the top and are eY - sY - 1 tiles tall, so
				// they do not overlap the top and bottom strips; for sY = 2 and eY = 5 they cover
				// rows 3 and 4.
				G2D.fillRect((sX*Main.tS), (sY+1)*Main.tS, Main.tS, ((eY - sY - 1))*Main.tS); //Left
				G2D.fillRect((eX*Main.tS), (sY+1)*Main.tS, Main.tS, ((eY - sY - 1))*Main.tS); //Right
				G2D.fillRect((sX*Main.tS), (eY*Main.tS), ((1 + eX - sX)*Main.tS), Main.tS); //Bottom
				G2D.dispose();
			}
		}
	}
	
	/**
	 * Transposes both points across the diagonal by swapping each point's x and y.
	 */
	static void deSteep(){
		int t = sX;
		sX = sY;
		sY = t;
		t = eX;
		eX = eY;
		eY = t;
	}
	
	static void swapXPoints(){
		int t = sX;
		sX = eX;
		eX = t;
	}
	
	static void swapYPoints(){
		int t = sY;
		sY = eY;
		eY = t;
	}
}
