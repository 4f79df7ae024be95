/*
 * Base for labeled fields backed by spinners, with factories that build a FormattedSpinner.
 */
package nl.gallafen.widgets;

import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.text.DefaultFormatterFactory;

import nl.gallafen.ui.editor.values.ValueHolder;

public abstract class SpinnerField extends LabeledField {
	public static JSpinner createSpinner(SpinnerModel model, JFormattedTextField.AbstractFormatter a_format,
			Format n_format, String suffix, int columns) {
		// Wraps the single formatter in a DefaultFormatterFactory as its default formatter, then
		// delegates to the other factory.
		return createSpinner(model, new DefaultFormatterFactory(a_format), n_format, suffix, columns);
	}

	public static JSpinner createSpinner(SpinnerModel model, DefaultFormatterFactory formats, Format n_format,
			String suffix, int columns) {
		// n_format and suffix feed only the editor tooltip; the formatter factory drives what the
		// text field shows and parses.
		return new FormattedSpinner(model, n_format, suffix, formats, columns);
	}

	public SpinnerField(String key, ValueHolder model) {
		super(key, model);
	}
}
