/*
 * Stores a terrain type as a mutable pair of id and colour. The default constructor gives id 0,
 * colour 0. The static draw helpers cut 24x48 cells from sprite sheets in Resources and stretch
 * them over one tile's width and two tiles' height. The instance queries classify the id: which
 * unit ids may stand on it, whether it is a property and whether it counts as land. Map, TerrStyle
 * and FoW rely on these id lists for placement, sprite joins and vision.
 */
package map;

import client.Main;

import java.awt.Graphics2D;

import res.Resources;

public class Terrain {
  public int id, colour;
  
  /** Make terrain with id 0 and no colour */
  public Terrain() {
    id = 0;
    colour = 0;
  }
  
  public Terrain(int id, int colour) {
    this.id = id;
    this.colour = colour;
  }
  
  /**
   * The source column is terrID-2, each 24 pixels wide. For example, terrID 3 reads x 24 to 48.
   * The image is drawn from one tile above y, so it covers the tile above as well.
   */
  public static void drawBasic(Graphics2D G2D, int x, int y, int terrID) {
    G2D.drawImage(
        Resources.terrain[1],
        Main.tS * x, Main.tS * (y-1),
        Main.tS * (x+1), Main.tS * (y+1),
        (terrID-2)*24, 0,
        (terrID-1)*24, 48,
        null);
  }
  
  /**
   * The uncoloured id 0 uses the fixed cell at x 216 to 240 of sheet 0. Any other pair reads
   * column terrID from the sheet for its colour.
   */
  public static void drawProperty(Graphics2D G2D, int x, int y, int terrID, int colour) {
    if (terrID == 0 && colour == 0) {
      G2D.drawImage(
          Resources.property[0],
          Main.tS * x, Main.tS * (y-1),
          Main.tS * (x+1), Main.tS * (y+1),
          216, 0,
          240, 48,
          null);
    } else {
      G2D.drawImage(
          Resources.property[colour],
          Main.tS * x, Main.tS * (y-1),
          Main.tS * (x+1), Main.tS * (y+1),
          terrID*24, 0,
          (terrID+1)*24, 48,
          null);
    }
  }
  
  /**
   * The outer switch groups unit ids and the inner switch lists terrain ids. Units 1 to 20 list
   * the terrain they cannot enter, while units 21 to 26 (except 24 and 26, which also allow 15)
   * list the only terrain they may enter. Unlisted unit ids, including the empty unit 0, may stand
   * anywhere.
   */
  public boolean isTraversable(Unit u) {
    switch (u.id) {
    case 1:
    case 2:
      switch (id) {
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 13:
      case 14:
      case 25:
      case 27:
      case 28:
      case 29:
      case 50:
        return false;
      default: return true;
      }

    case 3: case 4:
    case 5: case 6:
    case 7: case 8:
    case 9: case 10:
    case 11: case 12:
    case 13: case 14:
      switch (id) {
      case 2:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 12:
      case 13:
      case 14:
      case 25:
      case 27:
      case 28:
      case 29:
      case 50:
        return false;
      default: return true;
      }
    
    case 15: case 16: 
    case 17: case 18:
    case 19: case 20:
      switch (id) {
      case 5:
      case 13:
      case 14:
      case 25:
      case 27:
      case 28:
      case 29:
      case 50:
        return false;
      default: return true;
      }
      
    case 21: case 22: case 23: case 25:
      switch (id) {
      case 6: case 7:
      case 8: case 9:
      case 11:
      case 19: case 23:
        return true;
      default: return false;
      }
      
    case 24: case 26:
      switch (id) {
      case 6: case 7:
      case 8: case 9:
      case 11: case 15:
      case 19: case 23:
        return true;
      default: return false;
      }
      
    default: return true;
    }
  }
  
  /**
   * Ids 16 to 24, the same range FoW tests directly.
   */
  public boolean isProperty() {
    switch (id) {
    case 16: case 17: case 18:
    case 19: case 20:
    case 21: case 22: case 23:
    case 24:
      return true;
    default: return false;
    }
  }
  
  /**
   * Id 0 is in this list, so a default Terrain counts as land.
   */
  public boolean isLand() {
    switch (id) {
    case 0:
    case 1: case 2: case 3:
    case 4: case 5: case 10:
    case 16:
    case 17:
    case 18:
    case 20: case 21: case 22:
    case 24: case 25: case 27:
    case 28:
    case 29:
    case 50:
      return true;
    default: return false;
    }
  }
  
  public String toString() {
    return "\nID         " + id
         + "\nColour     " + colour;
  }
}
