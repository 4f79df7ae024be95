/*
 * Enumerates the floating-point ABI kinds, each with a description that toString returns; UNKNOWN
 * marks an ABI that could not be determined.
 */
package nl.gallafen.immutable;

/**
 * Enumeration of possible types of ABI for floating point arithmetic.
 */
public enum FloatAbi
{
    UNKNOWN ("?"),
    SFLT    ("Soft-Float"),
    HFLT    ("Hard-Float");

    public static FloatAbi[] copyValues()
    {
        return values().clone();
    }

    public static FloatAbi parse(final String name)
    {
        // Takes the constant name (SFLT, HFLT, UNKNOWN), not the description; other strings throw
        // IllegalArgumentException.
        return Enum.valueOf(FloatAbi.class, name);
    }

//--------------------------------------------------------------------------
// Instance

    private final String description;

    private FloatAbi(final String description)
    {
        this.description = description;
    }

    @Override
    public String toString()
    {
        return description;
    }

    /**
     * PlatformInfo.describeTo appends the ABI name only when this returns true.
     */
    public boolean isKnown()
    {
        return this != UNKNOWN;
    }

    public boolean isSoftFloat()
    {
        return this == SFLT;
    }

    public boolean isHardFloat()
    {
        return this == HFLT;
    }
}
