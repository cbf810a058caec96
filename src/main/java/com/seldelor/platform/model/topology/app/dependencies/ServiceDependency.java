package com.seldelor.platform.model.topology.app.dependencies;

import com.seldelor.platform.model.topology.core.Dependency;

/**
 * A service dependency.
 */
public interface ServiceDependency extends Dependency {
}
