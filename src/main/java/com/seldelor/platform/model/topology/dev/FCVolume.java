package com.seldelor.platform.model.topology.dev;

/**
 * A fibre channel volume.
 */
public interface FCVolume extends StorageVolume {
}
