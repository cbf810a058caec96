package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A cluster of application servers.
 */
public interface AppServerCluster extends ModelObject {
    /**
     * @return the servers attribute
     */
    public AppServer[] getServers() throws AttributeNotSetException;

    /**
     * @return whether the servers attribute is set
     */
    public boolean hasServers();
}
