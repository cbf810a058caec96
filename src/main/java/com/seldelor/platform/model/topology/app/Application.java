package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A business application.
 */
public interface Application extends ModelObject {
    /**
     * @return the groups attribute
     */
    public FunctionalGroup[] getGroups() throws AttributeNotSetException;
}
