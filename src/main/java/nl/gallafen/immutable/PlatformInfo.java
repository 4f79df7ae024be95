/*
 * Identifies the host platform: operating system type, CPU architecture, floating-point ABI and OS
 * version, each derived from raw property strings read through SystemProperties. The static
 * initialiser detects these once for the running host and keeps the result as the shared instance,
 * while create builds instances from caller-supplied strings with an empty ABI name. Static
 * helpers use the user's home directory, read at class load, to expand and shorten paths that
 * start with ~. loadNativeLibrary mangles a library name from the detected OS, CPU and float ABI
 * before handing it to System.loadLibrary.
 */
package nl.gallafen.immutable;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.gallafen.version.FirmwareVersion;

public final class PlatformInfo
{
    private static Logger log = Logger.getLogger(PlatformInfo.class.getName());

    public static final String homePrefix = "~";

    /** Symbolic names of Mac OS X 10.x versions, indexed by minor version */
    private static final String[] macVersionNames = {
        "Cheetah",              // OS X 10.0
        "Puma",                 // OS X 10.1
        "Jaguar",               // OS X 10.2
        "Panther",              // OS X 10.3
        "Tiger",                // OS X 10.4
        "Leopard",              // OS X 10.5
        "Snow Leopard",         // OS X 10.6
        "Lion",                 // OS X 10.7
        "Mountain Lion",        // OS X 10.8
        "Mavericks",            // OS X 10.9
        "Yosemite",             // OS X 10.10
    };

    private static final PlatformInfo current;
    static
    {
        final String nm = SystemProperties.getOsName();
        final String archName = SystemProperties.getOsArch();
        final String vers = SystemProperties.getOsVersion();
        // Detection runs in dependency order: the OS type decides how the architecture name is
        // read, and the OS and CPU together decide whether the ABI is probed on disk, which in
        // turn gives the float ABI.
        final OsType os = detectOsType(nm);
        final CpuArch cpu = os.detectCpuArch(archName);
        final FirmwareVersion fVers = FirmwareVersion.parse(vers);
        final String abi = detectAbi(os, cpu);
        final FloatAbi floatAbi = os.detectFloatAbi(abi);
        current = new PlatformInfo(nm, os,  cpu, archName, floatAbi, abi, fVers, vers);
    }

    private static final File homeDir;
    private static final String userName;
    static
    {
        // Read once at class load; later changes to the underlying properties do not reach
        // resolveHomePath or abbreviateHomePath.
        homeDir = new File(SystemProperties.getUserHome());
        userName = SystemProperties.getUserName();
    }

    /**
     * Determines the operating system type from its name.
     * @param osName the name to parse
     * @return a non-null operating system identifier.
     */
    private static final OsType detectOsType(final String osName)
    {
        final OsType os;
        if (osName == null)
        {
            os = OsType.UNKNOWN;
        }
        else
        {
            // The name is lowercased once, so every test below is case-insensitive. Order matters:
            // "linux" also ends with "ux" and would become HPUX if the LINUX test did not come
            // first.
            final String lc = osName.toLowerCase();
            if (lc.startsWith("windows"))
            {
                os = OsType.WINDOWS;
            }
            else if (lc.startsWith("mac") || lc.endsWith("os x"))
            {
                os = OsType.MAC_OSX;
            }
            else if (lc.startsWith("linux"))
            {
                os = OsType.LINUX;
            }
            else if (lc.equalsIgnoreCase("solaris") || lc.startsWith("sunos"))
            {
                os = OsType.SOLARIS;
            }
            else if (lc.endsWith("bsd"))
            {
                // The suffix test catches names such as FreeBSD, OpenBSD and NetBSD.
                os = OsType.BSD;
            }
            else if (lc.startsWith("os/2"))
            {
                os = OsType.OS2;
            }
            else if (lc.startsWith("iphone") || lc.startsWith("ios"))
            {
                os = OsType.IOS;
            }
            else if (lc.startsWith("android"))
            {
                os = OsType.ANDROID;
            }
            else if (lc.equalsIgnoreCase("aix"))
            {
                os = OsType.AIX;
            }
            else if (lc.startsWith("hp") || lc.endsWith("ux"))
            {
                os = OsType.HPUX;
            }
            else if (lc.endsWith("irix"))
            {
                os = OsType.IRIX;
            }
            else if (lc.endsWith("vms"))
            {
                os = OsType.VMS;
            }
            else
            {
                os = OsType.UNKNOWN;
            }
        }
        return os;
    }

