package nl.gallafen.device.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;

import nl.gallafen.network.address.IpAddress;

/**
 * Discovery against a UDP peer on the broadcast address the tests set (127.0.0.1, see pom.xml).
 */
public class DeviceDiscoveryTest {
	static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) values[i];
		}
		return data;
	}

	@Test
	public void collectsEveryDeviceThatAnswersAndSkipsOtherReplies() throws Exception {
		assertEquals("127.0.0.1", IpAddress.BROADCAST.toString());
		try (DatagramSocket peer = new DatagramSocket(new InetSocketAddress(IpAddress.BROADCAST.toInetAddress(), DeviceDiscovery.PORT))) {
			Thread answers = new Thread(() -> {
				try {
					DatagramPacket request = new DatagramPacket(new byte[16], 16);
					peer.receive(request);
					assertEquals(1, request.getLength());
					assertEquals((byte) 0xF5, request.getData()[0]);
					for (byte[] data : new byte[][] {
					    bytes(0x21, 0xF5, 3, 1, 4, 192, 168, 0, 78, 255, 255, 255, 0, 2, 0x81, 0x7E, 0, 0, 78, 0x2B, 0x4A),
					    bytes(0x3F, 0xF5), bytes(0x21, 0xF5, 6, 1),
					    bytes(0x21, 0xF5, 6, 2, 0, 127, 0, 0, 3, 255, 0, 0, 0, 2, 0, 0, 0x12, 0x34, 0x56, 0x2B, 0x4B) }) {
						peer.send(new DatagramPacket(data, data.length, request.getSocketAddress()));
					}
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			answers.start();
			List<?> devices = new DeviceDiscovery(500).discover();
			answers.join();
			assertEquals(2, devices.size());
			DeviceInfo manager = (DeviceInfo) devices.get(0);
			assertTrue(manager.isManager());
			assertEquals("μCon-Manager 1.4 192.168.0.78 255.255.255.0 02:81:7e:00:00:4e 11082", manager.getRole() + " " + manager.getVersion()
			    + " " + manager.getAddress().getAddress() + " " + manager.getAddress().getNetmask() + " "
			    + manager.getAddress().getMacAddress() + " " + manager.getAddress().getPort());
			DeviceInfo master = (DeviceInfo) devices.get(1);
			assertEquals(ManagerType.S88MASTER, master.getRole());
			assertEquals("127.0.0.3:11083", master.getAddress().toString());
		}
	}

	@Test
	public void endsEmptyWhenNobodyAnswers() throws Exception {
		long start = System.currentTimeMillis();
		assertTrue(new DeviceDiscovery(300).discover().isEmpty());
		assertTrue(System.currentTimeMillis() - start >= 300);
	}
}
