package com.seldelor.platform.util;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.ibm.cdb.topomgr.proxy.ILocal;

import java.beans.Introspector;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Makes model objects of any model interface over a map of attributes. getX returns attribute X
 * and hasX says whether it is set. An unset array attribute reads as an empty array, an unset
 * object attribute as null, and an unset primitive throws AttributeNotSetException. Two model
 * objects are equal when their guids are.
 */
public class ModelFactory {

    private ModelFactory() {
    }

    /**
     * @param modelInterface the model interface
     * @param attributes the attributes by name; "guid" holds the Guid
     * @return a model object implementing the interface and ILocal
     */
    public static ModelObject newInstance(Class modelInterface, Map attributes) {
        return (ModelObject) Proxy.newProxyInstance(ModelFactory.class.getClassLoader(),
                new Class[]{modelInterface, ILocal.class}, new Handler(modelInterface, attributes));
    }

    /**
     * Copies a model object. The objects it refers to are copied to depth - 1; at depth 0 the
     * references are left out.
     * 
     * @return the copy
     */
    public static Object newInstance(ModelObject modelObject, int depth) {
        Map copy = new HashMap();
        Iterator it = modelObject.getAllAttributes().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            if (value instanceof ModelObject) {
                if (depth > 0) {
                    copy.put(entry.getKey(), newInstance((ModelObject) value, depth - 1));
                }
            } else if (value instanceof ModelObject[]) {
                if (depth > 0) {
                    ModelObject[] refs = (ModelObject[]) value;
                    ModelObject[] refsCopy = new ModelObject[refs.length];
                    for (int i = 0; i < refs.length; i++) {
                        refsCopy[i] = (ModelObject) newInstance(refs[i], depth - 1);
                    }
                    copy.put(entry.getKey(), refsCopy);
                }
            } else {
                copy.put(entry.getKey(), value);
            }
        }
        return newInstance(InterfaceIntrospector.getModelObjectInterface(modelObject), copy);
    }

    /**
     * Answers the calls on a model object from its attribute map.
     */
    static class Handler implements InvocationHandler, Serializable {

        private static final long serialVersionUID = 1L;

        private Class interface_;

        private Map attributes_;

        Handler(Class modelInterface, Map attributes) {
            interface_ = modelInterface;
            attributes_ = attributes;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.equals("equals")) {
                return Boolean.valueOf((args[0] instanceof ModelObject)
                        && getGuid().equals(((ModelObject) args[0]).getGuid()));
            } else if (name.equals("hashCode")) {
                return new Integer(getGuid().hashCode());
            } else if (name.equals("toString")) {
                return interface_.getName() + "[" + getGuid() + "]";
            } else if (name.equals("getAllAttributes")) {
                return attributes_;
            } else if (name.startsWith("has")) {
                return Boolean.valueOf(attributes_.get(attribute(name, 3)) != null);
            }
            String attribute = attribute(name, name.startsWith("is") ? 2 : 3);
            Object value = attributes_.get(attribute);
            Class type = method.getReturnType();
            if (type.isArray()) {
                Object[] values = (value == null) ? new Object[0] : (Object[]) value;
                Object typed = Array.newInstance(type.getComponentType(), values.length);
                System.arraycopy(values, 0, typed, 0, values.length);
                return typed;
            }
            if (value == null && type.isPrimitive()) {
                throw new AttributeNotSetException(attribute);
            }
            return value;
        }

        private Guid getGuid() {
            return (Guid) attributes_.get("guid");
        }

        private static String attribute(String methodName, int prefix) {
            return Introspector.decapitalize(methodName.substring(prefix));
        }
    }
}
