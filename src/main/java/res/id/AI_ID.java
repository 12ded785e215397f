/*
 * AI order codes. NAMES[i] labels code i+1, because NULL has no name.
 */
package res.id;

public class AI_ID {
	
	public static final String[] NAMES = {"Attack", "All Out", "Defence", "Stop"};
	
	public static final int NULL = 0;
	public static final int ATTACK = 1;
	public static final int ALL_OUT = 2;
	public static final int DEFENCE = 3;
	public static final int STOP = 4;
}
