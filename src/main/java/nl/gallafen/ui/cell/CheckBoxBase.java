package nl.gallafen.ui.cell;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * A centred check box that paints its border, for use as a cell.
 */
public class CheckBoxBase extends JCheckBox {
	private static final long serialVersionUID = -5391427306127764418L;

	public CheckBoxBase() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(true);
	}
}
