/*
 * Describes a unit as a mutable record of id, colour, ai, hp, rank, fuel and ammo, plus two
 * references to other units. Id 0 with ai 1 and hp 10 is the empty unit that fills unoccupied
 * tiles. Static tables give the maximum fuel and ammo for each unit id, with -1 for ids not
 * listed.
 */
package map;

public class Unit {
  public int id, ai, colour;
  public byte hp;
  public byte rank;
  
  public byte fuel, ammo;
  
  public Unit unit1, unit2;
  
  /** Make empty unit */
  public Unit() {
    id = 0;
    ai = 1;
    colour = 0;
    hp = 10;
    rank = 0;
    
    fuel = 0; ammo = 0;
    unit1 = null; unit2 = null;
  }
  
  /**
   * Takes hp before rank, while the seven-argument constructor takes rank before hp. fuel and ammo
   * are left at 0 and unit1 and unit2 at null.
   */
  public Unit(int id, int colour, int ai, byte hp, byte rank) {
    this.id = id;
    this.ai = ai;
    this.colour = colour;
    this.hp = hp;
    this.rank = rank;
  }
  
  public Unit(int id, int colour, int ai, byte rank, byte hp, byte fuel, byte ammo) {
    this.id = id;
    this.colour = colour;
    this.ai = ai;
    this.rank = rank;
    this.hp = hp;
    this.fuel = fuel;
    this.ammo = ammo;
  }
  
  /**
   * Rounds hp tenths upward: 10 gives 1, 95 gives 10, and 0 gives 0.
   */
  public int hp() {
    return (int) Math.ceil((double) hp / 10);
  }
  
  /**
   * Copies only the scalar fields, so the copy's unit1 and unit2 are null.
   */
  public Unit clone() {
    return new Unit(id, colour, ai, rank, hp, fuel, ammo);
  }
  
  /**
   * Returns -1 for unlisted ids, including the empty unit 0.
   */
  public static byte getMaxFuel(int id) {
    switch (id) {
    case 1: case 7: case 15: case 16: case 17: case 19: case 20: case 21: case 22: case 23:
    case 24: case 26:
      return 99;
    case 2: case 3: case 8: case 25:
      return 70;
    case 4:
      return 80;
    case 5: case 6:
      return 60;
    case 9: case 10: case 11: case 12: case 13: case 14:
      return 50;
    case 18:
      return 40;
    default:
      return -1;
    }
  }
  
  /**
   * Returns -1 for unlisted ids, including 0, 1, 3, 4, 20 and 24.
   */
  public static byte getMaxAmmo(int id) {
    switch (id) {
    case 6: case 8: case 11: case 13: case 15: case 16: case 19: case 21: case 25: 
      return 6;
    case 2: case 5: case 18:
      return 3;
    case 22:
      return 4;
    case 17: case 23:
      return 9;
    case 9: case 10: case 12: case 14:
      return 5;
    case 7: case 26:
      return 1;
    default:
      return -1;
    }
  }

  
  public String toString() {
    return "\nID         " + id
         + "\nAI         " + ai
         + "\nColour     " + colour
         + "\nHP         " + hp
         + "\nRank       " + rank;
  }
}
