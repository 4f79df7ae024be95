package nl.gallafen.ui.list.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;

import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.cell.CellStyle;
import nl.gallafen.ui.renderer.RowColors;

/**
 * The base list cell renderer; subclasses create the cell component, this
 * class applies colors, font and border to it
 */
public abstract class BaseListCellRenderer  extends CellStyle implements ListCellRenderer {
	private static final long serialVersionUID = 6065132578075280463L;
	
	/**
	 * One state object is reused for every cell, so it only ever holds the cell being rendered.
	 */
	private final CellState cellState = new CellState();
	private final RowColors rowPalette = RowColors.DEFAULT; 

	@Override
	public Component getListCellRendererComponent(JList inList, Object inValue, int inIndex, boolean inIsSelected, boolean inCellHasFocus) {
		// A list has no columns, hence -1 for the column.
		cellState.update(inIsSelected, inCellHasFocus, inIndex, -1);
		// The colors, font and border set below override whatever the subclass put on the
		// component.
		final JComponent renderer = createComponent(inValue, cellState);
		renderer.setComponentOrientation(inList.getComponentOrientation());

		Color foreground;
		Color background;
		// Style colors win in both branches. Only a null style color falls back, to the list's
		// selection colors when selected or to the row palette otherwise.
		if (inIsSelected) {
			foreground = getCellForeground();
			background = getCellBackground();
			renderer.setBackground(background == null ? inList.getSelectionBackground() : background);
			renderer.setForeground(foreground == null ? inList.getSelectionForeground() : foreground);
		} else {
			foreground = getCellForeground();
			background = getCellBackground();
			renderer.setBackground(background == null ? rowPalette.colorForRow(inIndex) : background);
			renderer.setForeground(foreground == null ? inList.getForeground() : foreground);
		}

		final Font font = getCellFont();		
		renderer.setFont(font == null ? inList.getFont() : font);

		if (inCellHasFocus) {
			// If this cell is focused is is always required to have a focus border.
			Border border = null;
			if (inIsSelected) {
				border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
			}
			// Not every look and feel defines the selected-focus border, so this falls back to the
			// plain focus border.
			if (border == null) {
				border = UIManager.getBorder("List.focusCellHighlightBorder");
			}
			renderer.setBorder(border);

		} else {
			// If this cell is not focused then the style's border is used.
			renderer.setBorder(getCellBorder());
		}

		return renderer;
	}

	/**
	 * Creates the component, which will the content of the list cell.
	 * 
	 * 
	 * @param inObject The object that is rendered as a component.
	 * @param inCellState The state of the cell.
	 * @return Visual component which represents the renderer content.
	 */
	protected abstract JComponent createComponent(Object inObject, CellState inCellState);
	
	
}
