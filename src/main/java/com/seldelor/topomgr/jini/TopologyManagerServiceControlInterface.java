package com.seldelor.topomgr.jini;

import com.seldelor.platform.jini.Pingable;

import java.rmi.Remote;

/**
 * Controls the topology manager service: ping, shutdown and restart.
 */
public interface TopologyManagerServiceControlInterface extends Remote, Pingable {

}
