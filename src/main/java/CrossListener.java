/**
 * Callbacks that navigation invokes at crossings, after turns, and on obstacles.
 */
public interface CrossListener {
	public void atCrossAction();
	
	public void objectSeenAction(int x, int y);
}
