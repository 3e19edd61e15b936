/*
 * Finds shortest four-neighbour paths on a grid of crosses, some of them blocked. getPath first
 * floods breadth-first outward from the target, marking each reachable free cross with its step
 * count plus one. It then walks from the start to ever lower marks, so the path leaves out the
 * start and ends on the target.
 */
import java.util.ArrayList;
import java.util.LinkedList;

public class Grid {
	/**
	 * The order breaks ties on the walk back, so x moves come first.
	 */
	private final int[][] STEPS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
	
	private boolean[][] blocked;
	
	public Grid (int width, int height) {
		blocked = new boolean[width][height];
	}
	
	public void addBlockage (int x, int y) {
		if (isFree(x, y))
			blocked[x][y] = true;
	}
	
	/**
	 * Shortest path after (fromX, fromY) up to (x, y), x steps first; empty if there is none.
	 */
	public ArrayList<Node> getPath (int x, int y, int fromX, int fromY) {
		ArrayList<Node> path = new ArrayList<Node>();
		// 1 on the target, 0 where it can't be reached
		int[][] distance = new int[blocked.length][blocked[0].length];
		LinkedList<Node> queue = new LinkedList<Node>();
		
		if (isFree(x, y)) {
			distance[x][y] = 1;
			queue.add(new Node(x, y));
		}
		
		while (!queue.isEmpty()) {
			Node n = queue.remove();
			for (int[] s : STEPS) {
				int nx = n.getX() + s[0];
				int ny = n.getY() + s[1];
				if (isFree(nx, ny) && distance[nx][ny] == 0) {
					distance[nx][ny] = distance[n.getX()][n.getY()] + 1;
					queue.add(new Node(nx, ny));
				}
			}
		}
		
		// A start mark of 0 (blocked or cut off) or 1 (the target itself) gives an empty path.
		while (distance[fromX][fromY] > 1) {
			for (int[] s : STEPS) {
				if (isFree(fromX + s[0], fromY + s[1]) && distance[fromX + s[0]][fromY + s[1]] == distance[fromX][fromY] - 1) {
					fromX += s[0];
					fromY += s[1];
					path.add(new Node(fromX, fromY));
					break;
				}
			}
		}
		
		return path;
	}
	
	private boolean isFree (int x, int y) {
		return x >= 0 && y >= 0 && x < blocked.length && y < blocked[0].length && !blocked[x][y];
	}
}
