/*
 * Turns clicks on a palette panel into a terrain or unit choice. doMouseClick maps the pixel x to
 * a column 1–6 through 24-pixel bands that start 35 pixels apart, and the pixel y to a row 1–5
 * through 25-pixel bands that start 38 pixels apart. A click in a gap leaves that coordinate at 0.
 * The selected tab then decides whether setTerrChoice writes Main.idToPlace or setUnitChoice's id
 * rebuilds MapController.selUnit.
 */
package controllers;

import client.Main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import map.Unit;

public class ChoiceController implements MouseListener{
	
	
	/*					Constructor and Listeners					*/
	
	public ChoiceController() {}

	/**
	 * Only a full click selects; press, release, enter and exit are ignored.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {doMouseClick(e);}
	@Override
	public void mouseEntered(MouseEvent e) {} // Do nothing
	@Override
	public void mouseExited(MouseEvent e) {} // Do nothing
	@Override
	public void mousePressed(MouseEvent e) {} // Do nothing
	@Override
	public void mouseReleased(MouseEvent e) {} // Do nothing
	
	
	
	/*								Method								*/
	
	void doMouseClick(MouseEvent evt){
		// Get the column and row
		int col=0, row=0;
		
		//  column
		if(evt.getX()>=12&&evt.getX()<=35)	//  1
			col = 1;
		else if(evt.getX()>=47&&evt.getX()<=70)	//  2
			col = 2;
		else if(evt.getX()>=82&&evt.getX()<=105)//  3
			col = 3;
		else if(evt.getX()>=117&&evt.getX()<=140) 	//  4	
			col = 4;
		else if(evt.getX()>=152&&evt.getX()<=175)	//  5
			col = 5;
		else if(evt.getX()>=187&&evt.getX()<=210)	//  6
			col = 6;

		// row
		if(evt.getY()>=22&&evt.getY()<=46) 	// row 1
			row = 1;
		else if(evt.getY()>=60&&evt.getY()<=84)	  // row 2
			row = 2;
		else if(evt.getY()>=98&&evt.getY()<=122)  // row 3
			row = 3;
		else if(evt.getY()>=136&&evt.getY()<=160) // row 4
			row = 4;
		else if(evt.getY()>=174&&evt.getY()<=198) // row 5
			row = 5;
		
		if(Main.tab.getSelectedIndex()==0)	{// terrain
			// MapController.pressButton and releaseButton read Main.idToPlace when placing
			// terrain, so this assignment is the whole selection.
			Main.idToPlace = setTerrChoice(row,col);
			Main.tChoice.repaint();
		}
		else if(Main.tab.getSelectedIndex()==1){	// unit
			// The old unit is kept because setUnitChoice falls back to selUnit.id, and the
			// replacement copies colour, ai, rank and hp from it.
			Unit old = MapController.selUnit;
			int id = setUnitChoice(row,col);
			// Id 0 (row 5, column 3) is the empty choice, which pressButton uses to erase units,
			// so the hp maximum is set to -1 for it.
			if(id != 0){
				Main.hp.setMax((byte)10);
				Main.hp.setVal(old.hp);
				Main.rank.setVal(old.rank);
				// Colour 0 stays 0, and any other colour shifts down one, e.g. colour 2 shows as
				// index 1; ai is shown one lower the same way.
				if(old.colour == 0)	Main.uArmy.setVal(old.colour);
				else				Main.uArmy.setVal((old.colour)-1);
				Main.ai.setVal(old.ai-1);
			}
			else {
				Main.hp.setMax((byte)-1);
			}
			// Each maximum is also passed to the new Unit, so a newly chosen unit starts with full
			// fuel and ammo.
			byte fuel = Unit.getMaxFuel(id);
			byte ammo = Unit.getMaxAmmo(id);
			Main.fuel.setMax(fuel);
			Main.ammo.setMax(ammo);
			
			MapController.selUnit = new Unit(id,old.colour,old.ai,old.rank,old.hp,fuel,ammo);
			Main.uChoice.repaint();
		}
		
	}
	
	// return the correct id for the terrain to be placed
	int setTerrChoice(int row, int col){
		// Ids run row-major, except row 3, columns 5 and 6, which give 25 and 29, so row 4
		// restarts at 16; row 5 stops after column 3.
		if(row==1&&col==1)		return 0;
		else if(row==1&&col==2)	return 1;
		else if(row==1&&col==3)	return 2;
		else if(row==1&&col==4)	return 3;
		else if(row==1&&col==5)	return 4;
		else if(row==1&&col==6)	return 5;
		
		else if(row==2&&col==1)	return 6;
		else if(row==2&&col==2)	return 7;
		else if(row==2&&col==3)	return 8;
		else if(row==2&&col==4)	return 9;
		else if(row==2&&col==5)	return 10;
		else if(row==2&&col==6)	return 11;
		
		else if(row==3&&col==1)	return 12;
		else if(row==3&&col==2)	return 13;
		else if(row==3&&col==3)	return 14;
		else if(row==3&&col==4)	return 15;
		else if(row==3&&col==5)	return 25;
		else if(row==3&&col==6)	return 29;
		
		else if(row==4&&col==1)	return 16;
		else if(row==4&&col==2)	return 17;
		else if(row==4&&col==3)	return 18;
		else if(row==4&&col==4)	return 19;
		else if(row==4&&col==5)	return 20;
		else if(row==4&&col==6)	return 21;
		
		else if(row==5&&col==1)	return 22;
		else if(row==5&&col==2)	return 23;
		else if(row==5&&col==3)	return 24;
		// For example, row 5 column 4, or any click with a 0 row or column, keeps the current
		// terrain id.
		return Main.idToPlace; 	// reached when the click is outside a choice cell
	}
	
	// return the correct id for the unit to be placed
	int setUnitChoice(int row, int col){
		// Ids run row-major from 1, e.g. row 2 column 3 gives 6+3 = 9; row 5 column 3 gives 0.
		if(row==1&&col==1)		return 1;
		else if(row==1&&col==2)	return 2;
		else if(row==1&&col==3)	return 3;
		else if(row==1&&col==4)	return 4;
		else if(row==1&&col==5)	return 5;
		else if(row==1&&col==6)	return 6;
		
		else if(row==2&&col==1)	return 7;
		else if(row==2&&col==2)	return 8;
		else if(row==2&&col==3)	return 9;
		else if(row==2&&col==4)	return 10;
		else if(row==2&&col==5)	return 11;
		else if(row==2&&col==6)	return 12;
		
		else if(row==3&&col==1)	return 13;
		else if(row==3&&col==2)	return 14;
		else if(row==3&&col==3)	return 15;
		else if(row==3&&col==4)	return 16;
		else if(row==3&&col==5)	return 17;
		else if(row==3&&col==6)	return 18;
		
		else if(row==4&&col==1)	return 19;
		else if(row==4&&col==2)	return 20;
		else if(row==4&&col==3)	return 21;
		else if(row==4&&col==4)	return 22;
		else if(row==4&&col==5)	return 23;
		else if(row==4&&col==6)	return 24;
		
		else if(row==5&&col==1)	return 25;
		else if(row==5&&col==2)	return 26;
		else if(row==5&&col==3)	return 0;
		// A missed click returns the current id, so doMouseClick rebuilds the same unit type with
		// fuel and ammo reset to their maxima.
		return MapController.selUnit.id; 	// reached when the click is outside a choice cell
	}

}
