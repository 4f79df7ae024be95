package nl.gallafen.device.link;

/**
 * The addresses a manager offers: the broadcast entry first, then 1..63, each tagged with the kind
 * of module the manager reported there.
 */
public final class AddressTable {
	private final Address[] entries = new Address[64];

	public AddressTable() {
		entries[0] = new Address(Address.BROADCAST, AddressType.NONE);
		for (int i = 1; i < entries.length; i++) {
			entries[i] = new Address(i, AddressType.NONE);
		}
	}

	/**
	 * Replaces the addresses of one type; addresses outside 1..63 are skipped.
	 */
	public void assign(AddressType type, int[] addresses) {
		for (int i = 1; i < entries.length; i++) {
			if (entries[i].getType() == type) {
				entries[i] = new Address(i, AddressType.NONE);
			}
		}
		for (int address : addresses) {
			if (address > 0 && address < entries.length) {
				entries[address] = new Address(address, type);
			}
		}
	}

	/**
	 * The lowest address of the type, or 0 when none is known.
	 */
	public int findAddress(AddressType type) {
		for (int i = 1; i < entries.length; i++) {
			if (entries[i].getType() == type) {
				return i;
			}
		}
		return 0;
	}

	public Address[] getEntries() {
		return entries.clone();
	}

	/**
	 * Index in getEntries of the current address; without one, of the lowest address of the type,
	 * and failing that of the default address.
	 */
	public int findMatchingAddress(Address current, AddressType type, int defaultAddress) {
		if (current != null) {
			return current.isBroadcast() ? 0 : current.getAddress();
		}
		int address = findAddress(type);
		return address != 0 ? address : defaultAddress;
	}
}
