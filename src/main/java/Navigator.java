/*
 * Moves the robot between grid crossings by dead reckoning. It keeps the position and a compass
 * heading in degrees, asks a 5 by 9 grid for a path, and drives each step as an x leg followed by
 * a y leg. Before each leg it checks the ultrasonic sensor. A hit marks the crossing ahead as
 * blocked in the grid, notifies the listener, and triggers replanning. The constructor calibrates
 * and then tracks to the first crossing before any move is made.
 */
import java.util.ArrayList;

import lejos.hardware.lcd.LCD;
import lejos.hardware.port.MotorPort;
import lejos.hardware.port.SensorPort;

public class Navigator {
	private int xPos;
	private int yPos;
	/**
	 * 0, 90, 180 or 270, matching the constants below.
	 */
	private int heading;
	private final int NORTH = 0;
	private final int EAST = 90;
	private final int SOUTH = 180;
	private final int WEST = 270;
	
	
	private LineTracker robot;
	private DistanceSensor distance;
	private CrossListener listener = null;
	private Grid grid;
	
	private boolean blocked = false;
	
	public Navigator (int startX, int startY, int startHeading) {
		xPos = startX;
		yPos = startY;
		heading = startHeading;
		
		robot = new LineTracker(MotorPort.B, MotorPort.C, SensorPort.S1, SensorPort.S3); 
		grid = new Grid(5, 9);
		distance = new DistanceSensor(SensorPort.S4);
		
		robot.calibrate();
		
		robot.trackUntilCross();
	}
	
	public void moveTo (int x, int y) { 
		// getPath takes the target first and the current position second.
		ArrayList<Node> path = grid.getPath(x, y, xPos, yPos);
		for (Node n : path) {
			moveToNode (n);
			
				if (blocked)
					break;
		}
		
		// replan from the current position once a blockage was found
		if (blocked) {
			// Cleared before recursing so that the new attempt is not cut short at its first node.
			blocked = false;
			moveTo(x, y);
		}
	}
	
	private void moveToNode (Node n) {
		// make robot turn in direction
		int x = n.getX();
		int y = n.getY();
		
		LCD.drawString("Going to: " + x + " " + y, 0, 0);
		doCrossListenerAction ();
		if (x > xPos)
			turnToHeading (EAST);
		else if (x < xPos )
			turnToHeading (WEST);
		
		if (x != xPos && distance.intersectionBlocked()){
			blocked = true;
			LCD.drawString("BLOCKED", 6, 0);
			// The crossing ahead is one step along the heading. At EAST (90), sin gives 1 and cos
			// gives 0, so from (2,3) the cell (3,3) is marked.
			grid.addBlockage((int)Math.round(xPos + Math.sin(heading * Math.PI/180)), (int)Math.round(yPos + Math.cos(heading * Math.PI/180)));
			
			doObjectSeenListenerAction((int)Math.round(xPos + Math.sin(heading * Math.PI/180)), (int)Math.round(yPos + Math.cos(heading * Math.PI/180)));
			return ;
		}
			
		
		// drive straight
		while (x != xPos)  {
			// This leaves the current crossing first, since trackUntilCross would otherwise stop
			// at once.
			robot.driveOverCross();
			robot.trackUntilCross();
			if (heading == EAST)
				xPos++;
			else 
				xPos--;
		
			doCrossListenerAction ();
		}
		
		if (y > yPos)
			turnToHeading (NORTH);
		else if (y < yPos )
			turnToHeading (SOUTH);
		
		if (y != yPos && distance.intersectionBlocked()) {
			blocked = true;
			grid.addBlockage((int)Math.round(xPos + Math.sin(heading * Math.PI/180)), (int)Math.round(yPos + Math.cos(heading * Math.PI/180)));
			doObjectSeenListenerAction((int)Math.round(xPos + Math.sin(heading * Math.PI/180)), (int)Math.round(yPos + Math.cos(heading * Math.PI/180)));
			return;
		}
			
		while (y != yPos)  {
			robot.driveOverCross();
			robot.trackUntilCross();
			if (heading == NORTH)
				yPos++;
			else 
				yPos--;
			
			doCrossListenerAction ();
		}
	}
	
	public int getXCoord () {
		 return xPos;
	}

	public int getYCoord () {
		 return yPos;
	}
	
	public int getHeading () {
		return heading;
	}
	
	public void addListener (CrossListener c) {
		// Only one listener is kept, and a later call replaces the earlier one.
		listener = c;
	}
	
	private void doCrossListenerAction () {
		if (listener != null)
			listener.atCrossAction();
	}
	
	private void doObjectSeenListenerAction (int x, int y) {
		if (listener != null)
			listener.objectSeenAction(x, y);
	}
	
	private void turnToHeading (int desiredHeading) {
		// A difference of 90 or −270 is a quarter turn counter-clockwise. From EAST (90) to NORTH
		// (0) the difference is 90, and (90 + 270) % 360 gives 0; adding 270 instead of
		// subtracting 90 keeps the value non-negative.
		if (heading - desiredHeading == 90 || heading - desiredHeading == -270) {
			robot.turnLeft();
			heading = (heading + 270) % 360;
		} else if (Math.abs(heading - desiredHeading) == 180) {
			robot.turnAround();
			heading = (heading + 180) % 360;
		} else if (heading - desiredHeading == -90 || heading - desiredHeading == 270) {
			robot.turnRight ();
			heading = (heading + 90) % 360;
		}
		
		// This fires even when no turn was needed.
		doCrossListenerAction ();
		
		LCD.drawString("Current Heading:" + heading, 0, 5);
	}
}
