/**
 * Drives the robot to each cross given as an x y argument pair, in order, printing its position
 * and heading at every cross and wherever objects are seen; a trailing odd argument is ignored.
 */
public class Main implements CrossListener {
	private Navigator navigator = new Navigator(0, 0, 0);
	
	public static void main (String[] args) {
		Main main = new Main();
		main.navigator.addListener(main);
		
		for (int i = 0; i + 1 < args.length; i += 2)
			main.navigator.moveTo(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]));
	}
	
	public void atCrossAction () {
		System.out.println("At cross " + navigator.getXCoord() + " " + navigator.getYCoord() + ", heading " + navigator.getHeading());
	}
	
	public void objectSeenAction (int x, int y) {
		System.out.println("Object seen at " + x + " " + y);
	}
}
