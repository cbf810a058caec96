package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.topology.sys.ComputerSystem;

/**
 * A zSeries computer system.
 */
public interface ZSeriesComputerSystem extends ComputerSystem {
}
