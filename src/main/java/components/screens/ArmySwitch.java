/*
 * Swaps the owner colours of two chosen armies across the whole map. The constructor schedules the
 * window setup and `createGUI` on the Swing event thread. The button calls `actionPerformed`,
 * which scans every tile of `Map` and exchanges colours on property terrain and on units. It then
 * repaints `Main.map`, makes `Main.window` focusable again and closes this frame. Combo box
 * indices sit one below the stored colour values.
 */
package components.screens;

import client.Main;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import map.Map;
import map.Terrain;
import map.Unit;

import res.id.Army_ID;

public class ArmySwitch extends JFrame implements ActionListener{
	
	/**
	 * The two armies to exchange; both are built in createGUI and only read when the button fires.
	 */
	JComboBox army1;
	JComboBox army2;
	
	/** Constructor */
	public ArmySwitch(){
		super("Army Switcher");
		SwingUtilities.invokeLater(new Runnable() {  public void run() {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setMinimumSize(new Dimension(200,96));
			setResizable(false);
			setVisible(true);
			
			Point centre = new Point(GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint());
			// Subtracting half of the 200x96 minimum size puts the frame's centre on the screen
			// centre.
			Point pos = new Point(centre.x - 100, centre.y - 48);
			setLocation(pos);
			createGUI(getContentPane());
		}});
	}

	/** Creates the interface
	 * @param pane The component that acts as the contentPane */
	public void createGUI(Container pane){
		// A null layout means each component keeps the size and location set on it below.
		pane.setLayout(null);
		
		army1 = new JComboBox(Army_ID.UCOLOURS);
			army1.setSize(184, 20);
			army1.setLocation(5, 5);
		pane.add(army1);
		
		army2 = new JComboBox(Army_ID.UCOLOURS);
			// The second box starts at index 1 so the two boxes begin on different armies.
			army2.setSelectedIndex(1);
			army2.setSize(184, 20);
			army2.setLocation(5, 25);
		pane.add(army2);
		
		JButton sArmy = new JButton("Switch Armies");
			sArmy.setSize(184, 20);
			sArmy.setLocation(5, 45);
			sArmy.addActionListener(this);
		pane.add(sArmy);
	}
	
	public void actionPerformed(ActionEvent e){
		for (int x = 0; x < Map.width; x++){
			for (int y = 0; y < Map.height; y++){
				
				/* Switch buildings */
				Terrain t = Map.getTerrain(x, y);
					if (t.isProperty()){
						// Colours are the selected index plus one, so choosing indices 0 and 2
						// swaps colours 1 and 3; the else-if keeps a tile just moved to army2 from
						// being switched straight back.
						if (t.colour == army1.getSelectedIndex() + 1){	t.colour = army2.getSelectedIndex() + 1;
						} else if (t.colour == army2.getSelectedIndex() + 1){	t.colour = army1.getSelectedIndex() + 1;}
					}
				
				/* Switch Units */
				Unit u = Map.getUnit(x, y);
 					// Units are checked on every tile, with no property test like the one for
 					// terrain.
 					if (u.colour == army1.getSelectedIndex() + 1){	u.colour = army2.getSelectedIndex() + 1;
 					} else if (u.colour == army2.getSelectedIndex() + 1){	u.colour = army1.getSelectedIndex() + 1;}
			}
		}
		/* Redraw and dispose */
 		Main.map.repaint();
 		// The main window is made focusable again before this frame is disposed.
 		Main.window.setFocusableWindowState(true);
		dispose();
	}
}
