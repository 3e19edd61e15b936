/*
 * Follows a line with two motors, using a proportional controller fed by a paired line sensor, and
 * stops and turns at crossings. calibrate first sweeps the sensors back and forth across the line,
 * then spins until the reading reaches 70. trackUntilCross and driveOverCross both loop on the
 * sensor's crossing flag. The turns reuse driveOverCross and then hand the same two motors to a
 * DifferentialPilot for a short advance and a rotation.
 */
import lejos.hardware.lcd.LCD;
import lejos.hardware.motor.EV3LargeRegulatedMotor;
import lejos.hardware.port.Port;
import lejos.robotics.RegulatedMotor;
import lejos.robotics.navigation.DifferentialPilot;
import lejos.utility.Delay;

public class LineTracker {
	private final int baseSpeed = 180;
	private final int pLineTracking = 2;
	
	private LineTrackSensor sensor;
	private RegulatedMotor leftMotor;
	private RegulatedMotor rightMotor;
	DifferentialPilot pilot;
	
	public LineTracker (Port lMotor, Port rMotor, Port lSensor, Port rSensor) {
		sensor = new LineTrackSensor(lSensor, rSensor);
		leftMotor = new EV3LargeRegulatedMotor(lMotor);
		rightMotor = new EV3LargeRegulatedMotor(rMotor);

        // Wheel diameter 56 and track width 125 are in the same unit as the travel distances
        // below.
        pilot = new DifferentialPilot(56, 125, leftMotor, rightMotor);
	}
	
	public void trackUntilCross () {
		while (sensor.atCross() == false) 
			trackLine();
		
		setDrive(0, 0);
	}
	
	public void turnAround() {
		driveOverCross();
        
        pilot.setAngularSpeed(90);
        pilot.setLinearSpeed(40);
        pilot.travel(40);
        pilot.rotate(180);
	}
	
	public void turnLeft() {
		driveOverCross();
        
        pilot.setAngularSpeed(90);
        pilot.setLinearSpeed(40);
        pilot.travel(40);
        pilot.rotate(90);
	}
	
	public void turnRight() {
		driveOverCross();
        
        pilot.setAngularSpeed(90);
        pilot.setLinearSpeed(40);
        pilot.travel(40);
        pilot.rotate(-90);
	}
	
	public void calibrate () {
		// The left motor call returns at once, so both wheels turn together; the right call blocks
		// until the first quarter swing ends.
		leftMotor.rotate(-90, true);
		rightMotor.rotate(90);
		
		for (int i = 0; i < 2; i++) {
 		
 			leftMotor.rotate(180, true);
			rightMotor.rotate(-180, true);
			
			// Only the left motor is polled; it is assumed to stop at about the same time as the
			// right one.
			while (leftMotor.isMoving()) {
				sensor.calibrate();
				Delay.msDelay(1);
			}

			leftMotor.rotate(-180, true);
			rightMotor.rotate(180, true);
			
			while (leftMotor.isMoving()) {
				sensor.calibrate();
				Delay.msDelay(1);
			}
		}
		
		setDrive(baseSpeed, -baseSpeed);
		
		// Busy-waits, spinning in place, until the sensor reading reaches 70.
		while (sensor.getValue() < 70) {
		}
		
		setDrive(0, 0);
		
		LCD.drawString("Finished Calib", 0, 0);
	}
	
	public void driveOverCross() {
		setDrive(baseSpeed, baseSpeed);
		
		while (sensor.atCross () == true) {
		}
		
		setDrive(0, 0);
	}
	
	private void setDrive (int left, int right) {
		// Zero floats the motor instead of braking; otherwise the sign picks the direction and the
		// magnitude sets the speed in degrees per second.
		if (left == 0)
			leftMotor.flt(true);
		else {
			leftMotor.setSpeed(Math.abs(left));
			if (left > 0)
				leftMotor.forward();
			else
				leftMotor.backward();
		}
		
		if (right == 0)
			rightMotor.flt(true);
		else {
			rightMotor.setSpeed(Math.abs(right));
			if (right > 0)
				rightMotor.forward();
			else
				rightMotor.backward();
		}
	}
	
	private void trackLine() {
		int currentValue = sensor.getValue();
		
		// With a reading of 10, the left wheel gets 180 + 20 = 200 and the right wheel 180 − 20 =
		// 160.
		int leftDrive = baseSpeed + currentValue * pLineTracking;
		int rightDrive = baseSpeed - currentValue * pLineTracking;
		
		setDrive (leftDrive, rightDrive);
	}
}
