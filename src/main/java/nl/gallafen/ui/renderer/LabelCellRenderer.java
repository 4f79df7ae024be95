/*
 * Renders values as text in one reused label, which BaseCellRenderer then styles.
 */
package nl.gallafen.ui.renderer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

import nl.gallafen.ui.cell.CellState;

public class LabelCellRenderer extends BaseCellRenderer {

	private static final long serialVersionUID = 6444962540640534177L;
	protected final JLabel label = new DefaultTableCellRenderer();

	public LabelCellRenderer() {
		label.setBorder(getCellBorder());
	}

	@Override
	protected JComponent createComponent(Object value, CellState cellState) {
		return configureLabel(value);
	}

	protected JComponent configureLabel(final Object value) {
		final String text = valueToText(value);
		label.setText(text);
		// Empty text gets no tooltip; valueToText must not return null, or length() throws.
		label.setToolTipText(text.length() > 0 ? text : null);
		return label;
	}

	/**
	 * Subclasses can override this to change the displayed text; null maps to an empty string.
	 */
	protected String valueToText(Object value) {
		return value == null ? "" : value.toString();
	}
}
