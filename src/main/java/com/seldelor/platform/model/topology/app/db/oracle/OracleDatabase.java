package com.seldelor.platform.model.topology.app.db.oracle;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * An Oracle database.
 */
public interface OracleDatabase extends ModelObject {
    /**
     * @return the DBName attribute
     */
    public String getDBName() throws AttributeNotSetException;
}
