package nl.gallafen.device.value;

/**
 * Масштаб: the track scale a RailSpeed module measures in, with its ratio; the ratio goes on the
 * wire in tenths.
 */
public enum RailSpeedValue {
	Z("Z 1:220", 220f),
	N("N 1:160", 160f),
	TT("TT 1:120", 120f),
	H0("H0 1:87", 87f),
	S("S 1:64", 64f),
	O("0 1:45", 45f),
	ONE("1 1:32", 32f),
	G("G 1:22.5", 22.5f);

	public static final RailSpeedValue DEFAULT = H0;

	public static RailSpeedValue[] getValues() {
		return values().clone();
	}

	/**
	 * The scale with this ratio, compared in tenths; null when there is none.
	 */
	public static RailSpeedValue fromValue(float speed) {
		for (RailSpeedValue v : values()) {
			if (Math.round(v.speed * 10) == Math.round(speed * 10)) {
				return v;
			}
		}
		return null;
	}

	private final String label;
	private final float speed;

	RailSpeedValue(String label, float speed) {
		this.label = label;
		this.speed = speed;
	}

	public float getSpeed() {
		return speed;
	}

	@Override
	public String toString() {
		return label;
	}
}
