package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.ModelObject;

/**
 * An IP interface.
 */
public interface IpInterface extends ModelObject {
}
