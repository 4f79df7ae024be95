package nl.gallafen.device.link;

import nl.gallafen.immutable.ComboItem;

/**
 * Задержка обратной связи: how long an S88 contact must stay on or off before it counts, in
 * milliseconds, one byte on the wire.
 */
public enum FeedbackDelay implements ComboItem {
	NONE(0),
	SHORT(20),
	STANDARD(50),
	LONG(100),
	VERY_LONG(200);

	public static FeedbackDelay[] copyAll() {
		return values().clone();
	}

	/**
	 * The constant nearest to the value, so a value the list does not hold still selects one.
	 */
	public static FeedbackDelay fromValue(int value) {
		return (FeedbackDelay) ComboItem.nearest(values(), value);
	}

	private final int value;

	FeedbackDelay(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value + " ms";
	}
}
