/*
 * Table column that shows the value from the endpoint's getMacAddress, typed as DeviceClass
 * instead of String. getValue casts each row to DeviceInfo before reading it.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.network.address.DeviceClass;

class MacAddressColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	MacAddressColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public DeviceClass getMacAddress(DeviceInfo object)
	{
		return object.getAddress().getMacAddress();
	}
	
	@Override public Class getValueClass()
	{
		return DeviceClass.class;
	}
	
	@Override public Object getValue(Object object)
	{
		return this.getMacAddress((DeviceInfo)object);
	}
}
