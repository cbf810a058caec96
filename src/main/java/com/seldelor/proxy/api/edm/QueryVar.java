package com.seldelor.proxy.api.edm;

/**
 * A reference to a class or view, or to a field path of it, printed as "Var: [domain:]class[.path]".
 */
public class QueryVar extends QueryFilter {

    private static final long serialVersionUID = 1L;

    private String domain;

    private String className;

    private String path;

    private transient Class type;

    /**
     * @param domain the domain, or null
     * @param className the full class name, or the view name
     * @param path the field path separated by dots, "" for the class itself
     * @param type the type of the last field, or null when it is not known
     */
    public QueryVar(String domain, String className, String path, Class type) {
        super(null, null, null);
        this.domain = domain;
        this.className = className;
        this.path = path;
        this.type = type;
    }

    /**
     * @return the full class name, or the view name
     */
    public String getClassName() {
        return className;
    }

    /**
     * @return the field path separated by dots, "" for the class itself
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the type of the last field, or null when it is not known
     */
    public Class getType() {
        return type;
    }

    public String toString() {
        return "Var: " + ((domain == null) ? "" : domain + ":") + className
                + ((path.length() == 0) ? "" : "." + path);
    }
}
