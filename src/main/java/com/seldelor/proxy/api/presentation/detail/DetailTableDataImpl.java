/*
 * Holds one detail-table row as two lists, column names and values, filled separately by addColumn
 * and addValue in call order, plus the model object the row shows.
 */
package com.seldelor.proxy.api.presentation.detail;

import com.seldelor.platform.model.ModelObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a detail table.
 */
public class DetailTableDataImpl implements DetailTableData {

    private static final long serialVersionUID = 1L;

    private List columns = new ArrayList();

    private List values = new ArrayList();

    private ModelObject modelObject;

    public void addColumn(String column) {
        columns.add(column);
    }

    public void addValue(Object value) {
        values.add(value);
    }

    public String getColumn(int index) {
        return (String) columns.get(index);
    }

    public Object getValue(int index) {
        return values.get(index);
    }

    /**
     * Counts values only, so a row may hold fewer column names than values; DetailTableModelImpl
     * sizes its columns by this count.
     */
    public int getValueCount() {
        return values.size();
    }

    public void setModelObject(ModelObject modelObject) {
        this.modelObject = modelObject;
    }
}
