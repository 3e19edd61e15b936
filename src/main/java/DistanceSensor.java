/*
 * Wraps an ultrasonic sensor to report whether something is nearer than a fixed cutoff.
 */
import lejos.hardware.port.Port;
import lejos.hardware.sensor.EV3UltrasonicSensor;
import lejos.robotics.SampleProvider;

public class DistanceSensor {
	private SampleProvider sensor;
	private final int CUTOFF_VALUE = 20;
	
	public DistanceSensor (Port sensorPort) {
		sensor = (new EV3UltrasonicSensor(sensorPort)).getDistanceMode();
	}
	
	public boolean intersectionBlocked () {
		float[] values = new float[sensor.sampleSize()];
		
		sensor.fetchSample(values, 0);
		
		// Samples arrive in metres, so 0.15 becomes 15 cm, which is below the cutoff.
		if (values[0] * 100 < CUTOFF_VALUE)
			return true;
				
		return false;
	}
}
