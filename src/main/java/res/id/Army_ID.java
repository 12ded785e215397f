/*
 * Army colour codes 0-10 and their display names. The names are filled in at load time.
 */
package res.id;

public class Army_ID {

	/**
	 * Counts all eleven codes, NEUTRAL included, and sizes the per-army image arrays.
	 */
	public static final int NUM = 11;
	// army names are filled in from 'ArmyList.txt'
	public static String[] PCOLOURS = {"Neutral","","","","","","","","","",""};
	/**
	 * Has no neutral entry, so UCOLOURS[i] names army i+1. CustomCombo adds 1 to the selected
	 * index for this reason.
	 */
	public static String[] UCOLOURS = {"","","","","","","","","",""};
	
	public static final int NEUTRAL = 0;
	public static final int RED = 1;
	public static final int BLUE = 2;
	public static final int YELLOW = 3;
	public static final int BLACK = 4;
	public static final int GREEN = 5;
	public static final int PINK = 6;
	public static final int AMBER = 7;
	public static final int PURPLE = 8;
	public static final int JADE = 9;
	public static final int CYAN = 10;
}
