package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A business service made of components.
 */
public interface BusinessSystem extends ModelObject {
    /**
     * @return the components attribute
     */
    public ModelObject[] getComponents() throws AttributeNotSetException;
}
