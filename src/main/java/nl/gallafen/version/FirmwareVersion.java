package nl.gallafen.version;

/**
 * Version number of the form major.minor.build, as read from texts like "2.0.3", "1.8.0_292" or
 * "10.9". A missing minor or build is -1.
 */
public final class FirmwareVersion {
	private final int major;
	private final int minor;
	private final int build;

	public static FirmwareVersion create(int major, int minor) {
		return new FirmwareVersion(major, minor, -1);
	}

	/**
	 * Reads up to three numbers separated by dots and stops at the first other character, so
	 * "6.1.0-28-amd64" gives 6.1.0. Null, or a text that does not start with a digit, gives null.
	 */
	public static FirmwareVersion parse(String text) {
		if (text == null || text.isEmpty() || !Character.isDigit(text.charAt(0))) {
			return null;
		}
		int[] parts = { -1, -1, -1 };
		int part = 0;
		for (int i = 0; i < text.length() && part < parts.length; i++) {
			char c = text.charAt(i);
			if (Character.isDigit(c)) {
				parts[part] = (parts[part] < 0 ? 0 : parts[part] * 10) + (c - '0');
			} else if (c == '.' && parts[part] >= 0) {
				part++;
			} else {
				break;
			}
		}
		return new FirmwareVersion(parts[0], parts[1], parts[2]);
	}

	private FirmwareVersion(int major, int minor, int build) {
		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	/**
	 * -1 when the version has no build number.
	 */
	public int getBuildNumber() {
		return build;
	}

	/**
	 * True when this version is the given one or a later one.
	 */
	public boolean matches(int major, int minor) {
		return this.major > major || (this.major == major && this.minor >= minor);
	}

	/**
	 * The short form leaves out the build number: "2.0" instead of "2.0.3".
	 */
	public String format(boolean shortForm) {
		StringBuilder text = new StringBuilder().append(major);
		if (minor >= 0) {
			text.append('.').append(minor);
		}
		if (build >= 0 && !shortForm) {
			text.append('.').append(build);
		}
		return text.toString();
	}

	public String format(String prefix, boolean shortForm) {
		return prefix + format(shortForm);
	}

	@Override
	public String toString() {
		return format(false);
	}
}
