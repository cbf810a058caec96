package com.seldelor.proxy.viewmgr;

import com.seldelor.platform.model.topology.sys.sun.Solaris;
import com.seldelor.platform.model.topology.sys.zOS.ZCouplingFacility;
import com.seldelor.platform.model.topology.sys.zOS.ZOS;

/**
 * Constants of the views.
 */
public class ViewMetaEnum {

    /**
     * The operating systems whose interface name becomes the subtype of the computer system that
     * runs them.
     */
    public static final Class[] CSTYPE_OSES = {ZOS.class, ZCouplingFacility.class, Solaris.class};

    private ViewMetaEnum() {
    }
}
