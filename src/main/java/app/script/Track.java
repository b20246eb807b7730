/*
 * Holds a track id with its start and end frame numbers.
 */
package app.script;

public class Track {

	public int startFrame;
	public int endFrame;
	public int trackId;
}
