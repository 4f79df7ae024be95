/*
 * Integer spinner field backed by an IntValue holding default, minimum, maximum and step; reads
 * pass the stored default to Numbers.intValue as its fallback.
 */
package nl.gallafen.widgets;

import nl.gallafen.immutable.Numbers;
import nl.gallafen.ui.binding.IntBinding;
import nl.gallafen.ui.editor.values.IntValue;

public class IntField extends SpinnerField {
	public static final Integer ZERO = Integer.valueOf(0);

	public static IntField create(int defaultValue) {
		// Uses the font-size label key with range 4 to 128 and step 1.
		return create("text.font.size", 4, 128, 1, defaultValue);
	}

	public static IntField create(String key, int defaultValue) {
		// Range 1 to 65536, step 1.
		return create(key, 1, 65536, 1, defaultValue);
	}

	public static IntField create(String key, int min, int max, int step, int defaultValue) {
		return new IntField(key, new IntValue(defaultValue, min, max, step), defaultValue);
	}

	private final int defaultValue;

	protected IntField(String key, IntValue model, int defaultValue) {
		super(key, model);
		this.defaultValue = defaultValue;
	}

	public int getValue() {
		return Numbers.intValue(model.getValue(), defaultValue);
	}

	public void setValue(int value) {
		// Zero reuses the shared ZERO constant; other values are boxed with Integer.valueOf.
		model.setValue(value != 0 ? Integer.valueOf(value) : ZERO);
	}

	public int getDefaultValue() {
		return defaultValue;
	}

	public void resetToDefault() {
		setValue(defaultValue);
	}

	public IntBinding asBinding() {
		// Each call creates a new binding over the same holder.
		return new IntBinding(model);
	}
}
