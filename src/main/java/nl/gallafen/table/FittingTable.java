/*
 * Extends JTable with row colors taken from a RowColors style, its own default cell renderers, and
 * helpers that size columns from rendered content. Each sizing helper renders the header value or
 * sample values with the column's renderers, takes the component's maximum width plus PADDING, and
 * writes the result into the TableColumn's widths. The selection helpers select every column of a
 * row and scroll to it, and fitViewportRows turns column widths and row heights into the viewport
 * size.
 */
package nl.gallafen.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import nl.gallafen.immutable.ImmutableList;
import nl.gallafen.ui.cell.ColumnSpec;
import nl.gallafen.ui.renderer.CheckBoxCellRenderer;
import nl.gallafen.ui.renderer.HandlerCellRenderer;
import nl.gallafen.ui.renderer.HeaderCellRenderer;
import nl.gallafen.ui.renderer.IconCellRenderer;
import nl.gallafen.ui.renderer.LabelCellRenderer;
import nl.gallafen.ui.renderer.RightAlignedRenderer;
import nl.gallafen.ui.renderer.RowColors;

/**
 * Table that supports assigning colors to rows, with helpers for sizing
 * columns to their content.
 */
public class FittingTable extends JTable {

    private static final long serialVersionUID = 6838276097312883044L;

    public static final int PADDING = 4;

    private RowColors style;

    public FittingTable() {
        this(null, RowColors.DEFAULT);
    }

    public FittingTable(RowColors style) {
        this(null, style);
    }

    public FittingTable(TableModel dm) {
        this(dm, RowColors.DEFAULT);
    }

    public FittingTable(TableModel dm, RowColors style) {
        super(dm);

        setSurrendersFocusOnKeystroke(true);
        setRowMargin(0);
        this.style = style;

        // Grid lines between rows are shown only when the style does not give rows distinct
        // colors.
        setShowHorizontalLines(!style.hasDistinctColors());
    }

    @Override
    protected void createDefaultRenderers() {
        // The JTable constructor calls this before style is assigned, so it must not use that
        // field. Float and Double get explicit entries because JTable registers its own renderers
        // for them, which would win over the Number entry; other Number subclasses reach Number
        // through the superclass lookup.
        super.createDefaultRenderers();

        RightAlignedRenderer rightAlignedRenderer = new RightAlignedRenderer();

        setDefaultRenderer(Object.class, new LabelCellRenderer());
        setDefaultRenderer(Number.class, rightAlignedRenderer);
        setDefaultRenderer(Float.class, rightAlignedRenderer);
        setDefaultRenderer(Double.class, rightAlignedRenderer);
        setDefaultRenderer(Boolean.class, new CheckBoxCellRenderer());
        setDefaultRenderer(Icon.class, new IconCellRenderer());
    }

    /**
     * Matches the column model to the model's column count: surplus columns are removed from the
     * end, walking backwards so indexes stay valid, and missing ones are appended with their model
     * index. Then the header names of the kept columns are refreshed.
     */
    protected final void updateColumns() {
        TableModel dm = getModel();
        if (dm == null) {
            return;
        }

        int dmColCount = dm.getColumnCount();
        TableColumnModel colModel = getColumnModel();
        int colCount = colModel.getColumnCount();
        if (dmColCount < colCount) {
            for (int ix = colCount - 1; ix >= dmColCount; ix--) {
                colModel.removeColumn(colModel.getColumn(ix));
            }

            colCount = dmColCount;
        } else if (dmColCount > colCount) {
            // Newly added columns get their header value from addColumn
            for (int ix = colCount; ix < dmColCount; ix++) {
                addColumn(new TableColumn(ix));
            }
        }

        for (int ix = 0; ix < colCount; ix++) {
            TableColumn col = colModel.getColumn(ix);
            col.setHeaderValue(dm.getColumnName(ix));
        }
    }

    public Color getRowColor(int rowIndex) {
        Color c = style.colorForRow(rowIndex);
        // A null color from the style means the row uses the table's own background.
        return c != null ? c : getBackground();
    }

    public void setRendererFor(ColumnSpec column) {
        // Registered by class, so every column of that type, or of a subclass without its own
        // entry, uses this renderer.
        setDefaultRenderer(column.getType(), new HandlerCellRenderer(column));
    }

    public TableCellRenderer getHeaderRenderer() {
        return getTableHeader().getDefaultRenderer();
    }

    public void setHeaderRenderer(HeaderCellRenderer renderer) {
        getTableHeader().setDefaultRenderer(renderer);
    }

