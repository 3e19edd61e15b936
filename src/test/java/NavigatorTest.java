/*
 * Runs the Navigator in the simulated arena, logging each cross and object callback in heard.
 * start sets the obstacles property first, since the arena loads obstacles from it when a left
 * motor attaches. The tests then check the final pose, the callbacks and the printed status.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import sim.Arena;

public class NavigatorTest implements CrossListener {
	private Navigator navigator;
	private String heard = "";
	
	public void atCrossAction () {
		heard += navigator.getXCoord() + "," + navigator.getYCoord() + " ";
	}
	
	public void objectSeenAction (int x, int y) {
		heard += "object " + x + "," + y + " ";
	}
	
	private void start (String obstacles) {
		System.setProperty("obstacles", obstacles);
		navigator = new Navigator(0, 0, 0);
		navigator.addListener(this);
	}
	
	@Test(timeout = 60000)
	public void startStopsAtFirstCross () {
		start("");
		assertTrue(Arena.at(0, 0));
	}
	
	@Test(timeout = 60000)
	public void drivesToTargetShowingStatus () {
		PrintStream out = System.out;
		ByteArrayOutputStream lcd = new ByteArrayOutputStream();
		// Captures standard output, where the LCD stub prints, so the status text can be checked.
		System.setOut(new PrintStream(lcd));
		start("");
		navigator.moveTo(2, 3);
		System.setOut(out);
		assertTrue(lcd.toString(), lcd.toString().contains("Finished Calib") && lcd.toString().contains("Going to: 2 3"));
		assertEquals("2 3 0", navigator.getXCoord() + " " + navigator.getYCoord() + " " + navigator.getHeading());
		assertTrue(Arena.at(2, 3));
		assertTrue(heard, heard.startsWith("0,0 ") && heard.contains(" 1,0 ") && heard.endsWith(" 2,3 "));
	}
	
	@Test(timeout = 60000)
	public void goesAroundBlockedCross () {
		start("1,0;3,1");
		navigator.moveTo(2, 0);
		// (3,1) must show up neither as an object nor as a cross.
		assertTrue(heard, heard.contains("object 1,0 ") && !heard.contains("3,1"));
		assertTrue(Arena.at(2, 0));
	}
}
