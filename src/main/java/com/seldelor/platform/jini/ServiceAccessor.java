package com.seldelor.platform.jini;

import com.seldelor.platform.jini.messages.PlatformJiniLocalizedMessages;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.util.Props;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.jini.core.lookup.ServiceItem;
import net.jini.lookup.ServiceDiscoveryEvent;
import net.jini.lookup.ServiceDiscoveryListener;

/**
 * Jini clients can use a ServiceAccessor proxy to obtain a handle on services associated with a
 * particular interface. The ServiceAccessor will attempt to resolve the service using a background
 * thread spawned when the ServiceAccessor is instantiated. A listener registered via
 * addListener() will be notified when a service is added, changed, or removed.
 * <p>
 * 
 * To identify the service, the interfaces and optional name are used to look up the object
 * representing the service at the registrar.
 * 
 */
public class ServiceAccessor implements ServiceDiscoveryListener {

    private static final Logger LOG = LogFactory.getLogger(ServiceAccessor.class);

    /**
     * This is in milliseconds. It is both the background retry interval and the wait between tries
     * in getService().
     */
    private static final int LOOKUPLOOP_TIMEOUT = 5000;

    private static String unicastHost_ = "localhost";

    /**
     * These static defaults are read when an accessor is built, so setDefaultUnicastHost/Port
     * affect only accessors created afterwards.
     */
    private static int unicastPort_ = Props.getJiniUnicastDiscoveryPort();

    private SDMWrapper sdmWrapper_;

    private CopyOnWriteArrayList listeners_ = new CopyOnWriteArrayList();

    private Class[] interfaces_;

    private String name_;

    /**
     * This is the last service reported through serviceAdded. It suppresses duplicate add
     * callbacks and is cleared on removal.
     */
    private Object currentService_;

    private Thread connector_;

    /**
     * This map is shared by every accessor in the JVM and keyed by interface Class. An accessor
     * consults only its first interface. ConcurrentHashMap rejects null keys and values.
     */
    private static ConcurrentHashMap localServiceMap_ = new ConcurrentHashMap();

    public interface ServiceAccessListener {
        /**
         * Invoked when the service is added.
         * 
         */
        void added(Object ref);

        /**
         * Invoked when the service is removed.
         * 
         */
        void removed(Object ref);

        /**
         * Invoked when the service is changed.
         * 
         */
        void changed(Object oldRef, Object newRef);
    }

    /**
     * Constructor
     * 
     * @param listener listens for changes to the availability of the service
     * @param interfaces the interfaces the service must implement
     * @param name the label for the service
     * @param reggieHost the host of the registrar we will attempt to locate the service on.
     * @param reggiePort the port of the registrar we will attempt to locate the service on.
     */
    public ServiceAccessor(ServiceAccessListener listener, Class[] interfaces, String name,
            String reggieHost, int reggiePort) {
        interfaces_ = interfaces;
        name_ = name;
        // Exit if service disabled
        if (!Props.getServicesEnabled())
            return;

        // When services are disabled, the constructor returns before this point. Only local
        // implementations can then be found: no wrapper is made and no lookup thread starts.
        sdmWrapper_ = SDMWrapper.getSDMWrapper(reggieHost, reggiePort);

        // Add the listener
        if (listener != null) {
            // The listener is added before the thread starts. The wrapper's cache, which delivers
            // the callbacks, is only created by that thread's first lookup.
            addListener(listener);
        }

        // Spin up a thread to run in the background and keep
        // trying to lookup the service.

        connector_ = new Thread(new Runnable() {

            public void run() {
                try {
                    // The loop stops at the first item found. After that, changes arrive through
                    // the ServiceDiscoveryListener callbacks. terminate() interrupts it through
                    // either the flag check or the sleep.
                    while (lookupServiceItem(false) == null) {
                        if (Thread.interrupted()) {
                            break;
                        }
                        try {
                            Thread.sleep(LOOKUPLOOP_TIMEOUT);
                        } catch (InterruptedException e) {
                            // break out
                            break;
                        }
                    }
                } catch (RuntimeException rex) {
                    // Don't want nasty anomalies bring down main.
                    LOG.error(rex.toString(), rex);
                }

                LOG.debug("Done");
            }
        }, "ServiceLookupThread");
        // As a daemon, this thread does not keep the JVM alive.
        connector_.setDaemon(true);
        connector_.start();

    }

