package com.seldelor.platform.model.topology.app.dependencies;

import com.seldelor.platform.model.topology.core.Dependency;

/**
 * A transactional dependency.
 */
public interface TransactionalDependency extends Dependency {
}
