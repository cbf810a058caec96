/*
 * Hands out remote TopologyManager service references, caching one ServiceAccessor per target in a
 * static map keyed "localhost" for the local service or "host:port" for a domain service. The
 * local lookup and registerForService share the "localhost" accessor and its
 * ProxyServiceAccessListener: whichever runs first creates both, and the other reuses them.
 * findService and findDomainService block, polling ping every five seconds until the service
 * answers true. Any Throwable they hit is printed and turned into a null return. The control
 * service reference is cached separately in serviceControl_.
 */
package com.seldelor.topomgr.jini;

import com.seldelor.platform.jini.ServiceAccessor;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for TopologyManagerService related objects.
 */
public class TopologyManagerServiceFactory {
    
    /**
     * Keys are "localhost" or "hostname:port". Entries are never removed, so an accessor lasts as
     * long as the class.
     */
    static Map serviceAccessorMap_ = new HashMap();
    /**
     * Holds a proxy listener only for the "localhost" accessor; domain accessors are created
     * without one.
     */
    static Map serviceAccessListenerMap_ = new HashMap();
    /**
     * Stays null until a lookup succeeds. A failed lookup stores null again, so the next
     * getServiceControl call retries.
     */
    static TopologyManagerServiceControlInterface serviceControl_ = null;
    private static final Logger logger =
    LogFactory.getLogger("TopologyManagerServiceFactory");
    
    
    /**
     * Get the local TopologyManager service if an accessor for it already exists.
     * 
     */
    public static TopologyManagerServiceInterface getServiceIfAvailable() {
        // Returns null without any lookup if neither findService nor registerForService has
        // created the local accessor yet.
        ServiceAccessor accessor = (ServiceAccessor)serviceAccessorMap_.get(
        "localhost");
        if (accessor != null) {
            try {
                // Any exception from the accessor is logged, and the method falls through to
                // return null.
                return (TopologyManagerServiceInterface)accessor.getService(1);
            } catch (Exception ex) {
                logger.error("Unexpected exception", ex);
            }
        }
        return null;
    }

    /**
     * Register a service listener.
     * 
     * @param listener the service listener to add.
     */
    public static void registerForService(ServiceAccessor.ServiceAccessListener listener) {
        try {
            ServiceAccessor accessor = null;
            ProxyServiceAccessListener sal = null;
            // Get a service accessor
            if (serviceAccessorMap_.get("localhost") == null) {
                logger.debug("Creating a new service accessor");
                // The listener and the accessor are created together and stored under the same
                // key, so later calls can find this listener through serviceAccessListenerMap_.
                sal = new ProxyServiceAccessListener();
                accessor = new ServiceAccessor(
                    sal,
                    new Class[]{TopologyManagerServiceInterface.class});
                logger.debug("Getting the service");
                logger.debug("codebase is "+System.getProperty("java.rmi.server.codebase"));
                logger.debug("security policy is "+System.getProperty("java.security.policy"));
                logger.debug("Security manager is  "+System.getSecurityManager());
                serviceAccessorMap_.put("localhost", accessor);
                serviceAccessListenerMap_.put("localhost", sal);
                sal.addListener(listener);
            
            } else {
                logger.debug("Using the cached service accessor");
                // Relies on the listener map having a "localhost" entry whenever the accessor map
                // has one; both this method and findService store the two together.
                sal = (ProxyServiceAccessListener)serviceAccessListenerMap_.get("localhost");
                sal.addListener(listener);
            }
        } catch (Throwable e) {
            // Any Throwable, including a failure to construct the accessor, is printed and
            // swallowed, so the caller gets no sign that the listener was not registered.
            e.printStackTrace();
        }    
    }
    
    /**
     * Get the reference to the local TopologyManager service.
     */
    public static TopologyManagerServiceInterface getService() {
        logger.debug("In getService()");
        TopologyManagerServiceInterface service;
        // May block for as long as the service fails to answer ping, and returns null on failure.
        service =  findService();
        logger.debug("Returning local service");
        return service;
    }


    /**
     * Get the reference to the TopologyManager service on the given host and port.
     */
    public static TopologyManagerServiceInterface getDomainService(String hostname, int port) {
        logger.debug("In getDomainService()");
        TopologyManagerServiceInterface service;
        service =  findDomainService(hostname, port);
        logger.debug("Returning domain service");
        return service;
    }

