package map;

public class Tile {
  public Terrain terrain;
  public Unit unit;
  public boolean fog = false;
  
  public Tile() {
    terrain = new Terrain();
    unit = new Unit();
  }
  
  /**
   * Shares the terrain and unit objects with t; fog is not copied and starts false.
   */
  public Tile(Tile t) {
    terrain = t.terrain;
    unit = t.unit;
  }
}
