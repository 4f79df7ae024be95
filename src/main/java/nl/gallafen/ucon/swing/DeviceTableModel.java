/*
 * Row model of DeviceListPanel's table; it adds nothing to ListTableModel.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.table.ListTableModel;

final class DeviceTableModel extends ListTableModel
{
	private static final long serialVersionUID = -6189078933892948297L;
}
