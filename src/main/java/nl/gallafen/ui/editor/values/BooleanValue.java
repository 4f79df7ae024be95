package nl.gallafen.ui.editor.values;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import nl.gallafen.ui.i18n.BundleTranslator;

/**
 * A Boolean edited in a check box. A non-empty text is the bundle key of the box's own text.
 */
public class BooleanValue extends ValueHolder {
	private final JCheckBox checkBox = new JCheckBox();

	public BooleanValue(final String text, final boolean defaultValue) {
		super(Boolean.valueOf(defaultValue));
		if (text.length() > 0) {
			BundleTranslator.applyToButton(checkBox, text);
		}
		checkBox.setSelected(defaultValue);
		checkBox.addItemListener(new ValueChangeForwarder(this));
	}

	@Override
	public JComponent getInputComponent() {
		return checkBox;
	}

	@Override
	public Object getValue() {
		return Boolean.valueOf(checkBox.isSelected());
	}

	@Override
	public void setValue(final Object value) {
		checkBox.setSelected(((Boolean) value).booleanValue());
	}
}
