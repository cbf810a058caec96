package com.seldelor.proxy.common;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The view's copy of a model object: its names, type and attributes.
 */
public class ModelObjectLite implements ModelObject {

    private static final long serialVersionUID = 1L;

    private String displayName;

    private String className;

    private Map attributes;

    private Guid guid;

    private String type;

    private String collationType;

    private String subType;

    private long version;

    /**
     * @param displayName the display name
     * @param className the name of the model interface
     * @param attributes the attributes by name, or null for none
     * @param guid the guid
     * @param type the type
     * @param collationType the collation type
     * @param subType the subtype
     * @param version the version of the topology it was copied from
     */
    public ModelObjectLite(String displayName, String className, Map attributes, Guid guid,
            String type, String collationType, String subType, long version) {
        this.displayName = displayName;
        this.className = className;
        this.attributes = (attributes == null) ? new HashMap() : attributes;
        this.guid = guid;
        this.type = type;
        this.collationType = collationType;
        this.subType = subType;
        this.version = version;
    }

    /**
     * @return the attribute of that name, or null when it is not set
     */
    public Object get(String name) {
        return attributes.get(name);
    }

    /**
     * @return the name of the model interface
     */
    public String getClassName() {
        return className;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the subtype
     */
    public String getSubType() {
        return subType;
    }

    /**
     * @return the collation type
     */
    public String getCollationType() {
        return collationType;
    }

    public Guid getGuid() {
        return guid;
    }

    public String getDisplayName() throws AttributeNotSetException {
        return displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getLabel() throws AttributeNotSetException {
        return (String) get("label");
    }

    public String getCreatedBy() throws AttributeNotSetException {
        return (String) get("createdBy");
    }

    public Map getAllAttributes() {
        return attributes;
    }

    public boolean equals(Object o) {
        return (o instanceof ModelObject) && guid.equals(((ModelObject) o).getGuid());
    }

    public int hashCode() {
        return guid.hashCode();
    }

    public String toString() {
        return displayName;
    }
}
