/*
 * Gathers the topology objects that make up an application or a business service, along with the
 * hosts, network interfaces and dependencies reachable from them, for presentation. Each lookup
 * obtains a TopologyManager for the given version and session and runs queries whose filter
 * strings bind a functional group (fg) or business system (bs) variable to the given guid. The
 * results are concatenated in a fixed order. They are then either wrapped (ApplicationComponent,
 * BizServiceWrapper, DependencyBean) or flattened into ModelObjectLite objects by
 * convertAndReturn. Each private query helper logs its own failure and returns an empty list, so
 * one failing query drops its part of the answer without aborting the whole lookup.
 */
package com.seldelor.proxy.api.presentation.detail;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.app.AppServerCluster;
import com.seldelor.platform.model.topology.app.Application;
import com.seldelor.platform.model.topology.app.FunctionalGroup;
import com.seldelor.platform.model.topology.app.SoftwareModule;
import com.seldelor.platform.model.topology.core.Dependency;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.sys.BusinessSystem;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.util.Profiler;
import com.seldelor.proxy.api.presentation.detail.custom.DependencyGenerator;
import com.seldelor.proxy.common.ApplicationComponent;
import com.seldelor.proxy.common.BizServiceWrapper;
import com.seldelor.proxy.common.DependencyBean;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.proxy.common.cache.CacheWrapper;
import com.seldelor.proxy.common.exception.UserException;
import com.seldelor.securitymgr.client.AuthorizationException;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.InvalidParameterException;
import com.ibm.cdb.topomgr.TopologyManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the only field is the logger, so calls share no state with one
 * another.
 */
public class BizHelper extends BaseHelper {
	private static final Logger logger = LogFactory.getLogger(BizHelper.class);
	
