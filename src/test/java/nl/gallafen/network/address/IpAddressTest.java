package nl.gallafen.network.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IpAddressTest {
	@Test
	public void takesSignedBytesAndGivesTheClassNetmask() {
		byte[] local = { (byte) 192, (byte) 168, 1, 17 };
		IpAddress target = IpAddress.of(local[0], local[1], local[2], 78);
		assertEquals("192.168.1.78", target.toString());
		assertEquals("255.255.255.0", target.resolve().toString());
		assertEquals("255.255.0.0", IpAddress.of(172, 16, 0, 1).resolve().toString());
		assertEquals("255.0.0.0", IpAddress.of(10, 1, 2, 3).resolve().toString());
	}

	@Test
	public void parsesOnlyValidText() {
		assertEquals("10.0.0.1", IpAddress.parse(" 10.0.0.1 ").toString());
		assertNull(IpAddress.parse("10.0.0.256"));
		assertNull(IpAddress.parse("10.0.0"));
		assertNull(IpAddress.parse("10.0.0.x"));
		assertEquals("02:81:7e:00:01:4e", DeviceClass.parse("02-81-7E-00-01-4E").toString());
		assertNull(DeviceClass.parse("02:81:7e:00:01"));
		assertNull(DeviceClass.parse("02:81:7e:00:01:4g"));
		assertTrue(DeviceClass.DEFAULT.isDefault());
	}
}
