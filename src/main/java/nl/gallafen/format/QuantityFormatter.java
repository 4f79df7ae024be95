/*
 * Formats and parses whole-number quantities tied to a TimeScale unit. valueToString formats the
 * number with an integer NumberFormat and appends the unit's suffix. stringToValue accepts text
 * that ends in any unit's suffix, parses the number, converts it from that unit into this
 * formatter's unit and rounds it to a whole number.
 */
package nl.gallafen.format;

import java.text.NumberFormat;
import java.text.ParseException;

import nl.gallafen.immutable.TimeScale;

/**
 * Formatter for a whole-number value followed by its unit suffix. When parsing, a known unit suffix is stripped and the
 * value is converted from that unit to the unit of this formatter.
 */
public final class QuantityFormatter extends ObservableFormatter {
    private static final long serialVersionUID = 558303337500885505L;

    /**
     * All TimeScale values, scanned in this order when parsing, so the first suffix that matches
     * is the one used.
     */
    private static final TimeScale[] UNITS = TimeScale.copyValues();
    private final NumberFormat format;
    private final TimeScale unit;

    public static QuantityFormatter create(final TimeScale unit) {
        return new QuantityFormatter(unit, NumberFormat.getIntegerInstance());
    }

    private QuantityFormatter(final TimeScale unit, final NumberFormat format) {
        this.unit = unit;
        this.format = format;
    }

    public NumberFormat getFormat() {
        return format;
    }

    public TimeScale getUnit() {
        return unit;
    }

    @Override
    public String valueToString(final Object value) {
        String suffix = unit.getSuffix();
        // Null or empty input yields the bare suffix, so the field still shows its unit; a String
        // value is returned unchanged, without a suffix.
        if (value != null && !"".equals(value)) {
            if (value instanceof String) {
                return (String) value;
            }
            final String text;
            if (value instanceof Number) {
                final float floatValue = ((Number) value).floatValue();
                text = format.format(floatValue);
            } else {
                text = format.format(value);
            }
            // Suffixes that start with a slash are joined directly, as in "5/h" style text; all
            // others get a separating space.
            if (!suffix.startsWith("/")) {
                suffix = " " + suffix;
            }
            return text + suffix;
        }
        return suffix;
    }

    @Override
    public Object stringToValue(final String text) throws ParseException {
        TimeScale unit = this.unit;
        String value = text;
        // Text of one character or less is never checked for a suffix. Each suffix is lower-cased
        // and compared against the text as typed.
        if (text.length() > 1) {
            for (final TimeScale candidate : UNITS) {
                final String suffix = candidate.getSuffix().toLowerCase();
                if (text.endsWith(suffix)) {
                    value = text.substring(0, text.length() - suffix.length()).trim();
                    unit = candidate;
                    break;
                }
            }
        }
        final Number number = format.parse(value);
        if (number == null) return null;
        // Converts from the matched unit, or this.unit when no suffix matched, into this.unit;
        // Math.round on a float gives an int, so the result is an Integer.
        return Math.round(unit.convertFloat(this.unit, number.floatValue()));
    }
}