    /**
     * Sums preferred widths without column margins: widths 50, 80 and 20 give 150.
     */
    public int getTotalColumnWidth() {
        TableColumnModel columnModel = getColumnModel();
        int columnCount = columnModel.getColumnCount();

        int width = 0;
        for (int index = 0; index < columnCount; index++) {
            TableColumn column = columnModel.getColumn(index);
            width += column.getPreferredWidth();
        }

        return width;
    }

    /**
     * Min and max are set first because TableColumn clamps preferred and current width into that
     * range; after all four calls every width equals width. A null headerRenderer keeps the
     * column's present one.
     */
    public TableColumn setFixedWidth(int index, int width, TableCellRenderer headerRenderer) {
        TableColumn column = getColumnModel().getColumn(index);
        column.setMinWidth(width);
        column.setMaxWidth(width);
        column.setPreferredWidth(width);
        column.setWidth(width);
        column.setResizable(false);

        if (headerRenderer != null) {
            column.setHeaderRenderer(headerRenderer);
        }

        return column;
    }

    public TableColumn fitHeaderWidth(int columnIndex) {
        return fitHeaderWidth(columnIndex, 0);
    }

    public TableColumn fitToValues(int columnIndex, Object... columnValues) {
        return fitToValues(columnIndex, 0, ImmutableList.of(columnValues));
    }

    public TableColumn fitToValues(int columnIndex, Collection columnValues) {
        return fitToValues(columnIndex, 0, columnValues);
    }

    @SuppressWarnings("rawtypes")
    public TableColumn fitToValues(int columnIndex, int extraWidth, Collection columnValues) {
        TableColumn column = getColumnModel().getColumn(columnIndex);

        // A column without its own header renderer is given the header's current default, so later
        // changes to that default no longer reach this column.
        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        if (headerRenderer == null) {
            headerRenderer = getTableHeader().getDefaultRenderer();
            column.setHeaderRenderer(headerRenderer);
        }

        Component headerComponent = headerRenderer.getTableCellRendererComponent(
                this, column.getHeaderValue(), false, false, -1, columnIndex);

        // The header and each value all get PADDING plus extraWidth, and the widest result wins. A
        // 40 pixel header with extraWidth 2 gives 46, and values 30 and 60 wide give 36 and 66, so
        // the column is fixed at 66.
        int headerWidth = headerComponent.getMaximumSize().width;
        int minimumWidth = headerWidth + PADDING + extraWidth;

        // The row-0 renderer is used for every value; JTable chooses it by column alone, so this
        // also works on an empty table.
        TableCellRenderer cellRenderer = getCellRenderer(0, columnIndex);
        for (Object value : columnValues) {
            Component cellComponent =
                    cellRenderer.getTableCellRendererComponent(
                            this, value, false, false, 0, columnIndex);

            int width = cellComponent.getMaximumSize().width;
            width += PADDING + extraWidth;
            if (width > minimumWidth) {
                minimumWidth = width;
            }
        }

        column.setMinWidth(minimumWidth);
        column.setMaxWidth(minimumWidth);
        column.setPreferredWidth(minimumWidth);
        column.setWidth(minimumWidth);
        column.setResizable(false);

        return column;
    }

    /**
     * Fixes the column at header width plus PADDING, raised to minWidth: a 30 pixel header gives
     * 34, or 50 when minWidth is 50.
     */
    public TableColumn fitHeaderWidth(int columnIndex, int minWidth) {
        TableColumn column = getColumnModel().getColumn(columnIndex);

        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        if (headerRenderer == null) {
            headerRenderer = getTableHeader().getDefaultRenderer();
            column.setHeaderRenderer(headerRenderer);
        }

        Component headerComponent = headerRenderer.getTableCellRendererComponent(
                this, column.getHeaderValue(), false, false, -1, columnIndex
                );
        int width = headerComponent.getMaximumSize().width + PADDING;
        if (width < minWidth) {
            width = minWidth;
        }

        column.setMinWidth(width);
        column.setMaxWidth(width);
        column.setPreferredWidth(width);
        column.setWidth(width);

        column.setResizable(false);

        return column;
    }

    public TableColumn setWidthRange(int columnIndex, int minWidth, int maxWidth) {
        TableColumn column = getColumnModel().getColumn(columnIndex);

        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        if (headerRenderer == null) {
            headerRenderer = getTableHeader().getDefaultRenderer();
            column.setHeaderRenderer(headerRenderer);
        }

        Component headerComponent = headerRenderer.getTableCellRendererComponent(
                this, column.getHeaderValue(), false, false, -1, columnIndex
                );
        int minimumWidth = headerComponent.getMaximumSize().width + PADDING;

        // minWidth counts only if it is at least zero and below the header-based width, and
        // maxWidth only if it is above it; otherwise that width is the bound. A 56 pixel header
        // gives 60, so the range 20 to 200 yields min 20, max 200 and preferred 60.
        column.setMinWidth(minWidth >= 0 && minWidth < minimumWidth ? minWidth : minimumWidth);
        column.setMaxWidth(maxWidth > minimumWidth ? maxWidth : minimumWidth);
        column.setPreferredWidth(minimumWidth);
        column.setWidth(minimumWidth);

        column.setResizable(true);

        return column;
    }

