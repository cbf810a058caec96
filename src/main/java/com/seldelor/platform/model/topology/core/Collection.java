package com.seldelor.platform.model.topology.core;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A collection of model objects.
 */
public interface Collection extends ModelObject {
    /**
     * @return the members attribute
     */
    public ModelObject[] getMembers() throws AttributeNotSetException;
}
