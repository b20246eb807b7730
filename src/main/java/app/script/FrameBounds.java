/*
 * Mutable frame size and anchor; ImageDrawer subtracts the anchor from the draw position.
 */
package app.script;

public class FrameBounds {

	public int width;
	public int height;
	public int anchorX;
	public int anchorY;
}