    private static String detectAbi(final OsType os, final CpuArch cpu)
    {
        // A value supplied through SystemProperties wins; only when it is null is the ABI guessed,
        // and the guess is attempted only for ARM on Linux.
        String abi = SystemProperties.getAbiSuffix();
        if (abi == null)
        {
            abi = "";
            if (os.isLinux())
            {
                if (cpu.isArm())
                {
                    // Check library subdirectories:
                    final String[] abiCandidates = new String[] { "gnueabihf", "gnueabi" };
                    // gnueabihf is probed before gnueabi, so a system with both library
                    // directories is reported as hard-float; with neither, the ABI stays empty.
                    for (final String c : abiCandidates)
                    {
                        final File f = new File("/lib/arm-linux-" + c);
                        if (f.exists())
                        {
                            abi = c;
                            break;
                        }
                    }
                }
            }
        }
        return abi;
    }

    /**
     * Convenience method to create an instance of this class.
     * The float ABI is derived from an empty ABI name.
     *   
     * @param osName operating system name
     * @param cpuArchName CPU architecture name
     * @param osVersion operating system version
     * @return a prepared instance.
     */
    public static PlatformInfo create(final String osName, final String cpuArchName, final String osVersion)
    {
        final OsType os = detectOsType(osName);
        final CpuArch cpu = os.detectCpuArch(cpuArchName);
        final FirmwareVersion fVers = FirmwareVersion.parse(osVersion);
        final FloatAbi abi = os.detectFloatAbi("");
        return new PlatformInfo(osName, os, cpu, cpuArchName, abi, "", fVers, osVersion);
    }

    public static PlatformInfo getInstance()
    {
        return current;
    }

    public static boolean isCompatibleOs()
    {
        // Depends on the OS type detected at class load for the running host.
        return current.getOsType().isCompatible();
    }

    public static File resolveHomePath(final String homePath)
    {
        final File f;
        // homePath must be non-null. For "~/docs" the remainder "/docs" has backslashes turned
        // into the platform separator and is resolved against the home directory; paths without
        // the ~ prefix are used unchanged.
        if (homePath.startsWith(homePrefix))
        {
            final String rem = homePath.substring(homePrefix.length()).replace('\\', File.separatorChar);
            f = new File(homeDir, rem);
        }
        else
        {
            f = new File(homePath);
        }
        return f;
    }

    public static File abbreviateHomePath(final File fullPath)
    {
        final File result;
        if (fullPath == null)
        {
            result = null;
        }
        else
        {
            final File userHome = getHomeDir();
            final FutureList<String> elements = FutureList.create();
            // Climbs from the parent of fullPath toward the root, collecting each passed name with
            // addFirst; the first ancestor equal to the home directory ends the climb, and the
            // collected names are rebuilt under ~. With home /home/u, the path /home/u/docs/a.txt
            // collects a.txt and docs and yields a path under ~ ending in docs and a.txt.
            File parent = fullPath.getParentFile();
            elements.addFirst(fullPath.getName());
            while (parent != null)
            {
                // Only ancestors are compared, so the home directory itself, a path outside it, or
                // a relative path that never reaches it comes back as fullPath unchanged.
                if (parent.equals(userHome))
                {
                    File abbreviated = new File(homePrefix);
                    for (final String el : elements)
                    {
                        abbreviated = new File(abbreviated, el);
                    }
                    result = abbreviated;
                    return result; // Early exit
                }
                else
                {
                    elements.addFirst(parent.getName());
                    parent = parent.getParentFile();
                }
            }
            result = fullPath;
        }
        return result;
    }

    public static File getHomeDir()
    {
        return homeDir;
    }

