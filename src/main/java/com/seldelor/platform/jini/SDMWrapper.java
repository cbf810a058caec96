/*
 * Looks up Jini services through a ServiceDiscoveryManager built over the single-registrar
 * discovery from RegistrarFactory, with one shared wrapper per host and port. Each listener gets
 * its own LookupCache, created on its first lookup and kept until terminate. When the cache has no
 * match, the item last found for that listener is returned, after a ping if the service is
 * Pingable. Both per-listener maps are only touched from synchronized instance methods.
 */
package com.seldelor.platform.jini;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.logging.Level;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.discovery.DiscoveryManagement;
import net.jini.lookup.LookupCache;
import net.jini.lookup.ServiceDiscoveryListener;
import net.jini.lookup.ServiceDiscoveryManager;
import net.jini.lookup.entry.Name;

/**
 * This class contains all the functionality to access Services via Jini.
 * 
 */
public class SDMWrapper {
    private static final Logger LOG = LogFactory.getLogger(SDMWrapper.class);

    /**
     * Keyed by "host:port", the same form RegistrarFactory uses, so equal host strings and ports
     * share one wrapper.
     */
    private static HashMap wrappers_ = new HashMap();

    private ServiceDiscoveryManager sdm_;

    private HashMap cacheMap_;

    /**
     * Holds the last item a cache lookup returned for each listener, so it can be handed back when
     * the cache is briefly empty.
     */
    private HashMap itemsByListener_;

    /**
     * @return the shared wrapper for the registrar on the specified host and port
     */
    public static synchronized SDMWrapper getSDMWrapper(String host, int port) {
        // only let severe messages from the Jini discovery code through
        java.util.logging.Logger.getLogger("net.jini.discovery.LookupLocatorDiscovery").setLevel(Level.SEVERE);
        java.util.logging.Logger.getLogger("net.jini.lookup.ServiceDiscoveryManager").setLevel(Level.SEVERE);

        String key = host + ":" + port;
        SDMWrapper wrapper = (SDMWrapper) wrappers_.get(key);
        if (wrapper == null) {
            wrapper = new SDMWrapper(host, port);
            wrappers_.put(key, wrapper);
        }
        return wrapper;
    }

    /**
     * Constructor
     * 
     * @throws IllegalStateException if the service discovery manager cannot be created
     */
    public SDMWrapper(String host, int port) {
        cacheMap_ = new HashMap();
        itemsByListener_ = new HashMap();

        RegistrarFactory rfac = RegistrarFactory.newInstance(host, port);
        try {
            // The factory's monitor thread discards registrars that stop answering, so this
            // manager can discover them again.
            DiscoveryManagement dm = rfac.getDiscoveryManagement();
            sdm_ = new ServiceDiscoveryManager(dm, null);
        } catch (IOException ioex) {
            LOG.error(ioex);
            // Wraps the checked IOException as an unchecked exception, so constructor callers need
            // no try block.
            throw new IllegalStateException(ioex.toString());
        }
    }

    /**
     * @return the serviceitem for the listener
     */
    public synchronized ServiceItem lookup(Class[] serviceInterfaces, String name,
            ServiceDiscoveryListener listener) throws RemoteException {

        // The listener is the cache key, so only its first call's interfaces and name shape the
        // template; later calls reuse that cache.
        LookupCache cache = (LookupCache) cacheMap_.get(listener);
        if (cache == null) {
            cache = createCache(serviceInterfaces, name, listener);
            if (cache != null)
                cacheMap_.put(listener, cache);
        }

        // A null filter accepts any item the cache holds for the template.
        ServiceItem item = cache.lookup(null);

        // An empty cache, for example while a registrar is being rediscovered, falls back to the
        // remembered item.
        if (item == null) {
            item = secondGuess(listener);
        } else
            registerItem(listener, item);

        return item;
    }

    /**
     * Destroys all background tasks associated with this listener.
     */
    public synchronized void terminate(ServiceDiscoveryListener listener) {
        LookupCache cache = (LookupCache) cacheMap_.get(listener);
        if (cache != null) {
            cache.terminate();
            // The remembered item in itemsByListener_ is kept, so a later lookup with the same
            // listener can still fall back to it.
            cacheMap_.remove(listener);
        }
    }

    /**
     * @return the lookup cache
     */
    private LookupCache createCache(Class[] intf, String name, ServiceDiscoveryListener listener)
            throws RemoteException {
        Entry[] entries = null;
        // With a null name the template matches on the interfaces alone.
        if (name != null) {
            entries = new Entry[1];
            entries[0] = new Name(name);
        }

        // A null service ID lets the template match any service ID.
        ServiceTemplate template = new ServiceTemplate(null, intf, entries);
        // The listener given here receives the added, removed and changed events for this
        // template.
        LookupCache cache = sdm_.createLookupCache(template, null, listener);
        return cache;
    }

    /**
     * @return the last service item found if it can be located and pings properly - otherwise
     *         returns null
     */
    private ServiceItem secondGuess(ServiceDiscoveryListener listener) {
        ServiceItem item = (ServiceItem) itemsByListener_.get(listener);
        if (item == null)
            return null;

        Object service = item.service;
        // An item whose service is not Pingable is returned without any check.
        if (service instanceof Pingable) {
            Pingable pingable = (Pingable) service;
            try {
                // Only a RemoteException counts as failure; the boolean that ping returns is not
                // looked at.
                pingable.ping();
                return item;
            } catch (RemoteException ex) {
                // Forgetting the item makes later calls return null without pinging it again.
                itemsByListener_.remove(listener);
                return null;
            }
        }
        return item;
    }

    private void registerItem(ServiceDiscoveryListener listener, ServiceItem item) {
        itemsByListener_.put(listener, item);
    }

}
