package nl.gallafen.network.address;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IPv4 address, four unsigned bytes; shown and parsed as a dotted quad.
 */
public final class IpAddress {
	/**
	 * System property that replaces the broadcast address, for instance to point the program at a
	 * stand-in device on this machine.
	 */
	public static final String BROADCAST_PROPERTY = "broadcast.address";

	public static final IpAddress EMPTY = of(0, 0, 0, 0);

	public static final IpAddress UNSET = EMPTY;

	/**
	 * 255.255.255.255 unless the broadcast property names another address.
	 */
	public static final IpAddress BROADCAST = parse(System.getProperty(BROADCAST_PROPERTY, "255.255.255.255"));

	private final byte[] bytes;

	/**
	 * Each value is masked to its low byte, so a signed byte -64 gives 192.
	 */
	public static IpAddress of(int b0, int b1, int b2, int b3) {
		return new IpAddress(new byte[] { (byte) b0, (byte) b1, (byte) b2, (byte) b3 });
	}

	/**
	 * Null when the text is not four numbers 0..255 separated by dots.
	 */
	public static IpAddress parse(String text) {
		String[] parts = text.trim().split("\\.", -1);
		if (parts.length != 4) {
			return null;
		}
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++) {
			if (!parts[i].matches("\\d{1,3}") || Integer.parseInt(parts[i]) > 255) {
				return null;
			}
			bytes[i] = (byte) Integer.parseInt(parts[i]);
		}
		return new IpAddress(bytes);
	}

	private IpAddress(byte[] bytes) {
		this.bytes = bytes;
	}

	public int getByte(int index) {
		return bytes[index] & 0xFF;
	}

	public void copyTo(byte[] buffer, int offset, int length) {
		System.arraycopy(bytes, 0, buffer, offset, length);
	}

	public InetAddress toInetAddress() {
		try {
			return InetAddress.getByAddress(bytes);
		} catch (UnknownHostException e) {
			// getByAddress only refuses arrays of a wrong length
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The default netmask of this address's network class: 255.0.0.0 below 128, 255.255.0.0 below
	 * 192 and 255.255.255.0 above.
	 */
	public IpAddress defaultNetmask() {
		int first = getByte(0);
		return of(255, first < 128 ? 0 : 255, first < 192 ? 0 : 255, 0);
	}

	@Override
	public String toString() {
		return getByte(0) + "." + getByte(1) + "." + getByte(2) + "." + getByte(3);
	}
}
