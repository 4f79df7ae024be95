/*
 * Feeds hand-made replies straight into AccessoryHandler and LocoSpeedHandler on a shown
 * DeviceSettingsPanel, whose fake manager never answers. What ends up in the booster and
 * rail-speed tabs shows which reply layouts are applied and which are dropped.
 */
package nl.gallafen.ucon.swing;

import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.label;
import static nl.gallafen.FakeDevice.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.ManagerType;

/**
 * The reply layouts the manager page accepts, and the replies it drops.
 */
public class ReplyHandlersTest {
	/**
	 * Builds a reply from raw values the same way bytes read from the link would be decoded.
	 */
	private static Command reply(int... values) {
		return Command.fromBytes(FakeDevice.bytes(values), 0, values.length);
	}

	private static String selected(Container tab, String label) {
		return String.valueOf(((JComboBox<?>) label(tab, label).getLabelFor()).getSelectedItem());
	}

	@Test
	public void boosterAndRailSpeedRepliesFillTheTabOrAreDropped() throws Exception {
		// The fake never answers, so only the replies fed in here can change the tabs.
		try (FakeDevice device = new FakeDevice(r -> null)) {
			DeviceSettingsPanel panel = onEdt(() -> new DeviceSettingsPanel(device.info(ManagerType.MANAGER)));
			Container root = panel.getComponent();
			onEdt(() -> {
				panel.onShow();
				// Five values after 0x93 with no address are applied directly: sensitivity 25 %,
				// On manually off, and B chosen.
				new AccessoryHandler(panel, 4).responseReceived(reply(0x21, 0x93, 25, 3, 1, 0, 1));
				return null;
			});
			Container booster = (Container) FakeDevice.find(root, JTabbedPane.class, t -> true).getComponentAt(1);
			assertEquals("five values without the address", "25 %", selected(booster, "Sensitivity"));
			assertTrue(!button(booster, "On manually").isSelected() && button(booster, "B").isSelected());
			onEdt(() -> {
				// The handler waits for address 4. This reply is dropped because 101 is above 100,
				// and the next one is dropped because it is for address 5.
				new AccessoryHandler(panel, 4).responseReceived(reply(0x21, 0x93, 4, 101, 3, 0, 0, 0));
				new AccessoryHandler(panel, 4).responseReceived(reply(0x21, 0x93, 5, 75, 3, 0, 0, 0));
				return null;
			});
			assertEquals("sensitivity above 100 and another address are dropped", "25 %", selected(booster, "Sensitivity"));

			Container railSpeed = (Container) FakeDevice.find(root, JTabbedPane.class, t -> true).getComponentAt(2);
			onEdt(() -> {
				// This reply has address 50 and scale 0x00E1 = 225, which is G 1:22.5. With
				// nothing after the scale, only the scale changes.
				new LocoSpeedHandler(panel, 50).responseReceived(reply(0x21, 0x9E, 50, 0, 225));
				// Scale 226 is unknown, so the whole reply is dropped, including its language and
				// flags.
				new LocoSpeedHandler(panel, 50).responseReceived(reply(0x21, 0x9E, 50, 0, 226, 1, 1, 1));
				return null;
			});
			assertEquals("a short reply sets the scale only; an unknown scale is dropped", "G 1:22.5", selected(railSpeed, "Scale"));
			// The language keeps the value it had before, GERMAN.
			assertEquals("GERMAN", selected(railSpeed, "Language"));
		}
	}
}
