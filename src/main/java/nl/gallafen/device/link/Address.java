package nl.gallafen.device.link;

/**
 * Адрес устройства: a module address 1..63 with the kind of module found there, or the broadcast
 * address that reaches all modules.
 */
public final class Address {
	/**
	 * Wire value of the broadcast address, as GET_STATUS uses it.
	 */
	public static final int BROADCAST = 0xFF;

	private final int address;
	private final AddressType type;

	Address(int address, AddressType type) {
		this.address = address;
		this.type = type;
	}

	public boolean isBroadcast() {
		return address == BROADCAST;
	}

	public AddressType getType() {
		return type;
	}

	public int getAddress() {
		return address;
	}
}
