/*
 * The arena's clock turns the motor through step at its set speed toward its limit, with no
 * acceleration; flt and stop both halt at once, where leJOS floats or brakes.
 */
package lejos.hardware.motor;

import lejos.hardware.port.MotorPort;
import lejos.hardware.port.Port;
import lejos.robotics.RegulatedMotor;
import lejos.robotics.RegulatedMotorListener;
import lejos.utility.Delay;
import sim.Arena;

/**
 * Stand-in for the EV3 hardware: the arena turns it at its speed toward its limit angle, with no inertia.
 */
public class EV3LargeRegulatedMotor implements RegulatedMotor {
	private double angle;
	private double limit;
	private int speed = 360;
	
	public EV3LargeRegulatedMotor (Port port) {
		Arena.attach(this, port == MotorPort.B);
	}
	
	public synchronized double step (double seconds) {
		double turn = Math.max(-speed * seconds, Math.min(speed * seconds, limit - angle));
		angle = turn == limit - angle ? limit : angle + turn;
		return turn;
	}
	
	private synchronized void go (double limit) {
		this.limit = limit;
	}
	
	public void forward () { go(Double.POSITIVE_INFINITY); }
	public void backward () { go(Double.NEGATIVE_INFINITY); }
	public synchronized void flt () { limit = angle; }
	public void flt (boolean immediateReturn) { flt(); }
	public void stop () { flt(); }
	public void stop (boolean immediateReturn) { flt(); }
	public synchronized boolean isMoving () { return limit != angle; }
	public void rotate (int angle) { rotate(angle, false); }
	public void rotate (int angle, boolean immediateReturn) { rotateTo(getTachoCount() + angle, immediateReturn); }
	public void rotateTo (int limitAngle) { rotateTo(limitAngle, false); }
	
	public void rotateTo (int limitAngle, boolean immediateReturn) {
		go(limitAngle);
		if (!immediateReturn)
			waitComplete();
	}
	
	public void waitComplete () {
		while (isMoving())
			Delay.msDelay(1);
	}
	
	public synchronized int getTachoCount () { return (int) Math.round(angle); }
	public synchronized void setSpeed (int speed) { this.speed = speed; }
	public synchronized int getSpeed () { return speed; }
	public float getMaxSpeed () { return 800; }
	/**
	 * Always 0, where leJOS reports the actual speed.
	 */
	public int getRotationSpeed () { return 0; }
	public int getLimitAngle () { return 0; }
	public boolean isStalled () { return false; }
	public RegulatedMotorListener removeListener () { return null; }
	public void addListener (RegulatedMotorListener listener) {}
	/**
	 * Does nothing, so the tacho count is never zeroed, unlike leJOS.
	 */
	public void resetTachoCount () {}
	public void setStallThreshold (int error, int time) {}
	public void setAcceleration (int acceleration) {}
	public void synchronizeWith (RegulatedMotor[] motors) {}
	public void startSynchronization () {}
	public void endSynchronization () {}
	public void close () {}
}
