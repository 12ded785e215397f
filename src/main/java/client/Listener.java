/*
 * Responds to the tool tab and the terrain army box. A tab change shows the brush panel for the
 * chosen tab, and on the unit tab it also builds a fresh default unit to place. An army choice
 * repaints both choice panels. It extends Main only to reach the shared static widgets.
 */
package client;

import controllers.MapController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import map.Unit;

class Listener extends Main implements ActionListener, ChangeListener
{
	public void actionPerformed( ActionEvent e )
	{
		tChoice.repaint();
		uChoice.repaint();
	}

	public boolean placingTerrain()
	{
		if( tab.getSelectedIndex() == 0 )
			return true;
		else
			return false;
	}

	public boolean placingUnit()
	{
		if( tab.getSelectedIndex() == 1 )
			return true;
		else
			return false;
	}

	public void stateChanged( ChangeEvent e )
	{
		if( placingUnit() )
		{
			// Set Unit Stuff
			int id = 1;
			int colour = 1;
			int uai = 1;
			MapController.selUnit = new Unit(id, colour, uai, (byte) 0, (byte) 10, (byte) 99, (byte) -1);

			uArmy.setVal(0);
			ai.setVal(0);
			rank.setVal(0);
			// The spinner maxima match the HP, fuel and ammo values given to the new unit, so the
			// controls start in step with it.
			hp.setMax((byte) 10);
			fuel.setMax((byte) 99);
			ammo.setMax((byte) -1);
			tControl.setVisible(false);
			uControl.setVisible(true);
		}
		else if( placingTerrain() )
		{
			army1.setSelectedIndex(0);
			idToPlace = 0;
			tControl.setVisible(true);
			uControl.setVisible(false);
		}
		else // No brush selected
		{
			tControl.setVisible(false);
			uControl.setVisible(false);
		}
	}
}
