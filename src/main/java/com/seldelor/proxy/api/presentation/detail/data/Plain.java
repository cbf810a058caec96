package com.seldelor.proxy.api.presentation.detail.data;

import java.io.Serializable;

/**
 * An item of a screen layout that shows one value with a display type.
 */
public class Plain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The display type names; the index of a name is its code. Code 1 has no name.
     */
    private static final String[] DISPLAY_TYPES = {"text", null, "textArea", "popup", "className",
            "speed", "memory", "patch", "networkSpeed", "configFile", "type", "date", "mbytes",
            "label", "rfc", "sla", "slo", "incidentRecord", "storageGBytes", "html",
            "processingCapacityUnit", "groupFunction"};

    private String displayType;

    /**
     * @param displayType the name of the display type
     */
    public Plain(String displayType) {
        this.displayType = displayType;
    }

    /**
     * @return the name of the display type
     */
    public String getDisplayType() {
        return displayType;
    }

    /**
     * @return the code of the display type name, or -1 for a name that is not known
     */
    public static int getIntDisplayType(String displayType) {
        for (int i = 0; i < DISPLAY_TYPES.length; i++) {
            if (DISPLAY_TYPES[i] != null && DISPLAY_TYPES[i].equals(displayType)) {
                return i;
            }
        }
        return -1;
    }
}
