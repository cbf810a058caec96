package com.seldelor.platform.model;

import java.io.Serializable;
import java.util.Map;

/**
 * An object of the model, identified by its guid.
 */
public interface ModelObject extends Serializable {
    /**
     * @return the guid
     */
    public Guid getGuid();

    /**
     * @return the displayName attribute
     */
    public String getDisplayName() throws AttributeNotSetException;

    /**
     * @return whether the displayName attribute is set
     */
    public boolean hasDisplayName();

    /**
     * @return the label attribute
     */
    public String getLabel() throws AttributeNotSetException;

    /**
     * @return the createdBy attribute
     */
    public String getCreatedBy() throws AttributeNotSetException;

    /**
     * @return every attribute that is set, by name
     */
    public Map getAllAttributes();
}
