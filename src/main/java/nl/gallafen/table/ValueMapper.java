/*
 * Maps a list item to a replacement for ListTableModel.transform.
 */
package nl.gallafen.table;

public interface ValueMapper {

    Object mapValue(Object value);
}
