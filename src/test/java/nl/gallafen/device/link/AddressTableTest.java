package nl.gallafen.device.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddressTableTest {
	@Test
	public void tagsAddressesByTypeAndFindsTheOneToSelect() {
		AddressTable table = new AddressTable();
		assertEquals("no booster known", 1, table.findMatchingAddress(null, AddressType.BOOSTER, 1));
		table.assign(AddressType.BOOSTER, new int[] { 9, 4 });
		table.assign(AddressType.RAILSPEED, new int[] { 50 });
		assertEquals(4, table.findAddress(AddressType.BOOSTER));
		assertEquals(4, table.findMatchingAddress(null, AddressType.BOOSTER, 1));
		Address[] entries = table.getEntries();
		assertTrue(entries[0].isBroadcast());
		assertEquals(0, table.findMatchingAddress(entries[0], AddressType.RAILSPEED, 48));
		assertEquals(9, table.findMatchingAddress(entries[9], AddressType.RAILSPEED, 48));

		table.assign(AddressType.BOOSTER, new int[0]);
		assertEquals(0, table.findAddress(AddressType.BOOSTER));
		assertEquals(AddressType.NONE, table.getEntries()[9].getType());
		assertEquals(AddressType.RAILSPEED, table.getEntries()[50].getType());
	}
}
