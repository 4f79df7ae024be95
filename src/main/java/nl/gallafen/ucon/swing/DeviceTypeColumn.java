/*
 * Table column that shows a device's role, typed as ManagerType instead of the String that
 * TextColumn reports. Every row must be a DeviceInfo, since getValue casts it.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.link.ManagerType;

class DeviceTypeColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	DeviceTypeColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public ManagerType getType(final DeviceInfo device)
	{
		return device.getRole();
	}

	@Override public Class getValueClass()
	{
		return ManagerType.class;
	}

	@Override public Object getValue(Object object)
	{
		return this.getType((DeviceInfo)object);
	}
}
