/*
 * Holds a node's kind, flags, size, raw bytes and two IntArrayBuffer children.
 */
package app.script;

public class ScriptNode {

	public int kind;
	public int flags;
	public int size;
	public byte[] data;
	public IntArrayBuffer rightChild;
	public IntArrayBuffer leftChild;
}
