/*
 * Finds the Application and BusinessSystem objects tied to a host or a component by building query
 * strings and running them through a TopologyManager. Each query pairs a filter string with
 * variable declarations that name a FunctionalGroupJdo, AppServerJdo, SoftwareModuleJdo or
 * ServiceJdo, and every GUID is concatenated between double quotes. One family of methods takes a
 * TopologyManager supplied by the caller; the other takes a version and session and gets its
 * manager from the default factory. Host lookups run one query per kind of hosted component, then
 * add the applications or business systems that name the host directly.
 */
package com.seldelor.proxy.util;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.app.Application;
import com.seldelor.platform.model.topology.app.dependencies.ServiceDependency;
import com.seldelor.platform.model.topology.app.dependencies.TransactionalDependency;
import com.seldelor.platform.model.topology.core.Dependency;
import com.seldelor.platform.model.topology.sys.BusinessSystem;
import com.seldelor.platform.model.topology.sys.Service;
import com.seldelor.platform.util.Profiler;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that find Application and BusinessSystem objects tied to a host or component, by
 * building query strings for the topology manager.
 */
public class ApplicationLayerMappingUtils {

	private static final Logger logger = LogFactory
	    .getLogger(ApplicationLayerMappingUtils.class);

	/**
	 * Gets the default factory's topology manager for the version and runs the query on it; the
	 * session argument is not read here, and the last argument to find is always false in this
	 * class.
	 */
	protected static Collection findResults(Class targetClass, String queryString,
	    String varDecl, long version, SessionContext session) throws Exception {
		TopologyManager topoManager = TopologyManagerFactory.getDefaultFactory()
		    .getTopologyManager(version);

		Collection values = topoManager.find(targetClass, queryString, varDecl, false);
		logger.debug("find on " + targetClass);
		return values;
	}

	/**
	 * Every result is cast to ModelObject before getAllAttributes is called, so a query that
	 * returns any other element type throws ClassCastException. A null result from find is
	 * returned as null.
	 */
	protected static Collection findResults(Class targetClass, String queryString,
	    String varDecl, TopologyManager topoManager) throws Exception {
		Collection values = topoManager.find(targetClass, queryString, varDecl, false);
		if (values != null) {
			// load all attributes of each result
			for (Iterator it = values.iterator(); it.hasNext();) {
				ModelObject modelObject = (ModelObject) it.next();
				modelObject.getAllAttributes();
			}
		}
		logger.debug("find on " + targetClass);
		return values;
	}

	/**
	 * Get list of applications on this host.
	 */
	public static List getAllApplicationsOnHost(Guid hostId,
	    TopologyManager topoManager) throws Exception {
		logger.debug("handleApplicationHost called");
		List retVal = new ArrayList(4);
		Class targetClass = Application.class;
		Collection values;

		// Joins applications to their functional groups, and the groups to app servers whose host
		// GUID matches. For a host whose GUID prints as H, the filter ends with
		// x.host_.guid_=="H".
		String queryString = "groups_.contains(g) && g.members_.contains(x.guid_) && x.host_.guid_==\""
		    + hostId + "\"";

		String varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo g; "
		    + "com.seldelor.topomgr.jdo.topology.app.AppServerJdo x";

		logger.debug("Invoking find on application class for app servers");
		values = findResults(targetClass, queryString, varDecl, topoManager);
		if (values != null) {
			retVal.addAll(values);
		}

		// Software modules are matched through their parent module's host, not a host of their
		// own.
		queryString = "groups_.contains(g) && g.members_.contains(x.guid_) && "
		    + "x.parentSoftwareModule_.host_.guid_==\"" + hostId + "\"";

		varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo g; "
		    + "com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo x";

		logger.debug("Invoking find on application class for software modules");
		Collection apps = findResults(targetClass, queryString, varDecl, topoManager);
		if (apps != null) {
			retVal.addAll(apps);
		}

		queryString = "groups_.contains(g) && g.members_.contains(x.guid_) && "
		    + "x.host_.guid_==\"" + hostId + "\"";

		varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo g; "
		    + "com.seldelor.topomgr.jdo.topology.sys.ServiceJdo x";

		logger.debug("Invoking find on application class for services");
		Collection serviceApps = findResults(targetClass, queryString, varDecl,
		    topoManager);
		if (serviceApps != null) {
			retVal.addAll(serviceApps);
		}

		// Adds applications whose groups list the host GUID itself. Nothing removes duplicates: an
		// application that groups both an app server and a service on this host is added twice.
		// Unlike the version-based overload, the list is returned without flatten.
		List c = getDependentApplicationsForComponent(hostId, topoManager);
		if (c != null) {
			retVal.addAll(c);
		}

		return retVal;

	}

