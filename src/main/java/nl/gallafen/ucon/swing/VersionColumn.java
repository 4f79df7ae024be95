/*
 * Table column that shows a device's firmware version, typed as FirmwareVersion instead of String.
 * getValue casts each row to DeviceInfo before reading it.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.version.FirmwareVersion;
import nl.gallafen.device.link.DeviceInfo;

class VersionColumn extends TextColumn
{
	final DeviceListPanel panel;
	
	VersionColumn(DeviceListPanel panel, String headerLabelKey)
	{
		super(headerLabelKey);
		this.panel = panel;
	}
	
	public FirmwareVersion getVersion(DeviceInfo object)
	{
		return object.getVersion();
	}
	
	@Override public Class getValueClass()
	{
		return FirmwareVersion.class;
	}
	
	@Override public Object getValue(Object object)
	{
		return this.getVersion((DeviceInfo)object);
	}
}