	/**
	 * gets app servers, clusters, modules and hosts contained in an application
	 */
	public static List getApplicationComponents2(Guid appGuid, long version,
			SessionContext session) throws RemoteException {
		// Profiler stats are recorded only when no exception escapes the try, because the catch
		// rethrows before collectStats.
		Profiler prof = new Profiler(1);
		List components = new ArrayList();
		try {

			// The list holds, in order: member app servers, member clusters followed by the app
			// servers inside them, member software modules, then member hosts. Nothing is
			// deduplicated, so a server that is both a direct member and inside a member cluster
			// appears twice.
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);
			Collection appServers = getContainedAppServersForABizApp(appGuid, topoMgr);
			if(appServers != null) {
				components.addAll(appServers);
			}
			Collection clusters = getContainedClustersForABizApp(appGuid, topoMgr);
			if(clusters != null) {
				components.addAll(clusters);
			}
			
			Collection modules = getContainedModulesForABizApp(appGuid, topoMgr);
			if(modules != null) {
				components.addAll(modules);
			}
			Collection hosts = getContainedHostsForABizApp(appGuid, topoMgr);
			if(hosts != null) {
				components.addAll(hosts);
			}
			logger.debug("# of components is "+ hosts.size());
		} catch (Exception e) {
			logger.error(e.toString(), e);
			throw new RemoteException(e.toString());
		}
		prof.collectStats("BizHelper:getApplicationComponents");
		return components;
	}


	/**
	 * gets contained hosts for a given app
	 */
	private static Collection getContainedHostsForABizApp(
			Guid appGuid, TopologyManager topoMgr)
			throws AuthorizationException, InvalidParameterException,
			RemoteException {
		// The filter selects every ComputerSystem whose guid is in the members_ of some functional
		// group fg whose app_ has the given guid. fg is typed by the FunctionalGroupJdo class
		// named in declaredVars.
		try {
			Profiler finder = new Profiler(1);
			Class topoClass = ComputerSystem.class;
					String filter = "fg.members_.contains(guid_) && "
						+ "fg.app_.guid_=='" +appGuid + "' ";
						String declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
						Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter,
								declaredVars, false);
			finder.collectStats("find on ComputerSystems");   
			return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			// Any failure, including a malformed filter, yields the immutable empty list. Callers
			// can then tell "no hosts" from "query failed" only through the log.
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets contained softwaremodules for a given app
	 */
	private static Collection getContainedModulesForABizApp(
			Guid appGuid, TopologyManager topoMgr)
			throws AuthorizationException, InvalidParameterException,
			RemoteException {
		// Same membership filter as the host query, but with SoftwareModule as the candidate
		// class, so only modules that are themselves group members match.
		try {
			Profiler finder = new Profiler(1);
			Class topoClass = SoftwareModule.class;
					String filter = "fg.members_.contains(guid_) && "
						+ "fg.app_.guid_=='" +appGuid + "' ";
						String declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
						Collection<SoftwareModule> comps = topoMgr.find(topoClass, filter,
								declaredVars, false);
			finder.collectStats("find on modules");   
			return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets contained clusters for a given app, together with the app servers in them
	 */
	private static Collection getContainedClustersForABizApp(
			Guid appGuid, TopologyManager topoMgr)
			throws AuthorizationException, InvalidParameterException,
			RemoteException {
		try {
			Profiler finder = new Profiler(1);
			Class topoClass = AppServerCluster.class;
					String filter = "fg.members_.contains(guid_) && "
						+ "fg.app_.guid_=='" +appGuid + "' ";
						String declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
						// The first query returns member clusters. The second selects AppServers
						// held in servers_ of any cluster that is a member of a group of this app,
						// whether or not the server is a member itself. Both results end up in one
						// collection, clusters first and then their servers.
						Collection comps = topoMgr.find(topoClass, filter,
								declaredVars, false);
						//also find the app servers contained in those clusters
						topoClass = AppServer.class;
								String  filter2 = "fg.members_.contains(cluster.guid_) && "
									+ "fg.app_.guid_=='" +appGuid + "' "
									+ "&& cluster.servers_.contains(this)  ";
									declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg; com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster";
									Collection servers = topoMgr.find(topoClass, filter2,
											declaredVars, false);
									if(servers != null) {
										comps.addAll(servers);
									}
									finder.collectStats("find on Clusters");   
									return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}

	}

	/**
	 * gets contained appservers for a given app
	 */
	private static Collection getContainedAppServersForABizApp(
			Guid appGuid, TopologyManager topoMgr)
			throws AuthorizationException, InvalidParameterException,
			RemoteException {
		try {
			// Same membership filter with AppServer as candidate. Servers that only sit inside a
			// member cluster are picked up by the cluster query instead.
			Class topoClass = AppServer.class;
					Profiler finder = new Profiler(1);
					String filter = "fg.members_.contains(guid_) && "
						+ "fg.app_.guid_=='" +appGuid + "' ";
						String declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
						Collection<AppServer> comps = topoMgr.find(topoClass, filter,
								declaredVars, false);
						finder.collectStats("find on AppServers");   
						return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}
	
	
	
	/**
	 * gets the components of an application per functional group
	 */
	public static List getApplicationComponents(Guid idObj, long version,
			SessionContext session) throws RemoteException {
		// retVal is never filled. The end of the method is reached only after an
		// AttributeNotSetException is caught, and then convertAndReturn turns this empty list into
		// an empty result.
		List retVal = new ArrayList(4);
		try {
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);
			try {
				// A guid that does not denote an Application fails this cast with a
				// ClassCastException, which the outer catch turns into a RemoteException.
				Application app = (Application) topoMgr
				.getObjectByGuid(idObj, true, null);
				FunctionalGroup[] fgs = app.getGroups();
				List ids = new ArrayList(4);
				List comps = new ArrayList(4);
				if (fgs != null) {
					// Each member of each group yields one guid and one ApplicationComponent
					// labelled with its group name, so a member in two groups yields two
					// components. Example: groups "Web" {s1} and "Data" {s1, db} give three
					// components and ids [s1, s1, db].
					for (int i = 0; i < fgs.length; i++) {
						ModelObject[] members = fgs[i].getMembers();
						if (members != null) {
							logger.debug("For functional group "	+ fgs[i].getGroupName()	+ " # of objects is "+ members.length);
							for (int j = 0; j < members.length; j++) {
								ModelObject member = members[j];
								ids.add(member.getGuid());
								comps.add(new ApplicationComponent(fgs[i].getGroupName(), member.getGuid()));
							}
						}
					}
				} 
				logger.debug("size of components in this application: "	+ ids.size());
				// One batch cache call resolves all guids to ModelObjectLite objects keyed by
				// guid. If a guid is absent from the map, uim is null and getClassName throws,
				// ending the call with a RemoteException.
				Map uims = CacheWrapper.getModelObjectsFromCache(version, session, ids, true);
				Iterator it = comps.iterator();
				while(it.hasNext()) {
					ApplicationComponent mo = (ApplicationComponent) it.next();
					ModelObjectLite uim = (ModelObjectLite) uims.get(mo.getObjectId());
					mo.setModelObject(uim);
					String className = uim.getClassName();
					// Class.forName needs the named class on this side's classpath. A
					// ClassNotFoundException ends the whole call as a RemoteException.
					Class clazz = Class.forName(className);
					//get the host if this is a software module
							// The check uses isAssignableFrom, so subclasses of SoftwareModule are
							// flagged as modules too.
							if(SoftwareModule.class.isAssignableFrom(clazz)) {
								mo.setModule(true);
								// For modules, the "parent" attribute holds the owning app server.
								// It is wrapped into its own lite object, so getHosts can later
								// reach the module's host through getParentAppServer.
								ModelObject parent =  (ModelObject) uim.get("parent");
								if(parent != null) {
									ModelObjectLite uimParent = CacheWrapper.createUiModelObject(parent.getGuid(), parent, version, true);
									mo.setParentAppServer(uimParent);
								}
							}
				}
				return comps;		
			} catch(AttributeNotSetException e) {
				logger.info(e.getMessage());
			}
		} catch (Exception e) {
			logger.error(e.toString(), e);
			throw new RemoteException(e.getMessage());
		}
		List clonedObjects = convertAndReturn(retVal);
		return clonedObjects;
	}

	/**
	 * Converts query results to ui objects
	 */
	private static List convertAndReturn(List results) {
		// Flattens one level: an element that is itself a Collection contributes its items, and
		// any other element is added as is. Example: [[h1, h2], i3] becomes lite objects for h1,
		// h2 and i3.
		Profiler prof = new Profiler(1);
		List mos = new ArrayList();
		if(results != null) {
			Iterator it = results.iterator();
			while(it.hasNext()) {
				Object result = it.next();
				if(result instanceof Collection) {
					mos.addAll((Collection)result);
				} else {
					mos.add(result);
				}
			}
		} 
		List uims = getLiteObjects(mos);
		prof.collectStats("BizHelper:convertAndReturn");
		if(uims == null) uims = Collections.EMPTY_LIST;
		return uims;
	}

	/**
	 * Builds one ModelObjectLite per element from its display name, model interface name, guid,
	 * getType result, and collation type and subtype. The third argument is null and the last is
	 * -1L. An AttributeNotSetException skips only that element, while any other exception, such as
	 * a non-ModelObject element failing the cast, propagates to the caller.
	 */
	private static List getLiteObjects(List models) {
		List ret = new ArrayList(4);
		if(models != null) {
			Iterator it = models.iterator();
			while(it.hasNext()) {
				try {
					ModelObject modelObject = (ModelObject) it.next();
					ModelObjectLite uim = new ModelObjectLite(modelObject.getDisplayName(), 
							InterfaceIntrospector.getModelObjectInterface(modelObject).getName(), 
							null, modelObject.getGuid(), getType(modelObject), 
							InterfaceIntrospector.getCollationType( modelObject), 
							InterfaceIntrospector.getCollationSubtype(modelObject), 
							-1L);
					ret.add(uim);
				} catch (AttributeNotSetException e) {
					logger.error(e.toString(), e);
				}
			}
		}
		return ret;
	}

	/**
	 * For a ComputerSystem the type is the system's own type string, falling back to "IpDevice"
	 * when it is null or empty. For anything else it is the fully qualified name of its model
	 * interface; for example, an object whose model interface is AppServer yields that interface's
	 * name.
	 */
	private static String getType(ModelObject mo) {
		String type = "IpDevice";
		Class clazz = InterfaceIntrospector.getModelObjectInterface(mo);
				if(ComputerSystem.class.isAssignableFrom(clazz)) {
					ComputerSystem temp = (ComputerSystem) mo;
					// If getType throws, type keeps its "IpDevice" default and the error is logged
					// at info level.
					try {
						type = temp.getType();
						if(type == null || "".equals(type)) type = "IpDevice";
					} catch(Exception e) {
						logger.info(e.toString(), e);
					}
				} else {
					type = clazz.getName();
				}
				return type;
	}

	/**
	 * gets list of dependencies between all the components within an application
	 */
	public static ArrayList getAppDependentComponents(long version, Guid idObj,
			SessionContext session) {
		// Gathers the app's components, builds dependency beans for them labelled with the app's
		// display name, then hands components and beans to filterSelfDependencies. Because addAll
		// is the last step, any exception leaves retVal empty, and an empty list is returned after
		// logging.
		Profiler prof = new Profiler(1);
		ArrayList retVal = new ArrayList(4);
		try {
			List comp = getApplicationComponents2(idObj, version, session);
			if( comp != null) {
				logger.debug("# of components is "+ comp.size());
			}
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);
			// The application is loaded here only for its display name, which every bean built by
			// getDependencies then carries.
			ModelObject app = topoMgr.getObjectByGuid(idObj);
			List dependencies = getDependencies(comp, version, session, app.getDisplayName());
			if(dependencies != null) logger.debug("# of dependencies is "+ dependencies.size());
			Profiler prof2 = new Profiler(1);
			filterSelfDependencies(comp, dependencies);
			prof2.collectStats("BizHelper:getAppDependentComponents:filterSelfDependencies");
			retVal.addAll(dependencies);
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		prof.collectStats("BizHelper:getAppDependentComponents");
		return retVal;
	}

	/**
	 * Items in comp may be ModelObjects or ApplicationComponents; any other item adds no id. Their
	 * guids, plus the guids of the app servers inside any cluster among them, form the id list
	 * passed to DependencyGenerator.handleComponentNonHosts. The endpoints of the returned
	 * dependencies are then loaded in one cache call, and each dependency with both ends found
	 * becomes a DependencyBean.
	 */
	public static List getDependencies(List comp, long version, SessionContext session, String appName) throws Exception {
		Profiler prof = new Profiler(1);
		List retVal = new ArrayList(4);
		// first get the clustered ids	
		Iterator it = comp.iterator();
		List ids = new ArrayList(4);
		while (it.hasNext()) {
			Object obj = it.next();
			Guid id = null;
			boolean isCluster = false;
			if(obj instanceof ModelObject) {
				ModelObject mo = (ModelObject) obj;
				id = mo.getGuid();
				logger.debug("Handling id "+ id);
				ids.add(id);
				isCluster = isCluster(mo);		
			} else if (obj instanceof ApplicationComponent) {
				ApplicationComponent mo = (ApplicationComponent) obj;
				id = mo.getObjectId();
				logger.debug("Handling id "+ id);
				ids.add(id);
				isCluster = isCluster(mo.getModelObject());
			}
			//add the app servers of a cluster
			if(isCluster) {
				// Cluster servers join ids so their dependencies are fetched as well. Further
				// down, this also makes a server of a listed cluster count as inside the set when
				// it is a provider.
				List cIds = getAppServerIdsFromCluster(id, version, session);
				if(cIds != null) {
					ids.addAll(cIds);
				}
			}
		}
		logger.debug("# of components to get dependencies "+ ids.size());
		Profiler prof2 = new Profiler(1);
		List dep = DependencyGenerator.handleComponentNonHosts(version, session, ids);
		prof2.collectStats("BizHeper:DependencyGenerator.handleComponentNonHosts");
		logger.debug("No of dependencies got are : "+ dep.size());
		retVal.addAll(dep);
		//get modelobjects for all entries
		it = retVal.iterator();
		List idsToGet = new ArrayList(4);
		while(it.hasNext()) {
			Dependency dep1 = (Dependency) it.next();
			idsToGet.add(dep1.getTarget().getGuid());
			idsToGet.add(dep1.getSource().getGuid());
		}
		prof2 = new Profiler(1);
		// This map, from guid to model object, covers every endpoint. filterUnknownServers runs on
		// it before any bean is built, so any entry it removes makes the dependencies touching
		// that entry drop out in the loop below.
		Map origMap = CacheWrapper.getModelObjectsFromCache(version, session, idsToGet, false);
		prof2.collectStats("BizHelper:getDependencies:getModelObjectsFromCache");
		prof2 = new Profiler(1);		
		DependencyGenerator.filterUnknownServers(origMap);
		prof2.collectStats("BizHelper:getDependencies:filterUnknownServers");
		prof2 = new Profiler(1);		
		it = retVal.iterator();
		List beans = new ArrayList(4);
		while(it.hasNext()) {
			Dependency dep1 = (Dependency) it.next();
			ModelObject provider = null;
			ModelObject dependent = null;

			try {
				// The target is treated as the provider and the source as the dependent. A
				// dependency whose provider or dependent is absent from the map is skipped.
				provider = (ModelObject) origMap.get(dep1.getTarget().getGuid());
				dependent = (ModelObject) origMap.get(dep1.getSource().getGuid());
			} catch(Exception e) {
				logger.error(e.toString(), e);
			}

			if(provider == null)
				continue;
			if(dependent == null)
				continue;
			// Uniqueness is checked with beans.contains, which relies on DependencyBean.equals and
			// scans the whole list for each bean, so the cost grows with the square of the number
			// of beans.
			DependencyBean bean = new DependencyBean();
			if( appName != null) {
				bean.setApplicationName(appName);
			}
			bean.setProviderName(provider.getDisplayName());
			bean.setProvider(provider);
			bean.setDependency(dep1);
			bean.setDependentName(dependent.getDisplayName());
			bean.setDependent(dependent);
			bean.setCreatedBy(dependent.getCreatedBy());
			// The flag is false when the provider is in ids (a listed component or a server of a
			// listed cluster) and true otherwise. Example: module m depends on database d. If d is
			// not in ids the flag is true; if d were a listed component it would be false.
			Guid providerId = provider.getGuid();
			//incase a component is a cluster i.e. have affiliates in a biz service
			if(ids.contains(providerId)) {
				bean.setDependent(false);
			} else {
				bean.setDependent(true);
			}
			//add only if unique
			if(beans.contains(bean) == false)
				beans.add(bean);
		}
		prof2.collectStats("BizHelper:getDependencies:creatingBeans");
		prof.collectStats("BizHelper:getDependencies");
		return beans;
	}
	/**
	 * returns the guids of the app servers in a cluster.
	 */
	public static List getAppServerIdsFromCluster(Guid idObj, long version,
			SessionContext session) {
		// Loads the object as an AppServerCluster and lists its servers' guids. Any failure,
		// including a guid that is not a cluster, is logged, and the list built so far is
		// returned; that is usually empty.
		List clusterIds = new ArrayList(4);
		try {
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);
			AppServerCluster cluster = (AppServerCluster) topoMgr
			.getObjectByGuid(idObj, true, null);
			if (cluster.hasServers()) {
				AppServer[] servers = cluster.getServers();
				if (servers != null) {
					for (int i = 0; i < servers.length; i++) {
						clusterIds.add(servers[i].getGuid());
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		return clusterIds;
	}



	/**
	 * gets hosts of all appservers in this app
	 */
	private static Collection getDependentHostsForAppServersInApp(Guid appGuid, TopologyManager topoMgr) throws Exception {
		// Selects the ComputerSystems that are host_ of some AppServer in a functional group of
		// this app. Unlike the contained-hosts query, the host itself need not be a group member.
		try {
			Class topoClass = ComputerSystem.class;
					String filter = 
						"guid_==server.host_.guid_ && " +
						"fg.members_.contains(server.guid_) && " +		
						"fg.app_.guid_=='"+appGuid + "' ";	
					String declaredVars = "com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder = new Profiler(1);
					Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);
					finder.collectStats("getDependentHostsForAppServersInApp");   
					return comps;

		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets hosts of all softwaremodules in this app
	 */
	private static Collection getDependentHostsForModulesInApp(Guid appGuid, TopologyManager topoMgr) throws Exception {
		try {
			Class topoClass = ComputerSystem.class;
					// The host is reached through the module's parentSoftwareModule_ and that
					// object's host_, not through any host link on the module itself.
					String filter = "guid_==module.parentSoftwareModule_.host_.guid_ && " +
					"fg.members_.contains(module.guid_) && " +
					"fg.app_.guid_=='"+appGuid + "' ";
					String declaredVars = 
						"com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo module; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder = new Profiler(1);
					Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);
					finder.collectStats("getDependentHostsForModulesInApp");   
					return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets hosts of the app servers of all clusters in this app
	 */
	private static Collection getDependentHostsForClustersInApp(Guid appGuid, TopologyManager topoMgr) throws Exception {
		try {
			Class topoClass = ComputerSystem.class;
					// Four-way join: fg belongs to the app and contains the cluster, the cluster's
					// servers_ contains server, and the result is server's host. The cluster's
					// servers need not be group members.
					String filter = "fg.app_.guid_=='"+appGuid + "' " +
					"&& fg.members_.contains(cluster.guid_) " +
					"&& cluster.servers_.contains(server) " +
					"&& guid_==server.host_.guid_ ";					
					String declaredVars = "com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster; com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder = new Profiler(1);
					Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);		
					finder.collectStats("getDependentHostsForClustersInApp");   
					return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}
	/**
	 * gets all devices dependent on an application, i.e. the L2 interfaces
	 * of the hosts in the application and of the hosts of its appservers,
	 * modules and clusters.
	 */
	public static List getAppDependentDevices(long version, SessionContext session, Guid idObj) {
		// Collects L2 interfaces whose segment_ is set, from four sources in order: member hosts,
		// hosts of member app servers, hosts of member modules' parents, and hosts of servers in
		// member clusters. Results are not deduplicated, so an interface reached by two paths is
		// returned twice. Conversion happens after the catch, so anything gathered before a
		// failure is still returned.
		Profiler prof = new Profiler(1);
		logger.debug("getAppDependentDevices called");
		List retVal = new ArrayList(4);
		try {
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);		
			Collection hostL2 = getL2InterfacesForHostsInApp(idObj, topoMgr);
			if(hostL2 != null) {
				retVal.addAll(hostL2);
			} 
			Collection appServerL2 = getL2InterfacesForAppsInApp(idObj, topoMgr);
			if(appServerL2 != null) {
				retVal.addAll(appServerL2);
			}
			Collection moduleL2 = getL2InterfacesForModulesInApp(idObj, topoMgr);
			if(moduleL2 != null) {
				retVal.addAll(moduleL2);
			}
			Collection clusterL2 = getL2InterfacesForClustersInApp(idObj, topoMgr);
			if(clusterL2 != null) {
				retVal.addAll(clusterL2);
			}

		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		Profiler prof1 = new Profiler(1);
		List clonedObjects = convertAndReturn(retVal);
		prof1.collectStats("BizHelper:getAppDepenentDevices:convertAndReturn");
		prof.collectStats("BizHelper:getAppDependentDevices");
		return clonedObjects;
	}
	
	private static Collection getL2InterfacesForClustersInApp(Guid idObj, TopologyManager topoMgr) throws Exception {
		try {

			Class topoClass = L2Interface.class;
					// The interface is tied to its host through server.host_.l2Interfaces_
					// containing this candidate, so the query yields interfaces rather than hosts.
					String filter = "fg.app_.guid_==" +
							"'" + idObj + "' && " +
							"fg.members_.contains(cluster.guid_) && " +
							"cluster.servers_.contains(server) && " +
							"server.host_.l2Interfaces_.contains(this) && " +
							"segment_ != null";
					String declaredVars = 
						"com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster; com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder = new Profiler(1);
					Collection<L2Interface> interfaces = topoMgr.find(topoClass, filter,
							declaredVars, false);
					finder.collectStats("getL2InterfacesForClustersInApp");   
					return interfaces;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}
	
	private static Collection getL2InterfacesForModulesInApp(Guid idObj, TopologyManager topoMgr) throws Exception {
		try {

			Class topoClass = L2Interface.class;
					//get interfaces from Modules
					String filter2 = "fg.app_.guid_==" +
							"'" + idObj + "' && " +
							"fg.members_.contains(module.guid_) && " +
							"module.parentSoftwareModule_.host_.l2Interfaces_.contains(this) && " +
							"segment_ != null "; 
					String declaredVars2 = "com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo module; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder2 = new Profiler(1);
					Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
							declaredVars2, false);
					finder2.collectStats("getL2InterfacesForModulesInApp");   
					return interfaces2;

		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	private static Collection getL2InterfacesForAppsInApp(Guid idObj, TopologyManager topoMgr) throws Exception {
		try {
			Class topoClass = L2Interface.class;
					//get interfaces from AppServers
					String filter2 = 
						"server.host_.l2Interfaces_.contains(this) && "+
						"segment_ != null && "+
						"fg.members_.contains(server.guid_) && " +
						"fg.app_.guid_=='" +idObj + "' ";
						String declaredVars2 = 
							"com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
						Profiler finder2 = new Profiler(1);
						Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
								declaredVars2, false);
						finder2.collectStats("getL2InterfacesForAppsInApp");   
						return interfaces2;

		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}

	}

	private static Collection getL2InterfacesForHostsInApp(Guid idObj, TopologyManager topoMgr) throws Exception {
		try {

			Class topoClass = L2Interface.class;
					//get interfaces of the hosts that are members of the app
					String filter = "fg.members_.contains(parentL2Interface_.guid_) "+
					" && segment_ != null && " +
					"fg.app_.guid_=='" +idObj + "' ";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg";
					Profiler finder = new Profiler(1);
					Collection<L2Interface> interfaces = topoMgr.find(topoClass, filter, declaredVars, false);
					finder.collectStats("getL2InterfacesForHostsInApp");   
					return interfaces;

		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}

	}
	
	/**
	 * gets hosts contained in an application together with the hosts of its
	 * appservers, software modules and clusters.
	 */
	public static List getAppDependentHosts(long version, SessionContext session, Guid idObj) {
		// Same four-source pattern as getAppDependentDevices, but returning hosts: member hosts,
		// app server hosts, module parent hosts and cluster server hosts, converted to lite
		// objects with duplicates kept. Example: a host that is a member and also runs a member
		// server appears twice.
		Profiler prof = new Profiler(1);
		logger.debug("getAppDependentHosts called");
		List retVal = new ArrayList(4);
		try {
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);		
			Collection containedHosts = getContainedHostsForABizApp(idObj, topoMgr);
			if(containedHosts != null) {
				retVal.addAll(containedHosts);
			} 

			Collection appDependentHosts = getDependentHostsForAppServersInApp(idObj, topoMgr);
			if(appDependentHosts != null) {
				retVal.addAll(appDependentHosts);
			}

			Collection moduleDependentHosts = getDependentHostsForModulesInApp(idObj, topoMgr);
			if(moduleDependentHosts != null) {
				retVal.addAll(moduleDependentHosts);
			}
			Collection clusterDependentHosts = getDependentHostsForClustersInApp(idObj, topoMgr);
			if(clusterDependentHosts != null) {
				retVal.addAll(clusterDependentHosts);
			}
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		Profiler prof1 = new Profiler(1);
		List clonedObjects = convertAndReturn(retVal);
		prof1.collectStats("BizHelper:getAppDepenentHosts:convertAndReturn");
		prof.collectStats("BizHelper:getAppDependentHosts");
		return clonedObjects;
	}

	/**
	 * gets hosts for all members of an application.
	 */
	public static List getHosts(List mos, long version, SessionContext session) throws Exception {
		// For each item, a host is kept as is; otherwise the host of its parent app server, or of
		// the item itself, is added. Clusters also contribute the hosts of all their servers.
		// retVal.contains keeps each host once by equals. Only AttributeNotSetException is caught
		// per item, so other exceptions from getHost end the whole call.
		logger.debug("getHosts called");
		List retVal = new ArrayList(4);
		Iterator it = mos.iterator();
		while(it.hasNext()) {

			try {
				Profiler prof = new Profiler(1);
				Object mo = it.next();
				ModelObject ent = null;
				ModelObject parentServer = null;
				boolean isCluster = false; 
				boolean isHost = false; 
				Guid id = null;
				if( mo instanceof ModelObject) {
					ent = (ModelObject) mo;
					isCluster = isCluster(ent);
					isHost = isHost(ent);
					id = ent.getGuid();
				} else if(mo instanceof ApplicationComponent) {
					ApplicationComponent comp = (ApplicationComponent) mo;
					ent = comp.getModelObject();
					isCluster = isCluster(ent);
					isHost = isHost(ent);
					id = ent.getGuid();
					// getApplicationComponents sets a parent app server on module components, so
					// for those the module's host is found through that server. A plain
					// ModelObject item goes straight to getHost.
					parentServer = comp.getParentAppServer();
				}

				if(isHost) {
					if(retVal.contains(ent) == false) {
						retVal.add(ent);
					}
				} else if(parentServer != null) {
					logger.debug("handling getHosts for "+ parentServer.getDisplayName());
					ModelObject host = getHost(parentServer);
					if(host != null) {
						if(retVal.contains(host) == false) {
							retVal.add(host);
						}
					}
				} else {
					logger.debug("handling getHosts for "+ ent.getDisplayName());
					ModelObject host = getHost(ent);
					if(host != null) {
						if(retVal.contains(host) == false) {
							retVal.add(host);
						}
					}
				}

				if(isCluster) {
					// A failure while reading the cluster's servers is logged and drops only this
					// cluster's server hosts; hosts already added stay.
					try {
						//get the servers in the cluster and their hosts
						List ids = getAppServerIdsFromCluster(id, version, session);
						Map map = CacheWrapper.getModelObjectsFromCache(version, session, ids, true);
						Iterator serverIterator = map.values().iterator();
						while(serverIterator.hasNext()) {
							ModelObject server = (ModelObject) serverIterator.next();	
							ModelObject host = getHost(server);
							if(host != null && retVal.contains(host) == false) {
								retVal.add(host);
							}
						}
					} catch(Exception e) {
						logger.error(e.toString(), e);
					}
				}
				prof.collectStats("BizHelper:getHosts:getHost");
			} catch(AttributeNotSetException e) {
				logger.info(e.toString());
			}
		}

		return convertAndReturn(retVal);
	}



	/**
	 * A ModelObjectLite answers from its "host" attribute. That host is then fully loaded with
	 * getAllAttributes and passed to setLocalMode before being returned. A full model object is
	 * dispatched on its model interface: an AppServer gives its host, a SoftwareModule gives the
	 * host of its parent, and any other type gives null.
	 */
	public static ModelObject getHost(ModelObject server) throws Exception {
		Profiler prof = new Profiler(1);
		ModelObject host = null;
		if(server instanceof ModelObjectLite) {
			ModelObjectLite uim = (ModelObjectLite) server;		
			host = (ModelObject) uim.get("host");
			if(host != null) {
				host.getAllAttributes();
				setLocalMode(host);
			}
		} else {
			String clazzName = InterfaceIntrospector.getModelObjectInterface(server).getName();
			Class myClazz = Class.forName(clazzName);
					if(AppServer.class.isAssignableFrom(myClazz))	{
						AppServer myServer = (AppServer) server;
						host = myServer.getHost();
					} else {
								if(SoftwareModule.class.isAssignableFrom(myClazz)) {					
									SoftwareModule myModule = (SoftwareModule) server;
									host = myModule.getParent().getHost();
								}
					}
		}
		prof.collectStats("BizHelper:getHost");
		return host;
	}


	/**
	 * gets all contained applications in a biz service
	 */
	private static Collection getContainedAppsInBizService(Guid guid, TopologyManager topoMgr) throws Exception {
		// Selects Applications listed directly in components_ of the business system with this
		// guid. Here bs plays the role that fg plays in the application queries.
		try {
			Class topoClass = Application.class;
					String filter = "bs.components_.contains(guid_) && " +
					"bs.guid_=='"+guid + "'";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder = new Profiler(1);
					Collection<Application> apps = topoMgr.find(topoClass, filter, declaredVars, false);		
					finder.collectStats("getContainedAppsInBizService");   
					return apps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets modules directly contained in a biz service
	 */
	private static Collection getContainedModulesInBizService(Guid guid, TopologyManager topoMgr)	throws Exception {
		try {
			Class topoClass = SoftwareModule.class;
					String filter = "bs.components_.contains(guid_) && " +
					"bs.guid_=='"+guid + "'";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder = new Profiler(1);
					// This query uses the longer find overload; the extra null and boolean
					// arguments are passed exactly as written.
					Collection<SoftwareModule> comps = topoMgr.find(topoClass, filter, declaredVars, null, null, null, false, false, true);		
					finder.collectStats("getContainedModulesInBizService");   
					return comps;						
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets AppServers directly contained in a biz service
	 */
	private static Collection getContainedAppServersInBizService(Guid guid, TopologyManager topoMgr)	throws Exception {
		try {
			Class topoClass = AppServer.class;
					String filter = "bs.components_.contains(guid_) && " +
					"bs.guid_=='"+guid + "'";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder = new Profiler(1);
					Collection<AppServer> comps = topoMgr.find(topoClass, filter, declaredVars, false);	
					finder.collectStats("getContainedAppServersInBizService");   
					return comps;						
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets Clusters directly contained in a biz service, together with the app servers in them
	 */
	private static Collection getContainedClustersInBizService(Guid guid, TopologyManager topoMgr)	throws Exception {
		try {
			Class topoClass = AppServerCluster.class;
					// Returns the directly listed clusters followed by every AppServer in servers_
					// of those clusters, in one collection, as getContainedClustersForABizApp does
					// for applications.
					String filter = "bs.components_.contains(guid_) && " +
					"bs.guid_=='"+guid + "'";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder = new Profiler(1);
					Collection comps = topoMgr.find(topoClass, filter, declaredVars, false);
					topoClass = AppServer.class;
									String  filter2 = 
										"bs.components_.contains(cluster.guid_) && " +
										"bs.guid_=='"+ guid + "' && "+
										"cluster.servers_.contains(this)";
										String declaredVars2 = 
											"com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs;"+
											"com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster ";
										Collection servers = topoMgr.find(topoClass, filter2, declaredVars2, false);	
										
										if(servers != null) {
											comps.addAll(servers);
										}
										finder.collectStats("getContainedAppServersInBizService");   
										return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets hosts directly contained in a biz service
	 */
	private static Collection getContainedHostsInBizService(Guid guid, TopologyManager topoMgr)	throws Exception {
		try {
			Class topoClass = ComputerSystem.class;
					// Matches only hosts listed directly in the business system's components_, not
					// hosts reached through servers or modules.
					String filter = "bs.components_.contains(guid_) && " +
					"bs.guid_=='"+guid + "'";
					String declaredVars = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder = new Profiler(1);
					Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);		
					finder.collectStats("getContainedAppServersInBizService");   
					return comps;						
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * gets all components contained in a biz service. this returns
	 * applications, appservers, softwaremodules, clusters & hosts
	 * contained in a biz service
	 */
	public static ArrayList getBizServiceComponents2(long version, SessionContext session, Guid guid)
	throws RemoteException, UserException {
		// Builds BizServiceWrappers in this order: applications (marked with setApplication),
		// software modules (marked as modules, with their parent app server when present), app
		// servers, hosts, then clusters followed by their servers. Each of the last three groups
		// has its own try, so a failure in one keeps the others. A failure in the first block
		// stops the remaining applications and modules but keeps those already added.
		Profiler prof = null;
		TopologyManager topoMgr = null;
		ArrayList retVal = null;
		try {	 
			prof = new Profiler(1);		 				
			topoMgr = DependencyGenerator.getTopologyManager(version, session);
			logger.debug("getBizServiceComponents2 called");
			retVal = new ArrayList(4);
			//get contained apps
			Collection bizApps = getContainedAppsInBizService(guid, topoMgr);
			// isEmpty is called without a null check because each helper returns an empty list on
			// failure.
			if(!bizApps.isEmpty()) {
				Iterator it = bizApps.iterator();
				while(it.hasNext()) {
					Application app = (Application) it.next();
					BizServiceWrapper wrapper = new BizServiceWrapper(app, null);
					wrapper.setApplication(app);
					retVal.add(wrapper);
				}
			}

			//get contained softwaremodules
			Collection modules = getContainedModulesInBizService(guid, topoMgr);
			if(!modules.isEmpty()) {
				Iterator it = modules.iterator();
				while(it.hasNext()) {
					SoftwareModule module = (SoftwareModule) it.next();
					BizServiceWrapper wrapper = new BizServiceWrapper(module, null);
					wrapper.setModule(true);
					// hasParent is checked first. If getParent still raises
					// AttributeNotSetException, only the parent is dropped and the module wrapper
					// is added anyway.
					if(module.hasParent()) {
						try {
							wrapper.setParentAppServer(module.getParent());				
						} catch (AttributeNotSetException e) {
							logger.error(e.toString(), e);
						}
					}
					retVal.add(wrapper);
				}
			}	

		} catch(Exception e) {
			logger.error(e.toString(), e);
		}
		//get contained appservers
		try {
			Collection appServers = getContainedAppServersInBizService(guid, topoMgr);
			if(!appServers.isEmpty()) {
				Iterator it = appServers.iterator();
				while(it.hasNext()) {
					AppServer appServer = (AppServer) it.next();
					BizServiceWrapper wrapper = new BizServiceWrapper(appServer, null);
					retVal.add(wrapper);
				}
			}
		}	catch(Exception e) {
			logger.error(e.toString(), e);
		}

		//get contained hosts
		try {
			Collection hosts = getContainedHostsInBizService(guid, topoMgr);
			if(!hosts.isEmpty()) {
				Iterator it = hosts.iterator();
				while(it.hasNext()) {
					ComputerSystem host = (ComputerSystem) it.next();
					BizServiceWrapper wrapper = new BizServiceWrapper(host, null);
					retVal.add(wrapper);
				}
			}
		} catch(Exception e) {
			logger.error(e.toString(), e);
		}
		//get contained clusters
		try {
			Collection clusters = getContainedClustersInBizService(guid, topoMgr);
			if(!clusters.isEmpty()) {
				Iterator it = clusters.iterator();
				while(it.hasNext()) {
					ModelObject component = (ModelObject) it.next();
					BizServiceWrapper wrapper = new BizServiceWrapper(component, null);
					retVal.add(wrapper);
				}
			}
		} catch(Exception e) {
			logger.error(e.toString(), e);
		}
		prof.collectStats("getBizServiceComponents2");
		return retVal;
	}


	public static ArrayList getBizServiceComponents(long version,
			SessionContext session, Guid idObj) throws RemoteException, UserException {
		logger.debug("getBusinessServiceComponents called");
		// Reads the business system's components_ array directly, resolves it through the cache to
		// ModelObjectLite objects and wraps each one. Only an exact Application class name marks a
		// wrapper as an application, whereas SoftwareModule is tested with isAssignableFrom, so
		// its subclasses count as modules. Output order follows the map's values, not the array.
		ArrayList retVal = new ArrayList(4);
		try {
			// This lookup uses getTopologyManager from the class hierarchy, whereas the other
			// methods here obtain it from DependencyGenerator.
			BusinessSystem bs = (BusinessSystem) getTopologyManager(version, session).
			getObjectByGuid(idObj, true, null);
			try {
				ModelObject[] components = bs.getComponents();
				List ids = new ArrayList(4);
				if (components != null) {
					for (int i = 0; i < components.length; i++) {
						// Null array entries are skipped, so they contribute no guid.
						if (components[i] != null)
							ids.add(components[i].getGuid());
					}
					//get the UI objects for all IDs
					Map uims = CacheWrapper.getModelObjectsFromCache(version, session, ids, true);
					Collection values = uims.values();
					Iterator it = values.iterator();
					//look for apps
					while(it.hasNext()) {
						ModelObjectLite uim = (ModelObjectLite) it.next();
						BizServiceWrapper wrapper = new BizServiceWrapper(uim, null);
						if(uim.getClassName().equals(Application.class.getName())) {
							wrapper.setApplication(uim);
						}
						String className = uim.getClassName();
						Class clazz = Class.forName(className);
						//get the host if this is a software module
									if(SoftwareModule.class.isAssignableFrom(clazz)) {
									wrapper.setModule(true);
									ModelObject parent =  (ModelObject) uim.get("parent");
									if(parent != null) {
										ModelObjectLite uimParent = CacheWrapper.createUiModelObject(parent.getGuid(), parent, version, true);
										wrapper.setParentAppServer(uimParent);
									}
								}
								retVal.add(wrapper);
					}
				}

			} catch(AttributeNotSetException e) {
				logger.info(e.getMessage());
			}

		} catch (Exception e) {
			logger.error(e.toString(), e);
			throw new RemoteException(e.getMessage());
		}
		logger.debug("Size of elements returned " + retVal.size());
		return retVal;
	}

	public static ArrayList getBizServiceDependentComponents(long version,
			SessionContext session, Guid idObj) {
		// Dependencies come from two sources. First, each application contributes its own via
		// getAppDependentComponents, already labelled with that app's name. Second, one
		// getDependencies call runs over every wrapped object plus module parents, with no name.
		// Afterwards each bean is named after an application when its provider, or failing that
		// its dependent, is one of the mapped applications.
		ArrayList retVal = new ArrayList(4);	
		ArrayList dependencies = new ArrayList(30);
		try {
			//get Biz Service components and their applications
			List comp = getBizServiceComponents2(version, session, idObj);
			logger.debug("Size of elements returned " + comp.size());
			Iterator it = comp.iterator();
			List modelObjects = new ArrayList(comp.size());
			//create a mapping from component to application
			HashMap applicationMap = new HashMap(comp.size());
			while(it.hasNext()) {
				logger.debug("Adding modelObject");
				BizServiceWrapper wrapper = (BizServiceWrapper) it.next();
				ModelObject modelObject = wrapper.getModelObject();
				modelObjects.add(modelObject);
				ModelObject parent = wrapper.getParentAppServer();
				if(parent != null) {
					modelObjects.add(parent);
				}
				ModelObject application = wrapper.getApplication();
				if(application != null) {
					//get the dependencies
					Guid key = modelObject.getGuid();
					applicationMap.put(key, application);
					List appDependencies = getAppDependentComponents(version, key, session);
					if(appDependencies != null) {
						dependencies.addAll(appDependencies);
					}
				}
			}

			logger.debug("Going to get dependencies for size "+ modelObjects.size());			
			// Applications are in modelObjects too, so getDependencies also sees the application
			// objects. Its beans are appended after the per-application ones, with no duplicate
			// check across the two sources.
			dependencies.addAll(getDependencies(modelObjects, version,	session, null));
			//set the appname
			if(dependencies != null) {
				it = dependencies.iterator();
				while(it.hasNext()) {
					DependencyBean bean = (DependencyBean) it.next();
					Guid key = bean.getProvider().getGuid();
					boolean appNameSet = false;
					// The provider is tried first and the dependent only when the provider is not
					// a mapped application, so a bean between two applications is named after its
					// provider.
					if(applicationMap.containsKey(key)) {
						ModelObject app = (ModelObject) applicationMap.get(key);
						if(app != null) {
							appNameSet = true;
							bean.setApplicationName(app.getDisplayName());
						}
					}
					if(!appNameSet) {
						key = bean.getDependent().getGuid();
						if(applicationMap.containsKey(key)) {
							ModelObject app = (ModelObject) applicationMap.get(key);
							if(app != null) {
								bean.setApplicationName(app.getDisplayName());
							}
						}
					}
				}
			}

			retVal.addAll(dependencies);
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		return retVal;
	}

	public static List handleApplicationsInsizeBizService(ModelObject obj, Guid flowGuid, long version, SessionContext session)
	throws Exception {
		// Components are collected only when the object's model interface name equals
		// Application's exactly; for any other object the returned list is empty. Items from
		// getApplicationComponents2 are unwrapped to their ModelObjects.
		List modelObjects = new ArrayList();
		String clz = InterfaceIntrospector.getModelObjectInterface(obj).getName();
		if(clz.equals(Application.class.getName())) {
			List appComponents = getApplicationComponents2(obj.getGuid(), version, session);
			if(appComponents != null) {
				Iterator iterator = appComponents.iterator();
				while(iterator.hasNext()) {
					Object e = iterator.next(); 
					if(e instanceof ApplicationComponent) {
						ApplicationComponent ac = (ApplicationComponent) e;
						ModelObject mo = ac.getModelObject(); 
						modelObjects.add(mo);
					} else if(e instanceof ModelObject) {
						ModelObject mo = (ModelObject) e;
						modelObjects.add(mo);
					}
				}
			}
		}
		return modelObjects;	
	}
	public static List getBizServiceDependentHosts(Guid idObj, long version,
			SessionContext session) throws RemoteException, UserException {
		// The business system's own hosts are gathered in the order: direct hosts, app server
		// hosts, cluster server hosts, module hosts. They are converted by convertAndReturn with
		// duplicates kept. Application hosts come from getAppDependentHosts and are already lite
		// objects, so they are appended afterwards instead of being converted again. Any exception
		// discards everything and returns the immutable empty list.
		Profiler prof = null;
		TopologyManager topoMgr = null;
		List appHosts = null;
		try {
		prof = new Profiler(1);
		
		List retVal = new ArrayList(4);
		appHosts = new ArrayList(4);
			topoMgr = DependencyGenerator.getTopologyManager(version, session);
			//get hosts of the contained applications
			Collection apps = getContainedAppsInBizService(idObj, topoMgr);
			if(!apps.isEmpty()) {
				Iterator it = apps.iterator();
				while(it.hasNext()) {
					Application app = (Application) it.next();
					List appDependentHosts = getAppDependentHosts(version, session, app.getGuid());
					appHosts.addAll(appDependentHosts);
				}
					}
			//get contained hosts
				Collection containedhosts = getContainedHostsInBizService(idObj, topoMgr);
					if(containedhosts != null) {
						retVal.addAll(containedhosts);
						}
					//get appserver hosts
						Collection appServerHosts = getDependentHostsForAppServersInBizService(idObj, topoMgr);
						if(appServerHosts != null) {
						retVal.addAll(appServerHosts);
						}

						//get cluster hosts
						Collection clusterHosts = getDependentHostsForClustersInBizService(idObj, topoMgr);
						if(clusterHosts != null) {
						retVal.addAll(clusterHosts);
						}
					//get software module hosts
						Collection moduleHosts = getDependentHostsForModulesInBizService(idObj, topoMgr);
						if(moduleHosts != null) {
						retVal.addAll(moduleHosts);
					}

						List results = convertAndReturn(retVal);
						//append apphosts
					results.addAll(appHosts);
						prof.collectStats("getBizServiceDependentHosts");
					return results;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * The host is matched by object identity (host_ == this) rather than by comparing guids as the
	 * application-level module query does.
	 */
	private static Collection getDependentHostsForModulesInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = ComputerSystem.class;
					String filter = 
						"bs.guid_=='"+ idObj + "' && " +
						"bs.components_.contains(module.guid_) && " +
						"module.parentSoftwareModule_.host_ == this ";
						String declaredVars = "com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo module;com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder = new Profiler(1);
						Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);
						finder.collectStats("getDependentHostsForModulesInBizService");   
						return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}
	/**
	 * Joins bs, cluster and server; a host is returned when it is server.host_ for a server in a
	 * directly listed cluster.
	 */
	private static Collection getDependentHostsForClustersInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = ComputerSystem.class;
					String filter = 
						"bs.guid_=='"+ idObj + "' && " +
						"bs.components_.contains(cluster.guid_) && " +
						"cluster.servers_.contains(server) && "+
						"server.host_==this";
						String declaredVars = 
							"com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster; com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder = new Profiler(1);
						Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);
						finder.collectStats("getDependentHostsForClustersInBizService");   
						return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Only app servers listed directly in components_ count; servers inside listed clusters are
	 * covered by the cluster query.
	 */
	private static Collection getDependentHostsForAppServersInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = ComputerSystem.class;
					//get hosts of the AppServers
					String filter = 
						"bs.guid_=='"+ idObj + "' && " +
						"bs.components_.contains(server.guid_) && " +
						"guid_==server.host_.guid_ ";
						String declaredVars = 
							"com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder = new Profiler(1);
						Collection<ComputerSystem> comps = topoMgr.find(topoClass, filter, declaredVars, false);
						finder.collectStats("getDependentHostsForAppServersInBizService");   
						return comps;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Mirrors getBizServiceDependentHosts for L2 interfaces. Per-application devices from
	 * getAppDependentDevices are already lite and are appended after conversion. The business
	 * system's direct hosts, app servers, modules and clusters contribute interfaces whose
	 * segment_ is set. Unlike the host variant, a failure keeps whatever was gathered before it,
	 * because conversion runs after the catch.
	 */
	public static List getBizserviceDependentDevices(long version, SessionContext session, Guid idObj) {
		Profiler prof = new Profiler(1);
		logger.debug("getBizserviceDependentDevices called");
		List retVal = new ArrayList(4);
		List appDevices = new ArrayList(4);
		try {
			TopologyManager topoMgr = DependencyGenerator.getTopologyManager(version, session);
			//get devices of the contained applications
			Collection apps = getContainedAppsInBizService(idObj, topoMgr);
			if(!apps.isEmpty()) {
				Iterator it = apps.iterator();
				while(it.hasNext()) {
					Application app = (Application) it.next();
					List appDependentDevices = getAppDependentDevices(version, session, app.getGuid());
					appDevices.addAll(appDependentDevices);
				}
			}
			//get interfaces from Hosts
			Collection hostL2 = getL2InterfacesForHostsInBizService(idObj, topoMgr);
			if(hostL2 != null) {
				retVal.addAll(hostL2);
			} 

			//get interfaces from AppServers
			Collection appServerL2 = getL2InterfacesForAppsInBizService(idObj, topoMgr);
			if(appServerL2 != null) {
				retVal.addAll(appServerL2);
			}

			//get software modules
			Collection moduleL2 = getL2InterfacesForModulesInBizService(idObj, topoMgr);
			if(moduleL2 != null) {
				retVal.addAll(moduleL2);
			}

			//get clusters
			Collection clusterL2 = getL2InterfacesForClustersInBizService(idObj, topoMgr);
			if(clusterL2 != null) {
				retVal.addAll(clusterL2);
			}

		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		Profiler prof1 = new Profiler(1);
		List clonedObjects = convertAndReturn(retVal);
		//add app devices
		clonedObjects.addAll(appDevices);
		prof1.collectStats("BizHelper:getBizserviceDependentDevices:convertAndReturn");
		prof.collectStats("BizHelper:getBizserviceDependentDevices");		
		return clonedObjects;
	}

	/**
	 * Yields interfaces of the hosts of servers inside clusters listed directly in the business
	 * system.
	 */
	private static Collection getL2InterfacesForClustersInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = L2Interface.class;
					//get interfaces from the hosts of the cluster servers
					String filter2 = 
						"bs.guid_=='"+idObj+"' && "+
						"bs.components_.contains(cluster.guid_) "+
						" && cluster.servers_.contains(server)"+
						" && server.host_.l2Interfaces_.contains(this)"+
						" && segment_ != null   ";
						String declaredVars2 = "com.seldelor.topomgr.jdo.topology.app.AppServerClusterJdo cluster; com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder2 = new Profiler(1);
						Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
								declaredVars2, false);
						finder2.collectStats("getL2InterfacesForClustersInBizService");   
						return interfaces2;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Reaches interfaces through each listed module's parentSoftwareModule_ and that parent's
	 * host_.
	 */
	private static Collection getL2InterfacesForModulesInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = L2Interface.class;

					//get interfaces from Modules
					String filter2 = 
						"bs.guid_=='"+ idObj+"' && "+
						"bs.components_.contains(module.guid_) && "+
						"module.parentSoftwareModule_.host_.l2Interfaces_.contains(this)"+
						" && segment_ != null";
						String declaredVars2 = 
							"com.seldelor.topomgr.jdo.topology.app.SoftwareModuleJdo module; com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder2 = new Profiler(1);
						Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
								declaredVars2, false);
						finder2.collectStats("getL2InterfacesForModulesInBizService");   
						return interfaces2;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Reaches interfaces through host_ of each app server listed directly in the business system.
	 */
	private static Collection getL2InterfacesForAppsInBizService(Guid idObj, TopologyManager topoMgr) {
		try {
			Class topoClass = L2Interface.class;

					//get interfaces from AppServers
					String filter2 = 
						"bs.guid_=='"+ idObj+"' && "+
						"bs.components_.contains(server.guid_) "+
						"&& server.host_.l2Interfaces_.contains(this)"+
						" && segment_ != null ";
						String declaredVars2 = 
							"com.seldelor.topomgr.jdo.topology.app.AppServerJdo server; com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
						Profiler finder2 = new Profiler(1);
						Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
								declaredVars2, false);
						finder2.collectStats("getL2InterfacesForAppsInBizService");   
						return interfaces2;
		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Membership is tested on parentL2Interface_, so only the bs variable is declared.
	 */
	private static Collection getL2InterfacesForHostsInBizService(Guid idObj, TopologyManager topoMgr) {
		try {

			Class topoClass = L2Interface.class;
					//get interfaces of the hosts directly in the biz service
					String filter2 = "bs.guid_==" +
					"'" + idObj + "' && " +
					"bs.components_.contains(parentL2Interface_.guid_) "+
					" && segment_ != null ";
					String declaredVars2 = "com.seldelor.topomgr.jdo.topology.sys.BusinessSystemJdo bs";
					Profiler finder2 = new Profiler(1);
					Collection<L2Interface> interfaces2 = topoMgr.find(topoClass, filter2,
							declaredVars2, false);
					finder2.collectStats("getL2InterfacesForHostsInBizService");   
					return interfaces2;

		} catch(Exception e) {
			logger.error(e.toString(), e);
			return Collections.EMPTY_LIST;
		}
	}


}
