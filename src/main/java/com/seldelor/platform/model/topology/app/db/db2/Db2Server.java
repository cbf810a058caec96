package com.seldelor.platform.model.topology.app.db.db2;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.ComputerSystem;

/**
 * A DB2 server.
 */
public interface Db2Server extends ModelObject {
    /**
     * @return the host attribute
     */
    public ComputerSystem getHost() throws AttributeNotSetException;
}
