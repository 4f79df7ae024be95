/*
 * Enumerates CPU architectures, each carrying a readable description that toString returns in
 * place of the constant name, and offers family tests that group the 32- and 64-bit members of a
 * family.
 */
package nl.gallafen.immutable;

/**
 * Possible CPU architectures we may support.
 * Extend or modify as circumstances require.
 * 
 */
public enum CpuArch
{
    UNKNOWN ("???"),
    IA32    ("Intel 32-bit"),
    IA64    ("Intel 64-bit"),
    AMD64   ("AMD 64-bit"),
    SPARC   ("Sparc 32-bit"),
    SPARC64 ("Sparc 64-bit"),
    PPC     ("PowerPC 32-bit"),
    PPC64   ("PowerPC 64-bit"),
    ARM     ("ARM 32-bit"),
    ARM64   ("ARM 64-bit"),
    MIPS    ("MIPS"),
    ALPHA   ("Alpha");

    public static CpuArch[] copyValues()
    {
        return values().clone();
    }

    public static CpuArch parse(final String name)
    {
        // Matches the exact constant name such as AMD64, not the description; any other string
        // makes Enum.valueOf throw IllegalArgumentException.
        return Enum.valueOf(CpuArch.class, name);
    }

    private final String description;
    
    private CpuArch(final String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    @Override
    public String toString()
    {
        // Because toString yields the description, parse(toString()) fails; store name() when the
        // value must be read back.
        return description;
    }
    
    public boolean isKnown()
    {
        return this != UNKNOWN;
    }

    public boolean isX86()
    {
        // IA64 is not counted here, only IA32 and AMD64.
        return this == IA32 || this == AMD64;
    }

    public boolean isAmd64()
    {
        return this == AMD64;
    }

    public boolean isPowerPc()
    {
        return this == PPC || this == PPC64;
    }

    public boolean isSparc()
    {
        return this == SPARC || this == SPARC64;
    }

    public boolean isArm()
    {
        return this == ARM || this == ARM64;
    }
}
