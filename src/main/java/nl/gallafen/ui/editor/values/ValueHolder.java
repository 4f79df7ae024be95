package nl.gallafen.ui.editor.values;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A value edited in a Swing component. reset() goes back to the default given at construction.
 */
public abstract class ValueHolder {
	private final List listeners = new ArrayList();
	private final Object defaultValue;

	protected ValueHolder(final Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * The component that takes the input and the focus.
	 */
	public abstract JComponent getInputComponent();

	/**
	 * The component placed in a form; by default the input component itself.
	 */
	public JComponent getComponent() {
		return getInputComponent();
	}

	public abstract Object getValue();

	public abstract void setValue(Object value);

	public void reset() {
		setValue(defaultValue);
	}

	public void addListener(final ValueListener listener) {
		listeners.add(listener);
	}

	public void removeListener(final ValueListener listener) {
		listeners.remove(listener);
	}

	public boolean isEnabled() {
		return getComponent().isEnabled();
	}

	public void setEnabled(final boolean enabled) {
		getComponent().setEnabled(enabled);
	}

	public boolean isVisible() {
		return getComponent().isVisible();
	}

	public void setVisible(final boolean visible) {
		getComponent().setVisible(visible);
	}

	/**
	 * The column count of a text input, 0 for any other input.
	 */
	public int getColumns() {
		final JComponent input = getInputComponent();
		return input instanceof JTextField ? ((JTextField) input).getColumns() : 0;
	}

	protected void fireValueChanged() {
		// a copy, so a listener may remove itself while being told
		final Object[] targets = listeners.toArray();
		for (int i = 0; i < targets.length; i++) {
			((ValueListener) targets[i]).valueChanged(this);
		}
	}
}
