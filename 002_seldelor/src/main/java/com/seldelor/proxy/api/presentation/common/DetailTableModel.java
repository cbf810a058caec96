package com.seldelor.proxy.api.presentation.common;

import com.seldelor.platform.model.Guid;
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
     * @return the guid of the object the table is about
     */
    public Guid getId();

    /**
     * @return the row at the index
     */
    public DetailTableData getRow(int row);
}
