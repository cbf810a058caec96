package com.seldelor.proxy.api.presentation.detail.custom;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.proxy.api.presentation.detail.BaseHelper;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.proxy.util.ApplicationLayerMappingUtils;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.TopologyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Finds the dependencies of components.
 */
public class DependencyGenerator {

	private DependencyGenerator() {
	}

	/**
	 * @return the topology manager for the version and session
	 */
	public static TopologyManager getTopologyManager(long version, SessionContext session) {
		return BaseHelper.getTopologyManager(version, session);
	}

	/**
	 * @param guids the guids of components that are not hosts
	 * @return the service and transactional dependencies that have one of the components as source
	 *         or target, each once
	 */
	public static List handleComponentNonHosts(long version, SessionContext session, List guids)
			throws Exception {
		List dependencies = new ArrayList();
		for (Iterator it = guids.iterator(); it.hasNext();) {
			List found = ApplicationLayerMappingUtils.getServiceTransactionDependenciesForNonHost(
					version, session, (Guid) it.next());
			for (Iterator f = found.iterator(); f.hasNext();) {
				Object dependency = f.next();
				if (!dependencies.contains(dependency)) {
					dependencies.add(dependency);
				}
			}
		}
		return dependencies;
	}

	/**
	 * Removes the unknown servers, the application servers whose host is not known, from the lite
	 * objects by guid.
	 */
	public static void filterUnknownServers(Map modelObjects) {
		for (Iterator it = modelObjects.values().iterator(); it.hasNext();) {
			ModelObjectLite lite = (ModelObjectLite) it.next();
			if (AppServer.class.getName().equals(lite.getClassName()) && lite.get("host") == null) {
				it.remove();
			}
		}
	}
}
