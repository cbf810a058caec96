package com.ibm.cdb.topomgr.extension.jaxb;

import java.util.List;

/**
 * Java content class for the model-extension-meta complex type: the extension classes of a document.
 */
public interface ModelExtensionMeta {

    /**
     * @return the live list of ExtClass objects, the ext-class elements
     */
    List getExtClass();
}
