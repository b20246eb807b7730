/*
 * Mutable holder for a byte array, two int arrays, a length and an offset.
 */
package app.script;

public class DataBlock {

	public byte[] bytes;
	public int[] table;
	public int length;
	public int offset;
	public int[] indices;
}
