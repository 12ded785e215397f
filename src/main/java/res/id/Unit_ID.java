/*
 * Unit type codes. NULL (0) marks the absence of a unit.
 */
package res.id;

public class Unit_ID {
	
	public static final int NULL = 0;
	/**
	 * The real units run from 1 to 26 with no gaps. A code is therefore a real unit exactly when 1
	 * <= id <= GUNBOAT, and an array of size 27 can be indexed by code.
	 */
	public static final int INFANTRY = 1;
	public static final int MECH = 2;
	public static final int BIKE = 3;
	public static final int RECON = 4;
	public static final int FLARE = 5;
	public static final int ANTI_AIR = 6;
	public static final int APC = 7;
	public static final int TANK = 8;
	public static final int HEAVY_TANK = 9;
	public static final int MEGA_TANK = 10;
	public static final int ARTILLERY = 11;
	public static final int ROCKETS = 12;
	public static final int ANTI_TANK = 13;
	public static final int MISSILES = 14;
	public static final int FIGHTER = 15;
	public static final int BOMBER = 16;
	public static final int DUSTER = 17;
	public static final int SEA_PLANE = 18;
	public static final int BATTLE_COPTER = 19;
	public static final int TRANSPORT_COPTER = 20;
	public static final int BATTLESHIP = 21;
	public static final int CARRIER = 22;
	public static final int CRUISER = 23;
	public static final int LANDER = 24;
	public static final int SUBMARINE = 25;
	public static final int GUNBOAT = 26;
}
