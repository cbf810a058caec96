package com.seldelor.proxy.api.presentation.detail.data;

import java.io.Serializable;

/**
 * The screen layout of a model class, or of one of its subtypes.
 */
public class Layout implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;

    private String displayName;

    /**
     * @param className the name of the model interface
     * @param subType the subtype, or null for the class itself
     * @param displayName the name shown for the class
     */
    public Layout(String className, String subType, String displayName) {
        this.className = className;
        this.displayName = displayName;
    }

    /**
     * @return the name of the model interface
     */
    public String getClassName() {
        return className;
    }

    /**
     * @return the name shown for the class
     */
    public String getDisplayName() {
        return displayName;
    }
}
