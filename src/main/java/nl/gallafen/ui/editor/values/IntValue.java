package nl.gallafen.ui.editor.values;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * An Integer edited in a spinner over a number model from min to max.
 */
public class IntValue extends ValueHolder {
	private final SpinnerNumberModel model;
	private JSpinner spinner;

	public IntValue(final int defaultValue, final int min, final int max, final int step) {
		super(Integer.valueOf(defaultValue));
		model = new SpinnerNumberModel(defaultValue, min, max, step);
		model.addChangeListener(new ValueChangeForwarder(this));
	}

	/**
	 * Called once, on first use of the component, so an override may read the fields its own
	 * constructor sets.
	 */
	protected JSpinner buildSpinner(final SpinnerModel model) {
		final JSpinner result = new JSpinner(model);
		// whole numbers without grouping, so a port shows as 11082
		result.setEditor(new JSpinner.NumberEditor(result, "#"));
		return result;
	}

	private JSpinner getSpinner() {
		if (spinner == null) {
			spinner = buildSpinner(model);
		}
		return spinner;
	}

	@Override
	public JComponent getComponent() {
		return getSpinner();
	}

	/**
	 * The spinner's text field.
	 */
	@Override
	public JComponent getInputComponent() {
		return ((JSpinner.DefaultEditor) getSpinner().getEditor()).getTextField();
	}

	@Override
	public Object getValue() {
		return model.getValue();
	}

	@Override
	public void setValue(final Object value) {
		model.setValue(value);
	}
}
