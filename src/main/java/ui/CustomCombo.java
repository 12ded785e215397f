/*
 * A labelled drop-down that writes the chosen index into one field of MapController.selUnit. The
 * label text passed to the constructor decides which field, and setVal pushes the unit's current
 * value back into the control.
 */
package ui;

import client.Main;

import controllers.MapController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CustomCombo extends JPanel implements ActionListener {
	
	private String name;
	private JComboBox<String> combo;
	
	/**
	 * name is also the key in actionPerformed. Only "Unit Colour", "AI" and "Rank" change
	 * anything; any other name just displays.
	 */
	public CustomCombo(String name, String[] choices) {
		super(null);
		this.name = name;
		
		JLabel idLabel = new JLabel(name+":");
		idLabel.setBounds(0,0,90,20);
		add(idLabel);
		
		combo = new JComboBox<String>(choices);
		combo.setBounds(90,0,130,20);
		combo.setFocusable(false);
		combo.addActionListener(this);
		add(combo);
	}
	
	/**
	 * -1 greys the combo out without changing its selection. setSelectedIndex can fire
	 * actionPerformed, which writes the index straight back to selUnit.
	 */
	public void setVal(int i) {
		if (i == -1) {
			combo.setEnabled(false);
		} else {
			combo.setEnabled(true);
			combo.setSelectedIndex(i);
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		if (name.equals("Unit Colour")) {
			// Adds 1 because the list has no neutral entry. The third item (index 2) gives colour
			// 3.
			MapController.selUnit.colour = combo.getSelectedIndex() + 1;
			Main.uChoice.repaint();
			
		} else if (name.equals("AI")) {
			// Adds 1 to skip code 0, so index 0 becomes 1.
			MapController.selUnit.ai = combo.getSelectedIndex() + 1;
			
		} else if (name.equals("Rank")) {
			// Rank is stored without an offset, so index 0 is rank 0.
			MapController.selUnit.rank = (byte)combo.getSelectedIndex();
		}
	}
}
