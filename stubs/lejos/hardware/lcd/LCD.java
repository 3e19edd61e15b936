/*
 * Prints to standard output instead of drawing on the brick's screen.
 */
package lejos.hardware.lcd;

/**
 * Stand-in for the EV3 hardware: prints what the brick's screen would show, and where.
 */
public class LCD {
	public static void drawString (String str, int x, int y) {
		System.out.println("LCD " + x + "," + y + ": " + str);
	}
}
