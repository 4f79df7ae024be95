package nl.gallafen.immutable;

import nl.gallafen.version.FirmwareVersion;

/**
 * Reads the system properties; the active instance can be replaced by a subclass.
 */
public class SystemProperties
{
    /**
     * Volatile so that a replacement made by setInstance is seen by every thread calling the
     * static getters.
     */
    private static volatile SystemProperties instance = new SystemProperties();
    /**
     * Takes effect only for reads made afterwards. Values already captured, such as those in
     * PlatformInfo and JavaRuntime, keep the old results.
     */
    protected static final void setInstance(final SystemProperties anInstance)
    {
        if (!instance.equals(anInstance))
        {
            instance = anInstance;
        }
    }

    public static String getPlatformName()
    {
        return instance.fetchPlatformName();
    }

    public static String getDeviceModel()
    {
        return instance.fetchDeviceModel();
    }

    public static String getPlatformVariant()
    {
        return instance.fetchPlatformVariant();
    }

    /**
     * Returns the host operating system name
     *  
     * @return the operating system name
     */
    public static String getOsName()
    {
        return instance.fetchOsName();
    }

    public static String getOsArch()
    {
        return instance.fetchOsArch();
    }

    public static String getAbiSuffix()
    {
        return instance.fetchAbi();
    }

    public static String getOsVersion()
    {
        return instance.fetchOsVersion();
    }

    public static String getJavaRuntimeName()
    {
        return instance.fetchJavaRuntimeName();
    }

    public static String getJavaVersion()
    {
        return instance.fetchJavaVersion();
    }

    public static String getJavaVendor()
    {
        return instance.fetchJavaVendor();
    }

    public static String getJavaHome()
    {
        return instance.fetchJavaHome();
    }

    public static String getUserName()
    {
        return instance.fetchUserName();
    }

    public static String getUserHome()
    {
        return instance.fetchUserHome();
    }

//--------------------------------------------------------------------------

    /** Used as a locally cached value */
    private final String javaVersion;
    /** Used as a locally cached value */
    private final FirmwareVersion javaVersionInfo;

    public SystemProperties()
    {
        // The Java version is read and parsed once per instance. Later changes to the property are
        // not seen by fetchJavaVersion.
        javaVersion = System.getProperty("java.version");
        javaVersionInfo = FirmwareVersion.parse(javaVersion);
    }

    protected String fetchPlatformName()
    {
        // The default implementation has no platform name, device model or variant, and returns
        // empty strings that subclasses can override.
        return "";
    }

    protected String fetchDeviceModel()
    {
        return "";
    }

    protected String fetchPlatformVariant()
    {
        return "";
    }

    protected String fetchOsName()
    {
        return System.getProperty("os.name");
    }

    protected String fetchOsArch()
    {
        return System.getProperty("os.arch");
    }

    protected String fetchAbi()
    {
        return System.getProperty("sun.arch.abi");
    }

    protected String fetchOsVersion()
    {
        return System.getProperty("os.version");
    }

    /**
     * Fetch the Java Runtime name, including a version suffix when the version is known
     * @return a non-null runtime name, e.g. "Java 8"
     */
    protected String fetchJavaRuntimeName()
    {
        final String result;
        if (javaVersionInfo != null)
        {
            // Up to 1.8 the minor part is the release, so 1.8 gives "Java 8" and 17.0.1 "Java 17".
            result = "Java " + (javaVersionInfo.getMajor() == 1 ? javaVersionInfo.getMinor() : javaVersionInfo.getMajor());
        }
        else
        {
            // Absolute fallback
            result = "Java";
        }
        return result;
    }

    protected String fetchJavaVersion()
    {
        return javaVersion;
    }

    protected String fetchJavaVendor()
    {
        return System.getProperty("java.vendor");
    }

    protected String fetchJavaHome()
    {
        return System.getProperty("java.home");
    }

    protected String fetchUserName()
    {
        return System.getProperty("user.name");
    }

    protected String fetchUserHome()
    {
        return System.getProperty("user.home");
    }
}
