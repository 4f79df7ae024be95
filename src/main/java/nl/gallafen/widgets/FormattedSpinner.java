/*
 * Spinner whose editor text field uses a supplied formatter factory, right alignment and an
 * optional column count, keeping a format and suffix that the editor uses for its tooltip.
 */
package nl.gallafen.widgets;

import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;

final class FormattedSpinner extends JSpinner {
	private static final long serialVersionUID = 4922483465024700839L;

	final Format format;
	final String suffix;
	final DefaultFormatterFactory formatterFactory;
	final int columns;

	FormattedSpinner(SpinnerModel model, Format format, String suffix, DefaultFormatterFactory formatterFactory,
			int columns) {
		// the JSpinner constructor already calls createEditor while the fields are still unset, so
		// the editor is built again once they are assigned
		super(model);
		this.format = format;
		this.suffix = suffix;
		this.formatterFactory = formatterFactory;
		this.columns = columns;
		setEditor(createEditor(model));
	}

	@Override
	protected JComponent createEditor(SpinnerModel model) {
		// This spinner is passed twice: as owner, for the format and suffix fields, and as the
		// spinner the editor listens to.
		DefaultEditor editor = new FormattedSpinnerEditor(this, this);
		JFormattedTextField ftf = editor.getTextField();
		// DefaultEditor makes its text field read-only; this turns typing back on.
		ftf.setEditable(true);
		ftf.setFormatterFactory(formatterFactory);
		ftf.setHorizontalAlignment(SwingConstants.RIGHT);
		// Width grows by the suffix length, e.g. 5 columns and a three-character suffix give 8;
		// zero or less keeps the default width.
		if (columns > 0)
			ftf.setColumns(suffix != null ? (columns + suffix.length()) : columns);
		return editor;
	}
}
