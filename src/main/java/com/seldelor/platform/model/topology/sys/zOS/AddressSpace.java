package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.ModelObject;

/**
 * A z/OS address space.
 */
public interface AddressSpace extends ModelObject {
}
