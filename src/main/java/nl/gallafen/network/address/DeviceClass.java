package nl.gallafen.network.address;

import nl.gallafen.immutable.HexFormat;

/**
 * MAC address of a device, six unsigned bytes shown as "02:81:7e:00:01:4e". The all-zero DEFAULT
 * stands for "derive the MAC from the IP address".
 */
public final class DeviceClass {
	public static final DeviceClass DEFAULT = of(0, 0, 0, 0, 0, 0);

	public static final DeviceClass UNSET = DEFAULT;

	private final byte[] bytes;

	public static DeviceClass of(int b0, int b1, int b2, int b3, int b4, int b5) {
		return new DeviceClass(new byte[] { (byte) b0, (byte) b1, (byte) b2, (byte) b3, (byte) b4, (byte) b5 });
	}

	/**
	 * Null when the text is not six hex pairs separated by ':' or '-'.
	 */
	public static DeviceClass parse(String text) {
		String[] parts = text.trim().split("[:-]", -1);
		if (parts.length != 6) {
			return null;
		}
		byte[] bytes = new byte[6];
		for (int i = 0; i < 6; i++) {
			if (!parts[i].matches("[0-9a-fA-F]{1,2}")) {
				return null;
			}
			bytes[i] = (byte) Integer.parseInt(parts[i], 16);
		}
		return new DeviceClass(bytes);
	}

	private DeviceClass(byte[] bytes) {
		this.bytes = bytes;
	}

	public boolean isDefault() {
		for (byte b : bytes) {
			if (b != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Copies the first length bytes.
	 */
	public void copyTo(byte[] buffer, int offset, int length) {
		System.arraycopy(bytes, 0, buffer, offset, length);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			if (text.length() > 0) {
				text.append(':');
			}
			HexFormat.appendByte(text, b);
		}
		return text.toString();
	}
}
