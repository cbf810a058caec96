package com.seldelor.proxy.common.cache;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.proxy.api.presentation.detail.generator.TypeGenerator;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.securitymgr.client.AuthorizationException;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.InvalidParameterException;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the view's lite objects from what the topology manager returns, and keeps them by version
 * and guid.
 */
public class CacheWrapper {

    private static Map cache_ = new HashMap();

    private CacheWrapper() {
    }

    /**
     * @param version the version of the topology
     * @param session the session the requests are made for
     * @param guids the guids of the objects
     * @param useCache whether a lite object already kept may answer; otherwise each object is read
     *        from the topology manager again
     * @return the lite objects by guid, in the order of the guids; objects the topology manager does
     *         not hold are left out
     */
    public static Map getModelObjectsFromCache(long version, SessionContext session, List guids,
            boolean useCache) throws AuthorizationException, InvalidParameterException,
            RemoteException {
        TopologyManager manager = null;
        Map found = new LinkedHashMap();
        for (Iterator it = guids.iterator(); it.hasNext();) {
            Guid guid = (Guid) it.next();
            ModelObjectLite lite = null;
            if (useCache) {
                synchronized (cache_) {
                    lite = (ModelObjectLite) cache_.get(version + ":" + guid);
                }
            }
            if (lite == null) {
                if (manager == null) {
                    manager = TopologyManagerFactory.getDefaultFactory().getTopologyManager(version, session);
                }
                ModelObject object = manager.getObjectByGuid(guid);
                if (object != null) {
                    lite = createUiModelObject(guid, object, version, true);
                }
            }
            if (lite != null) {
                found.put(guid, lite);
            }
        }
        return found;
    }

    /**
     * Makes the lite copy of a model object. A computer system's type is the subtype that
     * TypeGenerator finds for it (the operating system it runs, or its own type); any other
     * object's type is the name of its model interface.
     * 
     * @param keep whether the copy is kept for later requests
     * @return the lite copy
     */
    public static ModelObjectLite createUiModelObject(Guid guid, ModelObject modelObject,
            long version, boolean keep) {
        Class modelInterface = InterfaceIntrospector.getModelObjectInterface(modelObject);
        String subType = TypeGenerator.getSubType(modelObject);
        String type = ComputerSystem.class.isAssignableFrom(modelInterface) ? subType
                : modelInterface.getName();
        String displayName = null;
        try {
            displayName = modelObject.getDisplayName();
        } catch (AttributeNotSetException e) {
            displayName = null;
        }
        ModelObjectLite lite = new ModelObjectLite(displayName, modelInterface.getName(),
                new HashMap(modelObject.getAllAttributes()), guid, type,
                InterfaceIntrospector.getCollationType(modelObject), subType, version);
        if (keep) {
            synchronized (cache_) {
                cache_.put(version + ":" + guid, lite);
            }
        }
        return lite;
    }
}
