/*
 * Records where and how a scene plays: its position, frame range, speed, looping and reverse
 * flags.
 */
package app.script;

public class Transition {

	public Scene scene;
	public int x;
	public int y;
	public int startFrame;
	public int frameCount;
	public Track track;
	public int speed;
	public boolean looping;
	public boolean reversed;

	public void configure(Scene scene, int x, int y, int startFrame, int frameCount, int trackIndex, int speed, boolean looping, boolean reversed) {
		this.scene = scene;
		this.x = x;
		this.y = y;
		this.startFrame = startFrame;
		this.frameCount = frameCount;
		// This looks up scene.tracks at once, so the scene needs a tracks array and an in-range
		// index.
		this.track = this.scene.tracks[trackIndex];
		this.speed = speed;
		this.looping = looping;
		this.reversed = reversed;
	}

}
