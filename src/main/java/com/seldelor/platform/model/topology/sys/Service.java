package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.ModelObject;

/**
 * A service running on a host.
 */
public interface Service extends ModelObject {
}
