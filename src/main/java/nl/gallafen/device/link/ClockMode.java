package nl.gallafen.device.link;

/**
 * Тактовый режим S88: the three clock timings of the S88 bus, in microseconds. Each mode has its
 * own first timing, which identifies it.
 */
public enum ClockMode {
	SLOW("Slow", 100, 50, 50),
	STANDARD("Standard", 50, 25, 25),
	FAST("Fast", 20, 10, 10);

	public static ClockMode[] copyAll() {
		return values().clone();
	}

	/**
	 * Picks the mode by the first timing; an unknown timing gives STANDARD.
	 */
	public static ClockMode fromFirstTiming(int timing0, int timing1, int timing2) {
		for (ClockMode mode : values()) {
			if (mode.timings[0] == timing0) {
				return mode;
			}
		}
		return STANDARD;
	}

	private final String label;
	private final int[] timings;

	ClockMode(String label, int... timings) {
		this.label = label;
		this.timings = timings;
	}

	public int getTiming(int index) {
		return timings[index];
	}

	@Override
	public String toString() {
		return label + " (" + timings[0] + " µs)";
	}
}
