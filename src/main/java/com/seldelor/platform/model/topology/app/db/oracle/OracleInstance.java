package com.seldelor.platform.model.topology.app.db.oracle;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * An Oracle instance.
 */
public interface OracleInstance extends ModelObject {
    /**
     * @return the name attribute
     */
    public String getName() throws AttributeNotSetException;

    /**
     * @return the port attribute
     */
    public int getPort() throws AttributeNotSetException;

    /**
     * @return the backgroundProcesses attribute
     */
    public OracleBackgroundProcess[] getBackgroundProcesses() throws AttributeNotSetException;
}
