/*
 * Lists the virtual machine families that JavaRuntime.detectVm tells apart by runtime-name prefix;
 * UNKNOWN stands for a null or unmatched name.
 */
package nl.gallafen.immutable;

public enum JavaVm
{
    UNKNOWN, JAVA, ANDROID, ROBOVM, OBJC, SWIFT;

    public static JavaVm[] copyValues()
    {
        return values().clone();
    }

    public static JavaVm parse(final String name)
    {
        return Enum.valueOf(JavaVm.class, name);
    }

    public boolean isJava()
    {
        return this == JAVA;
    }

    public boolean isObjectiveC()
    {
        return this == OBJC;
    }

    public boolean isSwift()
    {
        return this == SWIFT;
    }
}
