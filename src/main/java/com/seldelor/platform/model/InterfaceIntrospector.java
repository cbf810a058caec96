package com.seldelor.platform.model;

/**
 * Finds the model interface of a model object and its collation names.
 */
public class InterfaceIntrospector {

    private static final String MODEL_PACKAGE = "com.seldelor.platform.model.";

    private InterfaceIntrospector() {
    }

    /**
     * @return the most specific model interface the object implements
     */
    public static Class getModelObjectInterface(Object modelObject) {
        return getModelObjectInterface(modelObject.getClass());
    }

    /**
     * @return the most specific model interface the class implements, or null if it implements
     *         none
     */
    public static Class getModelObjectInterface(Class clazz) {
        Class found = null;
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            Class[] interfaces = c.getInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (ModelObject.class.isAssignableFrom(interfaces[i])
                        && (found == null || found.isAssignableFrom(interfaces[i]))) {
                    found = interfaces[i];
                }
            }
        }
        return found;
    }

    /**
     * @return the name of the object's model interface below the model package, e.g.
     *         "topology.sys.HMC"
     */
    public static String getCollationType(Object modelObject) {
        String name = getModelObjectInterface(modelObject).getName();
        return name.startsWith(MODEL_PACKAGE) ? name.substring(MODEL_PACKAGE.length()) : name;
    }

    /**
     * @return the object's type attribute, or "" when it has none
     */
    public static String getCollationSubtype(Object modelObject) {
        Object type = ((ModelObject) modelObject).getAllAttributes().get("type");
        return (type == null) ? "" : type.toString();
    }
}
