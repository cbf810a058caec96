package com.seldelor.proxy.api.presentation.detail;

import com.seldelor.platform.model.ModelObject;

import java.io.Serializable;

/**
 * One row of a detail table: its column names, its values and the model object it shows.
 */
public interface DetailTableData extends Serializable {

    /**
     * Adds a column name.
     */
    public void addColumn(String column);

    /**
     * Adds a value.
     */
    public void addValue(Object value);

    /**
     * @return the column name at the index
     */
    public String getColumn(int index);

    /**
     * @return the value at the index
     */
    public Object getValue(int index);

    /**
     * @return the number of values
     */
    public int getValueCount();

    /**
     * @param modelObject the model object the row shows
     */
    public void setModelObject(ModelObject modelObject);
}
