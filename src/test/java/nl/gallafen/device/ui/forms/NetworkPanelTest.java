package nl.gallafen.device.ui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;

import org.junit.Test;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;

/**
 * The network address dialog's form: what it is filled with and what OK takes from it.
 */
public class NetworkPanelTest {
	private static void collect(Container root, List<Component> found) {
		for (Component c : root.getComponents()) {
			if (c instanceof JFormattedTextField || c instanceof JCheckBox) {
				found.add(c);
			}
			if (c instanceof Container) {
				collect((Container) c, found);
			}
		}
	}

	@Test
	public void takesTypedValuesRefusesBadTextAndDerivesTheDefaultMac() {
		NetworkPanel panel = NetworkPanel.createFrom(
		    new Endpoint(IpAddress.of(127, 0, 0, 3), IpAddress.of(255, 0, 0, 0), DeviceClass.parse("02:81:7e:00:00:03"), 11083));
		List<Component> fields = new ArrayList<>();
		collect(panel.buildLayout().getPanel(), fields);
		// IP, port, netmask, MAC, the Default box
		JFormattedTextField ip = (JFormattedTextField) fields.get(0);
		JFormattedTextField mac = (JFormattedTextField) fields.get(3);
		JCheckBox useDefault = (JCheckBox) fields.get(4);
		assertEquals("127.0.0.3:11083 02:81:7e:00:00:03", panel.getSettings() + " " + panel.getSettings().getMacAddress());

		ip.setText("127.0.0.4");
		mac.setText("02:00:00:12:34:56");
		assertEquals("127.0.0.4 02:00:00:12:34:56", panel.getSettings().getAddress() + " " + panel.getSettings().getMacAddress());
		ip.setText("127.0.0.999");
		assertEquals("127.0.0.4", panel.getSettings().getAddress().toString());

		useDefault.doClick();
		assertTrue(panel.getSettings().getMacAddress().isDefault());
		assertTrue(!mac.isEnabled());
	}
}
