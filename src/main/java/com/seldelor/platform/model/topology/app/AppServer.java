package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.ComputerSystem;

/**
 * An application server.
 */
public interface AppServer extends ModelObject {
    /**
     * @return the host attribute
     */
    public ComputerSystem getHost() throws AttributeNotSetException;
}
