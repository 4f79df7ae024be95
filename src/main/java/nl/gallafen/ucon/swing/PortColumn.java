/*
 * Table column that shows the endpoint's port, boxed as an Integer so the table sees a numeric
 * value class. Every row must be a DeviceInfo.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;

class PortColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	PortColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public Integer getPort(DeviceInfo object)
	{
		return object.getAddress().getPort();
	}
	
	@Override public Class getValueClass()
	{
		return Integer.class;
	}
	
	@Override public Object getValue(Object object)
	{
		return this.getPort((DeviceInfo)object);
	}
}
