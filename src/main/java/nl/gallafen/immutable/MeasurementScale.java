package nl.gallafen.immutable;

/**
 * A unit of measurement: its factor relative to the base unit and its display suffix.
 */
public interface MeasurementScale {

    double getFactor();

    String getSuffix();

}
