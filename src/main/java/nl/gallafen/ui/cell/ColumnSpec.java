package nl.gallafen.ui.cell;

import javax.swing.JComponent;

/**
 * Renders the values of one type. The renderer that calls it passes itself as the style, so the
 * spec can set the cell's colour.
 */
public interface ColumnSpec {
	Class getType();

	JComponent createCellComponent(Object value, CellState state, CellStyle style);
}
