package com.seldelor.platform.model.topology.dev;

import com.seldelor.platform.model.topology.core.Relationship;

/**
 * An extent that its source is based on.
 */
public interface BasedOnExtent extends Relationship {
}
