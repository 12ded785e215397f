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
   * Copies the terrain and unit of t into new objects; fog is not copied and starts false.
   */
  public Tile(Tile t) {
    terrain = new Terrain(t.terrain.id, t.terrain.colour);
    unit = t.unit.clone();
  }
}
