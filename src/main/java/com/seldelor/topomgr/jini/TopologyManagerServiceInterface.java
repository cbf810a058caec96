package com.seldelor.topomgr.jini;

import com.seldelor.platform.jini.ActivatableServiceInterface;
import com.ibm.cdb.topomgr.TopologyManager;

/**
 * The topology manager as a Jini service.
 */
public interface TopologyManagerServiceInterface extends ActivatableServiceInterface,
        TopologyManager {

}