	/**
	 * Returns the applications whose functional group lists the server's GUID as a member, or null
	 * if find returns null.
	 */
	private static Collection findApplicationsForAServer(Guid serverId,
	    TopologyManager topoManager) throws Exception {

		String queryString = "groups_.contains(group) && group.members_.contains(\""
		    + serverId + "\")";

		String varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo group";

		Class targetClass = Application.class;

		Collection applications = findResults(targetClass, queryString, varDecl,
		    topoManager);

		return applications;

	}

	/**
	 * Get list of applications on this host.
	 */
	public static List getAllApplicationsOnHost(Guid hostId, long version,
	    SessionContext session) throws Exception {
		logger.debug("handleApplicationHost called");
		ArrayList retVal = new ArrayList(4);
		Class targetClass = AppServer.class;
		Collection values;
		// A null varDecl is passed because this filter names only the AppServer's own fields.
		String queryString = "host_.guid_ == \"" + hostId + "\"";
		String varDecl = null;
		values = findResults(targetClass, queryString, varDecl, version, session);
		if (values != null) {
			// We have a collection of app servers on this host
			Iterator it = values.iterator();
			targetClass = Application.class;
			// One application query runs per app server and per service found. A host with 3 app
			// servers and 2 services therefore costs 2 + 3 + 2 + 1 = 8 queries in total.
			while (it.hasNext()) {
				AppServer appServer = (AppServer) it.next();
				queryString = "groups_.contains(group) && group.members_.contains(\""
				    + appServer.getGuid() + "\")";
				varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo group";
				Collection applications = findResults(targetClass, queryString,
				    varDecl, version, session);
				if (applications != null) {
					retVal.addAll(applications);
				}
			}
		}
		targetClass = Service.class;
		queryString = "host_.guid_ == \"" + hostId + "\"";
		varDecl = null;
		values = findResults(targetClass, queryString, varDecl, version, session);
		if (values != null) {
			// We have a collection of services on this host
			Iterator it = values.iterator();
			targetClass = Application.class;
			while (it.hasNext()) {
				Service service = (Service) it.next();
				queryString = "groups_.contains(group) && group.members_.contains(\""
				    + service.getGuid() + "\")";
				varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo group";
				Collection applications = findResults(targetClass, queryString,
				    varDecl, version, session);
				if (applications != null) {
					retVal.addAll(applications);
				}
			}
		}

		List c = getDependentApplicationsForComponent(version, session, hostId);
		if (c != null) {
			retVal.addAll(c);
		}

		// flatten turns any element that is itself a Collection into its members, so callers
		// always get single objects.
		return flatten(retVal);
	}

	/**
	 * Unlike findResults, this passes the session to the factory along with the version.
	 */
	private static ModelObject getObject(long version, SessionContext session,
	    Guid objectId) throws Exception {
		TopologyManager topologyManager = TopologyManagerFactory.getDefaultFactory()
		    .getTopologyManager(version, session);
		return topologyManager.getObjectByGuid(objectId);
	}

