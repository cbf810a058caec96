/*
 * Stand-in: the topology manager server is not in this code. This small replacement serves the
 * objects of a topology file through the topology manager's Jini service interfaces (see README).
 */
package com.seldelor.topomgr.standin;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.util.ModelFactory;
import com.seldelor.securitymgr.client.AuthorizationException;
import com.seldelor.topomgr.jini.TopologyManagerServiceControlInterface;
import com.seldelor.topomgr.jini.TopologyManagerServiceInterface;
import com.ibm.cdb.topomgr.InvalidParameterException;

import java.io.File;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.discovery.LookupLocatorDiscovery;
import net.jini.export.Exporter;
import net.jini.jeri.BasicILFactory;
import net.jini.jeri.BasicJeriExporter;
import net.jini.jeri.tcp.TcpServerEndpoint;
import net.jini.lookup.JoinManager;
import net.jini.lookup.ServiceIDListener;
import net.jini.lookup.entry.Name;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The topology manager service over the objects of a topology file. The file is XML:
 * 
 * <pre>
 * &lt;topology&gt;
 *   &lt;object class="topology.sys.ComputerSystem" guid="cs1"&gt;
 *     &lt;attr name="name"&gt;host1&lt;/attr&gt;
 *     &lt;ref name="OSRunning"&gt;os1&lt;/ref&gt;
 *     &lt;refs name="l2Interfaces"&gt;if1 if2&lt;/refs&gt;
 *   &lt;/object&gt;
 * &lt;/topology&gt;
 * </pre>
 * 
 * The class is named below com.seldelor.platform.model. An attr whose getter returns int, long or
 * boolean holds that type, any other a string; a ref refers to one object, refs to an array.
 */
