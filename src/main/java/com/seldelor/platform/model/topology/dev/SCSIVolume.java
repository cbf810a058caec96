package com.seldelor.platform.model.topology.dev;

/**
 * A SCSI volume.
 */
public interface SCSIVolume extends StorageVolume {
}
