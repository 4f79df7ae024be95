/*
 * Common surface for form rows: enabled and visible state, the input component and its optional
 * label.
 */
package nl.gallafen.widgets;

import javax.swing.JComponent;

public interface FormControl {
	boolean isEnabled();

	void setEnabled(boolean enabled);

	boolean isVisible();

	void setVisible(boolean visible);

	JComponent getLabelComponent();

	JComponent getComponent();
}
