package com.seldelor.proxy.common;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;

import java.io.Serializable;

/**
 * A member of a functional group of an application.
 */
public class ApplicationComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupName;

    private Guid objectId;

    private ModelObject modelObject;

    private boolean module;

    private ModelObject parentAppServer;

    /**
     * @param groupName the name of the functional group
     * @param objectId the guid of the member
     */
    public ApplicationComponent(String groupName, Guid objectId) {
        this.groupName = groupName;
        this.objectId = objectId;
    }

    /**
     * @return the name of the functional group
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the guid of the member
     */
    public Guid getObjectId() {
        return objectId;
    }

    /**
     * @return the lite object of the member
     */
    public ModelObject getModelObject() {
        return modelObject;
    }

    /**
     * @param modelObject the lite object of the member
     */
    public void setModelObject(ModelObject modelObject) {
        this.modelObject = modelObject;
    }

    /**
     * @return whether the member is a software module
     */
    public boolean isModule() {
        return module;
    }

    /**
     * @param module whether the member is a software module
     */
    public void setModule(boolean module) {
        this.module = module;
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
}
