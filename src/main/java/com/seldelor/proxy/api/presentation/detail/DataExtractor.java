package com.seldelor.proxy.api.presentation.detail;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.proxy.common.cache.CacheWrapper;

import java.util.Map;

/**
 * Reads attributes of lite and full model objects for the detail view.
 */
public class DataExtractor {

    private DataExtractor() {
    }

    /**
     * @param modelObject the object, lite or full
     * @param attribute the attribute name; "guid" gives the guid
     * @param detailData the lite objects of the view by guid
     * @return the attribute, or null when the object is null or the attribute is not set. A
     *         reference comes back as the lite object of the view, and an array of references as
     *         an array of them.
     */
    public static Object getValue(ModelObject modelObject, String attribute, Map detailData) {
        if (modelObject == null) {
            return null;
        }
        if (attribute.equals("guid")) {
            return modelObject.getGuid();
        }
        Object value = (modelObject instanceof ModelObjectLite) ? ((ModelObjectLite) modelObject)
                .get(attribute) : modelObject.getAllAttributes().get(attribute);
        if (value instanceof ModelObject) {
            return toLite((ModelObject) value, detailData);
        } else if (value instanceof ModelObject[]) {
            ModelObject[] refs = (ModelObject[]) value;
            ModelObjectLite[] lites = new ModelObjectLite[refs.length];
            for (int i = 0; i < refs.length; i++) {
                lites[i] = toLite(refs[i], detailData);
            }
            return lites;
        }
        return value;
    }

    private static ModelObjectLite toLite(ModelObject modelObject, Map detailData) {
        if (modelObject instanceof ModelObjectLite) {
            return (ModelObjectLite) modelObject;
        }
        Object lite = (detailData == null) ? null : detailData.get(modelObject.getGuid());
        return (lite instanceof ModelObjectLite) ? (ModelObjectLite) lite : CacheWrapper
                .createUiModelObject(modelObject.getGuid(), modelObject, -1, false);
    }
}
