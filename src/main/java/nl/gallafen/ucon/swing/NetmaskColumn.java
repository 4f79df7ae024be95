/*
 * Table column that shows the netmask of a device's endpoint, typed as IpAddress instead of
 * String. getValue casts each row to DeviceInfo first.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.network.address.IpAddress;

class NetmaskColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	NetmaskColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public IpAddress getNetmask(DeviceInfo object)
	{
		return object.getAddress().getNetmask();
	}
	
	@Override public Class getValueClass()
	{
		return IpAddress.class;
	}
	
	@Override public Object getValue(Object object)
	{
		return this.getNetmask((DeviceInfo)object);
	}
}
