/*
 * Builds the Manipulation submenu of whole-map transforms. Each item forwards to one static method
 * in Manipulation, and the map is repainted afterwards. The three rotate items share
 * Manipulation.rotate and differ only in the count they pass. The order of items in the menu
 * differs from the order of the dispatch chain, which does not matter because matching is by label
 * text.
 */
package components.menu;

import client.Main;
import client.Manipulation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ManipulationMenu extends JMenu implements ActionListener{

	public static JMenuItem mirrorHorizontal, mirrorVertical, flipHorizontal, flipVertical;
	public static JMenuItem rot90, rot180, rot270, rotSymmetry;
	
	public ManipulationMenu(){
		super("Manipulation");
		flipHorizontal = new JMenuItem("Flip Horizontal");
		flipHorizontal.addActionListener(this); add(flipHorizontal);
		flipVertical = new JMenuItem("Flip Vertical");
		flipVertical.addActionListener(this); add(flipVertical);
		this.addSeparator();
		mirrorHorizontal = new JMenuItem("Mirror Horizontal");
		mirrorHorizontal.addActionListener(this); add(mirrorHorizontal);
		mirrorVertical = new JMenuItem("Mirror Vertical");
		mirrorVertical.addActionListener(this); add(mirrorVertical);
		this.addSeparator();
		rotSymmetry = new JMenuItem("Rotational Symmetry");
		rotSymmetry.addActionListener(this); add(rotSymmetry);
		this.addSeparator();
		rot90 = new JMenuItem("Rotate 90 degrees");
		rot90.addActionListener(this); add(rot90);
		rot180 = new JMenuItem("Rotate 180 degrees");
		rot180.addActionListener(this); add(rot180);
		rot270 = new JMenuItem("Rotate 270 degrees");
		rot270.addActionListener(this); add(rot270);
	}
	
	/**
	 * Matching is by label, so any change to an item's text must be repeated in the matching
	 * string here.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("Mirror Horizontal")){
			Manipulation.mirrorHorizontal();
		}else if (e.getActionCommand().equals("Mirror Vertical")){
			Manipulation.mirrorVertical();
		}else if(e.getActionCommand().equals("Flip Horizontal")){
			Manipulation.flipHorizontal();
		}else if(e.getActionCommand().equals("Flip Vertical")){
			Manipulation.flipVertical();
		}else if(e.getActionCommand().equals("Rotational Symmetry")){
			Manipulation.rotSymmetry();
		}else if(e.getActionCommand().equals("Rotate 90 degrees")){
			// The argument counts 90-degree steps: 1 for 90, 2 for 180 and 3 for 270.
			Manipulation.rotate(1);
		}else if(e.getActionCommand().equals("Rotate 180 degrees")){
			Manipulation.rotate(2);
		}else if(e.getActionCommand().equals("Rotate 270 degrees")){
			Manipulation.rotate(3);
		}
		Main.map.repaint();
	}
	
}
