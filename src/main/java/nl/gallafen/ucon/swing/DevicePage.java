package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.ui.view.ProgressView;

/**
 * Supplies its component, device and the onShow and onHide hooks; DevicePanel implements both
 * hooks as no-ops.
 */
public interface DevicePage extends ProgressView
{
	public DeviceInfo getDevice();

	public void onShow();
	
	public void onHide();
}
