/*
 * Keeps the rows as a FutureList, one item per row, and reads cells through the inherited column
 * definitions. Each mutating method changes the list, fires a table event covering the change and
 * then notifies the change listener. filter, distinctBy and the copy methods leave the model and
 * its listeners alone.
 */
package nl.gallafen.table;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.gallafen.immutable.EndpointList;
import nl.gallafen.immutable.FutureList;
import nl.gallafen.immutable.ImmutableList;
import nl.gallafen.immutable.KeyExtractor;
import nl.gallafen.immutable.Predicate;
import nl.gallafen.device.handler.CollectionHandler;

public class ListTableModel extends AbstractColumnTableModel implements CollectionHandler {

    private static final long serialVersionUID = 8001254070506613428L;

    private final FutureList items = FutureList.create();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public void handle(Collection coll) {
        coll.addAll(items);
    }

    public FutureList snapshot() {
        return FutureList.copyOf(items);
    }

    public ImmutableList asList() {
        return ImmutableList.copyOf(items);
    }

    public EndpointList asSet() {
        return EndpointList.copyOf(items);
    }

    /**
     * Fires and notifies even when the old and new contents are both empty, unlike clear.
     */
    public void setAll(Collection coll) {
        items.clear();
        items.addAll(coll);

        fireTableDataChanged();
        notifyChangeListener();
    }

    public void clear() {
        if (!items.isEmpty()) {
            items.clear();

            fireTableDataChanged();
            notifyChangeListener();
        }
    }

    public void add(Object item) {
        insert(items.size(), item);
    }

    /**
     * index may be anything from 0 to size.
     */
    public void insert(int index, Object item) {
        items.add(index, item);

        fireTableRowsInserted(index, index);
        notifyChangeListener();
    }

    /**
     * toIndex counts positions after the removal: on [a, b, c], move(0, 2) gives [b, c, a]. A
     * whole-data event is fired because every row in between shifts.
     */
    public void move(int fromIndex, int toIndex) {
        if (fromIndex != toIndex) {
            Object item = items.remove(fromIndex);
            items.add(toIndex, item);

            fireTableDataChanged();
            notifyChangeListener();
        }
    }

    /**
     * Removes only the position that indexOf reports; an absent item returns false and fires
     * nothing.
     */
    public boolean remove(Object item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            removeAt(index);

            return true;
        } else {
            return false;
        }
    }

    public void removeAt(int index) {
        items.remove(index);

        fireTableRowsDeleted(index, index);
        notifyChangeListener();
    }

    public boolean replace(Object oldItem, Object newItem) {
        // Compared by identity, so replacing an item with itself returns false; refresh covers an
        // item changed in place.
        if (oldItem != newItem) {
            int index = indexOf(oldItem);
            if (index >= 0) {
                items.set(index, newItem);

                fireTableRowsUpdated(index, index);
                notifyChangeListener();

                return true;
            }
        }

        return false;
    }

    public void refresh(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            fireTableRowsUpdated(index, index);
            notifyChangeListener();
        }
    }

    public void sort(Comparator cmp) {
        // Empty and single-item lists are not sorted and fire no events.
        if (items.size() > 1) {
            items.sort(cmp);

            fireTableDataChanged();
            notifyChangeListener();
        }
    }

    public FutureList filter(Predicate predicate) {
        FutureList filtered = FutureList.create();

        for (Object item : items) {
            if (predicate.test(item)) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    public void transform(ValueMapper mapper) {
        boolean updated = false;

        // A null from the mapper means no change. Any non-null result, even the same object,
        // counts as an update, so one whole-data event is fired at the end.
        for (int i = 0, size = items.size(); i < size; i++) {
            Object value = items.get(i);
            Object mappedValue = mapper.mapValue(value);
            if (mappedValue != null) {
                updated = true;
                if (mappedValue != value) {
                    items.set(i, mappedValue);
                }
            }
        }

        if (updated) {
            fireTableDataChanged();
            notifyChangeListener();
        }
    }

    @Override
    public int rowCount() {
        return items.size();
    }

    @Override
    public final Object getRow(int index) {
        return items.get(index);
    }

    @Override
    protected void setRow(int index, Object row) {
        items.set(index, row);
    }

    public final int indexOf(Object object) {
        return items.indexOf(object);
    }

    /**
     * Keeps the first item for each key, in the order keys first appear; a null item stored for a
     * key is overwritten by the next item with that key.
     */
    public ImmutableList distinctBy(KeyExtractor extractor) {
        Map map = new LinkedHashMap();

        for (Object v : items) {
            Object key = extractor.apply(v);
            if (map.get(key) == null) {
                map.put(key, v);
            }
        }

        return ImmutableList.copyOf(map.values());
    }
}