    @SuppressWarnings("rawtypes")
    public TableColumn setPreferredWidthToValues(int columnIndex,
                                                 Collection columnValues,
                                                 boolean adjustMaxWidth) {

        // Sizes from the values alone, ignores the header and leaves the minimum width unchanged.
        TableColumn column = getColumnModel().getColumn(columnIndex);

        TableCellRenderer cellRenderer = getCellRenderer(0, columnIndex);
        int maximumWidth = 0;
        for (Object value : columnValues) {
            Component cellComponent =
                    cellRenderer.getTableCellRendererComponent(
                            this, value, false, false, 0, columnIndex);

            int width = cellComponent.getMaximumSize().width;
            if (width > maximumWidth) {
                maximumWidth = width;
            }
        }

        // An empty collection, or values that all render zero wide, leave the column untouched.
        if (maximumWidth > 0) {
            maximumWidth += PADDING;

            if (adjustMaxWidth) {
                column.setMaxWidth(maximumWidth);
            }

            column.setPreferredWidth(maximumWidth);
        }

        return column;
    }

    /**
     * Shrinks the column to zero preferred width, and optionally to zero max width, only when the
     * given value renders wider than zero.
     */
    public TableColumn collapseColumn(int columnIndex, Object value, boolean adjustMaxWidth) {
        TableColumn column = getColumnModel().getColumn(columnIndex);

        TableCellRenderer cellRenderer = getCellRenderer(0, columnIndex);
        Component cellComponent =
                cellRenderer.getTableCellRendererComponent(
                        this, value, false, false, 0, columnIndex);
        if (cellComponent.getMaximumSize().width > 0) {
            if (adjustMaxWidth) {
                column.setMaxWidth(0);
            }

            column.setPreferredWidth(0);
        }

        return column;
    }

    public void selectRow(int rowIndex) {
        int rowCount = getRowCount();
        // A negative index clears the row selection; an index at or past the row count is ignored.
        if (rowIndex < 0) {
            getSelectionModel().clearSelection();
        } else if (rowIndex < rowCount) {
            int colCount = getColumnCount();

            // Select all cells in row
            getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            // Column selection and scrolling both use column 0, so they are skipped when there are
            // no columns.
            if (colCount > 0) {
                getColumnModel().getSelectionModel().setSelectionInterval(0, colCount - 1);
                scrollRectToVisible(getCellRect(rowIndex, 0, true));
            }
        }
    }

    /**
     * Like selectRow, but an index outside the table is moved to the nearest row: with 5 rows, -3
     * selects row 0 and 9 selects row 4. An empty table is left alone.
     */
    public void selectRowClamped(int rowIndex) {
        int rowCount = getRowCount();
        if (rowCount > 0) {
            if (rowIndex < 0) {
                rowIndex = 0;
            } else if (rowIndex >= rowCount) {
                rowIndex = rowCount - 1;
            }

            int columnCount = getColumnCount();

            // Select all cells in row
            getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            if (columnCount > 0) {
                getColumnModel().getSelectionModel().setSelectionInterval(0, columnCount - 1);
                scrollRectToVisible(getCellRect(rowIndex, 0, true));
            }
        }
    }

    public void fitViewportRows(int count) {
        int width = 0;

        TableColumnModel colModel = getColumnModel();
        int colCount = colModel.getColumnCount();
        int colMargin = colModel.getColumnMargin();

        for (int ix = 0; ix < colCount; ix++) {
            TableColumn col = colModel.getColumn(ix);
            // Margins go only between columns: widths 50, 80 and 20 with margin 1 give 152.
            if (ix > 0) {
                width += colMargin;
            }

            width += col.getPreferredWidth();
        }

        JTableHeader header = getTableHeader();
        // This is the header's laid-out height, which is 0 until the header has been laid out.
        int height = header.getHeight();

        int rowMargin = getRowMargin();
        for (int ix = 0; ix < count; ix++) {
            height += getRowHeight(ix) + rowMargin;
        }

        setPreferredScrollableViewportSize(new Dimension(width, height));
    }
}
