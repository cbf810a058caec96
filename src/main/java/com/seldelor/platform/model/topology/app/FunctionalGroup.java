package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.core.Collection;

/**
 * A functional group of an application.
 */
public interface FunctionalGroup extends Collection {
    /**
     * @return the groupName attribute
     */
    public String getGroupName() throws AttributeNotSetException;
}
