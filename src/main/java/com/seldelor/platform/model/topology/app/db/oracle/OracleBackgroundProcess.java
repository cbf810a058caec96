package com.seldelor.platform.model.topology.app.db.oracle;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A background process of an Oracle instance.
 */
public interface OracleBackgroundProcess extends ModelObject {
    /**
     * @return the name attribute
     */
    public String getName() throws AttributeNotSetException;
}
