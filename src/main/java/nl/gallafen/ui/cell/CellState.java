package nl.gallafen.ui.cell;

import java.io.Serializable;

/**
 * Selection, focus and position of the cell being rendered; the column is -1 in a list.
 */
public final class CellState implements Serializable {
	private static final long serialVersionUID = 3920566713044781650L;

	private boolean selected;
	private boolean focus;
	private int row;
	private int column;

	public void update(final boolean selected, final boolean focus, final int row, final int column) {
		this.selected = selected;
		this.focus = focus;
		this.row = row;
		this.column = column;
	}
}
