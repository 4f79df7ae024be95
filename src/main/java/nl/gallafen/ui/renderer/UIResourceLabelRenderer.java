/*
 * A label renderer marked with the UIResource interface; it adds no behaviour.
 */
package nl.gallafen.ui.renderer;

import javax.swing.plaf.UIResource;

public class UIResourceLabelRenderer extends LabelCellRenderer implements UIResource {

	private static final long serialVersionUID = 5164012449579545931L;
}
