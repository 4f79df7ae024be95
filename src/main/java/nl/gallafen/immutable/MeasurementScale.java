package nl.gallafen.immutable;

/**
 * A unit of measurement.
 */
public interface MeasurementScale {
}
