/*
 * Turns each row object into cells by asking the ColumnDefinition at a column index for its value,
 * class, editability and edits. Every change fires the matching Swing table event first and then
 * tells the one optional ChangeListener. Adding, inserting or removing columns fires a structure
 * change only while some table listener is registered.
 */
package nl.gallafen.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import nl.gallafen.immutable.FutureList;
import nl.gallafen.immutable.ImmutableList;

/**
 * Table model whose columns are ColumnDefinition objects, kept in display order.
 * Subclasses own the row data through rowCount, getRow and setRow.
 */
public abstract class AbstractColumnTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 8001254070506613428L;

    private final FutureList columns = FutureList.create();
    /**
     * One event object, with this model as its source, is reused for every notification.
     */
    private final ChangeEvent changeEvent = new ChangeEvent(this);
    /**
     * Only one listener is held: setting another replaces it, and null turns notification off.
     */
    private ChangeListener changeListener;

    protected AbstractColumnTableModel() {}

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    protected void notifyChangeListener() {
        if (changeListener != null) {
            changeListener.stateChanged(changeEvent);
        }
    }

    protected abstract int rowCount();

    protected abstract Object getRow(int index);

    protected abstract void setRow(int index, Object row);

    /**
     * Compares with equals, so a row equal to the current one is not stored, fires no events and
     * returns false.
     */
    public boolean updateRow(int index, Object updated) {
        if (!getRow(index).equals(updated)) {
            setRow(index, updated);
            fireTableRowsUpdated(index, index);
            notifyChangeListener();

            return true;
        } else {
            return false;
        }
    }

    public void addColumn(ColumnDefinition column) {
        columns.add(column);

        // listenerList comes from AbstractTableModel; the structure event is sent only when it
        // holds at least one listener.
        if (listenerList.getListenerCount() > 0) {
            fireTableStructureChanged();
        }
    }

    /**
     * Removes count columns from the end; a count of zero or less removes nothing and fires
     * nothing.
     */
    public void removeColumns(int count) {
        for (int n = 0; n < count; n++) {
            columns.removeLastItem();
        }

        if (count > 0 && listenerList.getListenerCount() > 0) {
            fireTableStructureChanged();
        }
    }

    public void insertColumn(int index, ColumnDefinition column) {
        columns.add(index, column);

        if (listenerList.getListenerCount() > 0) {
            fireTableStructureChanged();
        }
    }

    public final int columnCount() {
        return columns.size();
    }

    public final ColumnDefinition getColumn(int index) {
        return (ColumnDefinition) columns.get(index);
    }

    public ImmutableList getColumns() {
        return ImmutableList.copyOf(columns);
    }

    public final int getColumnCount() {
        return columnCount();
    }

    @Override
    public final String getColumnName(int column) {
        return getColumn(column).getName();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getColumnClass(int column) {
        return getColumn(column).getValueClass();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return getColumn(column).isEditable(getRow(row));
    }

    public int getRowCount() {
        return rowCount();
    }

    public final Object getValueAt(int row, int column) {
        Object r = getRow(row);
        return getColumn(column).getValue(r);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        Object r = getRow(row);
        ColumnDefinition c = getColumn(column);
        // A null result is treated as no change: nothing is stored, and neither a table event nor
        // the change listener is fired.
        Object updated = c.applyEdit(r, value);
        if (updated != null) {
            // A new object replaces the row. An in-place change fires a whole-row update if the
            // column says the row needs a refresh, and otherwise updates only this cell.
            if (updated != r) {
                setRow(row, updated);
                fireTableRowsUpdated(row, row);
            } else {
                if (c.needsRowRefresh(r)) {
                    fireTableRowsUpdated(row, row);
                } else {
                    fireTableCellUpdated(row, column);
                }
            }

            notifyChangeListener();
        }
    }
}
