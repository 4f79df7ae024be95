/*
 * Builds NetworkPanel from a loopback endpoint and types into its IP and MAC fields. It expects
 * text that is not an address to leave the settings unchanged, other MAC spellings to be
 * normalised, and the Default box to select the default MAC and lock the field.
 */
package nl.gallafen.device.ui.forms;

import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JFormattedTextField;

import org.junit.Test;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;

/**
 * The network address dialog's form: text that is no address is refused, and the Default box gives
 * the default MAC.
 */
public class NetworkPanelTest {
	@Test
	public void refusesBadTextAndDerivesTheDefaultMac() {
		NetworkPanel panel = NetworkPanel.createFrom(
		    new Endpoint(IpAddress.of(127, 0, 0, 3), IpAddress.of(255, 0, 0, 0), DeviceClass.parse("02:81:7e:00:00:03"), 11083));
		// buildLayout must run before the fields can be found by their labels.
		Container form = panel.buildLayout().getPanel();
		JFormattedTextField ip = (JFormattedTextField) label(form, "IP address").getLabelFor();
		JFormattedTextField mac = (JFormattedTextField) label(form, "MAC address").getLabelFor();
		// 999 is out of range for an octet, and the MAC has only five groups, so both must be
		// refused.
		ip.setText("127.0.0.999");
		mac.setText("02:81:7e:00:01");
		// The settings' string form is ip:port, so the starting endpoint and MAC must both be
		// unchanged.
		assertEquals("127.0.0.3:11083 02:81:7e:00:00:03", panel.getSettings() + " " + panel.getSettings().getMacAddress());
		// Dashes and capitals are accepted and come back as lower-case colon form.
		mac.setText("02-81-7E-00-01-4E");
		assertEquals("02:81:7e:00:01:4e", panel.getSettings().getMacAddress().toString());

		// After Default, the MAC counts as default and the field is disabled, so nothing can be
		// typed over it.
		button(form, "Default").doClick();
		assertTrue(panel.getSettings().getMacAddress().isDefault());
		assertFalse(mac.isEnabled());
	}
}
