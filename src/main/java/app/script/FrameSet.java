/*
 * Holds a count and a FrameBounds array that starts as two empty slots.
 */
package app.script;

public class FrameSet {

	public int count;
	public FrameBounds[] frames = new FrameBounds[2];
}