    /**
     * Constructor which automatically starts looking for the service as soon as it is instantiated.
     * 
     * @param listener
     *            listens for changes to the Service referenced by this serviceAccessor.
     * @param interfaces
     *            the interfaces the service must implement
     * @param name
     *            the name of the service, or null to accept any name
     */
    public ServiceAccessor(ServiceAccessListener listener, Class[] interfaces, String name) {
        this(listener, interfaces, name, unicastHost_, unicastPort_);
    }

    /**
     * Constructor
     * 
     * @see ServiceAccessor(ServiceAccessListener,Class[],String)
     */
    public ServiceAccessor(ServiceAccessListener listener, Class[] interfaces) {
        this(listener, interfaces, null);
    }

    /**
     * Constructor
     * 
     * @see ServiceAccessor(ServiceAccessListener,Class[],String)
     */
    public ServiceAccessor(Class intf) {
        this(null, new Class[]{intf}, null);
    }

    /**
     * Constructor
     * 
     * @see ServiceAccessor(ServiceAccessListener,Class[],String)
     */
    public ServiceAccessor(Class intf, String host, int port) {
        this(null, new Class[]{intf}, null, host, port);
    }

    /**
     * Constructor
     * 
     * @see ServiceAccessor(ServiceAccessListener,Class[],String)
     */
    public ServiceAccessor(Class intf, String name) {
        this(null, new Class[]{intf}, name);
    }

    /**
     * Registers a local implementation of a service running in the same JVM.
     * 
     * @param interface_
     *            This is the interface for the object
     * @param service
     *            This is the Object that represents the interface
     * 
     */

    public static synchronized void putLocalServiceImpl(Class interface_, Object service) {

        LOG.trace("putLocalServiceImpl - The size of the hashmap is: " + localServiceMap_.size());

        Iterator iter = localServiceMap_.keySet().iterator();
        while (iter.hasNext()) {
            LOG.trace("The interface in this Map is: " + iter.next());
        }

        // A later registration for the same interface replaces the earlier one.
        localServiceMap_.put(interface_, service);
        LOG.trace(interface_ + " has been added to the hashmap");
    }

    /**
     * This method is used by ServiceAccessor to check if there is a local implementation of the
     * Service.
     * 
     * @return This method depending on the state will return a true of false depending if there is a
     *         local implementation or not.
     */
    public boolean isLocalServiceImpl() {
        // Only the first interface passed to the constructor is checked.
        if (localServiceMap_.containsKey(interfaces_[0])) {
            if (localServiceMap_.get(interfaces_[0]) != null) {
                LOG.trace(interfaces_[0] + "  has a local implementation available");
                return true;
            } else {
                LOG.trace(interfaces_[0] + " doesnt have a local implementation. ");
                return false;
            }
        } else {
            LOG.trace(interfaces_[0] + " doesnt have a local implementation. ");
            return false;
        }

    }

    /**
     * This method turns on the RMI debugging for a serviceAccessor.
     * 
     * @param enable Pass in either true or false depending on what you want the debugging state to
     *        be set to.
     */
    public static void setDebugEnabled(boolean enable) {
        if (enable) {
            // This sets a system property, so it affects the whole JVM rather than one accessor.
            System.setProperty("java.rmi.server.logCalls", "true");
        } else {
            System.setProperty("java.rmi.server.logCalls", "false");
        }
    }

    /**
     * Overrides the default registrar host name.
     */
    public static synchronized void setDefaultUnicastHost(String host) {
        if (host == null) {
            LOG.fatal(PlatformJiniLocalizedMessages.getString("PLATFORM.JINI.E.51"));
            throw new IllegalArgumentException(PlatformJiniLocalizedMessages
                    .getString("PLATFORM.JINI.E.51"));
        }
        unicastHost_ = host;
    }

    /**
     * Overrides the default registrar port.
     */
    public static synchronized void setDefaultUnicastPort(int port) {
        unicastPort_ = port;
    }

    public void addListener(ServiceAccessListener l) {
        // Listeners are notified in the order they were added.
        listeners_.add(l);
    }

    /**
     * Attempts a lookup of the requested service. The lookup will block until service is added so
     * use accordingly.
     */
    public synchronized Object getService() throws InterruptedException {
        // This blocks until an item is found. It returns null only if lookup throws something
        // other than InterruptedException. wait() releases this monitor, so the synchronized
        // callbacks can run and their notifyAll wakes the loop before the 5 seconds pass.
        ServiceItem item = null;
        Object service = null;

        try {
            while (true) {
                // Look for the service item in the registrar
                item = lookupServiceItem(true);
                if (item != null) {
                    service = item.service;
                    break;
                } else {
                    // The service item was not found. Wait for the given timeout and perform
                    // the lookup again.
                    wait(LOOKUPLOOP_TIMEOUT);
                }
            }

        } catch (InterruptedException ex) {
            // we allow interrupts which are then passed on to allow caller to learn
            // about what happened
            LOG.debug("getService interrupted");
            throw ex;
        } catch (Exception ex) {
            LOG.error(PlatformJiniLocalizedMessages.getString("PLATFORM.JINI.E.7"), ex);
        }

        return service;
    }

