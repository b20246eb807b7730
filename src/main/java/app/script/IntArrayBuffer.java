/*
 * Wraps a fixed-size int array; start and length stay zero until set.
 */
package app.script;

public class IntArrayBuffer {

	public int[] values;
	public int start;
	public int length;

	public IntArrayBuffer(int size) {
		this.values = new int[size];
	}
}
