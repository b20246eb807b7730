/*
 * Holds an origin, column and row counts, and a two-dimensional int cell array.
 */
package app.script;

public class Grid {

	public int originX;
	public int originY;
	public int columns;
	public int rows;
	public int[][] cells;
}
