/*
 * Defines only B and C, where leJOS also has A and D.
 */
package lejos.hardware.port;

import lejos.internal.ev3.EV3Port;

/**
 * Stand-in for the EV3 hardware: the brick's motor ports as plain values.
 */
public interface MotorPort {
	Port B = new EV3Port("B", EV3Port.MOTOR_PORT, 1);
	Port C = new EV3Port("C", EV3Port.MOTOR_PORT, 2);
}
