/*
 * Mutable holder of two public ints, both zero when constructed.
 */
package braberio.renvefen.com.text;

public class IntPair {
	public int first;
	public int second;

	public IntPair() {
	}
}
