/*
 * Enumerates four encodings, each paired with a fixed integer code that getCode returns.
 */
package nl.gallafen.dcc;

public enum DccEncoding {
	NONE(0),
	DCC(1),
	MOTOROLA(2),
	MFX(3);
	
	static public DccEncoding[] all() {
		return DccEncoding.values().clone();
	}
	
	static public DccEncoding fromName(String name) {
		// An unknown or differently cased name throws IllegalArgumentException.
		return valueOf(DccEncoding.class, name);
	}
	
	private final int code;
	
	private DccEncoding(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
}
