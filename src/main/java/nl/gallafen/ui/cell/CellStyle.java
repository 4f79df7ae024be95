package nl.gallafen.ui.cell;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

import javax.swing.border.Border;

import nl.gallafen.ui.render.CellColor;

/**
 * Colours, font and border of a cell; null means the table's or list's own value is used.
 */
public abstract class CellStyle implements CellColor, Serializable {
	private static final long serialVersionUID = -2613842958176305517L;

	private Color cellForeground;
	private Color cellBackground;
	private Font cellFont;
	private Border cellBorder;

	public Color getCellForeground() {
		return cellForeground;
	}

	public Color getCellBackground() {
		return cellBackground;
	}

	public Font getCellFont() {
		return cellFont;
	}

	public Border getCellBorder() {
		return cellBorder;
	}

	/**
	 * Sets the foreground colour.
	 */
	@Override
	public void setColor(final Color color) {
		this.cellForeground = color;
	}
}
