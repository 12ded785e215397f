package controllers;

import client.Main;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import map.Map;

public class MapMouseController extends MapController implements MouseListener, MouseMotionListener {
	
	/*					Constructor					*/
	
	public MapMouseController(){}
	
	
	/* 					Listeners					*/

	@Override
	public void mouseClicked(MouseEvent e) {}			// Do Nothing
	@Override
	public void mouseEntered(MouseEvent e) {
		doMoveCursor(e,false);
	}		// Just like moved
	@Override
	public void mouseExited(MouseEvent e) {}			// Do Nothing
	@Override
	public void mousePressed(MouseEvent e) {
		// The drag start is taken on any button, but only the left button paints.
		s=new Point(c);
		if(e.getButton()==MouseEvent.BUTTON1)	pressButton();
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		// Releases off the map are ignored, so no shape ends outside it.
		if(Map.onMap(c)){
		    if(e.getButton()==MouseEvent.BUTTON1)     releaseButton();
		    else if(e.getButton()==MouseEvent.BUTTON3)eyedropper(e.isControlDown());
	    }
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		doMoveCursor(e,false);
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		// True lets pencil painting and draft shapes follow the drag.
		doMoveCursor(e,true);
	}
	
	
	/*					Method(s)					*/
	
	private void doMoveCursor(MouseEvent e, boolean mouseDown){
		//only move the cursor when it switches to another tile
		Point old = new Point(c);

		//Find the gridsquare
		c.setLocation((e.getX()/Main.tS),(e.getY()/Main.tS));
		
		// Only move the cursor if it crosses a borderline
		if(!c.equals(old)){
			// Called only when the cell changes, so a held pencil paints each cell once. With tS
			// 16, x 40 is column 2.
			moveCursor(mouseDown);
			Main.map.repaint();		//  move the cursor
		}
	}
	
}
