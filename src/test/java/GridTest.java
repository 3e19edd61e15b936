/*
 * Checks Grid.getPath on a 5-by-9 grid: the route order, the detour around a blocked cross, and
 * empty paths for unreachable targets; blockages off the grid must not throw.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class GridTest {
	private String crosses (ArrayList<Node> path) {
		String s = "";
		for (Node n : path)
			s += n.getX() + "," + n.getY() + " ";
		return s.trim();
	}
	
	@Test
	public void shortestPathGoesAroundBlockedCross () {
		Grid grid = new Grid(5, 9);
		assertEquals("1,0 2,0 2,1", crosses(grid.getPath(2, 1, 0, 0)));
		grid.addBlockage(1, 0);
		// With (1,0) blocked, the route takes four steps through row 1.
		assertEquals("0,1 1,1 2,1 2,0", crosses(grid.getPath(2, 0, 0, 0)));
	}
	
	@Test
	public void unreachableTargetGivesEmptyPath () {
		Grid grid = new Grid(5, 9);
		grid.addBlockage(4, 1);
		grid.addBlockage(3, 0);
		grid.addBlockage(2, 2);
		grid.addBlockage(-1, 0);
		grid.addBlockage(5, 9);
		assertTrue(grid.getPath(5, 0, 0, 0).isEmpty());
		assertTrue(grid.getPath(2, 2, 0, 0).isEmpty());
		// (4,0) is walled in by the blocked (3,0) and (4,1).
		assertTrue(grid.getPath(4, 0, 0, 0).isEmpty());
		assertTrue(grid.getPath(0, 0, 0, 0).isEmpty());
	}
}
