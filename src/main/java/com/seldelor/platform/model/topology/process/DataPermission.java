package com.seldelor.platform.model.topology.process;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

/**
 * A permission on data.
 */
public interface DataPermission extends ModelObject {
    /**
     * @return the permissionName attribute
     */
    public String getPermissionName() throws AttributeNotSetException;
}
