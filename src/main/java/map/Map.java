/*
 * Keeps the whole map as shared static state: a 30 by 20 grid of Tiles plus the name, author and
 * description strings. init must run before any getter, because the array starts with null
 * elements. The getters and setters do no bounds checks, so callers test onMap first. setTerrain
 * enforces the placement rules and can call itself on neighbours. setUnit makes sure at most one
 * unit of each colour keeps rank 4.
 */
package map;

import client.Main;

import java.awt.Point;

/**
 * All map data
 */
public class Map {
  public static Tile tile[][] = new Tile[30][20];
  public static int width = 30, height = 20;
  public static String name = "", author = "", description = "";
  
  public static void init() {
    for (int x=0; x<width; x++) {
      for (int y=0; y<height; y++) {
        tile[x][y] = new Tile();
      }
    }
  }
  
  /**
   * Wraps the coordinates in a Point and bounds-checks them against width and height.
   */
  public static boolean onMap(int x, int y) {
    return onMap(new Point(x, y));
  }
  
  public static boolean onMap(Point c) {
    if (c.x >= 0 && c.x < width && c.y >= 0 && c.y < height) return true;
    return false;
  }
  
  public static Unit getUnit(int x, int y) {
    return tile[x][y].unit;
  }
  
  /**
   * Demotes existing rank-4 units of u's colour in place to rank 0 before storing u. This includes
   * the unit currently on (x, y), which is replaced anyway.
   */
  public static void setUnit(int x, int y, Unit u) {
    if (u.rank == 4) {
      // only one unit per colour keeps rank 4
      for (int i=0; i<width; i++) {
        for (int j=0; j<height; j++) {
          Unit temp = getUnit(i, j);
          if (temp.rank == 4 && temp.colour == u.colour) {
            temp.rank = 0;
          }
        }
      }
    }
    
    tile[x][y].unit = u;
  }
  
  public static Terrain getTerrain(int x, int y) {
    return tile[x][y].terrain;
  }
  
  public static void setTerrain(int x, int y, Terrain t) {
    Terrain oldTerr = getTerrain(x, y);
    
    // Special cases
    switch (t.id) {
      // Not placed if there is land adjacent
      case 7:
      case 8:
        for (int i=-1; i<=1; i++) {
          for (int j=-1; j<=1; j++) {
            // The 3x3 test includes (x, y) itself, so a 7 or 8 is also refused when the tile it
            // replaces is land. Returning here leaves the map unchanged.
            if (onMap(x+i, y+j) && getTerrain(x+i, y+j).isLand()) return;
          }
        }
        break;
        
      case 11:
        // For example, placing 11 where 12 or 26 stood stores 26 instead.
        if (oldTerr.id == 12 || oldTerr.id == 26) t.id = 26;
        break;
        
      case 13:
      case 14:
        // Adding 14 maps 13 to 27 and 14 to 28 when the old tile is land, 12 or 26.
        if (oldTerr.isLand() || oldTerr.id == 12 || oldTerr.id == 26) t.id += 14;
        break;
        
      // remove other tiles of this kind
      case 16:
        if (t.colour != 0) {
          for (int i=0; i<width; i++) {
            for (int j=0; j<height; j++) {
              Terrain temp = getTerrain(i, j);
              // Resets every id-16 tile whose colour equals the index selected in Main.army1,
              // through a recursive setTerrain with default terrain.
              if (temp.id == 16 && temp.colour == Main.army1.getSelectedIndex()) setTerrain(i, j, new Terrain());
            }
          }
        }
        break;
    }
    
    // clear adjacent 25 / 29 tiles
    for (int i=-1; i<=1; i++) {
      for (int j=-1; j<=1; j++) {
        if (onMap(x+i, y+j)) {
          int id = getTerrain(x+i, y+j).id;
          if (id == 25 || id == 29) {
            // Assigned directly rather than through setTerrain, so none of the rules here run for
            // the cleared tiles. The 3x3 scan also covers (x, y) itself.
            tile[x+i][y+j].terrain = new Terrain();
          }
        }
      }
    }
    
    tile[x][y].terrain = t;
    
    // replace adjacent 7 / 8 tiles next to land
    if (getTerrain(x, y).isLand()) {
      for (int i=-1; i<=1; i++) {
        for (int j=-1; j<=1; j++) {
          if (onMap(x+i, y+j)) {
            int id = getTerrain(x+i, y+j).id;
            if (id == 7 || id == 8) {
              // Terrain(6, 0) is not land, so the recursive call does not recurse again from this
              // branch.
              setTerrain(x+i, y+j, new Terrain(6, 0));
            }
          }
        }
      }
    }
    
    // The centre Terrain is t itself, so setting ids to 50 also overwrites t.id. temp saves it and
    // restores it afterwards. The 5x5 reset only affects the outer ring, because the inner 3x3
    // already holds 50.
    if (t.id == 25 || t.id == 29) {
      int temp = t.id;
      // turn the surrounding tiles into 50 and remove their units
      for (int i=-1; i<=1; i++) {
        for (int j=-1; j<=1; j++) {
          if (onMap(x+i, y+j)) {
            getTerrain(x+i, y+j).id = 50;
            setUnit(x+i, y+j, new Unit());
          }
        }
      }
      
      // clear other 25 / 29 tiles nearby
      for (int i=-2; i<=2; i++) {
        for (int j=-2; j<=2; j++) {
          if (onMap(x+i, y+j)) {
            Terrain s = getTerrain(x+i, y+j);
            if (s.id == 25 || s.id == 29) {
              s.id = 0;
            }
          }
        }
      }
      getTerrain(x, y).id = temp;
    }
    
    // The empty unit (id 0) traverses any terrain, so only a real unit that cannot stand on the
    // final terrain is removed.
    if (!getTerrain(x, y).isTraversable(getUnit(x, y))) setUnit(x, y, new Unit());
  }
  
  public static boolean isFog(int x, int y) {
    return tile[x][y].fog;
  }
  
  public static void setFog(int x, int y, boolean fog) {
    tile[x][y].fog = fog;
  }
  
}
