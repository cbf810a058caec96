package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * An address a service binds to.
 */
public interface BindAddress extends ModelObject {
    /**
     * @return the portNumber attribute
     */
    public int getPortNumber() throws AttributeNotSetException;
}
