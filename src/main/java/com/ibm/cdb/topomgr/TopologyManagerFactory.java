package com.ibm.cdb.topomgr;

import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.topomgr.jini.TopologyManagerServiceFactory;

/**
 * Hands out the topology manager, reached through the Jini lookup service.
 */
public class TopologyManagerFactory {

    private static final TopologyManagerFactory defaultFactory_ = new TopologyManagerFactory();

    private TopologyManagerFactory() {
    }

    /**
     * @return the default factory
     */
    public static TopologyManagerFactory getDefaultFactory() {
        return defaultFactory_;
    }

    /**
     * @param version the version of the topology
     * @return the topology manager, or null if the service cannot be found
     */
    public TopologyManager getTopologyManager(long version) {
        return TopologyManagerServiceFactory.getService();
    }

    /**
     * @param version the version of the topology
     * @param session the session the requests are made for
     * @return the topology manager, or null if the service cannot be found
     */
    public TopologyManager getTopologyManager(long version, SessionContext session) {
        return getTopologyManager(version);
    }
}
