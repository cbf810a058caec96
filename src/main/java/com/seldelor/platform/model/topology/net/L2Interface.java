package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.ModelObject;

/**
 * A layer 2 network interface.
 */
public interface L2Interface extends ModelObject {
}
