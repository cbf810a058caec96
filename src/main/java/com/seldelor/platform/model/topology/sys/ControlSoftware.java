package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * The control software of a system.
 */
public interface ControlSoftware extends ModelObject {
    /**
     * @return the name attribute
     */
    public String getName() throws AttributeNotSetException;

    /**
     * @return the versionString attribute
     */
    public String getVersionString() throws AttributeNotSetException;

    /**
     * @return the buildLevel attribute
     */
    public String getBuildLevel() throws AttributeNotSetException;

    /**
     * @return whether the name attribute is set
     */
    public boolean hasName();
}
