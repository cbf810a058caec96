package com.seldelor.platform.model.topology.dev;

/**
 * A disk partition.
 */
public interface DiskPartition extends StorageExtent {
}
