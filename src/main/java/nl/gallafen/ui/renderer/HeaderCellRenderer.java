/*
 * Renders table header cells. A subclass builds the component from value, column and table, and
 * then the style's colours and font are applied. Where those are null, the table header's values
 * are used, or the table's own when it has no header. Selection and focus are ignored, and every
 * cell gets the look-and-feel header border.
 */
package nl.gallafen.ui.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import nl.gallafen.ui.cell.CellStyle;

public abstract class HeaderCellRenderer extends CellStyle implements TableCellRenderer {

	private static final long serialVersionUID = -7077212235106950537L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, final boolean isSelected, final boolean hasFocus, final int row,
			final int column) {
		final JComponent label = createComponent(value, column, table);
		final Color cellForeground = getCellForeground();
		final Color cellBackground = getCellBackground();
		final Font cellFont = getCellFont();

		final JTableHeader header = table.getTableHeader();
		// getTableHeader returns null when the table has no header, for example after
		// setTableHeader(null).
		if (header != null) {
			label.setComponentOrientation(header.getComponentOrientation());
			label.setForeground(cellForeground != null ? cellForeground : header.getForeground());
			label.setBackground(cellBackground != null ? cellBackground : header.getBackground());
			label.setFont(cellFont != null ? cellFont : header.getFont());
		} else {
			label.setComponentOrientation(table.getComponentOrientation());
			label.setForeground(cellForeground != null ? cellForeground : table.getForeground());
			label.setBackground(cellBackground != null ? cellBackground : table.getBackground());
			label.setFont(cellFont != null ? cellFont : table.getFont());
		}
		// The border always comes from UIManager, so a style border is never used for headers.
		label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return label;
	}

	/**
	 * Receives column and table instead of a CellState.
	 */
	protected abstract JComponent createComponent(Object value, int column, JTable table);
}
