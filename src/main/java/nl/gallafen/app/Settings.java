package nl.gallafen.app;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import nl.gallafen.version.FirmwareVersion;

/**
 * Name, version and build facts of the application. The build date comes from the resource
 * build.properties beside the anchor class, which the build fills in; without it there is none.
 */
public final class Settings {
	private final String name;
	private final FirmwareVersion version;
	private final Date buildDate;

	public static Settings create(Class anchor, String name, String version) {
		return new Settings(name, FirmwareVersion.parse(version), readBuildDate(anchor));
	}

	/**
	 * Null when the resource or its date is missing, or the date was never filled in.
	 */
	private static Date readBuildDate(Class anchor) {
		InputStream in = anchor.getResourceAsStream("build.properties");
		if (in == null) {
			return null;
		}
		Properties build = new Properties();
		try {
			try {
				build.load(in);
			} finally {
				in.close();
			}
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(build.getProperty("build.date", ""));
		} catch (IOException e) {
			return null;
		} catch (ParseException e) {
			return null;
		}
	}

	private Settings(String name, FirmwareVersion version, Date buildDate) {
		this.name = name;
		this.version = version;
		this.buildDate = buildDate;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return name;
	}

	public FirmwareVersion getFirmwareVersion() {
		return version;
	}

	public Date getBuildDate() {
		return buildDate;
	}

	/**
	 * The year of the build, or the current year when the build date is unknown.
	 */
	public int getCopyrightYear() {
		Calendar calendar = Calendar.getInstance();
		if (buildDate != null) {
			calendar.setTime(buildDate);
		}
		return calendar.get(Calendar.YEAR);
	}
}
