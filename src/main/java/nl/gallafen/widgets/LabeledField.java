/*
 * Base for fields whose value, input component and state live in a ValueHolder, paired with an
 * optional label. The constructor points the label at the holder's input component and sets its
 * text from a resource key or literal text. Enabled, visible and font changes go to both label and
 * holder, while value listeners, reset and focus queries go to the holder alone.
 */
package nl.gallafen.widgets;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

import nl.gallafen.ui.editor.values.ValueHolder;
import nl.gallafen.ui.editor.values.ValueListener;
import nl.gallafen.ui.i18n.BundleTranslator;

public abstract class LabeledField implements FormControl {
	private final JLabel label;
	/**
	 * Subclasses read and write typed values through this holder.
	 */
	protected final ValueHolder model;

	public LabeledField(String key, ValueHolder model) {
		this.model = model;
		// A null key means no label; the label-aware methods then touch only the holder.
		this.label = key != null ? new JLabel() : null;
		if (label != null) {
			// The label targets the input component, while layout uses getComponent.
			label.setLabelFor(this.model.getInputComponent());
			// a leading dot marks literal text instead of a resource key
			if (key.startsWith("."))
				label.setText(key.substring(1));
			else
				BundleTranslator.applyToLabel(label, key);
		}
	}

	public JLabel getLabel() {
		return label;
	}

	public JComponent getComponent() {
		return model.getComponent();
	}

	public void addListener(ValueListener listener) {
		this.model.addListener(listener);
	}

	public void removeListener(ValueListener listener) {
		this.model.removeListener(listener);
	}

	public void reset() {
		model.reset();
	}

	public boolean hasFocus() {
		// Focus is read from the input component, not from getComponent.
		return model.getInputComponent().hasFocus();
	}

	@Override
	public boolean isEnabled() {
		return model.isEnabled();
	}

	@Override
	public boolean isVisible() {
		return model.isVisible();
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (label != null)
			label.setEnabled(enabled);
		model.setEnabled(enabled);
	}

	@Override
	public void setVisible(boolean visible) {
		if (label != null)
			label.setVisible(visible);
		model.setVisible(visible);
	}

	public void setFont(Font f) {
		if (label != null)
			label.setFont(f);
		model.getComponent().setFont(f);
	}

	public int getColumns() {
		return model.getColumns();
	}

	@Override
	public JComponent getLabelComponent() {
		return getLabel();
	}
}
