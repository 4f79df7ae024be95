/*
 * Base for form panels. It owns a JPanel with the given layout (FlowLayout by default), shared
 * borders and a gap, plus helpers that read and select ComboItem entries in combo boxes and int
 * values in spinners.
 */
package nl.gallafen.device.ui.forms;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.Border;

import nl.gallafen.immutable.ComboItem;
import nl.gallafen.ui.BusyCounter;
import nl.gallafen.ui.list.WidthLimitedComboBox;

/**
 * Панель.
 * 
 */
public class FormPanel extends BusyCounter {

	public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(6, 6, 6, 6);

	/**
	 * Outer 6-pixel margin, an etched line, then 6-pixel inner padding.
	 */
	public static final Border GROUP_BORDER = BorderFactory.createCompoundBorder(
	    EMPTY_BORDER,
	    BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), EMPTY_BORDER));

	public static final int GAP = 12;

	protected final JPanel panel;

	public FormPanel() {
		this(new FlowLayout());
	}

	public FormPanel(LayoutManager layout) {
		panel = new JPanel(layout);
	}

	public final JComponent getComponent() {
		return panel;
	}

	/**
	 * Returns the selected ComboItem's value, or defaultValue when nothing is selected.
	 */
	protected int getSelectedValue(WidthLimitedComboBox combo, int defaultValue) {
		int value;
		ComboItem selected = (ComboItem) combo.getSelectedItem();
		if (selected != null) {
			value = selected.getValue();
		} else {
			value = defaultValue;
		}
		return value;
	}

	protected boolean selectValue(WidthLimitedComboBox combo, int value) {
		ComboBoxModel model = combo.getModel();
		// Linear search: the first item with the value is selected and true is returned. With no
		// match, the selection is left as it is and false is returned. Every element is cast to
		// ComboItem.
		for (int i = 0, len = model.getSize(); i < len; i++) {
			ComboItem item = (ComboItem) model.getElementAt(i);
			if (item.getValue() == value) {
				combo.setSelectedIndex(i);
				return true;
			}
		}
		return false;
	}

	protected final void setSpinnerValue(JSpinner spinner, int value) {
		spinner.setValue(Integer.valueOf(value));
	}

	protected final int getSpinnerValue(JSpinner spinner, int defaultValue) {
		Object value = spinner.getValue();
		// Non-numbers, including null, fall back to defaultValue. Other Number types are truncated
		// by intValue.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return defaultValue;
	}

}