    public static String getUserName()
    {
        return userName;
    }

    /**
     * Loads a platform-specific library. The name of the library file
     * will be constructed from the source library name, the OS type
     * and the CPU architecture.
     * The loading is performed by calling System.loadLibrary(...) with
     * the constructed name of the native library.
     * <br>
     * In case of an UnsatisfiedLinkError the message is logged and
     * a value of false is returned.
     *    
     * @param sourceName the simple name of the library (before mangling) 
     * @return true when the native library was loaded successfully; otherwise false.
     */
    public static boolean loadNativeLibrary(final String sourceName)
    {
        // Uses the shared instance for the running host, not any instance made with create.
        final PlatformInfo info = getInstance();
        final CpuArch cpuArch = info.getCpuArch();
        String libName = sourceName;
        // Each OS adds its own suffix and then CPU and ABI markers: for Linux on ARM with a
        // hard-float ABI, "foo" becomes "fooLuxArmHf", and on Windows with AMD64 it becomes
        // "fooWinx64". OS types not listed load the name unchanged.
        switch (info.getOsType())
        {
            case MAC_OSX:
            {
                libName += "MacOSX";
                break;
            }
            case WINDOWS:
            {
                libName += "Win";
                if (cpuArch.isAmd64())
                {
                    libName += "x64";
                }
            }
            break;
            case LINUX:
            {
                libName += "Lux";
                if (cpuArch.isArm())
                {
                    libName += "Arm";
                    // Hard-float is appended only when the detected float ABI is HFLT; on Linux
                    // ARM without an explicit ABI property, that depends on the /lib/arm-linux-*
                    // probe in detectAbi.
                    if (info.getFloatAbi().isHardFloat())
                    {
                        libName += "Hf";
                    }
                }
                else if (cpuArch.isAmd64())
                {
                    libName += "Amd64";
                }
                else
                {
                    // Any Linux CPU that is neither ARM nor AMD64 gets the 86 suffix.
                    libName += "86";
                }
                break;
            }
            case SOLARIS:
            {
                libName += "Sol";
                if (cpuArch.isSparc())
                {
                    libName += "Sparc";
                }
                else if (cpuArch.isAmd64())
                {
                    libName += "x64";
                }
                else
                {
                    libName += "x86";
                }
                break;
            }
            case BSD:
            {
                libName += "Bsd";
                if (cpuArch.isAmd64())
                {
                    libName += "x64";
                }
                else
                {
                    libName += "x86";
                }
            }
            default:
            {
                // Other platforms (for now) keep the source name
                break;
            }
        }

        // A failed link is logged at WARNING and reported as false; other errors thrown by
        // System.loadLibrary, such as a SecurityException, still propagate.
        boolean result;
        try
        {
            // System.loadLibrary adds the platform's own file prefix and extension to libName.
            System.loadLibrary(libName);
            result = true;
        }
        catch (UnsatisfiedLinkError err)
        {
            if (log.isLoggable(Level.WARNING))
            {
                log.warning("Could not load '" + libName + "' : " + err);
            }
            result = false;
        }
        return result;
    }

//--------------------------------------------------------------------------
// Instance

    private final String osName;
    private final OsType osType;
    private final CpuArch cpuArch;
    private final String cpuArchName;
    private final FloatAbi floatAbi;
    private final String abiName;
    private final FirmwareVersion version;
    private final String versionString;

    private PlatformInfo(final String osName, final OsType osType, final CpuArch cpuArch, final String anArchName,
                         final FloatAbi floatAbi, final String abiName,
                         final FirmwareVersion version, final String osVersion)
    {
        this.osName = osName;
        this.osType = detectOsType(osName);
        this.cpuArch = this.osType.detectCpuArch(anArchName);
        this.cpuArchName = anArchName;
        this.floatAbi = this.osType.detectFloatAbi(abiName);
        this.abiName = abiName;
        this.version = FirmwareVersion.parse(osVersion);
        this.versionString = osVersion;
    }

    public String getOsName()
    {
        return osName;
    }

    public OsType getOsType()
    {
        return osType;
    }

