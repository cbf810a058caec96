package com.seldelor.proxy.api.presentation.common;

import com.seldelor.proxy.api.presentation.detail.DetailTableData;

import javax.swing.table.TableModel;

/**
 * The model of a detail table, as a Swing table shows it.
 */
public interface DetailTableModel extends TableModel {

    /**
     * @return the title of the table
     */
    public String getTitle();

    /**
     * @return the row at the index
     */
    public DetailTableData getRow(int row);
}
