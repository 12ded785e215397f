/*
 * Keeps the absolute layout in step with the frame. The right-hand panels stay 260 pixels from the
 * right edge, and the scroll pane takes the rest.
 */
package client;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener extends Main implements ComponentListener
{
	public void componentResized( ComponentEvent e )
	{
		// Resize Portions of the GUI
		tab.setLocation( window.getWidth()-260, 25 );
		tControl.setLocation( window.getWidth()-260, 275 );
		uControl.setLocation( window.getWidth()-260, 275 );
		coordLabel.setLocation( window.getWidth() - 100, window.getHeight() - 54 );
		// At the starting 1000 by 546 frame this gives a 720 by 480 pane, the size createGUI sets.
		scrollPane.setSize( window.getWidth()-280, window.getHeight()-66 );

		window.validate();
	}

	public void componentMoved( ComponentEvent e ) {}
	public void componentShown( ComponentEvent e ) {}
	public void componentHidden( ComponentEvent e ) {}
}
