package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.ModelObject;

/**
 * An operating system.
 */
public interface OperatingSystem extends ModelObject {
}
