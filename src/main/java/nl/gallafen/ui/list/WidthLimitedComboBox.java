package nl.gallafen.ui.list;

import java.awt.Dimension;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import nl.gallafen.ui.cell.ColumnSpec;
import nl.gallafen.ui.list.render.DelegatingCellRenderer;

/**
 * A combo-box, which's width can be limited
 */
public final class WidthLimitedComboBox extends JComboBox {
	private static final long serialVersionUID = 2313433581751791218L;

	/**
	 * Zero or less means no limit. Only the minimum width is capped; the preferred width is left
	 * alone.
	 */
	private final int maxWidth;
	private final boolean keySelectionAllowed;

	/**
	 * Creates a combo without width limit that allows key selection
	 */
	public WidthLimitedComboBox() {
		this(0, true);
	}

	/**
	 * Creates a combo with the given width limit
	 * 
	 * @param inMaxWidth maximal minimum width, 0 or less for no limit
	 * @param inKeySelectionAllowed whether key selection works while the popup is hidden
	 */
	public WidthLimitedComboBox(final int inMaxWidth, boolean inKeySelectionAllowed) {
		maxWidth = inMaxWidth;
		keySelectionAllowed = inKeySelectionAllowed;
	}

	@Override
	public void addItem(Object anObject) {
		super.addItem(anObject);
	}

	@Override
	public void setModel(ComboBoxModel model) {
		super.setModel(model);
	}
	
	/**
	 * Provides a convenient way to set a ColumnSpec as a renderer
	 * 
	 * @param columnHandler
	 */
	public void setHandlerRenderer(ColumnSpec columnHandler) {
		super.setRenderer(new DelegatingCellRenderer(columnHandler));
	}

	/**
	 * @return The combo predefined minimal size, or maximum width-bounded size
	 */
	@Override
	public Dimension getMinimumSize() {
		final Dimension size = super.getMinimumSize();
		if (maxWidth > 0) {
			// Example: with maxWidth 120, a natural minimum of 200 becomes 120, and one of 80
			// stays 80.
			if (size.width > maxWidth) {
				size.width = maxWidth;
			}
		}
		return size;
	}

	/**
	 * Enables/disables selection of combo-box item only via mouse pointing
	 * 
	 * @see javax.swing.JComboBox#selectWithKeyChar(char)
	 */
	@Override
	public boolean selectWithKeyChar(char keyChar) {
		// With key selection off, typed characters choose an item only while the popup is open.
		// Returning false reports that nothing was selected.
		if (keySelectionAllowed || isPopupVisible()) {
			return super.selectWithKeyChar(keyChar);
		}
		return false;
	}
}
