package components.screens;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import res.Resources;
import res.id.Army_ID;

/**
 * Draws the fixed headings (army names, property icons, divider lines) beneath the Status labels.
 */
class StatusPanel extends JPanel{
	public static Graphics2D G2D;
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		
		G2D = (Graphics2D) g;
			// set the text to bold
		G2D.setFont(new Font(G2D.getFont().getName(), Font.BOLD, 12));
		
			// Draw the lines dividing the structures and units
		G2D.drawLine(5, 50, 366, 50);
		G2D.drawLine(60, 5, 60, 283);
		
		for(int i=0; i<Army_ID.NUM; i++){
			// The 19 px row spacing matches the count labels, and PCOLOURS needs at least 11
			// entries.
			G2D.drawString(Army_ID.PCOLOURS[i], 10, 70 + i*19);
		}
		G2D.drawString("Total    ", 10, 279);
		
		for (int i=0; i<8; i++){
				// this draws the specified subsection of the neutral property sheet
			G2D.drawImage(Resources.property[0], 	69+i*34,0, 	93+i*34,41,
						 	24*(i+1),7, 24*(i+2),24*2, 	this);
		}
				// Units
		G2D.drawImage(Resources.unit[1][1], 341,15, 365,41,
		 	 		0,0, 24,26, 	this);
	}
}
