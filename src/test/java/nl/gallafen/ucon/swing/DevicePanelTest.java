package nl.gallafen.ucon.swing;

import static nl.gallafen.ucon.swing.FakeDevice.ack;
import static nl.gallafen.ucon.swing.FakeDevice.button;
import static nl.gallafen.ucon.swing.FakeDevice.onEdt;
import static nl.gallafen.ucon.swing.FakeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Container;

import org.junit.Test;

import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.CommandCode;
import nl.gallafen.device.link.ManagerType;

/**
 * One request, one reply: what DevicePanel.exchange takes as the reply.
 */
public class DevicePanelTest {
	@Test
	public void exchangeTakesOnlyAnAckThatEchoesTheRequest() throws Exception {
		try (FakeDevice device = new FakeDevice(r -> r[1] == 1 ? ack(r[0], 7, 0x12, 0x34) : r[1] == 2 ? new int[] { 0x3F, r[0] }
		    : r[1] == 3 ? ack(0x32, 7) : null)) {
			DevicePanel panel = new DevicePanel(device.info(ManagerType.UNKNOWN));
			Command reply = panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 1), 8, 1000);
			assertEquals(CommandCode.GET_CONFIG_BOOSTER, reply.getType2());
			assertEquals(3, reply.getLength());
			assertEquals(0x1234, reply.intAt(1));
			assertNull("NACK", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 2), 8, 1000));
			assertNull("other code", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 3), 8, 1000));
			assertNull("no answer", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 4), 8, 300));
		}
	}

	@Test
	public void readWithoutAnAnswerKeepsThePageAndEnablesItAgain() throws Exception {
		try (FakeDevice device = new FakeDevice(r -> null)) {
			DeviceSettingsPanel panel = onEdt(() -> new DeviceSettingsPanel(device.info(ManagerType.MANAGER)));
			onEdt(() -> {
				panel.onShow();
				button(panel.getComponent(), "Go/Stop").setSelected(true);
				return null;
			});
			Container root = panel.getComponent();
			assertFalse(button(root, "Read").isEnabled());
			Thread.sleep(2000);
			waitFor(() -> button(root, "Read").isEnabled() && button(root, "Go/Stop").isSelected());
		}
	}
}
