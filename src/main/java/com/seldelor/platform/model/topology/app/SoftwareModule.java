package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A software module deployed on an application server.
 */
public interface SoftwareModule extends ModelObject {
    /**
     * @return the parent attribute
     */
    public AppServer getParent() throws AttributeNotSetException;

    /**
     * @return whether the parent attribute is set
     */
    public boolean hasParent();
}
