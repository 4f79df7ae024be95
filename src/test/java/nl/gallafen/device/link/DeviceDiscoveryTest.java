/*
 * Checks DeviceDiscovery against a FakeDevice bound to the tests' broadcast address. That bus
 * device answers the discovery broadcast by replaying its announced list in order. discover() must
 * keep only the replies that describe a device, keep their arrival order, and return them as an
 * ImmutableList.
 */
package nl.gallafen.device.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.immutable.ImmutableList;

/**
 * Discovery on the tests' broadcast address (see pom.xml): every device that answers, in order, and
 * no other reply.
 */
public class DeviceDiscoveryTest {
	@Test
	public void collectsEveryDeviceThatAnswersAndSkipsOtherReplies() throws Exception {
		try (FakeDevice bus = new FakeDevice(FakeDevice.BUS, r -> null);
		    FakeDevice master = new FakeDevice(new InetSocketAddress("127.0.0.79", 0), r -> null)) {
			// The NACK for 0xF5 and the four-value 0xF5 reply sit between the two real
			// announcements, and neither may become an entry. The first argument of announcement
			// picks the role: 3 gives MANAGER and 6 gives S88MASTER.
			bus.announced = List.of(bus.announcement(3, 1, 4), new int[] { 0x3F, 0xF5 }, new int[] { 0x21, 0xF5, 6, 1 },
			    master.announcement(6, 1, 2));
			List<?> devices = new DeviceDiscovery(500).discover();
			// Exactly one 0xF5 broadcast is expected, so discovery sends no repeats while it
			// collects answers.
			assertEquals("[f5]", bus.requests.toString());
			assertEquals(2, devices.size());
			assertEquals(ManagerType.MANAGER, ((DeviceInfo) devices.get(0)).getRole());
			assertEquals(ManagerType.S88MASTER, ((DeviceInfo) devices.get(1)).getRole());
			// A comparator on descending index turns [manager, master] into [master, manager],
			// which shows that sortedWith returns the list reordered.
			List<?> reversed = ((ImmutableList) devices).sortedWith((a, b) -> devices.indexOf(b) - devices.indexOf(a));
			assertEquals(List.of(devices.get(1), devices.get(0)), reversed);
		}
	}

	@Test
	public void noAnswerGivesAnEmptyListThatFillsATypedArray() throws Exception {
		try (FakeDevice bus = new FakeDevice(FakeDevice.BUS, r -> null)) {
			// The bus answers nothing here, so the result is empty.
			List<?> devices = new DeviceDiscovery(300).discover();
			assertTrue(devices.isEmpty());
			// toArray must still return an array of the given element type when the list is empty.
			assertEquals(DeviceInfo[].class, devices.toArray(new DeviceInfo[0]).getClass());
		}
	}
}
