/*
 * Provides the Fog of War submenu. The Fog on checkbox enables or disables the per-army checkboxes
 * and the Select All item together. Select All flips its own label to Deselect All, so the same
 * item toggles between selecting and clearing every army. colours[0] is created but never added to
 * the menu.
 */
package components.menu;

import client.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import res.id.Army_ID;

public class FogMenu extends JMenu implements ActionListener{

	/**
	 * Indexed by army id. Slot 0 is an unlabelled item that is never added, so slots 1 and up line
	 * up with Army_ID.PCOLOURS.
	 */
	public static JCheckBoxMenuItem[] colours = new JCheckBoxMenuItem[Army_ID.NUM]; 
	public static JCheckBoxMenuItem fogOn;
	public static JMenuItem sAll;
	
	public FogMenu(){
		super("Fog of War");
		fogOn = new JCheckBoxMenuItem("Fog on");
		fogOn.addActionListener(this); add(fogOn);
		sAll = new JMenuItem("Select All"); sAll.setEnabled(false);
		sAll.addActionListener(this); add(sAll);
		this.addSeparator();
		colours[0] = new JCheckBoxMenuItem();
		for(int i=1; i < Army_ID.NUM; i++){
			colours[i] = new JCheckBoxMenuItem(Army_ID.PCOLOURS[i]);
			colours[i].setEnabled(false);
			colours[i].addActionListener(this); add(colours[i]);
		}
	}
	
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("Fog on")){
			for(int i=1; i < Army_ID.NUM; i++){
				colours[i].setEnabled(fogOn.isSelected());
			}
			sAll.setEnabled(fogOn.isSelected());
		}else if(e.getActionCommand().equals("Select All")){
			for(int i = 1; i < Army_ID.NUM; i++){
				colours[i].setSelected(true);
				// The label change is what routes the next click to the Deselect All branch; it is
				// repeated on each pass with the same result.
				sAll.setText("Deselect All");
			}
		}else if(e.getActionCommand().equals("Deselect All")){
			for(int i = 1; i < Army_ID.NUM; i++){
				colours[i].setSelected(false);
				sAll.setText("Select All");
			}
		}
		Main.map.repaint();
	}
	
}
