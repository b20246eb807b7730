/*
 * Holds a scene's origin, size, timing values, frames, sequences and the tracks that Transition
 * looks up.
 */
package app.script;

public class Scene {

	public int originX;
	public int originY;
	public int flags;
	public int duration;
	public int loopCount;
	public int speed;
	public FrameBounds[] frames;
	public FrameSet[] sequences;
	public FrameSet currentSequence;
	public Track[] tracks;
	public int width;
	public int height;
}
