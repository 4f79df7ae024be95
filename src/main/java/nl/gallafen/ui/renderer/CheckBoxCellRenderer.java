/*
 * Renders a Boolean cell as a check box, returning the renderer itself. It is styled directly with
 * table selection or row colours rather than CellStyle settings. Unselected rows take FittingTable
 * row colours when available.
 */
package nl.gallafen.ui.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;

import nl.gallafen.table.FittingTable;
import nl.gallafen.ui.cell.CheckBoxBase;

public class CheckBoxCellRenderer extends CheckBoxBase implements UIResource, TableCellRenderer {

	private static final long serialVersionUID = 6647766865355634773L;
	private static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus,
			final int row, final int column) {

		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			Color cellBackground;
			if (table instanceof FittingTable) {
				final FittingTable t = (FittingTable) table;
				cellBackground = t.getRowColor(row);
			} else {
				cellBackground = table.getBackground();
			}
			setForeground(table.getForeground());
			setBackground(cellBackground);
		}

		// Values must be Boolean or null; null shows unchecked and any other type throws
		// ClassCastException.
		setSelected(value == null ? false : (Boolean) value);
		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		} else {
			// Every call resets the border, since this one component is returned for every cell.
			setBorder(emptyBorder);
		}
		return this;
	}
}
