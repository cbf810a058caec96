package com.seldelor.platform.model.topology.dev;

import com.seldelor.platform.model.ModelObject;

/**
 * A media access device.
 */
public interface MediaAccessDevice extends ModelObject {
}
