/*
 * Forwards table selection changes to DeviceListPanel, but skips intermediate events while the
 * selection is still adjusting, so one drag is reported only once.
 */
package nl.gallafen.ucon.swing;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener
{
	final DeviceListPanel panel;
	
	TableSelectionListener(DeviceListPanel panel)
	{
		this.panel = panel;
	}
	
	@Override public void valueChanged(ListSelectionEvent event)
	{
		if(!event.getValueIsAdjusting())
			this.panel.fireSelectionChanged();
	}
}
