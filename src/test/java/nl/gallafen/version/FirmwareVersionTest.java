package nl.gallafen.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FirmwareVersionTest {
	@Test
	public void parsesUpToThreeNumbersAndStopsAtOtherText() {
		assertEquals("1.8.0", FirmwareVersion.parse("1.8.0_292").toString());
		assertEquals("6.1.0", FirmwareVersion.parse("6.1.0-28-amd64").toString());
		assertEquals(-1, FirmwareVersion.parse("10.9").getBuildNumber());
		assertEquals(-1, FirmwareVersion.parse("17").getMinor());
		assertEquals("2.0", FirmwareVersion.parse("2.0.3").format(true));
		assertNull(FirmwareVersion.parse("v2"));
		assertNull(FirmwareVersion.parse(null));
	}

	@Test
	public void matchesThisVersionAndLaterOnes() {
		// DesktopSupport asks for 1.6 and must find it on a current runtime
		assertTrue(FirmwareVersion.parse("17.0.15").matches(1, 6));
		assertTrue(FirmwareVersion.parse("10.7").matches(10, 7));
		assertFalse(FirmwareVersion.parse("10.6.8").matches(10, 7));
		assertFalse(FirmwareVersion.parse("9.9").matches(10, 0));
	}
}
