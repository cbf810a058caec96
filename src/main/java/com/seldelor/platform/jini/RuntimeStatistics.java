package com.seldelor.platform.jini;

import java.rmi.RemoteException;

/**
 * The definition of Runtime Statistics for ManagerProxys i.e. the JVM statistics.
 * 
 */
public interface RuntimeStatistics {

    /**
     * These describe the serving JVM and are fetched remotely, so each call may throw
     * RemoteException.
     */
    public long getFreeMemory() throws RemoteException;

    public long getMaxMemory() throws RemoteException;

    public long getTotalMemory() throws RemoteException;

    public int getAvailableProcessors() throws RemoteException;

}
