package nl.gallafen.immutable;

import nl.gallafen.version.FirmwareVersion;

/**
 * Operating system families, each with the oldest version this program supports.
 */
public enum OsType
{
    /**
     * The two numbers are the minimum (major, minor) version; 0.0 accepts any known version.
     */
    UNKNOWN (0, 0),
    WINDOWS (5, 1),
    MAC_OSX (10, 7),
    LINUX   (0, 0),
    SOLARIS (0, 0),
    BSD     (0, 0),
    OS2     (0, 0),
    IOS     (0, 0),
    ANDROID (0, 0),
    AIX     (0, 0),
    HPUX    (0, 0),
    IRIX    (0, 0),
    VMS     (0, 0);

//--------------------------------------------------------------------------
// Instance

    private final int minMajor;
    private final int minMinor;

    private OsType(final int minMajor, final int minMinor)
    {
        this.minMajor = minMajor;
        this.minMinor = minMinor;
    }

    /**
     * Maps an os.arch value such as "amd64", "i386" or "aarch64" to its CPU architecture. Null or
     * an unknown name gives UNKNOWN.
     */
    public CpuArch detectCpuArch(final String osArch)
    {
        final CpuArch cpu;
        if (osArch == null)
        {
            cpu = CpuArch.UNKNOWN;
        }
        else
        {
            final String lc = osArch.toLowerCase();
            if (lc.equals("amd64") || lc.equals("x86_64"))
            {
                cpu = CpuArch.AMD64;
            }
            else if (lc.equals("x86") || lc.matches("i[3-6]86"))
            {
                cpu = CpuArch.IA32;
            }
            else if (lc.equals("ia64"))
            {
                cpu = CpuArch.IA64;
            }
            else if (lc.equals("aarch64") || lc.equals("arm64"))
            {
                cpu = CpuArch.ARM64;
            }
            else if (lc.startsWith("arm"))
            {
                cpu = CpuArch.ARM;
            }
            else if (lc.startsWith("ppc64"))
            {
                cpu = CpuArch.PPC64;
            }
            else if (lc.equals("ppc") || lc.equals("powerpc"))
            {
                cpu = CpuArch.PPC;
            }
            else if (lc.equals("sparcv9"))
            {
                cpu = CpuArch.SPARC64;
            }
            else if (lc.equals("sparc"))
            {
                cpu = CpuArch.SPARC;
            }
            else if (lc.startsWith("mips"))
            {
                cpu = CpuArch.MIPS;
            }
            else if (lc.equals("alpha"))
            {
                cpu = CpuArch.ALPHA;
            }
            else
            {
                cpu = CpuArch.UNKNOWN;
            }
        }
        return cpu;
    }

    /**
     * "gnueabihf" gives HFLT and "gnueabi" gives SFLT; anything else, null or "" included, gives
     * UNKNOWN.
     */
    public FloatAbi detectFloatAbi(final String abi)
    {
        final FloatAbi result;
        if ("gnueabihf".equals(abi))
        {
            result = FloatAbi.HFLT;
        }
        else if ("gnueabi".equals(abi))
        {
            result = FloatAbi.SFLT;
        }
        else
        {
            result = FloatAbi.UNKNOWN;
        }
        return result;
    }

    public boolean isLinux()
    {
        return this == LINUX;
    }

    public boolean isWindows()
    {
        return this == WINDOWS;
    }

    public boolean isMac()
    {
        return this == MAC_OSX;
    }

    /**
     * True for the desktop systems a Swing program runs on.
     */
    public boolean isCompatible()
    {
        return this == WINDOWS || this == MAC_OSX || this == LINUX || this == SOLARIS || this == BSD;
    }

    /**
     * True when the version is this system's minimum version or later. A null (unparsed) version
     * is not supported.
     */
    public boolean supportsVersion(final FirmwareVersion version)
    {
        return version != null && version.matches(minMajor, minMinor);
    }

    /**
     * Mac OS X does not underline mnemonics in menus and buttons.
     */
    public boolean suppressesMnemonics()
    {
        return this == MAC_OSX;
    }
}
