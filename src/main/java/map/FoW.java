/*
 * Works out which tiles are fogged and paints the fog over the map. calculateFoW first fogs every
 * tile. It then clears fog around terrain id 5, around coloured property tiles (ids 16 to 24)
 * whose colour is ticked in FogMenu, and around units whose colour is ticked, taking each unit's
 * radius from getUnitVision. clearFoW writes into the fog flags stored in Map's tiles, and drawFog
 * only reads those flags, so calculateFoW must run before drawFog for the drawn fog to be current.
 */
package map;

import client.Main;

import components.menu.FogMenu;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

public class FoW {
  public static void calculateFoW() {
    // set all fogged
    for (int i=0; i<Map.width; i++) {
      for (int j=0; j<Map.height; j++) {
        Map.setFog(i, j, true);
      }
    }
    
    for (int i=0; i<Map.width; i++) {
      for (int j=0; j<Map.height; j++) {
        Terrain t = Map.getTerrain(i, j);
        Unit u = Map.getUnit(i, j);
        
        // Terrain vision
        if (t.id == 5) {
          // Terrain id 5 reveals radius 5 whatever its colour or the menu selection.
          clearFoW(i, j, 5, false);
        }
        // Owned properties of selected colours
        if (FogMenu.colours[t.colour].isSelected()) {
          // Colour 0 is excluded here, so an uncoloured property reveals nothing even when colour
          // 0 is ticked in the menu.
          if (t.id > 15 && t.id < 25 && t.colour != 0) {
            if (t.id == 21) {
              clearFoW(i, j, 5, false);
            } else {
              clearFoW(i, j, 2, false);
            }
          }
        }
        
        // Units
        if (u.id != 0) {
          if (FogMenu.colours[u.colour].isSelected()) {
            // adj is true only for units, so only units see into hiding terrain on the four tiles
            // next to them.
            clearFoW(i, j, getUnitVision(u.id, t.id), true);
          }
        }
      }
    }
  }
  
  /**
   * Clears a diamond of tiles whose Manhattan distance from (i, j) is at most radius. The row
   * half-width offset grows while k is negative and then shrinks. For radius 2, rows k=-2..2 get
   * offsets 0,1,2,1,0, which makes 13 tiles. The centre is always cleared first, even when it is
   * hiding terrain, and radius 0 clears only the centre.
   */
  static void clearFoW(int i, int j, int radius, boolean adj) {
    Map.setFog(i, j, false);

    // Iterate over all tiles within radius
    int offset = 0;
    for (int k=(-1*radius); k<=radius; k++) {
      for (int l=(-1*offset); l<=offset; l++) {
        if (Map.onMap(i+l, j+k)) {
          Terrain t = Map.getTerrain(i+l, j+k);
          // Hiding terrain is only revealed when adjacent
          if (t.id == 1 || t.id == 4 || t.id == 7 || t.id == 9 || (t.id == 16 && t.colour != 0) || (t.id > 16 && t.id < 25)) {
            // A hiding tile is cleared only for a unit and only at distance 0 or 1. Otherwise it
            // stays fogged, unless it holds a unit with id 15 to 20.
            if (adj && Math.abs(l) + Math.abs(k) <= 1) Map.setFog(i+l, j+k, false);
            
            // Units 15 to 20 are visible even there
            Unit u = Map.getUnit(i+l, j+k);
            if (u.id > 14 && u.id < 21) {
              Map.setFog(i+l, j+k, false);
            }
          } else {
            Map.setFog(i+l, j+k, false);
          }
        }
      }
      
      if (k < 0) {
        offset++;
      } else {
        offset--;
      }
    }
  }
  
  /**
   * Unit ids 1 and 2 see 5 tiles on terrain id 2 and 2 tiles anywhere else. Unlisted ids,
   * including the empty unit 0, return 0, so clearFoW reveals only their own tile.
   */
  static int getUnitVision(int unitID, int terrID) {
    switch (unitID) {
      case 4:
      case 14:
      case 15:
      case 23:
      case 25:
        return 5;
      case 17: case 18: case 22:
        return 4;
      case 6: case 8: case 11: case 12:
      case 16: case 21:
        return 3;
      case 1:
      case 2:
        if (terrID == 2) return 5;
        else return 2;
      case 7:
      case 20:
      case 24:
        return 1;
      case 3:
      case 5:
      case 9:
      case 10:
      case 13:
      case 19:
      case 26:
        return 2;
      default:
        return 0;
    }
  }
  
  /**
   * Shades each fogged tile with black at 30% opacity, as a tS-by-tS square at (i*tS, j*tS). The
   * composite is reset to fully opaque at the end so later drawing on the same Graphics2D is not
   * left translucent.
   */
  public static void drawFog(Graphics2D G2D) {
    G2D.setColor(Color.black);
    G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
    for (int i=0; i<Map.width; i++) {
      for (int j=0; j<Map.height; j++) {
        if (Map.isFog(i, j)) {
          G2D.fillRect(i*Main.tS, j*Main.tS, Main.tS, Main.tS);
        }
      }
    }
    G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
  }
}
