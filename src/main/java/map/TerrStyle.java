/*
 * Chooses sprite variants for terrain that joins up with its neighbours by building bitmasks from
 * Map's tiles. getStyle adds 1, 2, 4 and 8 for connections to the north, east, south and west, and
 * getHorStyle adds 1 for east and 2 for west. checkConnection decides, per terrain id, which
 * neighbour ids count as joined. Shoal tiles use an 8-bit mask, and isShoalValid decides whether a
 * shoal fits its surroundings. Cliffs combine edge bits with diagonal bits and remap the result to
 * a tile index.
 */
package map;

public class TerrStyle {
  public static int getHorStyle(int id, int x, int y) {
    int style = 0;

    if (checkConnection(id, x+1, y)) style++;
    if (checkConnection(id, x-1, y)) style += 2;
    
    return style;
  }
  
  /**
   * For example, joined neighbours to the north and west give 1 + 8 = 9, and no joined neighbours
   * give 0.
   */
  public static int getStyle(int id, int x, int y) {
    int style = 0;
    if (checkConnection(id, x, y-1)) style++;
    if (checkConnection(id, x+1, y)) style += 2;
    if (checkConnection(id, x, y+1)) style += 4;
    if (checkConnection(id, x-1, y)) style += 8;

    return style;
  }
  
  /**
   * Off-map neighbours never join, and neither do tiles being styled with an id missing from the
   * switch.
   */
  public static boolean checkConnection(int id, int x, int y) {
    if (Map.onMap(x, y)) {
      Terrain t = Map.getTerrain(x, y);
      
      switch (id) {
      case 6:
        if (t.isLand() || t.id == 12 || t.id == 26) return true;
        break;
        
      case 1:
        if (t.id == id) return true;
        break;
        
      case 2:
        if (t.id == id) return true;
        break;
        
      case 10:
        if (t.id == 10 || t.id == 11 || t.id == 26) return true;
        break;
        
      case 11:
        if (t.isLand() || t.id == 11 || t.id == 26) return true;
        break;
        
      case 12:
        // Id 12 joins any neighbour that is neither land nor id 15.
        if (!t.isLand() && t.id != 15) return true;
        break;
        
      case 27:
        if (t.id == 13 || t.id== id || t.id == 14 || t.id == 28) return true;
        break;
        
      case 28:
        if (t.id == 13 || t.id== 27) return true;
        break;
      }
    }
    return false;
  }
  
  /**
   * For example, sea to the north and shoal to the east give 1 + 32 = 33. A neighbour never counts
   * as both sea and shoal, because id 15 is excluded from sea.
   */
  public static int getShoalStyle(int x, int y) {
    // First four bits are sea, second four are shoal
    int style = 0;
    
    // sea
    if (checkShoalConnection(x, y-1, "SEA")) style++;
    if (checkShoalConnection(x+1, y, "SEA")) style += 2;
    if (checkShoalConnection(x, y+1, "SEA")) style += 4;
    if (checkShoalConnection(x-1, y, "SEA")) style += 8;
    
    // shoal
    if (checkShoalConnection(x, y-1, "SHOAL")) style += 16;
    if (checkShoalConnection(x+1, y, "SHOAL")) style += 32;
    if (checkShoalConnection(x, y+1, "SHOAL")) style += 64;
    if (checkShoalConnection(x-1, y, "SHOAL")) style += 128;
    
    return style;
  }
  
  /**
   * Counts land, 12 and 26 as blocking. Returns false when a blocking diagonal has neither of its
   * adjacent orthogonal neighbours blocking, when the blocking sides form a straight N-S or E-W
   * corridor, or when no orthogonal side is blocking. For example, N and E alone give true, while
   * N and S alone give false.
   */
  public static boolean isShoalValid(int x, int y) {
    boolean NW = checkShoalCollision(x-1, y-1);
    boolean N = checkShoalCollision(x, y-1);
    boolean NE = checkShoalCollision(x+1, y-1);
    boolean E = checkShoalCollision(x+1, y);
    boolean SE = checkShoalCollision(x+1, y+1);
    boolean S = checkShoalCollision(x, y+1);
    boolean SW = checkShoalCollision(x-1, y+1);
    boolean W = checkShoalCollision(x-1, y);
    
    if ((NE && !N && !E) || (NW && !N && !W) || (SE && !S && !E) || (SW && !S && !W)) return false;
    if ((N && S && !E && !W) || (E && W && !N && !S)) return false;
    if (!N && !S && !E && !W) return false;
    
    return true;
  }
  
  public static boolean checkShoalConnection(int x, int y, String d) {
    if (Map.onMap(x, y)) {
      Terrain t = Map.getTerrain(x, y);
      if (d.equals("SEA")) {
        if (t.isLand() || t.id == 12 || t.id == 26 || t.id == 15) return false;
        else return true;
      } else {
        if (t.id == 15) return true;
        else return false;
      }
    } else {
      // Off-map neighbours count as sea, so shoal at the map edge blends into sea on that side.
      if (d.equals("SEA")) return true;
      else return false;
    }
  }
  
  /**
   * Unlike the sea test, off-map tiles do not count here.
   */
  public static boolean checkShoalCollision(int x, int y) {
    if (Map.onMap(x, y)) {
      Terrain t = Map.getTerrain(x, y);
      if (t.isLand() || t.id == 12 || t.id == 26) return true;
      else return false;
    } else {
      return false;
    }
  }
  
  /**
   * A diagonal bit (16 for NW, 32 for NE, 64 for SE, 128 for SW) is added only when neither edge
   * beside that corner joins. For example, north plus SE gives 1 + 64 = 65.
   */
  public static int getCliffStyle(int x, int y) {
    int style = 0;
    boolean up = false, down = false, left = false, right = false;
    
    if (checkConnection(6, x, y-1)) { style++; up = true; }
    if (checkConnection(6, x+1, y)) { style += 2; right = true; }
    if (checkConnection(6, x, y+1)) { style += 4; down = true; }
    if (checkConnection(6, x-1, y)) { style += 8; left = true; }
    
    // nw - 16
    if (checkConnection(6, x-1, y-1) && !up && !left) style += 16;
    if (checkConnection(6, x+1, y-1) && !up && !right) style += 32;
    if (checkConnection(6, x+1, y+1) && !down && !right) style += 64;
    if (checkConnection(6, x-1, y+1) && !down && !left) style += 128;
    
    // Map combinations with corners to their tile index
    switch (style) {
    // Listed combinations map to indices 17 to 46, so 65 becomes 27. Unlisted values, such as 0 to
    // 16, are returned unchanged.
    case 18: style = 17; break;
    case 20: style = 18; break;
    case 22: style = 19; break;
    case 32: style = 20; break;
    case 36: style = 21; break;
    case 40: style = 22; break;
    case 44: style = 23; break;
    case 48: style = 24; break;
    case 52: style = 25; break;
    case 64: style = 26; break;
    case 65: style = 27; break;
    case 72: style = 28; break;
    case 73: style = 29; break;
    case 80: style = 30; break;
    case 96: style = 31; break;
    case 104: style = 32; break;
    case 112: style = 33; break;
    case 128: style = 34; break;
    case 129: style = 35; break;
    case 130: style = 36; break;
    case 131: style = 37; break;
    case 144: style = 38; break;
    case 146: style = 39; break;
    case 160: style = 40; break;
    case 176: style = 41; break;
    case 192: style = 42; break;
    case 193: style = 43; break;
    case 208: style = 44; break;
    case 224: style = 45; break;
    case 240: style = 46; break;
      
    default: break;
    }
    
    return style;
  }
  
}
