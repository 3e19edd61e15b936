/**
 * A grid cross's x, y coordinates, fixed once built.
 */
public class Node {
	private int x;
	private int y;
	
	public Node (int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public int getX () {
		return x;
	}
	
	public int getY () {
		return y;
	}
}
