package com.seldelor.platform.model.topology.sys.zOS;

import com.seldelor.platform.model.topology.sys.OperatingSystem;

/**
 * The z/OS operating system.
 */
public interface ZOS extends OperatingSystem {
}