    /**
     * Attempts a lookup of the requested service for the given timeout interval.
     */
    public synchronized Object getService(int timeout) throws InterruptedException {
        ServiceItem item = null;
        Object service = null;

        try {
            // The timeout is in milliseconds. With timeout 0 or a negative value, the expiration
            // has already passed after the first lookup, so exactly one lookup runs and wait(0),
            // which would block with no limit, is never reached.
            long expiration = System.currentTimeMillis() + timeout;
            while (true) {
                // Look for the service item in the registrar
                item = lookupServiceItem(true);
                if (item != null) {
                    service = item.service;
                    break;
                } else {
                    // Is the timeout occurred?
                    if (System.currentTimeMillis() >= expiration) {
                        // Return to the caller
                        break;
                    }

                    // The service item was not found. Wait for the given timeout and perform
                    // the lookup again.
                    wait(timeout);
                }
            }
        } catch (InterruptedException ex) {
            // we allow interrupts which are then passed on to allow caller to learn
            // about what happened
            throw ex;
        } catch (Exception ex) {
            LOG
                    .error(PlatformJiniLocalizedMessages.getString("PLATFORM.JINI.E.7"),
                            ex);

        }

        return service;
    }

    /**
     * Gets the service, preferably a local one if specified, waiting if neccessary for the given
     * timeout period.
     * 
     * @param useLocal
     *            Pass in true for it to go check to see if there is a local implementation, if set
     *            to false it will use Jini to locate a service
     * @param timeout
     *            The timeout period passed in
     * @return the service, or null if none was found
     * @throws InterruptedException
     */
    public synchronized Object getService(boolean useLocal, int timeout)
            throws InterruptedException {
        Object service = null;

        try {

            // This key listing is for logging only.
            LOG.debug("In getService() - The size of the map is: " + localServiceMap_.size());

            Iterator iter = localServiceMap_.keySet().iterator();
            while (iter.hasNext()) {
                LOG.debug(" The interface in this Map is: " + iter.next());
            }

            // If I dont want a local service just goto jini
            if (!useLocal) {
                service = getService(timeout);
                return service;
            }

            // Otherwise lets go get the local service and then check to make sure
            // it doesnt return a null
            service = localServiceMap_.get(interfaces_[0]);

            // If it returned a local implementation the get out otherwise
            // we will go use Jini.
            if (service != null) {
                LOG.debug(interfaces_[0] + " returning a local implemention. ");
                return service;
            } else {
                // otherwise the service is not a local service we should
                // just forward the value returned from getService
                return getService(timeout);
            }

        } catch (InterruptedException ex) {
            // we allow interrupts which are then passed on to allow caller to learn
            // about what happened
            throw ex;
        } catch (Exception ex) {
            LOG.error(ex);

        }

        // This is reached only when an exception other than InterruptedException was caught.
        return null;
    }

    /**
     * This method gets a local implementation of the Service if the parameter is set to true.
     * Otherwise it just calls getService().
     * 
     * @param useLocal This decides if you want it to go and check for a local implementation and if
     *        set to false then it just goes to getService() and uses Jini.
     * @return Object This return of the method is the the implementation of the Jini service if
     *         theres no local implementation available. If there is a local implementation - it
     *         returns the actual implementation of the Service
     */
    public synchronized Object getService(boolean useLocal) throws InterruptedException {
        // This matches getService(boolean, int), except that the Jini fallback blocks with no
        // limit.
        Object service = null;

        try {
            // If I dont want a local service just goto jini
            if (!useLocal) {
                service = getService();
                return service;
            }

            // Otherwise lets go get the local service and then check to make sure
            // it doesnt return a null
            service = localServiceMap_.get(interfaces_[0]);

            // If it returned a local implementation the get out otherwise
            // we will go use Jini.
            if (service != null) {
                return service;
            } else {
                // otherwise the service is not a local service we should
                // just forward the value returned from getService
                return getService();
            }

        } catch (InterruptedException ex) {
            // we allow interrupts which are then passed on to allow caller to learn
            // about what happened
            throw ex;
        } catch (Exception ex) {
            LOG.error(ex);
        }

        return null;
    }