	/**
	 * For a component whose model interface is Service or a subtype, the applications of every
	 * component on the other end of its service or transactional dependencies are added first. The
	 * component's own applications are always added last. Duplicates are kept.
	 */
	public static List getApplicationsForComponents(long version,
	    SessionContext session, Guid objectId) throws Exception {

		logger.debug("handleApplicationNonHost called");

		List retVal = new ArrayList(4);

		ModelObject modelObject = null;
		modelObject = getObject(version, session, objectId);

		if (Service.class.isAssignableFrom(InterfaceIntrospector
		    .getModelObjectInterface(modelObject))) {

			List dependentComponents = getServiceTransactionDependenciesForNonHost(
			    version, session, objectId);

			if (dependentComponents != null) {
				for (Iterator it = dependentComponents.iterator(); it.hasNext();) {
					Dependency dependency = (Dependency) it.next();
					ModelObject otherId = null;
					// The other endpoint is chosen by comparing the source GUID: with objectId S,
					// a dependency S→T yields T and a dependency U→S yields U.
					if (dependency.getSource().getGuid().equals(objectId)) {
						otherId = dependency.getTarget();
					}
					else {
						otherId = dependency.getSource();
					}
					// getDependentApplicationsForComponent never returns null, so addAll needs no
					// null check here.
					retVal.addAll(getDependentApplicationsForComponent(version, session,
					    otherId.getGuid()));
				}
			}
		}

		retVal.addAll(getDependentApplicationsForComponent(version, session,
		    objectId));

		return retVal;

	}

	/**
	 * An empty ArrayList is returned when find returns null, so callers always receive a list.
	 * getList flattens one level of nested collections.
	 */
	public static List getDependentApplicationsForComponent(Guid objectId,
	    TopologyManager topoManager) throws Exception {
		Class targetClass = Application.class;

		String queryString = "groups_.contains(group) && group.members_.contains(\""
		    + objectId + "\")";

		String varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo group";

		Collection values = findResults(targetClass, queryString, varDecl,
		    topoManager);

		ArrayList retVal = new ArrayList();

		if (values != null) {
			retVal = getList(values);
		}

		return retVal;

	}

	/**
	 * Same query as the TopologyManager overload, but run through the version-based findResults.
	 */
	public static List getDependentApplicationsForComponent(long version,
	    SessionContext session, Guid objectId) throws Exception {
		Class targetClass = Application.class;

		String queryString = "groups_.contains(group) && group.members_.contains(\""
		    + objectId + "\")";

		String varDecl = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo group";

		Collection values = findResults(targetClass, queryString, varDecl, version,
		    session);

		ArrayList retVal = new ArrayList();

		if (values != null) {
			retVal = getList(values);
		}

		return retVal;

	}

