package nl.gallafen.ui.render;

import java.awt.Color;

/**
 * Takes the colour for the cell being rendered; null means the default colour.
 */
public interface CellColor {
	void setColor(Color color);
}
