package controllers;

import client.Main;
import client.draw.DrawTools;
import client.draw.PaintBucket;

import java.awt.Point;

import javax.swing.SwingUtilities;

import map.Map;
import map.Terrain;
import map.Unit;

/**Contains data and common methods to be used by the 
 * Mouse and Key Listeners*/

public class MapController {
	// Cursor Point(grid pos) for display
	public static Point c 			= new Point();
	
	/* Start point for dragging */
	protected Point 	s 			= new Point();
	protected int 		sX, sY;
	/**
	 * Static, so ChoiceController and both listeners share one selection. The cursor c is static
	 * for the same reason.
	 */
	public static Unit 	selUnit		= new Unit();
	public static Terrain terrToPlace= new Terrain();
	
	
	// Called when the cursor position changes
	protected void moveCursor(boolean buttonDown){
		Main.coordLabel.setText("X: "+c.x+"   Y: "+c.y);
		
		// if holding button
		if(buttonDown)	pressButton();
		
		// Draw Draft shapes
		if(Main.tab.getSelectedIndex()==0 && Map.onMap(c) && buttonDown)
			SwingUtilities.invokeLater(new Runnable(){
				@Override
				public void run(){
					// Runs later on the event thread with the last argument true. releaseButton
					// repeats the same call with false once the button is let go.
					String tool = Main.tools.getSelectedItem().toString();
					if(tool.equals("Rectangle"))		DrawTools.drawRectangle(s.x, s.y, c.x, c.y, false, true);
					else if(tool.equals("Filled Rectangle"))DrawTools.drawRectangle(s.x, s.y, c.x, c.y, true, true);
					else if(tool.equals("Line"))		DrawTools.drawLine(s.x, s.y, c.x, c.y, true);
					
				}
			});
		Main.map.repaint();
	}
	
	// Called upon mouse press or holding button
	protected void pressButton(){
		if(Map.onMap(c)){
			// Pencil paints on every press and every cell crossed while held. It has no case on
			// release.
			if(Main.tab.getSelectedIndex()==0&&Main.tools.getSelectedItem().equals("Pencil"))
				Map.setTerrain(c.x, c.y, new Terrain(Main.idToPlace,Main.army1.getSelectedIndex()));
			else if(Main.tab.getSelectedIndex()==1){
				// A unit is placed only on terrain that can hold it. Id 0 clears the cell on any
				// terrain.
				if(selUnit.id!=0&&Map.getTerrain(c.x,c.y).isTraversable(selUnit))
					Map.setUnit(c.x, c.y, selUnit.clone());
				else if(selUnit.id==0)
					Map.setUnit(c.x, c.y, new Unit());
			}
		}
		Main.map.repaint();
	}
	
	// called upon button release
	protected void releaseButton(){
		// Terrain Tab
		if(Main.tab.getSelectedIndex()==0)	{
			switch (Main.tools.getSelectedItem().toString()) {		
				case "Rectangle": 		DrawTools.drawRectangle(s.x, s.y, c.x, c.y, false, false); break;
				case "Filled Rectangle":DrawTools.drawRectangle(s.x, s.y, c.x, c.y, true, false); break;
				case "Line":			DrawTools.drawLine(s.x, s.y, c.x, c.y, false); break;
				case "Paint":
					// Fill is skipped when the cell already has this id and, for a property, this
					// army. It is always skipped for 7, 8, 15, 25 and 29, and for 16 unless army 0
					// is chosen.
					Terrain t = Map.getTerrain(c.x,c.y);	//current terrain
					// Dont fill if fill colour will be same as existing colour
					if( (Main.idToPlace==t.id && (!t.isProperty()||Main.army1.getSelectedIndex()==t.colour)) ||
						(Main.idToPlace==16 && Main.army1.getSelectedIndex()!=0) ||
						(Main.idToPlace==25 || Main.idToPlace==29) ||
						(Main.idToPlace==15) ||
						(Main.idToPlace==7)||(Main.idToPlace==8))
							break;
					else	PaintBucket.fill(c.x, c.y);
					break;}
			Main.map.repaint();
		}
		
	}
	
	// Picks the terrain or unit under the cursor; move also removes the picked unit
	protected void eyedropper(boolean move){
		if(Main.tab.getSelectedIndex()==0)	{
			Terrain t = Map.getTerrain(c.x,c.y);
			// Some terrain ids map to a different choice id
			switch(t.id){
				case 26: Main.idToPlace=11;break;
				case 27: Main.idToPlace=13;break;
				case 28: Main.idToPlace=14;break;
				case 50: Main.idToPlace=25;break;
				default: Main.idToPlace=t.id;break; // else
			}
			if(t.isProperty())
				Main.army1.setSelectedIndex(t.colour);
			Main.tChoice.repaint();
		}
		else if(Main.tab.getSelectedIndex()==1)	{
			Unit u = Map.getUnit(c.x,c.y);
			selUnit = u.clone();
			// Uses the same one-below spinner offset as ChoiceController. An empty cell sets every
			// spinner to -1.
			if(u.id!=0){
				Main.uArmy.setVal(u.colour-1);
				Main.ai.setVal(u.ai-1);
				Main.rank.setVal(u.rank);
				Main.hp.setMax((byte)10);
				Main.fuel.setMax(Unit.getMaxFuel(u.id));
				Main.ammo.setMax(Unit.getMaxAmmo(u.id));
				Main.hp.setVal(selUnit.hp);
				Main.fuel.setVal(u.fuel);
				Main.ammo.setVal(u.ammo);
			}
			else{
				Main.uArmy.setVal(-1);
				Main.ai.setVal(-1);
				Main.rank.setVal(-1);
				Main.hp.setMax((byte)-1);
				Main.fuel.setMax((byte)-1);
				Main.ammo.setMax((byte)-1);
			}
			// if requested, move the unit rather than copy it
			if(move) 	Map.setUnit(c.x, c.y, new Unit());
			Main.uChoice.repaint();
		}
	}

}
