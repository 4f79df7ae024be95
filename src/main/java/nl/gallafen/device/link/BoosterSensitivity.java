package nl.gallafen.device.link;

import nl.gallafen.immutable.ComboItem;

/**
 * Чувствительность бустера: the booster's short-circuit sensitivity in percent, 1..100 on the wire.
 */
public enum BoosterSensitivity implements ComboItem {
	LOW(25),
	STANDARD(50),
	HIGH(75),
	MAXIMUM(100);

	public static BoosterSensitivity[] copyAll() {
		return values().clone();
	}

	/**
	 * The constant nearest to the value, so a value the list does not hold still selects one.
	 */
	public static BoosterSensitivity fromValue(int value) {
		return (BoosterSensitivity) ComboItem.nearest(values(), value);
	}

	private final int value;

	BoosterSensitivity(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value + " %";
	}
}
