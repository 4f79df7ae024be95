package nl.gallafen.ui.editor.values;

import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import nl.gallafen.network.address.IpAddress;

/**
 * An IpAddress edited as text. Text that does not parse is refused: the field goes back to the
 * last valid value.
 */
public class ObjectValue extends ValueHolder {
	private final JFormattedTextField field;

	public ObjectValue(final Object defaultValue) {
		super(defaultValue);
		field = new JFormattedTextField(new ParsingFormatter(this));
		field.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
		field.setValue(defaultValue);
		field.addPropertyChangeListener("value", new ValueChangeForwarder(this));
	}

	/**
	 * Null when the text is not a valid value.
	 */
	protected Object parse(final String text) {
		return IpAddress.parse(text);
	}

	@Override
	public JComponent getInputComponent() {
		return field;
	}

	/**
	 * Commits the typed text first, so it counts even while the field still has the focus.
	 */
	@Override
	public Object getValue() {
		try {
			field.commitEdit();
		} catch (ParseException e) {
			// invalid text: the last valid value stays
		}
		return field.getValue();
	}

	@Override
	public void setValue(final Object value) {
		field.setValue(value);
	}
}
