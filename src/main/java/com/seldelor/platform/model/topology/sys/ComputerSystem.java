package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A computer system.
 */
public interface ComputerSystem extends ModelObject {
    /**
     * @return the name attribute
     */
    public String getName() throws AttributeNotSetException;

    /**
     * @return the type attribute
     */
    public String getType() throws AttributeNotSetException;

    /**
     * @return the numCPUs attribute
     */
    public int getNumCPUs() throws AttributeNotSetException;

    /**
     * @return the OSRunning attribute
     */
    public OperatingSystem getOSRunning() throws AttributeNotSetException;

    /**
     * @return the OSInstalled attribute
     */
    public OperatingSystem getOSInstalled() throws AttributeNotSetException;

    /**
     * @return the childSystem attribute
     */
    public ComputerSystem[] getChildSystem() throws AttributeNotSetException;

    /**
     * @return whether the OSRunning attribute is set
     */
    public boolean hasOSRunning();

    /**
     * @return whether the childSystem attribute is set
     */
    public boolean hasChildSystem();
}
