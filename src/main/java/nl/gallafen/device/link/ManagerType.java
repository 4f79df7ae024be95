/*
 * Maps the numeric manager type that a device reports to a constant with a display label. Codes
 * other than 3 and 6 resolve to UNKNOWN: fromCode(6) gives S88MASTER, and fromCode(0) gives
 * UNKNOWN.
 */
package nl.gallafen.device.link;

/**
 * Тип менеджера.
 * 
 */
public enum ManagerType {
	
	MANAGER(3, "μCon-Manager"), 
	S88MASTER(6, "μCon-S88-Master"), 
	UNKNOWN(-1, "???");
	
	public static ManagerType[] getValues() {
		return values().clone();
	}
	
	public static ManagerType fromName(String name) {
		return Enum.valueOf(ManagerType.class, name);
	}
	
	public static ManagerType fromCode(int code) {
		if (ManagerType.MANAGER.code == code) {
			return ManagerType.MANAGER;
		}
		if (ManagerType.S88MASTER.code == code) {
			return ManagerType.S88MASTER;
		}
		return ManagerType.UNKNOWN;
	}
	
	private final int code;
	
	private final String label;
	
	ManagerType(int code, String label) {
		this.code = code;
		this.label = label;
	}

	/**
	 * True for the two known types. Only UNKNOWN, with code -1, fails.
	 */
	public boolean isValid() {
		return 0 < code;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getLabel() {
		return label;
	}
		
	/**
	 * Returns the label, so lists and combo boxes show the label text rather than the constant
	 * name.
	 */
	@Override
	public String toString() {
		return label;
	}
	
}
