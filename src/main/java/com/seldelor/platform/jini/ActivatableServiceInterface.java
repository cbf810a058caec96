package com.seldelor.platform.jini;

import java.io.Serializable;
import java.rmi.Remote;

import net.jini.admin.Administrable;
import net.jini.admin.JoinAdmin;

/**
 * The Interface for Activatable Services.
 * 
 */
public interface ActivatableServiceInterface
        extends
            Remote,
            Serializable,
            Administrable,
            JoinAdmin,
            Pingable,
            RuntimeStatistics {

}