public class TopologyManagerStandIn implements TopologyManagerServiceInterface,
        TopologyManagerServiceControlInterface {

    private static final long serialVersionUID = 1L;

    private static final String MODEL_PACKAGE = "com.seldelor.platform.model.";

    private String file_;

    private Map objects_;

    private Exporter exporter_;

    private Object proxy_;

    private LookupLocatorDiscovery discovery_;

    private JoinManager joinManager_;

    /**
     * Loads the topology file.
     */
    public TopologyManagerStandIn(String file) throws Exception {
        file_ = file;
        objects_ = load(file);
    }

    /**
     * Exports the service and joins the lookup service on this machine's port.
     * 
     * @return the proxy of the service
     */
    public Object join(int port) throws Exception {
        exporter_ = new BasicJeriExporter(TcpServerEndpoint.getInstance("localhost", 0),
                new BasicILFactory());
        proxy_ = exporter_.export(this);
        discovery_ = new LookupLocatorDiscovery(new LookupLocator[]{new LookupLocator(
                "jini://localhost:" + port + "/")});
        joinManager_ = new JoinManager(proxy_, new Entry[]{new Name("TopologyManager")},
                (ServiceIDListener) null, discovery_, null);
        return proxy_;
    }

    static Map load(String file) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file))
                .getDocumentElement();
        NodeList nodes = root.getElementsByTagName("object");
        Map attributesByGuid = new LinkedHashMap();
        Map objects = new LinkedHashMap();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element object = (Element) nodes.item(i);
            Class type = Class.forName(MODEL_PACKAGE + object.getAttribute("class"));
            Guid guid = new Guid(object.getAttribute("guid"));
            Map attributes = new HashMap();
            attributes.put("guid", guid);
            NodeList attrs = object.getElementsByTagName("attr");
            for (int j = 0; j < attrs.getLength(); j++) {
                Element attr = (Element) attrs.item(j);
                String name = attr.getAttribute("name");
                attributes.put(name, value(type, name, attr.getTextContent()));
            }
            attributesByGuid.put(guid, attributes);
            objects.put(guid, ModelFactory.newInstance(type, attributes));
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Element object = (Element) nodes.item(i);
            Map attributes = (Map) attributesByGuid.get(new Guid(object.getAttribute("guid")));
            NodeList refs = object.getElementsByTagName("ref");
            for (int j = 0; j < refs.getLength(); j++) {
                Element ref = (Element) refs.item(j);
                attributes.put(ref.getAttribute("name"), find(objects, ref.getTextContent().trim()));
            }
            refs = object.getElementsByTagName("refs");
            for (int j = 0; j < refs.getLength(); j++) {
                Element ref = (Element) refs.item(j);
                String[] guids = ref.getTextContent().trim().split("\\s+");
                ModelObject[] targets = new ModelObject[guids.length];
                for (int k = 0; k < guids.length; k++) {
                    targets[k] = find(objects, guids[k]);
                }
                attributes.put(ref.getAttribute("name"), targets);
            }
        }
        return objects;
    }

    private static ModelObject find(Map objects, String guid) {
        ModelObject object = (ModelObject) objects.get(new Guid(guid));
        if (object == null) {
            throw new IllegalArgumentException("No object " + guid);
        }
        return object;
    }

    private static Object value(Class type, String name, String text) {
        Class returned = String.class;
        try {
            Method getter = type.getMethod("get" + Character.toUpperCase(name.charAt(0))
                    + name.substring(1), new Class[0]);
            returned = getter.getReturnType();
        } catch (NoSuchMethodException e) {
            // an attribute that no getter reads is kept as text
        }
        if (returned == int.class) {
            return Integer.valueOf(text.trim());
        } else if (returned == long.class) {
            return Long.valueOf(text.trim());
        } else if (returned == boolean.class) {
            return Boolean.valueOf(text.trim());
        }
        return text;
    }

    private synchronized Collection objects() {
        return new ArrayList(objects_.values());
    }

    public Collection find(Class modelClass, String filter, String variables, boolean deep)
            throws AuthorizationException, InvalidParameterException, RemoteException {
        Filter f = new Filter(filter, variables);
        Collection all = objects();
        List found = new ArrayList();
        for (Iterator it = all.iterator(); it.hasNext();) {
            ModelObject object = (ModelObject) it.next();
            if (modelClass.isInstance(object) && f.accepts(object, all)) {
                found.add(object);
            }
        }
        return found;
    }

    public Collection find(Class modelClass, String filter, String variables, String parameters,
            Object[] values, String ordering, boolean deep, boolean ignoreCache,
            boolean allAttributes) throws AuthorizationException, InvalidParameterException,
            RemoteException {
        return find(modelClass, filter, variables, deep);
    }

    public synchronized ModelObject getObjectByGuid(Guid guid) throws AuthorizationException,
            InvalidParameterException, RemoteException {
        return (ModelObject) objects_.get(guid);
    }

    public ModelObject getObjectByGuid(Guid guid, boolean deep, String[] attributes)
            throws AuthorizationException, InvalidParameterException, RemoteException {
        return getObjectByGuid(guid);
    }

    public Collection getAllObjects(Class modelClass, boolean deep, boolean subclasses)
            throws AuthorizationException, InvalidParameterException, RemoteException {
        List found = new ArrayList();
        for (Iterator it = objects().iterator(); it.hasNext();) {
            Object object = it.next();
            if (subclasses ? modelClass.isInstance(object)
                    : modelClass.equals(object.getClass().getInterfaces()[0])) {
                found.add(object);
            }
        }
        return found;
    }

    public boolean ping() throws RemoteException {
        return true;
    }

    /**
     * Stops answering calls, then leaves the lookup service.
     */
    public void shutdown() throws RemoteException {
        exporter_.unexport(true);
        joinManager_.terminate();
        discovery_.terminate();
    }

    /**
     * Loads the topology file again.
     */
    public void restart() throws RemoteException {
        try {
            Map objects = load(file_);
            synchronized (this) {
                objects_ = objects;
            }
        } catch (Exception e) {
            throw new RemoteException("The topology file cannot be loaded", e);
        }
    }

    public long getFreeMemory() throws RemoteException {
        return Runtime.getRuntime().freeMemory();
    }

    public long getMaxMemory() throws RemoteException {
        return Runtime.getRuntime().maxMemory();
    }

    public long getTotalMemory() throws RemoteException {
        return Runtime.getRuntime().totalMemory();
    }

    public int getAvailableProcessors() throws RemoteException {
        return Runtime.getRuntime().availableProcessors();
    }

    public Object getAdmin() throws RemoteException {
        return proxy_;
    }

    public Entry[] getLookupAttributes() throws RemoteException {
        return joinManager_.getAttributes();
    }

    public void addLookupAttributes(Entry[] attrSets) throws RemoteException {
        joinManager_.addAttributes(attrSets, true);
    }

    public void modifyLookupAttributes(Entry[] attrSetTemplates, Entry[] attrSets)
            throws RemoteException {
        joinManager_.modifyAttributes(attrSetTemplates, attrSets, true);
    }

    /**
     * @return no groups: the service joins by locator alone
     */
    public String[] getLookupGroups() throws RemoteException {
        return new String[0];
    }

    public void addLookupGroups(String[] groups) throws RemoteException {
        throw new UnsupportedOperationException("The service joins by locator alone");
    }

    public void removeLookupGroups(String[] groups) throws RemoteException {
        throw new UnsupportedOperationException("The service joins by locator alone");
    }

    public void setLookupGroups(String[] groups) throws RemoteException {
        throw new UnsupportedOperationException("The service joins by locator alone");
    }

    public LookupLocator[] getLookupLocators() throws RemoteException {
        return discovery_.getLocators();
    }

    public void addLookupLocators(LookupLocator[] locators) throws RemoteException {
        discovery_.addLocators(locators);
    }

    public void removeLookupLocators(LookupLocator[] locators) throws RemoteException {
        discovery_.removeLocators(locators);
    }

    public void setLookupLocators(LookupLocator[] locators) throws RemoteException {
        discovery_.setLocators(locators);
    }
}
