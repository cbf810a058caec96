package com.seldelor.proxy.api.presentation.common;

import com.seldelor.platform.model.Guid;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A detail table made of rows of DetailTableData. The columns are those of the widest row.
 */
public class DetailTableModelImpl extends AbstractTableModel implements DetailTableModel {

    private static final long serialVersionUID = 1L;

    private List rows;

    private String title;

    /**
     * @param rows the DetailTableData rows
     * @param id the guid of the object the table is about
     * @param tableContent the table content of the layout
     * @param title the title of the table
     */
    public DetailTableModelImpl(List rows, Guid id, Object tableContent, String title) {
        this.rows = rows;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public DetailTableData getRow(int row) {
        return (DetailTableData) rows.get(row);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        DetailTableData widest = widest();
        return (widest == null) ? 0 : widest.getValueCount();
    }

    public String getColumnName(int column) {
        return widest().getColumn(column);
    }

    public Object getValueAt(int row, int column) {
        DetailTableData data = getRow(row);
        return (column < data.getValueCount()) ? data.getValue(column) : null;
    }

    private DetailTableData widest() {
        DetailTableData widest = null;
        for (int i = 0; i < rows.size(); i++) {
            if (widest == null || getRow(i).getValueCount() > widest.getValueCount()) {
                widest = getRow(i);
            }
        }
        return widest;
    }
}
