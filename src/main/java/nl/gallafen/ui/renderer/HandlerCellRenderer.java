/*
 * Renders cells by delegating component creation to a ColumnSpec, passing value, cell state and
 * this renderer, after which the base class styles the component.
 */
package nl.gallafen.ui.renderer;

import javax.swing.JComponent;

import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.cell.ColumnSpec;

public final class HandlerCellRenderer extends BaseCellRenderer {

	private static final long serialVersionUID = 782713811207038878L;
	private final ColumnSpec handler;

	public HandlerCellRenderer(ColumnSpec handler) {
		// Rejecting null here keeps createComponent from failing on every paint.
		if (handler == null) throw new IllegalArgumentException("Handler must be specified");
		this.handler = handler;
	}

	@Override
	protected final JComponent createComponent(final Object value, final CellState cellState) {
		return handler.createCellComponent(value, cellState, this);
	}

}
