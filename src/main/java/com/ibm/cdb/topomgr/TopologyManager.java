package com.ibm.cdb.topomgr;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.securitymgr.client.AuthorizationException;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Finds the model objects of the topology. Filters are JDOQL: a field is the attribute name
 * followed by an underscore, and declared variables name the Jdo classes of the model interfaces.
 */
public interface TopologyManager {

    /**
     * @param modelClass the model interface of the objects to find
     * @param filter the JDOQL filter
     * @param variables the declared variables, or null
     * @param deep whether the referenced objects are loaded too
     * @return the objects of the class that the filter accepts
     */
    public Collection find(Class modelClass, String filter, String variables, boolean deep)
            throws AuthorizationException, InvalidParameterException, RemoteException;

    /**
     * @param modelClass the model interface of the objects to find
     * @param filter the JDOQL filter
     * @param variables the declared variables, or null
     * @param parameters the declared parameters, or null
     * @param values the values of the parameters, or null
     * @param ordering the ordering, or null
     * @param deep whether the referenced objects are loaded too
     * @param ignoreCache whether the cache is bypassed
     * @param allAttributes whether every attribute is loaded
     * @return the objects of the class that the filter accepts
     */
    public Collection find(Class modelClass, String filter, String variables, String parameters,
            Object[] values, String ordering, boolean deep, boolean ignoreCache,
            boolean allAttributes) throws AuthorizationException, InvalidParameterException,
            RemoteException;

    /**
     * @return the object with that guid, or null
     */
    public ModelObject getObjectByGuid(Guid guid) throws AuthorizationException,
            InvalidParameterException, RemoteException;

    /**
     * @param guid the guid
     * @param deep whether the referenced objects are loaded too
     * @param attributes the attributes to load, or null for all
     * @return the object with that guid, or null
     */
    public ModelObject getObjectByGuid(Guid guid, boolean deep, String[] attributes)
            throws AuthorizationException, InvalidParameterException, RemoteException;

    /**
     * @param modelClass the model interface
     * @param deep whether the referenced objects are loaded too
     * @param subclasses whether objects of its subinterfaces are included
     * @return every object of the class
     */
    public Collection getAllObjects(Class modelClass, boolean deep, boolean subclasses)
            throws AuthorizationException, InvalidParameterException, RemoteException;
}
