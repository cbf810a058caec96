package com.seldelor.platform.model.topology.core;

/**
 * A dependency of its source on its target.
 */
public interface Dependency extends Relationship {
}
