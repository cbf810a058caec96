package com.seldelor.platform.model.topology.dev;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A storage extent.
 */
public interface StorageExtent extends ModelObject {
    /**
     * @return the basedOn attribute
     */
    public BasedOnExtent[] getBasedOn() throws AttributeNotSetException;

    /**
     * @return the realizedBy attribute
     */
    public RealizesExtent getRealizedBy() throws AttributeNotSetException;

    /**
     * @return the numOfBlocks attribute
     */
    public long getNumOfBlocks() throws AttributeNotSetException;

    /**
     * @return the blockSize attribute
     */
    public long getBlockSize() throws AttributeNotSetException;

    /**
     * @return whether the basedOn attribute is set
     */
    public boolean hasBasedOn();

    /**
     * @return whether the realizedBy attribute is set
     */
    public boolean hasRealizedBy();

    /**
     * @return whether the numOfBlocks attribute is set
     */
    public boolean hasNumOfBlocks();

    /**
     * @return whether the blockSize attribute is set
     */
    public boolean hasBlockSize();
}
