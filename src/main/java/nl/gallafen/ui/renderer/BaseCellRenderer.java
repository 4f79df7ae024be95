/*
 * Gives table cells a common look. A subclass builds the component for each value, and the shared
 * method then applies orientation, colours, font and border to it. Colours and font from the
 * inherited CellStyle getters take precedence; when they are null the table's own values apply,
 * and unselected cells in a FittingTable take its row colour. A single CellState is overwritten
 * for every cell painted, so createComponent must not keep it beyond the call.
 */
package nl.gallafen.ui.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import nl.gallafen.table.FittingTable;
import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.cell.CellStyle;

public abstract class BaseCellRenderer extends CellStyle implements TableCellRenderer {

	private static final long serialVersionUID = 6444962540640534177L;
	private final CellState cellState = new CellState();

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus,
			final int row, final int column) {

		cellState.update(isSelected, hasFocus, row, column);
		final JComponent component = createComponent(value, cellState);
		component.setComponentOrientation(table.getComponentOrientation());

		if (isSelected) {
			final Color cellSelectionBackground = getCellBackground();
			Color cellSelectionForeground = getCellForeground();
			// With a style background but no style foreground, the table's background becomes the
			// text colour instead of the selection foreground.
			if (cellSelectionForeground == null && cellSelectionBackground != null) {
				cellSelectionForeground = table.getBackground();
			}
			component.setForeground(cellSelectionForeground != null ? cellSelectionForeground : table.getSelectionForeground());
			component.setBackground(cellSelectionBackground != null ? cellSelectionBackground : table.getSelectionBackground());
		} else {
			final Color cellForeground = getCellForeground();
			Color cellBackground = getCellBackground();
			// Row colours from FittingTable apply only when no style background is set; other
			// tables use their plain background.
			if (cellBackground == null) {
				if (table instanceof FittingTable) {
					final FittingTable fittingTable = (FittingTable) table;
					cellBackground = fittingTable.getRowColor(row);
				}
			}
			component.setForeground(cellForeground != null ? cellForeground : table.getForeground());
			component.setBackground(cellBackground != null ? cellBackground : table.getBackground());
		}

		final Font cellFont = getCellFont();
		component.setFont(cellFont != null ? cellFont : table.getFont());

		if (hasFocus) {
			Border border = null;
			if (isSelected) {
				border = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
			}
			if (border == null) {
				border = UIManager.getBorder("Table.focusCellHighlightBorder");
			}
			component.setBorder(border);

			// Look-and-feel focus colours override the colours chosen above only on an unselected,
			// editable cell.
			if (!isSelected && table.isCellEditable(row, column)) {
				Color col;
				col = UIManager.getColor("Table.focusCellForeground");
				if (col != null) {
					component.setForeground(col);
				}
				col = UIManager.getColor("Table.focusCellBackground");
				if (col != null) {
					component.setBackground(col);
				}
			}
		} else {
			// Without focus the style's border replaces any focus border left from an earlier
			// paint, which matters when the component is reused.
			component.setBorder(getCellBorder());
		}

		return component;
	}

	/**
	 * May return the same instance on every call, since all styling is reapplied afterwards.
	 */
	protected abstract JComponent createComponent(Object value, CellState cellState);
}
