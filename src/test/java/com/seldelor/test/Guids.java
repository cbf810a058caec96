package com.seldelor.test;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.proxy.common.ApplicationComponent;
import com.seldelor.proxy.common.BizServiceWrapper;
import com.seldelor.proxy.common.DependencyBean;

import java.util.Collection;
import java.util.Iterator;

/**
 * The guids of what the views return, as text for comparison.
 */
public class Guids {

    /**
     * @return the guids of the model objects, components, wrappers or dependency beans, in order,
     *         separated by spaces; a bean gives its dependency
     */
    public static String of(Collection items) {
        StringBuffer text = new StringBuffer();
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof ApplicationComponent) {
                item = ((ApplicationComponent) item).getModelObject();
            } else if (item instanceof BizServiceWrapper) {
                item = ((BizServiceWrapper) item).getModelObject();
            } else if (item instanceof DependencyBean) {
                item = ((DependencyBean) item).getDependency();
            }
            text.append(text.length() == 0 ? "" : " ").append(((ModelObject) item).getGuid());
        }
        return text.toString();
    }
}
