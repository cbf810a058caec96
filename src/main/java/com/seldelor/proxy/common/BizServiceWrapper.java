package com.seldelor.proxy.common;

import com.seldelor.platform.model.ModelObject;

import java.io.Serializable;

/**
 * A component of a business service, with the application or application server it belongs to.
 */
public class BizServiceWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private ModelObject modelObject;

    private ModelObject parentAppServer;

    private ModelObject application;

    private boolean module;

    /**
     * @param modelObject the component
     * @param parentAppServer the application server a module runs on, or null
     */
    public BizServiceWrapper(ModelObject modelObject, ModelObject parentAppServer) {
        this.modelObject = modelObject;
        this.parentAppServer = parentAppServer;
    }

    /**
     * @return the component
     */
    public ModelObject getModelObject() {
        return modelObject;
    }

    /**
     * @return the application server a module runs on, or null
     */
    public ModelObject getParentAppServer() {
        return parentAppServer;
    }

    /**
     * @param parentAppServer the application server a module runs on
     */
    public void setParentAppServer(ModelObject parentAppServer) {
        this.parentAppServer = parentAppServer;
    }

    /**
     * @return the application, when the component is one
     */
    public ModelObject getApplication() {
        return application;
    }

    /**
     * @param application the application, when the component is one
     */
    public void setApplication(ModelObject application) {
        this.application = application;
    }

    /**
     * @return whether the component is a software module
     */
    public boolean isModule() {
        return module;
    }

    /**
     * @param module whether the component is a software module
     */
    public void setModule(boolean module) {
        this.module = module;
    }
}
