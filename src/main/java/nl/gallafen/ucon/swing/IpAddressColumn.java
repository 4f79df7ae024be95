/*
 * Table column that shows the IP address of a device's endpoint, with IpAddress as its value class
 * instead of String. getValue casts each row to DeviceInfo.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.network.address.IpAddress;

class IpAddressColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	IpAddressColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public IpAddress getIpAddress(DeviceInfo device)
	{
		return device.getAddress().getAddress();
	}
	
	@Override public Class getValueClass()
	{
		return IpAddress.class;
	}
	
	@Override public Object getValue(Object object)
	{
		return this.getIpAddress((DeviceInfo)object);
	}
}
