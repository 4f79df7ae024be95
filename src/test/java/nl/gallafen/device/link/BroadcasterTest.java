package nl.gallafen.device.link;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;

/**
 * SET_IP_MAC as the network address dialog sends it, to a device's current address.
 */
public class BroadcasterTest {
	private static byte[] send(Endpoint settings) throws Exception {
		IpAddress device = IpAddress.of(127, 0, 0, 9);
		try (DatagramSocket peer = new DatagramSocket(new InetSocketAddress(device.toInetAddress(), 11080))) {
			Broadcaster.send(device, settings);
			DatagramPacket packet = new DatagramPacket(new byte[64], 64);
			peer.setSoTimeout(1000);
			peer.receive(packet);
			return Arrays.copyOf(packet.getData(), packet.getLength());
		}
	}

	@Test
	public void sendsTheNewSettingsAndDerivesTheDefaultMacFromTheIp() throws Exception {
		byte[] derived = send(new Endpoint(IpAddress.of(192, 168, 1, 78), IpAddress.of(255, 255, 255, 0), DeviceClass.DEFAULT, 11082));
		assertEquals(19, derived.length);
		assertArrayEquals(DeviceDiscoveryTest.bytes(0xF4, 0x55, 0xAA, 192, 168, 1, 78, 255, 255, 255, 0, 2, 0x81, 0x7E, 0, 1, 78, 0x2B, 0x4A), derived);
		byte[] typed = send(new Endpoint(IpAddress.of(10, 0, 0, 5), IpAddress.of(255, 0, 0, 0), DeviceClass.parse("02:00:00:12:34:56"), 8080));
		assertArrayEquals(DeviceDiscoveryTest.bytes(2, 0, 0, 0x12, 0x34, 0x56, 0x1F, 0x90), Arrays.copyOfRange(typed, 11, 19));
	}
}
