package nl.gallafen.immutable;

/**
 * A combo box entry with an int value.
 */
public interface ComboItem {

    int getValue();

}
