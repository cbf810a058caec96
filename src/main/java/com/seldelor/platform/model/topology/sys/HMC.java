package com.seldelor.platform.model.topology.sys;

/**
 * A hardware management console.
 */
public interface HMC extends ComputerSystem {
}
