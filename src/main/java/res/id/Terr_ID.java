/*
 * Integer codes for terrain and property types. The numbers do not follow the grouping in which
 * they are declared: bridges, land variants and the destroyed gun sit at 26-29, after the block at
 * 16-25, and TEMP stands apart at 50.
 */
package res.id;

public class Terr_ID {
	
	public static final int PLAINS = 0;
	public static final int WOODS = 1;
	public static final int MOUNTAIN = 2;
	public static final int WASTELAND = 3;
	public static final int RUINS = 4;
	public static final int FIRE = 5;
	public static final int SEA = 6;
	public static final int REEF = 7;
	
	public static final int ROUGH = 8;
	public static final int FOG = 9;
	public static final int ROAD = 10;
	public static final int SEA_BRIDGE = 11;
	/**
	 * 26 sits apart from its neighbours 11 and 12, so no code can be assumed to lie in a range
	 * just because it is declared next to others.
	 */
	public static final int RIVER_BRIDGE = 26;
	public static final int RIVER = 12;
	
	public static final int SEA_PLASMA = 13;
	public static final int LAND_PLASMA = 27;
	
	public static final int SEA_METEOR = 14;
	public static final int LAND_METEOR = 28;
	
	public static final int SHOAL = 15;

	/**
	 * HQ_SILO through TALON_GUN take the unbroken run 16-25.
	 */
	public static final int HQ_SILO = 16;
	public static final int CITY = 17;
	public static final int BASE = 18;
	public static final int PORT = 19;
	public static final int AIRPORT = 20;
	public static final int RADAR = 21;
	public static final int COM_TOWER = 22;
	public static final int TEMP_PORT = 23;
	public static final int TEMP_AIRPORT = 24;
	
	public static final int TALON_GUN = 25;
	public static final int TALON_GUN_DESTROYED = 29;
	
	/**
	 * Lies well above the highest other code, 29, so it cannot collide with any of them.
	 */
	public static final int TEMP = 50;

	
}
