/*
 * Declares transfer settings: an enabled switch, a reversed switch and a numeric level.
 */
package nl.gallafen.dcc;

public interface TransferFlags {

	boolean isEnabled();
	
	boolean isReversed();
	
	int getLevel();
}
