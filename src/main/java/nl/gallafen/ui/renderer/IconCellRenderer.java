/*
 * Shows an Icon value centred in the shared label inherited from LabelCellRenderer.
 */
package nl.gallafen.ui.renderer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import nl.gallafen.ui.cell.CellState;

public class IconCellRenderer extends LabelCellRenderer {

	private static final long serialVersionUID = -4569531385886455283L;

	public IconCellRenderer() {
		label.setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	protected JComponent createComponent(Object value, CellState cellState) {
		if (value instanceof Icon) {
			label.setIcon((Icon) value);
		} else {
			// Clears any icon left from the previous cell, since the label is reused; non-Icon
			// values get no icon.
			label.setIcon(null);
		}
		return label;
	}
}
