/*
 * Indexed int sequence: valueAt reads a position and size gives the count.
 */
package nl.gallafen.dcc;

public interface ValueRange {
	
	public static final int MAX_BYTE = 255;
	
	int size();
	
	int valueAt(int i);

}
