/*
 * Reads two reflected-red light sensors across a line and turns them into a steering error and a
 * cross test. calibrate must be called repeatedly while both sensors pass over black and white,
 * because scaling uses the darkest and brightest readings seen.
 */
import lejos.hardware.port.Port;
import lejos.hardware.sensor.EV3ColorSensor;
import lejos.robotics.SampleProvider;

public class LineTrackSensor {
	private SampleProvider[] sensors = new SampleProvider[2];
	private float[] black = {1, 1};
	private float[] white = {0, 0};
	private final int BLACK_VALUE = 50;
	
	public LineTrackSensor (Port lSensor, Port rSensor) {
		sensors[0] = (new EV3ColorSensor(lSensor)).getRedMode();
		sensors[1] = (new EV3ColorSensor(rSensor)).getRedMode();
	}
	
	public void calibrate () {
		for (int i = 0; i < 2; i++) {
			float value = fetch(i);
			black[i] = Math.min(black[i], value);
			white[i] = Math.max(white[i], value);
		}
	}
	
	/**
	 * Left minus right, each scaled to 0 on black and 100 on white: positive when the right sensor is on the line.
	 */
	public int getValue () {
		return scaled(0) - scaled(1);
	}
	
	public boolean atCross () {
		// Both readings under 50 on the 0–100 scale means both sensors see dark, as on a crossing
		// line.
		return scaled(0) < BLACK_VALUE && scaled(1) < BLACK_VALUE;
	}
	
	private int scaled (int i) {
		return (int)((fetch(i) - black[i]) * 100 / (white[i] - black[i]));
	}
	
	private float fetch (int i) {
		float[] values = new float[sensors[i].sampleSize()];
		sensors[i].fetchSample(values, 0);
		return values[0];
	}
}
