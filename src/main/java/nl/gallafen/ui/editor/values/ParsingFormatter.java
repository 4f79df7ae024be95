/*
 * Converts field text with the owner's parse method and values with toString, for the
 * JFormattedTextField of an ObjectValue.
 */
package nl.gallafen.ui.editor.values;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Converts with the owner's parse method and the value's toString.
 */
class ParsingFormatter extends JFormattedTextField.AbstractFormatter {
	private static final long serialVersionUID = 1694021573385271097L;

	final ObjectValue owner;

	ParsingFormatter(final ObjectValue owner) {
		this.owner = owner;
	}

	@Override
	public Object stringToValue(final String text) throws ParseException {
		final Object value = owner.parse(text);
		// A null from parse becomes a ParseException, so the field refuses the text and keeps its
		// last valid value.
		if (value == null) {
			throw new ParseException(text, 0);
		}
		return value;
	}

	@Override
	public String valueToString(final Object value) throws ParseException {
		return value == null ? "" : value.toString();
	}
}
