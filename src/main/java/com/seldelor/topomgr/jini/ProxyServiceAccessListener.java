package com.seldelor.topomgr.jini;

import com.seldelor.platform.jini.ServiceAccessor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Passes the added, removed and changed calls of a service accessor on to each listener given to
 * addListener, in the order they were added.
 */
public class ProxyServiceAccessListener implements ServiceAccessor.ServiceAccessListener {

    private ArrayList listeners_ = new ArrayList();

    /**
     * Adds a listener.
     */
    public synchronized void addListener(ServiceAccessor.ServiceAccessListener listener) {
        listeners_.add(listener);
    }

    private synchronized Iterator listeners() {
        return new ArrayList(listeners_).iterator();
    }

    public void added(Object ref) {
        for (Iterator i = listeners(); i.hasNext();) {
            ((ServiceAccessor.ServiceAccessListener) i.next()).added(ref);
        }
    }

    public void removed(Object ref) {
        for (Iterator i = listeners(); i.hasNext();) {
            ((ServiceAccessor.ServiceAccessListener) i.next()).removed(ref);
        }
    }

    public void changed(Object oldRef, Object newRef) {
        for (Iterator i = listeners(); i.hasNext();) {
            ((ServiceAccessor.ServiceAccessListener) i.next()).changed(oldRef, newRef);
        }
    }
}
