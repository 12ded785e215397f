/*
 * Moves the shared map cursor with keys and drives MapController's press, release and eyedropper
 * actions. key holds six key codes, indexed by the constants below. Pressing the A key records the
 * drag start, and A stays held until its release draws the final shape.
 */
package controllers;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import map.Map;

public class MapKeyController extends MapController implements KeyListener {
	// Key listeners
	public static int[] key = new int[6];
	
	/**
	 * Slot numbers into key, whose length of 6 fits all six.
	 */
	private static final int aButton 	= 0;
	private static final int bButton 	= 1;
	private static final int uArrow 	= 2;
	private static final int dArrow 	= 3;
	private static final int lArrow 	= 4;
	private static final int rArrow 	= 5;
	
	/**
	 * While true, each arrow move calls moveCursor(true), which paints under the cursor.
	 */
	private boolean aPressed=false;
	
	/*					Constructor					*/
	
	public MapKeyController(){}
	
	
	/*					Listeners					*/
	@Override
	public void keyTyped(KeyEvent e) {}					// Do Nothing
	
	@Override
	public void keyPressed(KeyEvent e) {
		int k = e.getKeyCode();
		// Each step is taken only if the target cell is on the map.
		if(k==key[uArrow]&&Map.onMap(c.x,c.y-1))		c.translate(0,-1);	// cursor up
		if(k==key[dArrow]&&Map.onMap(c.x,c.y+1))		c.translate(0,1);	// cursor down
		if(k==key[lArrow]&&Map.onMap(c.x-1,c.y))		c.translate(-1,0);	// cursor left
		if(k==key[rArrow]&&Map.onMap(c.x+1,c.y))		c.translate(1,0);	// cursor right
		
		// s copies c, so later cursor moves leave the drag start unchanged.
		if(k==key[aButton]) 	{aPressed=true;s=new Point(c);}
		
		moveCursor(aPressed);	//  move the cursor
	}

	// On Key release
	@Override
	public void keyReleased(KeyEvent e) {
		int k = e.getKeyCode();
		// Releasing B picks up what lies under the cursor; with Ctrl held it also removes the
		// unit.
		if(k==key[aButton]){
			aPressed=false;
			releaseButton();
		}
		else if(k==key[bButton])	eyedropper(e.isControlDown());
	}
	
}
