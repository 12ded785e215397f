/*
 * Menu bar holding the File, Map and Help menus, left to right.
 */
package components.menu;

import javax.swing.JMenuBar;

public class Menu extends JMenuBar{
	
	public Menu(){
		setLocation(0, 0);
		setSize(20000, 20);
		add(new FileMenu());
		add(new MapMenu());
		add(new HelpMenu());
	}
}