	/**
	 * Flattens exactly one level: an element that is a Collection adds its members, and deeper
	 * nesting stays as it is. The capacity is the outer size, so a list only grows when an element
	 * is a nested collection.
	 */
	private static ArrayList getList(Collection col) {
		Iterator it = col.iterator();
		ArrayList list = new ArrayList(col.size());
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof Collection) {
				list.addAll((Collection) o);
			}
			else {
				list.add(o);
			}
		}

		return list;
	}

	/**
	 * Runs four queries: ServiceDependency with the object as source, then as target, then
	 * TransactionalDependency as source and as target. Each null result is only logged.
	 */
	public static List getServiceTransactionDependenciesForNonHost(long version,
	    SessionContext session, Guid objectId) throws Exception {

		List retVal = new ArrayList(4);
		// get dependencies
		Collection service;
		Collection transactional;
		Collection serviceProvider;
		Collection transactionalProvider;

		Class targetClass = ServiceDependency.class;
		String queryString = "source_ == \"" + objectId + "\"";
		logger.debug("Query string is " + queryString);
		service = findResults(targetClass, queryString, null, version, session);
		if (service != null) {
			logger.debug("Dependent service query Size of results is "
			    + service.size());
		}
		else {
			logger.debug("Dependent service query was null");
		}

		queryString = "target_ == \"" + objectId + "\"";
		serviceProvider = findResults(targetClass, queryString, null, version,
		    session);
		if (serviceProvider != null) {
			logger.debug("Provider service query results size is "
			    + serviceProvider.size());
		}
		else {
			logger.debug("Provider service query results were null");
		}

		targetClass = TransactionalDependency.class;

		queryString = "source_ == \"" + objectId + "\"";
		transactional = findResults(targetClass, queryString, null, version, session);
		if (transactional != null) {
			logger.debug("Transactionaldependency:dependent service query results size is "
			    + transactional.size());
		}
		else {
			logger
			    .debug("Transactionaldependency:dependent service query results were null");
		}
		queryString = "target_ == \"" + objectId + "\"";
		transactionalProvider = findResults(targetClass, queryString, null, version,
		    session);
		if (transactionalProvider != null) {
			logger.debug("Transactionaldependency:provider service query results size is "
			    + transactionalProvider.size());
		}
		else {
			logger
			    .debug("Transactionaldependency:provider service query results were null");
		}

		// Collection to List conversion
		if (service != null) {
			retVal.addAll(getList(service));
		}
		if (transactional != null) {
			retVal.addAll(getList(transactional));
		}
		if (serviceProvider != null) {
			retVal.addAll(getList(serviceProvider));
		}
		if (transactionalProvider != null) {
			retVal.addAll(getList(transactionalProvider));
		}

		return retVal;
	}

	public static List getBizServicesForComponents(TopologyManager topomgr,
	    Guid objectId) throws Exception {

		List retVal = new ArrayList(4);

		Class targetClass = BusinessSystem.class;

		// The filter tests components_ for the GUID string directly, so no variable declaration is
		// needed.
		String queryString = "components_.contains(\"" + objectId + "\")";

		String varDecl = null;

		Collection values = findResults(targetClass, queryString, varDecl, topomgr);

		if (values != null) {
			retVal.addAll(getList(values));
		}

		return retVal;
	}

	public static List getBusinessServicesForHost(TopologyManager topomgr,
	    Guid objectId) throws Exception {
		ArrayList retVal = new ArrayList(4);

		// A new Profiler is created before each stage, and its collectStats output is logged after
		// that stage's query.
		Profiler p = new Profiler(1);
		Class targetClass = BusinessSystem.class;

		// Matches business systems whose components include an app server on this host; the second
		// stage uses the same filter with ServiceJdo as x.
		String queryString = "components_.contains(x.guid_)&& x.host_.guid_==\""
		    + objectId.toString() + "\"";

		String varDecl = "com.seldelor.topomgr.jdo.topology.app.AppServerJdo x";

		logger.debug("Invoking find on business system class for app servers");
		Collection modules = findResults(targetClass, queryString, varDecl, topomgr);

		if (modules != null) {
			retVal.addAll(modules);
		}
		logger.debug(p.collectStats("app server for biz system"));

		p = new Profiler(1);

		queryString = "components_.contains(x.guid_)&& x.host_.guid_==\""
		    + objectId.toString() + "\"";

		varDecl = "com.seldelor.topomgr.jdo.topology.sys.ServiceJdo x";

		logger.debug("Invoking find on business system class for services");
		modules = findResults(targetClass, queryString, varDecl, topomgr);

		if (modules != null) {
			retVal.addAll(modules);
		}

		logger.debug(p.collectStats("services for biz system"));

		p = new Profiler(1);

		// Software modules again reach the host through their parent module.
		queryString = "components_.contains(x.guid_) && x.parentSoftwareModule_.host_.guid_==\""
		    + objectId.toString() + "\"";

		varDecl = "com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo x";

		logger.debug("Invoking find on business system class for software modules");
		modules = findResults(targetClass, queryString, varDecl, topomgr);

		if (modules != null) {
			retVal.addAll(modules);
		}

		logger.debug(p.collectStats("modules for biz system"));

		// Adds the business systems that list the host GUID directly; getBizServicesForComponents
		// never returns null.
		List c = getBizServicesForComponents(topomgr, objectId);
		if (c != null) {
			retVal.addAll(c);
		}

		return flatten(retVal);

	}

	/**
	 * Works the same way as getList, but returns an empty list for null input and always builds a
	 * new list.
	 */
	private static ArrayList flatten(ArrayList values) {
		ArrayList arrayList = new ArrayList();
		if (values == null) {
			return arrayList;
		}

		for (Iterator it = values.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Collection) {
				arrayList.addAll((Collection) o);
			}
			else {
				arrayList.add(o);
			}
		}

		return arrayList;
	}

	/**
	 * Runs the same query as getBizServicesForComponents but returns find's collection as it is,
	 * which may be null and is not flattened.
	 */
	private static Collection getBizServiceForComponent(Guid serverId,
	    TopologyManager topomgr) throws Exception {

		String queryString = "components_.contains(\"" + serverId + "\")";
		String varDecl = null;

		Class targetClass = BusinessSystem.class;

		Collection applications = findResults(targetClass, queryString, varDecl,
		    topomgr);

		return applications;
	}

}
