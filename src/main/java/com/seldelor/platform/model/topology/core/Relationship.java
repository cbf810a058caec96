package com.seldelor.platform.model.topology.core;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A relationship from a source object to a target object.
 */
public interface Relationship extends ModelObject {
    /**
     * @return the source attribute
     */
    public ModelObject getSource() throws AttributeNotSetException;

    /**
     * @return the target attribute
     */
    public ModelObject getTarget() throws AttributeNotSetException;

    /**
     * @return whether the source attribute is set
     */
    public boolean hasSource();

    /**
     * @return whether the target attribute is set
     */
    public boolean hasTarget();
}
