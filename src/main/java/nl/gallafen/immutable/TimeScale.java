package nl.gallafen.immutable;

/**
 * Defines a scale to measure time
 *
 */
public enum TimeScale
implements MeasurementScale
{
    /**
     * The factor is the number of seconds in one unit of the scale. S60 is one sixtieth of a
     * second.
     */
    MS("ms", 0.001),

    S60("/60 s", 1.0 / 60.0),

    S("s", 1.0),

    M("m", 60.0),

    H("h", 3600.0);

    /** The standard scale for calculations: seconds */
    public static final TimeScale DEFAULT = S;

    public static TimeScale[] copyValues()
    {
        return values().clone();
    }

    public static TimeScale parse(final String name)
    {
        return Enum.valueOf(TimeScale.class, name);
    }

    /**
     * Parses the given name, or returns the default case when no match is possible.
     * @param name the TimeScale name to parse
     * @return A valid time scale. DEFAULT when nothing is found
     */
    public static final TimeScale parseOrDefault(final String name)
    {
        TimeScale ts = DEFAULT;
        // Compares against constant names regardless of case, so "ms" and "s60" match, but
        // suffixes like "/60 s" do not. Null, empty or unmatched input gives S.
        if (name != null && name.length() != 0)
        {
            for (final TimeScale cs : TimeScale.copyValues())
            {
                if (cs.name().equalsIgnoreCase(name))
                {
                    ts = cs;
                    break;
                }
            }
        }
        return ts;
    }

//--------------------------------------------------------------------------
// Instance

    private final double factor;
    private final String suffix;

    private TimeScale(final String aSuffix, final double aFactor)
    {
        factor = aFactor;
        suffix = aSuffix;
    }

    public double getFactor()
    {
        return factor;
    }

    public String getSuffix()
    {
        return suffix;
    }

    /**
     * Converts a time scale value from this time scale to the given time scale.
     * @param to a time scale
     * @param value a value in this time scale
     * @return the same value in the new scale.
     */
    public float convertFloat(final TimeScale to, final float value)
    {
        // For example, 90 in S to M gives 90 × 1 / 60 = 1.5. The work is done in double and then
        // narrowed. The same-scale shortcut returns the value untouched, with no rounding.
        return to == this ? value : (float) (value * factor / to.factor);
    }

    /**
     * Converts a time scale value from this time scale to the given time scale.
     * @param to a time scale
     * @param value a value in this time scale
     * @return the same value in the new scale.
     */
    public double convertDouble(final TimeScale to, final double value)
    {
        // For example, 500 in MS to S60 gives 500 × 0.001 / (1/60) = 30.
        return to == this ? value : value * factor / to.factor;
    }
    
    public float toDefaultFloat(final float value)
    {
        return convertFloat(DEFAULT, value);
    }

    public double toDefaultDouble(final double value)
    {
        return convertDouble(DEFAULT, value);
    }

    public float toSecondsFloat(final float value)
    {
        return convertFloat(S, value);
    }

    public double toSecondsDouble(final double value)
    {
        return convertDouble(S, value);
    }

    @Override
    public String toString()
    {
        return suffix;
    }

}
