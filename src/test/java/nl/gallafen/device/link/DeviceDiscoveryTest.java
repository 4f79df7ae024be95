package nl.gallafen.device.link;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;

import nl.gallafen.FakeDevice;

/**
 * Discovery on the tests' broadcast address (see pom.xml): every device that answers, in order, and
 * no other reply.
 */
public class DeviceDiscoveryTest {
	@Test
	public void collectsEveryDeviceThatAnswersAndSkipsOtherReplies() throws Exception {
		try (FakeDevice bus = new FakeDevice(FakeDevice.BUS, r -> null);
		    FakeDevice master = new FakeDevice(new InetSocketAddress("127.0.0.79", 0), r -> null)) {
			bus.announced = List.of(bus.announcement(3, 1, 4), new int[] { 0x3F, 0xF5 }, new int[] { 0x21, 0xF5, 6, 1 },
			    master.announcement(6, 1, 2));
			List<?> devices = new DeviceDiscovery(500).discover();
			assertEquals("[f5]", bus.requests.toString());
			assertEquals(2, devices.size());
			assertEquals(ManagerType.MANAGER, ((DeviceInfo) devices.get(0)).getRole());
			assertEquals(ManagerType.S88MASTER, ((DeviceInfo) devices.get(1)).getRole());
		}
	}
}
