/*
 * Callback that receives the device picked in a device list.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;

public interface DeviceSelectionListener
{
	public void deviceSelected(final DeviceInfo device);
}
