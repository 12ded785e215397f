/*
 * Paints the unit palette for the army of MapController.selUnit. The palette holds twenty-six unit
 * sprites from one unit[1] sheet plus a delete icon, on the same 35-by-38-pixel grid as the
 * terrain palette. A gray frame marks the cell of the selected unit's id. The last Graphics2D used
 * is kept in the static G2D.
 */
package components.panels;

import controllers.MapController;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import res.Resources;

public class UnitPanel extends JPanel{

    public static Graphics2D G2D;
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        G2D = (Graphics2D)g;
        drawSelected(G2D);

        int armyCol;
        // Colours 0 and 1 both give armyCol 0, and colour 3 gives 2; the sheet read is
        // unit[1][armyCol+1].
        if (MapController.selUnit.colour != 0) {
            armyCol = MapController.selUnit.colour-1;
        } else {
            armyCol = 0;
        }

        int delFix = 0;
        // When armyCol is even, delFix swaps each source cell's left and right edges, so drawImage
        // mirrors the sprite horizontally. For armyCol 0, the fourth cell reads x 168 down to 144.
        // Odd values draw the columns unflipped.
        if (armyCol %2 == 0) {
            delFix = 24; 
            // The first three cells take every other 24-pixel column, starting at 24, 72 and 120.
            // The cells after them use consecutive columns from 144 onward.
            G2D.drawImage(Resources.unit[1][armyCol+1], 12,  20, 36,  46, 24,  0, 0, 26, this);
            G2D.drawImage(Resources.unit[1][armyCol+1], 47,  20, 71,  46, 72,  0, 48, 26, this);
            G2D.drawImage(Resources.unit[1][armyCol+1], 82,  20, 106,  46, 120,  0, 96, 26, this);
        } else {
            G2D.drawImage(Resources.unit[1][armyCol+1], 12,  20, 36,  46, 24,  0, 48, 26, this);
            G2D.drawImage(Resources.unit[1][armyCol+1], 47,  20, 71,  46, 72,  0, 96, 26, this);
            G2D.drawImage(Resources.unit[1][armyCol+1], 82,  20, 106,  46, 120,  0, 144, 26, this);
        }
        G2D.drawImage(Resources.unit[1][armyCol+1], 117,  20, 141,  46, 144+delFix,  0, 168-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 152,  20, 176,  46, 168+delFix,  0, 192-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 187,  20, 211,  46, 192+delFix,  0, 216-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1],  12, 58,  36,  84, 216+delFix,  0, 240-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  47, 58,  71,  84, 240+delFix,  0, 264-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  82, 58, 106,  84, 264+delFix,  0, 288-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1], 117, 58, 141,  84, 288+delFix,  0, 312-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 152, 58, 176,  84, 312+delFix,  0, 336-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 187, 58, 211,  84, 336+delFix,  0, 360-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1],  12, 96,  36, 122, 360+delFix,  0, 384-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  47, 96,  71, 122, 384+delFix,  0, 408-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  82, 96, 106, 122, 408+delFix,  0, 432-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1], 117, 96, 141, 122, 432+delFix,  0, 456-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 152, 96, 176, 122, 456+delFix,  0, 480-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 187, 96, 211, 122, 480+delFix,  0, 504-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1],  12, 134,  36, 160, 504+delFix,  0, 528-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  47, 134,  71, 160, 528+delFix,  0, 552-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  82, 134, 106, 160, 552+delFix,  0, 576-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1], 117, 134, 141, 160, 576+delFix,  0, 600-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 152, 134, 176, 160, 600+delFix,  0, 624-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1], 187, 134, 211, 160, 624+delFix,  0, 648-delFix, 26, this);

        G2D.drawImage(Resources.unit[1][armyCol+1],  12, 172,  36, 198, 648+delFix,  0, 672-delFix, 26, this);
        G2D.drawImage(Resources.unit[1][armyCol+1],  47, 172,  71, 198, 672+delFix,  0, 696-delFix, 26, this);
        // The delete icon fills the third cell of the last row, which is the cell that id 0
        // frames.
        G2D.drawImage(Resources.del,                 82, 172, 106, 198,   0,  0,  24,  24, this);

    }
    /**
     * Id 0 frames the delete cell. Ids 1 to 6, 7 to 12, 13 to 18 and 19 to 24 fill rows one to
     * four, and ids 25 and 26 the first two cells of row five. Ids from 27 up draw no frame.
     * Example: id 9 gives x (9-7)*35+10 = 80 at y 58, framing the sprite at x 82 to 106.
     */
    static void drawSelected(Graphics2D G2D){
        
        G2D.setColor(Color.GRAY);
        int unID = MapController.selUnit.id;
        if (unID == 0) {
            G2D.drawRect( 80, 172, 27, 27);
            G2D.drawRect( 81, 173, 25, 25);
        } else if (unID < 7) {
            G2D.drawRect( (unID-1)*35+10 , 20  , 27, 27);
            G2D.drawRect( (unID-1)*35+11, 21, 25, 25);
        } else if (unID < 13){
            G2D.drawRect( (unID-7)*35+10 , 58  , 27, 27);
            G2D.drawRect( (unID-7)*35+11, 59, 25, 25);
        } else if (unID < 19){
            G2D.drawRect( (unID-13)*35+10 , 96  , 27, 27);
            G2D.drawRect( (unID-13)*35+11, 97, 25, 25);
        } else if (unID < 25){
            G2D.drawRect( (unID-19)*35+10 , 134  , 27, 27);
            G2D.drawRect( (unID-19)*35+11, 135, 25, 25);
        } else if (unID < 27){
            G2D.drawRect( (unID-25)*35+10 , 172  , 27, 27);
            G2D.drawRect( (unID-25)*35+11, 173, 25, 25);
        } 
    }
}
