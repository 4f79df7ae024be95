package nl.gallafen.ui.render;

import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLabel;

import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.cell.CellStyle;
import nl.gallafen.ui.cell.ColumnSpec;

/**
 * Renders a value on one label that is reused for every cell; subclasses fill it in
 * configureLabel.
 */
public abstract class ItemRenderer implements ColumnSpec, Serializable {
	private static final long serialVersionUID = 8125037409165830327L;

	private final JLabel label = new JLabel();

	public ItemRenderer() {
		// opaque, so the background set by the calling renderer is painted
		label.setOpaque(true);
	}

	@Override
	public JComponent createCellComponent(final Object value, final CellState state, final CellStyle style) {
		configureLabel(value, label, state, style);
		return label;
	}

	protected void configureLabel(final Object value, final JLabel label, final CellState state, final CellColor colors) {
		configureDefault(value, label);
	}

	/**
	 * Shows the value as text, without an icon.
	 */
	protected void configureDefault(final Object value, final JLabel label) {
		label.setText(String.valueOf(value));
		label.setIcon(null);
	}
}
