package com.seldelor.platform.model.topology.sys.sun;

import com.seldelor.platform.model.topology.sys.OperatingSystem;

/**
 * The Solaris operating system.
 */
public interface Solaris extends OperatingSystem {
}
