package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.topology.sys.ComputerSystem;

/**
 * A logical partition.
 */
public interface LPAR extends ComputerSystem {
}
