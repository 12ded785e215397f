/*
 * Paints the terrain and property palette. Each entry is a 24-pixel-wide sprite cut from a
 * Resources sheet and placed on a grid whose columns start 35 pixels apart from x 12 and whose
 * rows step 38 pixels. A gray frame marks the cell of Main.idToPlace, and the property rows take
 * their sheet from the index selected in Main.army1. The last Graphics2D used is kept in the
 * static G2D.
 */
package components.panels;

import client.Main;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import res.Resources;
import res.id.Army_ID;

public class TerrainPanel extends JPanel{

    public static Graphics2D G2D;
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        G2D = (Graphics2D)g;
        
        // temp fill for units and properties too
        for (int i=0; i < Army_ID.NUM; i++) {
            G2D.drawImage(Resources.unit[0][i], -50, -50, -25, -25, 0,0,1000,1000,this);
            G2D.drawImage(Resources.unit[1][i], -50, -50, -25, -25, 0,0,1000,1000,this);
            G2D.drawImage(Resources.property[i], -50, -50, -25, -25, 0,0,1000,1000,this);
        }

        // The frame surrounds a cell rather than covering it. For idToPlace 7, the outer rectangle
        // spans x 45 to 72 around the sprite at x 47 to 71.
        drawSelected(G2D);
        
        // terrain to blank them
        G2D.drawImage(Resources.terrain[1], 187 , 36, 211, 84, 96, 0, 120, 48, this);
        G2D.drawImage(Resources.terrain[1], 117 , 74, 141, 122, 96, 0, 120, 48, this);
        G2D.drawImage(Resources.terrain[1], 117 , 36, 141, 84, 96, 0, 120, 48, this);
        
        G2D.drawImage(Resources.terrain[1],  47, 74,  71, 122, 0, 0, 24, 48, this);
        G2D.drawImage(Resources.terrain[1],  82, 74, 106, 122, 0, 0, 24, 48, this);
        G2D.drawImage(Resources.terrain[1],  12, 22,  36, 46, 0, 24, 24, 48, this);

        // top row
        G2D.drawImage(Resources.terrain[2],  47, 22,  71, 46, 0,  0, 24, 24, this);
        // Source rows 26 to 58 and destination rows 14 to 46 are both 32 pixels tall, so the
        // sprite draws unscaled and rises 8 pixels above the row top at y 22.
        G2D.drawImage(Resources.terrain[2],  82, 14, 106, 46, 0, 26, 24, 58, this);
        G2D.drawImage(Resources.terrain[1], 117, 22, 141, 46, 24, 24, 48, 48, this);
        G2D.drawImage(Resources.terrain[1], 152, 22, 176, 46, 48, 24, 72, 48, this);
        G2D.drawImage(Resources.terrain[1], 187,  3, 211, 46, 72, 5, 96, 48, this);
        
        // second row
        G2D.drawImage(Resources.terrain[1],  12, 36,  36,  84, 96, 0, 120, 48, this);
        G2D.drawImage(Resources.terrain[1],  47, 36,  71,  84, 120, 0, 144, 48, this);
        G2D.drawImage(Resources.terrain[1],  82, 36, 106,  84, 144, 0, 168, 48, this);
        
        // drawn semi-transparent
        G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.7f));
        G2D.drawImage(Resources.terrain[1], 117, 36, 141,  84, 168, 0, 192, 48, this);
        G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1f));

        G2D.drawImage(Resources.terrain[3], 152, 60, 176,  84, 0, 0, 24, 24, this);
        G2D.drawImage(Resources.terrain[3], 187, 60, 211,  84, 0, 24, 24, 48, this);
        // third row
        G2D.drawImage(Resources.terrain[3],  12, 98,  36, 122, 0, 48, 24, 72, this);
        G2D.drawImage(Resources.terrain[3],  47, 98,  71, 122, 0, 72, 24, 96, this);
        G2D.drawImage(Resources.terrain[3],  82, 94, 106, 122, 0, 96, 24, 124, this);

        G2D.drawImage(Resources.terrain[4], 117, 98, 141, 122, 336, 0, 360 , 24, this);
        // The 72 by 72 source is drawn into a 24 by 24 cell, shrinking the sprite by a factor of
        // three.
        G2D.drawImage(Resources.terrain[5], 152, 98, 176, 122, 0, 0, 72, 72, this);
        G2D.drawImage(Resources.terrain[5], 187, 98, 211, 122, 72, 0, 144, 72, this);

        // fourth row
        if (Main.army1.getSelectedIndex() == 0) {
            G2D.drawImage(Resources.property[0], 12, 112, 36, 160, 216, 0, 240, 48, this);
        } else {
            G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()],  12, 112,  36, 160, 0, 0, 24, 48, this);
        }
        
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()],  47, 112,  71, 160, 24, 0, 48, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()],  82, 112, 106, 160, 48, 0, 72, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 117, 112, 141, 160, 72, 0, 96, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 152, 112, 176, 160, 96, 0, 120, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 187, 112, 211, 160, 120, 0, 144, 48, this);

        // fifth row
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 12, 150, 36, 198, 144, 0, 168, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 47, 150, 71, 198, 168, 0, 192, 48, this);
        G2D.drawImage(Resources.property[Main.army1.getSelectedIndex()], 82, 150, 106, 198, 192, 0, 216, 48, this);

    }
    /**
     * Ids 0 to 5 fill row one, 6 to 11 row two, 12 to 15 the first four cells of row three, 16 to
     * 21 row four and 22 to 24 row five. Ids 25 and 29 frame the last two cells of row three.
     * Example: 14 gives x (14-12)*35+10 = 80 at y 96.
     */
    static void drawSelected(Graphics2D G2D){
        
        G2D.setColor(Color.GRAY);
        if (Main.idToPlace < 6) {
            G2D.drawRect( Main.idToPlace*35+10 , 20  , 27, 27);
            G2D.drawRect( Main.idToPlace*35+10+1, 20+1, 25, 25);
        } else if (Main.idToPlace < 12){
            G2D.drawRect( (Main.idToPlace-6)*35+10 , 58  , 27, 27);
            G2D.drawRect( (Main.idToPlace-6)*35+10+1, 58+1, 25, 25);
        } else if (Main.idToPlace < 16){
            G2D.drawRect( (Main.idToPlace-12)*35+10 , 96  , 27, 27);
            G2D.drawRect( (Main.idToPlace-12)*35+10+1, 96+1, 25, 25);
        } else if (Main.idToPlace < 22){
            G2D.drawRect( (Main.idToPlace-16)*35+10 , 134  , 27, 27);
            G2D.drawRect( (Main.idToPlace-16)*35+10+1, 134+1, 25, 25);
        } else if (Main.idToPlace < 25){
            G2D.drawRect( (Main.idToPlace-22)*35+10 , 172  , 27, 27);
            G2D.drawRect( (Main.idToPlace-22)*35+10+1, 172+1, 25, 25);
        } else if (Main.idToPlace == 25){
            G2D.drawRect( 150, 96, 27, 27);
            G2D.drawRect( 151, 97, 25, 25);
        } else if (Main.idToPlace == 29){
            G2D.drawRect( 185, 96, 27, 27);
            G2D.drawRect( 186, 97, 25, 25);
        }
    }
}
