package com.seldelor.platform.model.topology.dev;

import com.seldelor.platform.model.topology.core.Relationship;

/**
 * A device that realizes its target extent.
 */
public interface RealizesExtent extends Relationship {
}
