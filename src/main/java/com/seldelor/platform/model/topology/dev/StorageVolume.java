package com.seldelor.platform.model.topology.dev;

import com.seldelor.platform.model.AttributeNotSetException;

/**
 * A storage volume.
 */
public interface StorageVolume extends StorageExtent {
    /**
     * @return the type attribute
     */
    public String getType() throws AttributeNotSetException;

    /**
     * @return whether the type attribute is set
     */
    public boolean hasType();
}
