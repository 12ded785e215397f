/*
 * Builds the File menu and carries out its items. Each item is kept in a public static field, so
 * building a second FileMenu replaces the references. actionPerformed matches the item's label
 * text: New clears every tile after a confirmation, Load and Import go to the loaders, Save and
 * Screenshot both call Save.saveMap with different arguments, Default Settings opens Preferences,
 * and Exit ends the program. Every command is followed by a repaint of the map.
 */
package components.menu;

import client.Main;

import components.screens.Preferences;

import io.load.Load;
import io.load.LoadHax;
import io.save.Save;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import map.Map;
import map.Tile;

public class FileMenu extends JMenu implements ActionListener{

	public static JMenuItem newMap, loadMap, saveMap, importMap, screenshotMap, options;
	public static JMenuItem exit;
	
	public FileMenu(){
		// Mnemonic F is also registered by the Fill submenu.
		super("File"); setMnemonic(KeyEvent.VK_F);
		newMap = new JMenuItem("New", KeyEvent.VK_N);
		newMap.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		newMap.addActionListener(this); add(newMap);
		loadMap = new JMenuItem("Load", KeyEvent.VK_L);
		loadMap.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
		loadMap.addActionListener(this); add(loadMap);
		saveMap = new JMenuItem("Save", KeyEvent.VK_S);
		saveMap.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		saveMap.addActionListener(this); add(saveMap);
		importMap = new JMenuItem("Import", KeyEvent.VK_I);
		importMap.addActionListener(this); add(importMap);
		screenshotMap = new JMenuItem("Screenshot", KeyEvent.VK_C);
		screenshotMap.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		screenshotMap.addActionListener(this); add(screenshotMap);
		this.addSeparator();
		options = new JMenuItem("Default Settings...", KeyEvent.VK_P);
		options.addActionListener(this); add(options);
		this.addSeparator();
		exit = new JMenuItem("Exit", KeyEvent.VK_X);
		exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
		exit.addActionListener(this); add(exit);
		
	
	}
	public void actionPerformed(ActionEvent e) {
		// Dispatch compares the action command, which defaults to the item's label, so renaming an
		// item's text means changing the matching string here too.
		if(e.getActionCommand().equals("New")){
			int confirm = JOptionPane.showConfirmDialog(null, "This will overwrite any unsaved changes, are you sure you wish to create a new map?", "Confirm new map", JOptionPane.YES_NO_OPTION);
			// Every tile is reset to a new Tile, and the current width and height are kept.
			if(confirm == JOptionPane.YES_OPTION){
				// The tile array is not reallocated; the loops assume Map.tile is at least
				// Map.width by Map.height.
				for(int i=0; i< Map.width; i++){
					for(int j=0; j <Map.height; j++){
						Map.tile[i][j] = new Tile();
					}
				}
			}
		}else if(e.getActionCommand().equals("Load")){
			Load.loadMap();
		}else if(e.getActionCommand().equals("Save")){
			// Save passes 2 and Screenshot passes 1 to the same saveMap call.
			Save.saveMap(2);
		}else if(e.getActionCommand().equals("Import")){
			LoadHax.load();
		}else if(e.getActionCommand().equals("Screenshot")){
			Save.saveMap(1);
		}else if(e.getActionCommand().equals("Default Settings...")){
			new Preferences();
		}else if(e.getActionCommand().equals("Exit")){
			// Exit ends the JVM at once, without asking about unsaved changes.
			System.exit(0);
		}
		// The repaint also runs when New is declined.
		Main.map.repaint();
	}
}