    /**
     * Get the reference to the TopologyManager control service.
     */
    public static TopologyManagerServiceControlInterface getServiceControl() {
        if (serviceControl_ == null) {
            serviceControl_ = findServiceControl();
        }
        return serviceControl_;
    }
    
    /**
     * Implements the retrieval of the local TopologyManager service
     *
     * @return the TopologyManager service, or null on failure
     */
    static TopologyManagerServiceInterface findService(){
        try {
            ServiceAccessor accessor = null;
            // Get a service accessor
            if (serviceAccessorMap_.get("localhost") == null) {
                logger.debug("Creating a new service accessor");
                ProxyServiceAccessListener sal = new ProxyServiceAccessListener();
                accessor = new ServiceAccessor(
                    sal, new Class[]{TopologyManagerServiceInterface.class});
                logger.debug("Getting the service");
                logger.debug("codebase is "+System.getProperty("java.rmi.server.codebase"));
                logger.debug("security policy is "+System.getProperty("java.security.policy"));
                logger.debug("Security manager is  "+System.getSecurityManager());
                serviceAccessorMap_.put("localhost", accessor);
                serviceAccessListenerMap_.put("localhost", sal);
            
            } else {
                logger.debug("Using the cached service accessor");
                accessor = (ServiceAccessor)serviceAccessorMap_.get(
                    "localhost");
            }
            
            // getService is called on every lookup, even with a cached accessor. The loop below
            // then waits until ping returns true.
            TopologyManagerServiceInterface topologyManagerServiceInterface =
                (TopologyManagerServiceInterface)accessor.getService();
            logger.debug("Got the service returning it.");
            /*
            * Wait for TopologyManager to become usable before returning the service instance.
            */
            while (!topologyManagerServiceInterface.ping()) {
                try {
                    logger.debug("waiting for TopologyManager service to begin usable");
                    // Polls every five seconds with no limit on the number of attempts.
                    Thread.sleep(5000);
                } catch (InterruptedException ex) {
                    // Restores the interrupt flag so callers can still see it, then gives up with
                    // null.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return topologyManagerServiceInterface;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Implements the retrieval of the TopologyManager service on the given host and port
     *
     * @return the TopologyManager service, or null on failure
     */
    static TopologyManagerServiceInterface findDomainService(String hostname, int port){
        try {
            // Host "alpha" and port 4160 give the key "alpha:4160", so the same host on two ports
            // gets two separate accessors.
            String key = hostname+":"+port;
            ServiceAccessor accessor = null;
            // Get a service accessor
            if (serviceAccessorMap_.get(key) == null) {
                logger.debug("Creating a new domain service accessor, host - "+hostname+", port - "+port);
                // Domain accessors take the host and port directly and get no access listener.
                accessor = new ServiceAccessor(
                    TopologyManagerServiceInterface.class, hostname, port);
                logger.debug("Getting the domain service: hostname-"+hostname+", port-"+port);
                logger.debug("codebase is "+System.getProperty("java.rmi.server.codebase"));
                logger.debug("security policy is "+System.getProperty("java.security.policy"));
                logger.debug("Security manager is  "+System.getSecurityManager());
                serviceAccessorMap_.put(key, accessor);
            
            } else {
                logger.debug("Using the cached domain service accessor, host - "+hostname+", port - "+port);
                accessor = (ServiceAccessor)serviceAccessorMap_.get(key);
            }
            
            TopologyManagerServiceInterface topologyManagerServiceInterface =
                (TopologyManagerServiceInterface)accessor.getService();
            logger.debug("Got the service returning it.");
            /*
            * Wait for TopologyManager to become usable before returning the service instance.
            */
            while (!topologyManagerServiceInterface.ping()) {
                try {
                    logger.debug("waiting for domain TopologyManager service to begin usable");
                    Thread.sleep(5000);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return topologyManagerServiceInterface;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Implements the retrieval of the TopologyManager control service
     *
     * @return the control service, or null on failure
     */
    static TopologyManagerServiceControlInterface findServiceControl() {
        try {
            // Creates a new accessor on every call; the result is cached only by
            // getServiceControl.
            ServiceAccessor accessor =
                new ServiceAccessor(TopologyManagerServiceInterface.class);
                return (TopologyManagerServiceControlInterface)accessor.getService();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
    
    
}
