/*
 * Ignores its port; readings come from the arena.
 */
package lejos.hardware.sensor;

import lejos.hardware.port.Port;
import lejos.robotics.SampleProvider;
import sim.Arena;

/**
 * Stand-in for the EV3 hardware: meters to the nearest obstacle ahead in the arena.
 */
public class EV3UltrasonicSensor {
	public EV3UltrasonicSensor (Port port) {
	}
	
	public SampleProvider getDistanceMode () {
		return new SampleProvider() {
			public int sampleSize () { return 1; }
			public void fetchSample (float[] sample, int offset) { sample[offset] = Arena.distance(); }
		};
	}
}
