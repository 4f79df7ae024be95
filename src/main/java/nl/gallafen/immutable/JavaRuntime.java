/*
 * Describes the Java runtime the program runs on: a name, a VM family, a parsed version, the raw
 * version string and a vendor. create derives the VM family from the runtime-name prefix and
 * parses the version, using 1.5 when parsing yields null. The current runtime is built once during
 * class initialisation from the SystemProperties accessors, and the Java home path is read there
 * as well.
 */
package nl.gallafen.immutable;

import nl.gallafen.version.FirmwareVersion;

/**
 * Encapsulates identification information about the Java Runtime hosting the application.
 *   
 */
public final class JavaRuntime
{
    private static final String javaHome;
    static
    {
        javaHome = SystemProperties.getJavaHome();
    }

    /**
     *  Determines the type of the Virtual Machine (JVM)
     */
    private static final JavaVm detectVm(final String name)
    {
        // Prefixes are tested in order and are case-sensitive; the default SystemProperties yields
        // names such as "Java 17" or plain "Java", and both map to JAVA.
        final JavaVm vm;
        if (name == null)
        {
            vm = JavaVm.UNKNOWN;
        }
        else if (name.startsWith("Java"))
        {
            vm = JavaVm.JAVA;
        }
        else if (name.startsWith("Android"))
        {
            vm = JavaVm.ANDROID;
        }
        else if (name.startsWith("Robo"))
        {
            vm = JavaVm.ROBOVM;
        }
        else if (name.startsWith("Obj"))
        {
            vm = JavaVm.OBJC;
        }
        else if (name.startsWith("Swift"))
        {
            vm = JavaVm.SWIFT;
        }
        else
        {
            vm = JavaVm.UNKNOWN;
        }
        return vm;
    }

    public static JavaRuntime create(final String rtName, final String versionString, final String vendor)
    {
        final JavaVm jVm = detectVm(rtName);
        FirmwareVersion javaVers = FirmwareVersion.parse(versionString);
        // When parsing yields null, version 1.5 is used, so getVersion never returns null for
        // instances built by create; versionString still keeps the raw text.
        if (javaVers == null)
        {
            javaVers = FirmwareVersion.create(1, 5);
        }
        return new JavaRuntime(rtName, jVm, javaVers, versionString, vendor);
    }

    /**
     * Built once during class initialisation, so a replacement SystemProperties instance only
     * affects this value if it is installed before JavaRuntime is first used.
     */
    private static final JavaRuntime current = create(SystemProperties.getJavaRuntimeName(),
                                                      SystemProperties.getJavaVersion(),
                                                      SystemProperties.getJavaVendor());

    public static JavaRuntime getCurrent()
    {
        return current;
    }

    public static boolean matchesVersion(final int major, final int minor)
    {
        return current.getVersion().matches(major, minor);
    }

    /**
     * Returns the path to the installation of the current Java Runtime.
     *  
     * @return a (presumably valid) path
     */
    public static String getJavaHome()
    {
        return javaHome;
    }

//--------------------------------------------------------------------------
// Instance

    private final String runtimeName;
    private final JavaVm vm;
    private final FirmwareVersion version;
    private final String versionString;
    private final String vendor;

    private JavaRuntime(final String rtName,
                        final JavaVm vm,
                        final FirmwareVersion version,
                        final String versionString,
                        final String vendor)
    {
        this.runtimeName = rtName;
        this.vm = vm;
        this.version = version;
        this.versionString = versionString;
        this.vendor = vendor;
    }

    public String getRuntimeName()
    {
        return runtimeName;
    }

    public JavaVm getVm()
    {
        return vm;
    }

    public FirmwareVersion getVersion()
    {
        return version;
    }

    public String getVersionString()
    {
        return versionString;
    }

    public String getVendor()
    {
        return vendor;
    }

    /**
     * Produces text like "Java 17 (17.0.1), vendor"; StringBuilder appends a null field as the
     * text null.
     */
    public void describeTo(final StringBuilder sb)
    {
        sb.append(runtimeName);
        sb.append(" (");
        sb.append(versionString);
        sb.append("), ");
        sb.append(vendor);
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        describeTo(sb);
        return sb.toString();
    }
}
