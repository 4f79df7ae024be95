/*
 * Wraps a boolean value holder with an optional label and returns a stored default whenever the
 * holder has no value.
 */
package nl.gallafen.widgets;

import nl.gallafen.ui.editor.values.BooleanValue;

public final class BooleanField extends LabeledField {
	public static BooleanField create(String key, boolean defaultValue) {
		return new BooleanField(key, new BooleanValue("", defaultValue), defaultValue);
	}

	/**
	 * Passes the text to the holder instead, and the null key means no label is created.
	 */
	public static BooleanField create(boolean defaultValue, String text) {
		return new BooleanField(null, new BooleanValue(text, defaultValue), defaultValue);
	}

	private final boolean defaultValue;

	protected BooleanField(String labelText, BooleanValue model, boolean defaultValue) {
		super(labelText, model);
		this.defaultValue = defaultValue;
	}

	public boolean getValue() {
		Boolean value = (Boolean) model.getValue();
		// A null from the holder yields defaultValue rather than false.
		return value != null ? value.booleanValue() : defaultValue;
	}

	public void setValue(boolean value) {
		model.setValue(Boolean.valueOf(value));
	}
}