    /**
     * @return the serviceitem associated with the class and name associated with this accessor
     */
    protected synchronized ServiceItem lookupServiceItem(boolean useDirect) {
        try {
            // This accessor is the wrapper's cache key, so the first call creates a cache for
            // interfaces_ and name_. RemoteException is an IOException and yields null.
            ServiceItem item = sdmWrapper_.lookup(interfaces_, name_, this);
            return item;
        } catch (IOException remoteEx) {
            return null;
        }
    }

    public void disconnectFromRegistrar() {

    }

    /**
     * @see net.jini.lookup.ServiceDiscoveryListener#serviceChanged(net.jini.lookup.ServiceDiscoveryEvent)
     */
    public synchronized void serviceChanged(ServiceDiscoveryEvent e) {
        // This wakes any getService call waiting on this monitor.
        notifyAll();
        // Listeners run on a new thread, so this callback returns without waiting on listener
        // code.
        fireChanged(e.getPreEventServiceItem().service, e.getPostEventServiceItem().service);
        LOG.debug("serviceChanged() called for " + interfaces_[0] + ",this = " + this);
    }

    /**
     * @see net.jini.lookup.ServiceDiscoveryListener#serviceRemoved(net.jini.lookup.ServiceDiscoveryEvent)
     */
    public synchronized void serviceRemoved(ServiceDiscoveryEvent e) {
        notifyAll();

        // test to make sure service has really gone before notifying any listeners.
        try {
            // getService(0) makes a single lookup without waiting. If the wrapper still yields a
            // service, including a remembered item that still pings, the removal is dropped and
            // listeners are not told.
            if (getService(0) != null) {
                LOG.debug("serviceRemoved() ignored because we detected service is still active: "
                        + interfaces_[0] + ",this = " + this);
                return;
            }
        } catch (InterruptedException ex) {

        }

        fireRemoved(e.getPreEventServiceItem().service);
        // Clearing this lets the next serviceAdded for the same service be reported again.
        if (currentService_ == null) {
            LOG.debug("serviceRemoved() called service that is not active " + interfaces_[0]
                    + ",this = " + this);
        } else
            currentService_ = null;

        LOG.debug("serviceRemoved() called for " + interfaces_[0] + ",this = " + this);
    }

    /**
     * @see net.jini.lookup.ServiceDiscoveryListener#serviceAdded(net.jini.lookup.ServiceDiscoveryEvent)
     */
    public synchronized void serviceAdded(ServiceDiscoveryEvent e) {
        notifyAll();
        Object service = e.getPostEventServiceItem().service;

        if (service == null) {
            LOG.error(PlatformJiniLocalizedMessages.getString("PLATFORM.JINI.E.9"));
            return;
        }

        // surpress repeated callbacks for the same service.
        if (service.equals(currentService_)) {
            LOG.debug("Surpressing callback: serviceAdded() called twice for " + interfaces_[0]
                    + ",this = " + this + ",service=" + service);
            return;
        }
        LOG.debug("serviceAdded() called once for " + interfaces_[0] + ",this = " + this
                + ",service=" + service);
        fireAdded(e.getPostEventServiceItem().service);
        currentService_ = service;
    }

    protected void fireAdded(final Object service) {
        // Each notification runs on its own new thread, so added, removed and changed
        // notifications have no fixed order between them.
        Thread t = new Thread(new Runnable() {

            public void run() {
                Iterator i = listeners_.iterator();
                while (i.hasNext()) {
                    ((ServiceAccessListener) i.next()).added(service);
                }
            }
        }, "FireAdded");
        t.start();
    }

    protected void fireRemoved(final Object service) {
        Thread t = new Thread(new Runnable() {

            public void run() {
                Iterator i = listeners_.iterator();
                while (i.hasNext()) {
                    ((ServiceAccessListener) i.next()).removed(service);
                }
            }
        }, "FireRemoved");
        t.start();
    }

    protected void fireChanged(final Object oldService, final Object newService) {
        Thread t = new Thread(new Runnable() {

            public void run() {
                Iterator i = listeners_.iterator();
                while (i.hasNext()) {
                    ((ServiceAccessListener) i.next()).changed(oldService, newService);
                }
            }
        }, "FireChanged");
        t.start();
    }


    /**
     * This stops the background lookup thread and this accessor's lookup cache in the shared
     * wrapper.
     */
    public void terminate() {
        if (connector_ == null)
            return;
        connector_.interrupt();
        sdmWrapper_.terminate(this);
    }

}
