package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.topology.sys.OperatingSystem;

/**
 * A coupling facility.
 */
public interface ZCouplingFacility extends OperatingSystem {
}
