package com.seldelor.platform.jini;

import java.rmi.RemoteException;

/**
 * The interface definition for Pingable services.
 * 
 */
public interface Pingable {

    /**
     * A normal return means the service answered. SDMWrapper treats a RemoteException as
     * unreachable.
     */
    public boolean ping() throws RemoteException;

    public void shutdown() throws RemoteException;

    public void restart() throws RemoteException;

}
