/*
 * Readings come from the arena; the port only sets which side the sensor sits on.
 */
package lejos.hardware.sensor;

import lejos.hardware.port.Port;
import lejos.hardware.port.SensorPort;
import sim.Arena;

/**
 * Stand-in for the EV3 hardware: red light reflected in the arena, S1 15 mm left of the middle, others right.
 */
public class EV3ColorSensor {
	private double toRight;
	
	public EV3ColorSensor (Port port) {
		toRight = port == SensorPort.S1 ? -15 : 15;
	}
	
	public SensorMode getRedMode () {
		return new SensorMode() {
			public String getName () { return "Red"; }
			public int sampleSize () { return 1; }
			public void fetchSample (float[] sample, int offset) { sample[offset] = Arena.reflection(toRight); }
		};
	}
}
