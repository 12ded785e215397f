package components.screens;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import map.Map;
import map.Terrain;

import res.id.Army_ID;

/** Purpose: Displays statistics about the current map.
 * Each row of the grid is for one army colour, each column for a type of property, plus a column for units.
 * Each square in this grid will display the amount of the particular property/unit the selected army has.
 */
public class Status extends JFrame{
	/*=====================================================Instance Variables*/	
	static StatusPanel statPanel;
	/**
	 * Indexed [column][row]. Columns 0-7 hold property types and column 8 holds units, with rows
	 * 0-10 for army colours. Column 9 holds the totals, indexed by the column they sum (0-8).
	 */
	public static JLabel[][] count = new JLabel[10][Army_ID.NUM];	//x, y, so it can add a special row and column
	
	/*=======================================================Constructor*/
	/** A Constructor
	 */
	public Status(){
		super("Status");
		SwingUtilities.invokeLater(new Runnable() {  public void run() {
			 // set up the window
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setMinimumSize(new Dimension(378, 315));
			setResizable(false);
			setVisible(true);
			
				// locate is at centre
			Point centre = new Point(GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint());
			Point pos = new Point(centre.x - (378/2), centre.y - 140);
			setLocation(pos);
				// creates the custom statPanel
			statPanel = new StatusPanel();
				//	doing this first means that the GUI is painted over the statPanel
			createGUI(statPanel);
			add(statPanel);
			// added after setVisible, so the window is laid out again
			validate();
		}});
	}

	/** Create graphics for the map's buildings, units and players.
	 * @param pane The contentPane, which will be full of JLabels manging statistics about the map
	 */
	public void createGUI(Container pane){
			// Null layout, so the labels can be placed by absolute position
		pane.setLayout(null);
		
		// Property numbers
		for(int p = 0; p<Army_ID.NUM; p++){
			// for each army add a column thinger (0 to 10)
			for(int t = 0; t < 8; t++){
				// for each property type add a square (0 to 7)
				count[t][p] = new JLabel(getPropNumber(t+17, p));
				count[t][p].setHorizontalAlignment(JLabel.CENTER);
				// Columns are 34 px apart and rows 19 px apart, matching the headings drawn by
				// StatusPanel.
				count[t][p].setLocation(69 + t*34, 60 + p*19);	//{x,y}
				count[t][p].setSize(24, 10);					//{w,h}
				pane.add(count[t][p]);
			}
		}
		// Unit numbers
		for(int p = 1; p<Army_ID.NUM; p++){
			count[8][p] = new JLabel(getUnitNumber(p));
			count[8][p].setHorizontalAlignment(JLabel.CENTER);
			count[8][p].setLocation(341, 60 + p*19);	//{x,y}
			count[8][p].setSize(24, 10);				//{w,h}
			pane.add(count[8][p]);
		}
		// Totals at the bottom
		for(int t = 0; t < 9; t++){
			count[9][t] = new JLabel(total(t));
			count[9][t].setHorizontalAlignment(JLabel.CENTER);
			count[9][t].setLocation(69 + t*34, 269);	//{x,y}
			count[9][t].setSize(24, 10);				//{w,h}
			pane.add(count[9][t]);
		}
	}
	
	/** Sums the numbers for the given cType
	 @param cType The property type that we need to find the grand total for */
	public static String total(int cType){
		int total = 0;
		int j=0;
		if (cType == 8) {j=1;}	// Totals for units will start from 1 instead of zero (there is no neutral 'army' unit)
		
		// Sums the displayed label text. A null label here would throw, which is why units start
		// at row 1.
		for(int i=j; i<Army_ID.NUM; i++){	// for each army
			total += Integer.parseInt(count[cType][i].getText());
		}

		return Integer.toString(total);
	}
	
	/** Gets the number of buildings of a given type owned by a particular army */
	public static String getPropNumber(int terrid, int colour){
		int numFound = 0;
		for(int i = 0; i < Map.width; i++){
			for(int j = 0; j < Map.height; j++){
				Terrain t = Map.getTerrain(i, j);
					if(t.id == terrid){
							if (t.colour == colour){numFound++;}
				}
			}
		}
		return Integer.toString(numFound);
	}

	/** Gets the number of units of a given colour */
	public static String getUnitNumber(int colour){
		int noFound = 0;
		for(int i = 0; i < Map.width; i++){
			for(int j = 0; j < Map.height; j++){
				if (Map.getUnit(i, j).colour == (colour)){
					noFound++;
				}
			}
		}
		return Integer.toString(noFound);
	}
}
