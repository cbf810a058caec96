package com.seldelor.platform.jini;

import com.seldelor.platform.util.Props;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.rmi.RemoteException;
import java.util.HashMap;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryManagement;
import net.jini.discovery.LookupLocatorDiscovery;

/**
 * Factory for creating discovery managers.
 * 
 */
public class RegistrarFactory {

    private static final Logger LOG = LogFactory.getLogger(RegistrarFactory.class);

    /**
     * Factories are keyed by "host:port". For example, host "reg1" and port 1234 give "reg1:1234".
     * There is one factory per address until clear() is called.
     */
    private static HashMap factories_ = new HashMap();

    private String host_;

    private int port_;

    /**
     * Do not call - private constructor
     */
    private RegistrarFactory(String host, int port) {
        host_ = host;
        port_ = port;
    }

    /**
     * @return the shared factory for the registrar on the specified host and port
     */
    public static RegistrarFactory newInstance(String host, int port) {
        String key = host + ":" + port;
        RegistrarFactory factory = (RegistrarFactory) factories_.get(key);
        if (factory == null) {
            factory = new RegistrarFactory(host, port);
            factories_.put(key, factory);
        }
        return factory;
    }

    /**
     * @return the shared factory for the registrar on the local host
     */
    public static RegistrarFactory newInstance() {
        return newInstance("localhost", Props.getJiniUnicastDiscoveryPort());
    }

    /**
     * Clear all registrar factories
     */
    public static void clear() {
        // This only empties the cache. Factories already handed out, and their monitor threads,
        // keep running.
        factories_.clear();
    }

    /**
     * @return a discovery manager managing a single unicast discovery to this factory's
     *         registrar, or null if it cannot be created
     */
    public synchronized DiscoveryManagement getDiscoveryManagement() {
        LOG.debug("getDiscoveryManagement called");
        try {
            String url = "jini://" + host_ + ":" + port_ + "/";

            LookupLocator lookupLocator = new LookupLocator(url);
            final LookupLocatorDiscovery discovery = new LookupLocatorDiscovery(
                    new LookupLocator[]{lookupLocator});
            startMonitor(discovery);
            return discovery;
        } catch (Exception ex) {
            LOG.error(ex);
            return null;
        }
    }

    /**
     * Forces the discovery management to unregister the registrar when it is no longer reachable.
     */
    private void startMonitor(final DiscoveryManagement dm) {
        // Every 10 seconds this calls getGroups on each discovered registrar as a liveness check.
        // A registrar that throws RemoteException is discarded so discovery can find it again.
        // An interrupt ends the loop. As a daemon, this thread does not keep the JVM alive.
        Thread monitor = new Thread(new Runnable() {

            public void run() {
                while (true) {

                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException ie) {
                        return;
                    }

                    ServiceRegistrar[] regs = dm.getRegistrars();
                    for (int i = 0; i < regs.length; i++) {
                        try {
                            regs[i].getGroups(); //ping
                        } catch (RemoteException rmex) {
                            dm.discard(regs[i]);
                        }
                    }
                }
            }
        });

        monitor.setDaemon(true);
        monitor.start();
    }

}
