package com.ibm.cdb.topomgr.proxy;

import java.io.Serializable;

/**
 * Marks a model object that holds its attributes locally, in this JVM.
 */
public interface ILocal extends Serializable {
}
