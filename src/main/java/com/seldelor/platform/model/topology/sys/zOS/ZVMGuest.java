package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.topology.sys.ComputerSystem;

/**
 * A z/VM guest.
 */
public interface ZVMGuest extends ComputerSystem {
}
