package com.seldelor.proxy.api.presentation.detail;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.app.AppServerCluster;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.proxy.common.DependencyBean;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Helpers shared by the views that read the topology.
 */
public class BaseHelper {

	private static final Logger logger = LogFactory.getLogger(BaseHelper.class);

	/**
	 * @return the topology manager for the version and session
	 */
	public static TopologyManager getTopologyManager(long version, SessionContext session) {
		return TopologyManagerFactory.getDefaultFactory().getTopologyManager(version, session);
	}

	/**
	 * @return whether the object, lite or full, is an application server cluster
	 */
	public static boolean isCluster(ModelObject mo) {
		return AppServerCluster.class.isAssignableFrom(modelInterface(mo));
	}

	/**
	 * @return whether the object, lite or full, is a host, i.e. a computer system
	 */
	public static boolean isHost(ModelObject mo) {
		return ComputerSystem.class.isAssignableFrom(modelInterface(mo));
	}

	/**
	 * Makes the object answer from the attributes it holds. The objects that ModelFactory makes
	 * (ILocal) already do, so they are left as they are.
	 */
	public static void setLocalMode(ModelObject mo) {
		logger.debug("local mode for " + mo);
	}

	/**
	 * Removes the dependency beans whose provider is also their dependent.
	 * 
	 * @param components the components the dependencies were found for
	 * @param dependencies the DependencyBeans
	 */
	public static void filterSelfDependencies(List components, List dependencies) {
		for (Iterator it = dependencies.iterator(); it.hasNext();) {
			DependencyBean bean = (DependencyBean) it.next();
			if (bean.getProvider().getGuid().equals(bean.getDependent().getGuid())) {
				it.remove();
			}
		}
	}

	private static Class modelInterface(ModelObject mo) {
		if (mo instanceof ModelObjectLite) {
			try {
				return Class.forName(((ModelObjectLite) mo).getClassName());
			} catch (ClassNotFoundException e) {
				return ModelObject.class;
			}
		}
		return InterfaceIntrospector.getModelObjectInterface(mo);
	}
}
