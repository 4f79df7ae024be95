/*
 * Describes one column: a fixed name, a value class and how to read a cell from a whole row; by
 * default it is read-only and has no comparator.
 */
package nl.gallafen.table;

import java.util.Comparator;

public abstract class ColumnDefinition {

    private final String name;

    public ColumnDefinition(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public boolean isEditable(Object row) {
        return false;
    }

    @SuppressWarnings("rawtypes")
    public Comparator getComparator() {
        return null;
    }

    @SuppressWarnings("rawtypes")
    public abstract Class getValueClass();

    public abstract Object getValue(Object row);

    /**
     * Returning null here means no edit is applied.
     */
    public Object applyEdit(Object row, Object value) {
        return null;
    }

    public boolean needsRowRefresh(Object row) {
        return false;
    }
}
