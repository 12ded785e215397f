/*
 * Editor preferences window: default map width and height spinners, default terrain and tileset
 * combo boxes, and grid, cursor and zoom checkboxes. The controls are public static fields, so
 * code outside this class can read them. Each run of `createGUI` replaces the fields with new
 * components that hold the fixed initial values set there. Save calls `OptionsManager.saveOptions`
 * and closes the window. Remap Keys opens `KeyMap`, whose Back button builds a fresh
 * `Preferences`.
 */
package components.screens;

import client.OptionsManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

public class Preferences extends JFrame{
	
	public static JSpinner width, height, undo;
	public static JComboBox defTerr, defTile;
	public static JCheckBox grid, zoom, cursor;

	/**
	 * The window can also be started on its own from here.
	 */
	public static void main(String[] args){ new Preferences(); }

	public Preferences(){
		super("Preferences");
		SwingUtilities.invokeLater(new Runnable() {  public void run() {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setMinimumSize(new Dimension(256,470));		//size isn't being set?
			setVisible(true);
			setResizable(false);
			
			Point centre = new Point(GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint());
			// Subtracting half of the 256x470 minimum size centres the frame.
			Point pos = new Point(centre.x - 128, centre.y - 235);
			setLocation(pos);
			// The components are built inside the same event-thread task, after the frame is shown
			// and placed.
			createGUI();
		}});
	}
	
	/** Creates the interface */
	public void createGUI(){
		// A null layout keeps every component at the absolute size and position set below.
		setLayout(null);
		
		// Separators at y 90, 180, 300 and 370 divide the size, default, display, key and save
		// sections.
		JSeparator s = new JSeparator(JSeparator.HORIZONTAL);
			s.setLocation(15, 90);
			s.setSize(220, 2);
		add(s);
		s = new JSeparator(JSeparator.HORIZONTAL);
			s.setLocation(15, 180);
			s.setSize(220, 2);
		add(s);
		s = new JSeparator(JSeparator.HORIZONTAL);
			s.setLocation(15, 300);
			s.setSize(220, 2);
		add(s);
		
		s = new JSeparator(JSeparator.HORIZONTAL);
			s.setLocation(15, 370);
			s.setSize(220, 2);
		add(s);

			/*	JLabels	*/
		JLabel[] sizeLabels = new JLabel[2];
		String[] sizeText = {"Default Width:",	"Default Height:"};
		for(int i=0; i<sizeLabels.length; i++){
			sizeLabels[i] = new JLabel(sizeText[i]);
			// Each label reuses the frame's current font name at 11 point plain.
			sizeLabels[i].setFont(new Font(getFont().getName(), Font.PLAIN, 11));
			// Rows are 30 pixels apart from y 20, level with the spinners at 20 and 50.
			sizeLabels[i].setLocation(30, 20 + i*30);
			sizeLabels[i].setSize(100, 20);
			add(sizeLabels[i]);
		}
		JLabel[] defaultLabels = new JLabel[2];
		String[] defaultText = {"Default Terrain:",	"Default Tileset:"};
		for(int i=0; i<defaultLabels.length; i++){
			defaultLabels[i] = new JLabel(defaultText[i]);
			defaultLabels[i].setFont(new Font(getFont().getName(), Font.PLAIN, 11));
			// The y values 110 and 140 line up with the terrain and tileset combo boxes.
			defaultLabels[i].setLocation(30, 110 + i*30);
			defaultLabels[i].setSize(100, 20);
			add(defaultLabels[i]);
		}
		JLabel[] displayLabels = new JLabel[3];
		String[] displayText = {"Grid Enabled:",	"Cursor Enabled:", "Zoomed In:",};
		for(int i=0; i<displayLabels.length; i++){
			displayLabels[i] = new JLabel(displayText[i]);
			displayLabels[i].setFont(new Font(getFont().getName(), Font.PLAIN, 11));
			// The y values 200, 230 and 260 line up with the grid, cursor and zoom checkboxes, in
			// that order.
			displayLabels[i].setLocation(30, 200 + i*30);
			displayLabels[i].setSize(100, 20);
			add(displayLabels[i]);
		}
		
			/*	Spinners	*/
		width = new JSpinner(new SpinnerNumberModel(30, 5, 200, 1));
			width.setLocation(120, 20);
			width.setSize(35, 20);
		add(width);
		height = new JSpinner(new SpinnerNumberModel(20, 5, 200, 1));
			height.setLocation(120, 50);
			height.setSize(35, 20);
		add(height);
		
			/*	ComboBoxes	*/
		String[] terr = {"Plains",	"Sea",		"Woods",	"Mountains",	"Wasteland",		"Ruins",	"Fire",	};
		// The selected index is the position in the terr list, so Plains is 0 and Fire is 6.
		defTerr = new JComboBox<String>(terr);
			defTerr.setLocation(120, 110);
			defTerr.setSize(100, 20);
		add(defTerr);
		String[] tile = {"Normal",		"Ruin",		"Desert",	"Snow",		};
		defTile = new JComboBox<String>(tile);
			defTile.setLocation(120, 140);
			defTile.setSize(100, 20);
		add(defTile);
		
			/*	Checkboxes		*/
		grid = new JCheckBox("", true);
			grid.setLocation(120, 200);
			grid.setSize(100, 20);
		add(grid);
		cursor = new JCheckBox("", true);
			cursor.setLocation(120, 230);
			cursor.setSize(100, 20);
		add(cursor);
		zoom = new JCheckBox("", true);
			zoom.setLocation(120, 260);
			zoom.setSize(100, 20);
		add(zoom);
		
			/*	Other buttons			*/
		JButton remapKeys = new JButton("Remap Keys");
			remapKeys.setLocation(65, 320);
			remapKeys.setSize(120, 30);
			remapKeys.addActionListener(new ActionListener(){	public void actionPerformed(ActionEvent e){
				// KeyMap is opened before this frame is disposed; returning from it builds a new
				// Preferences with the initial values above.
				new KeyMap();
				dispose();
			}});
		add(remapKeys);
		
		JButton save = new JButton("Save");
			save.setLocation(75, 390);
			save.setSize(100, 30);
			save.addActionListener(new ActionListener(){	public void actionPerformed(ActionEvent e){
				// The options are saved first, and the window is closed only after saveOptions
				// returns.
				OptionsManager.saveOptions();
				dispose();
			}});
		add(save);


	}
}
