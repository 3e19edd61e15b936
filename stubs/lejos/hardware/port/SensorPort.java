/*
 * Lacks S2, which leJOS also defines.
 */
package lejos.hardware.port;

import lejos.internal.ev3.EV3Port;

/**
 * Stand-in for the EV3 hardware: the brick's sensor ports as plain values.
 */
public interface SensorPort {
	Port S1 = new EV3Port("S1", EV3Port.SENSOR_PORT, 0);
	Port S3 = new EV3Port("S3", EV3Port.SENSOR_PORT, 2);
	Port S4 = new EV3Port("S4", EV3Port.SENSOR_PORT, 3);
}
