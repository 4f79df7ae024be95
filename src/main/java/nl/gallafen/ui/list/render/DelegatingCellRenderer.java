package nl.gallafen.ui.list.render;

import javax.swing.JComponent;

import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.cell.ColumnSpec;

/**
 * a cell renderer delegating to the provided handler
 * 
 * 
 */
public class DelegatingCellRenderer extends BaseListCellRenderer {
	private static final long serialVersionUID = -8453049758389939967L;
	private final ColumnSpec handler;

	/**
	 * Create a new {@code DelegatingCellRenderer} for a {@code ColumnSpec}. All
	 * calls to create renderer component for list cells are delegated to the handler 
	 * {@link ColumnSpec#createCellComponent}.
	 * 
	 * @param inHandler
	 */
	public DelegatingCellRenderer(ColumnSpec inHandler) {
		// Fails at construction instead of at the first paint.
		if (inHandler == null) {
			throw new IllegalArgumentException("Handler must be specified");
		}
		handler = inHandler;
	}

	@Override
	protected final JComponent createComponent(Object inObject, CellState inCellState) {
		// The handler gets this renderer as well. The base class then applies colors, font and
		// border to what it returns.
		return handler.createCellComponent(inObject, inCellState, this);
	}
	
	
}