    public CpuArch getCpuArch()
    {
        return cpuArch;
    }

    public String getCpuArchName()
    {
        return cpuArchName;
    }

    public FloatAbi getFloatAbi()
    {
        return floatAbi;
    }

    public String getFloatAbiName()
    {
        return abiName;
    }

    public FirmwareVersion getVersion()
    {
        return version;
    }

    public String getVersionString()
    {
        return versionString;
    }

    public boolean matchesVersion(final int major, final int minor)
    {
        return version.matches(major, minor);
    }

    public String getDisplayName()
    {
        final String name;
        // Only Mac OS X, Solaris, iOS, Android and OS/2 get a composed name; every other type
        // shows the raw OS name.
        switch (osType)
        {
            case MAC_OSX:
            {
                name = getMacOsxName();
                break;
            }
            case SOLARIS:
            {
                name = getSolarisName();
                break;
            }
            case IOS:
            {
                // Ignore the extra digits in the version number
                name = "iOS " + version.getMajor();
                break;
            }
            case ANDROID:
            {
                name = getAndroidName();
                break;
            }
            case OS2:
            {
                name = getOs2Name();
                break;
            }
            default:
            {
                name = osName;
                break;
            }
        }
        return name;
    }

    public boolean isVersionSupported()
    {
        return osType.supportsVersion(version);
    }

    private String getOs2Name()
    {
        final String os2Name;
        final int major = version.getMajor();
        // Versions below 10 keep the raw name. From 10 up, each two-digit part is split into tens
        // and units, so version 20.45 reads "eComStation 2.0 (OS/2 4.5)".
        if (major < 10)
        {
            os2Name = osName;
        }
        else
        {
            final int minor = version.getMinor();
            final StringBuilder sb = new StringBuilder(32);
            sb.append("eComStation ");
            sb.append(major / 10);
            sb.append('.');
            sb.append(major % 10);
            sb.append(" (OS/2 ");
            sb.append(minor / 10);
            sb.append('.');
            sb.append(minor % 10);
            sb.append(')');
            os2Name = sb.toString();
        }
        return os2Name;
    }

    private String getAndroidName()
    {
        return version.format("Android ", false);
    }

    /**
     * Returns the Mac OS X display name, built from the symbolic name
     * of a 10.x version; other versions return the plain OS name.
     * 
     * @return the display name
     */
    private String getMacOsxName()
    {
        final String result;
        if (version.getMajor() == 10)
        {
            final int minor = version.getMinor();
            // The minor version must index macVersionNames, so 10.0 to 10.10 get a symbolic name
            // and 10.11 or later falls back to the OS name.
            if (minor > -1 && minor < macVersionNames.length)
            {
                final StringBuilder sb = new StringBuilder(32);
                // Releases before 10.7 carry the "Mac " prefix: 10.4 gives "Mac OS X Tiger", while
                // 10.9 gives "OS X Mavericks".
                if (minor < 7)
                {
                    sb.append("Mac ");
                }
                sb.append("OS X ");
                sb.append(macVersionNames[minor]);
                result = sb.toString();
            }
            else
            {
                result = osName;
            }
        }
        else
        {
            result = osName;
        }
        return result;
    }

    private String getSolarisName()
    {
        final String result;
        if (version.getMajor() == 5)
        {
            // SunOS 5.x is reported as Solaris x
            final int minor = version.getMinor();
            // For example, 5.10 gives "Solaris 10".
            result = "Solaris " + minor;
        }
        else
        {
            result = osName;
        }
        return result;
    }

    public void describeTo(final StringBuilder sb)
    {
        sb.append(osName);
        sb.append(' ');
        sb.append(versionString);
        sb.append(" (");
        sb.append(cpuArchName);
        // Output looks like "Linux 5.4 (arm, gnueabihf)"; the ABI name is shown only when the
        // float ABI is known.
        if (floatAbi.isKnown())
        {
            sb.append(", ");
            sb.append(abiName); 
        }
        sb.append(')');
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        describeTo(sb);
        return sb.toString();
    }
}
