/*
 * Checks that DevicePanel.exchange sends one command and returns the reply only when it is an ACK
 * with the same command code. A NACK, an ACK for another code, or silence must each give null.
 */
package nl.gallafen.ucon.swing;

import static nl.gallafen.FakeDevice.ack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.CommandCode;
import nl.gallafen.device.link.ManagerType;

/**
 * One request, one reply: what DevicePanel.exchange takes as the reply.
 */
public class DevicePanelTest {
	@Test
	public void exchangeTakesOnlyAnAckThatEchoesTheRequest() throws Exception {
		// The reply is chosen by r[1], the value after the code. 1 gives an ACK with 7, 0x12,
		// 0x34. 2 gives a NACK {0x3F, code}. 3 gives an ACK for code 0x32. 4 gives no answer.
		try (FakeDevice device = new FakeDevice(r -> r[1] == 1 ? ack(r[0], 7, 0x12, 0x34) : r[1] == 2 ? new int[] { 0x3F, r[0] }
		    : r[1] == 3 ? ack(0x32, 7) : null)) {
			DevicePanel panel = new DevicePanel(device.info(ManagerType.UNKNOWN));
			Command reply = panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 1), 8, 1000);
			assertEquals(CommandCode.GET_CONFIG_BOOSTER, reply.getCommandCode());
			// The three values after the code are 7, 0x12 and 0x34.
			assertEquals(3, reply.getLength());
			// intAt(1) joins 0x12 and 0x34, high byte first, into 0x1234.
			assertEquals(0x1234, reply.intAt(1));
			assertNull("NACK", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 2), 8, 1000));
			assertNull("other code", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 3), 8, 1000));
			assertNull("no answer", panel.exchange(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, 4), 8, 300));
		}
	}
}
