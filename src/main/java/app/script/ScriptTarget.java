/*
 * Callback operations on tracks, timing, volume and control flow; each implementer decides what
 * every call does.
 */
package app.script;

public interface ScriptTarget {

	void applyTransform(int fromTrack, int toTrack, int style);

	void selectTrack(int trackIndex);

	void setDelay(int delay);

	void playTrack(int trackIndex);

	void stopTrack(int trackIndex);
  
	void reset();

	void finishScript();

	void setVolume(int volume);

	void waitFrames(int frames);

	void branchTo(int offset);
}
