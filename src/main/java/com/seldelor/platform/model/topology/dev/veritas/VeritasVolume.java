package com.seldelor.platform.model.topology.dev.veritas;

import com.seldelor.platform.model.topology.dev.StorageVolume;

/**
 * A Veritas volume.
 */
public interface VeritasVolume extends StorageVolume {
}
