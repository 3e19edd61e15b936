/*
 * Simulates the robot on the line grid. A daemon thread steps both motors each millisecond and
 * updates the pose from the two wheels' travel, and the sensor stubs read reflection, obstacle
 * distance and position from a point ahead of it. A new left motor resets the robot and reloads
 * the obstacles.
 */
package sim;

import java.util.ArrayList;

import lejos.hardware.motor.EV3LargeRegulatedMotor;
import lejos.utility.Delay;

/**
 * Stand-in for the EV3 hardware: the field in mm, north +y. Lines 20 mm wide cross at (200 i, 200 j), cross (i, j);
 * obstacles 80 mm across stand on the crosses in property obstacles ("2,0;1,3"). Motor B drives the left wheel.
 */
public class Arena {
	private static final double WHEEL = 56;
	private static final double TRACK = 125;
	private static final double AHEAD = 60;
	private static final double STEP = 0.004;
	
	private static volatile EV3LargeRegulatedMotor left;
	private static volatile EV3LargeRegulatedMotor right;
	// x, y and heading in radians clockwise from north
	private static volatile double[] pose;
	private static ArrayList<double[]> obstacles = new ArrayList<double[]>();
	
	static {
		Thread clock = new Thread(() -> {
			while (true) {
				Delay.msDelay(1);
				step();
			}
		});
		clock.setDaemon(true);
		clock.start();
	}
	
	/**
	 * A new left motor is a new robot, on the line 100 mm south of cross (0, 0), facing north.
	 */
	public static synchronized void attach (EV3LargeRegulatedMotor motor, boolean isLeft) {
		if (!isLeft) {
			right = motor;
			return;
		}
		left = motor;
		right = null;
		pose = new double[] {0, -100, 0};
		obstacles.clear();
		for (String cross : System.getProperty("obstacles", "").split(";")) {
			String[] xy = cross.split(",");
			if (xy.length == 2)
				obstacles.add(new double[] {200 * Integer.parseInt(xy[0].trim()), 200 * Integer.parseInt(xy[1].trim())});
		}
	}
	
	private static synchronized void step () {
		if (left == null || right == null)
			return;
		double l = left.step(STEP) * Math.PI * WHEEL / 360;
		double r = right.step(STEP) * Math.PI * WHEEL / 360;
		double heading = pose[2] + (l - r) / TRACK;
		pose = new double[] {pose[0] + (l + r) / 2 * Math.sin(heading), pose[1] + (l + r) / 2 * Math.cos(heading), heading};
	}
	
	private static double[] ahead (double toRight) {
		double[] p = pose;
		return new double[] {p[0] + AHEAD * Math.sin(p[2]) + toRight * Math.cos(p[2]), p[1] + AHEAD * Math.cos(p[2]) - toRight * Math.sin(p[2]), p[2]};
	}
	
	private static double offLine (double v) {
		return Math.abs(v - 200 * Math.round(v / 200));
	}
	
	/**
	 * 0.1 within 5 mm of a line's middle, 0.9 from 15 mm on.
	 */
	public static float reflection (double toRight) {
		double[] s = ahead(toRight);
		return (float) Math.max(0.1, Math.min(0.9, 0.5 + (Math.min(offLine(s[0]), offLine(s[1])) - 10) * 0.08));
	}
	
	public static synchronized float distance () {
		double[] s = ahead(0);
		double nearest = 2550;
		for (double[] o : obstacles) {
			double along = (o[0] - s[0]) * Math.sin(s[2]) + (o[1] - s[1]) * Math.cos(s[2]);
			double aside = (o[0] - s[0]) * Math.cos(s[2]) - (o[1] - s[1]) * Math.sin(s[2]);
			if (along > 0 && Math.abs(aside) < 40)
				nearest = Math.min(nearest, along - Math.sqrt(1600 - aside * aside));
		}
		return nearest < 2550 ? (float) nearest / 1000 : Float.POSITIVE_INFINITY;
	}
	
	// the light sensors' middle on cross (x, y)
	public static boolean at (int x, int y) {
		double[] s = ahead(0);
		return Math.hypot(s[0] - 200 * x, s[1] - 200 * y) < 20;
	}
}
