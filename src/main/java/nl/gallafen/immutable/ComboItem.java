package nl.gallafen.immutable;

/**
 * A combo box entry with an int value.
 */
public interface ComboItem {

    int getValue();

    /**
     * The first of the items whose value is nearest to the given one.
     */
    static ComboItem nearest(ComboItem[] items, int value) {
        ComboItem nearest = items[0];
        for (ComboItem item : items) {
            if (Math.abs(item.getValue() - value) < Math.abs(nearest.getValue() - value)) {
                nearest = item;
            }
        }
        return nearest;
    }
}
