/*
 * Right-aligns the shared label's text; rendering otherwise matches LabelCellRenderer.
 */
package nl.gallafen.ui.renderer;

import javax.swing.SwingConstants;

public class RightAlignedRenderer extends LabelCellRenderer {

	private static final long serialVersionUID = -807340226383386016L;

	public RightAlignedRenderer() {
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
