/*
 * Provides the Help menu with a single About item whose listener shows a fixed information dialog
 * centred on Main.window. The listener does not check which item fired.
 */
package components.menu;

import client.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class HelpMenu extends JMenu implements ActionListener{

	public static JMenuItem about;
	
	public HelpMenu(){
		super("Help"); setMnemonic(KeyEvent.VK_H);
		about = new JMenuItem("About", KeyEvent.VK_A);
		about.addActionListener(this); add(about);
	}

	/**
	 * Any action shows the dialog, because About is the only item that registers this listener.
	 */
	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(Main.window, "Advance Wars: Days of Ruin Map Editor\nBrought to you by Alex Carter (MapSmith)\n\nSend any comments, suggestions or constructive criticism to alex.carter@mail.example\n\n\nAdvance Wars is (c) Nintendo and Intelligent Systems", "About", JOptionPane.INFORMATION_MESSAGE);
	}

}
