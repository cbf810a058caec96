/*
 * Checks BizHelper against a running test topology built around the application app1 and the
 * business service bs1. Each result is compared as the guids Guids.of lists, so the expected
 * strings fix both membership and order, and repeats show where a helper returns an object more
 * than once. The topology is started once, and all tests share the session and manager.
 */
package com.seldelor.proxy.api.presentation.detail;

import static org.junit.Assert.*;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.proxy.common.ApplicationComponent;
import com.seldelor.proxy.common.BizServiceWrapper;
import com.seldelor.proxy.common.DependencyBean;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.test.Guids;
import com.seldelor.test.TopologyFixture;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class BizHelperTest {

    private static final SessionContext SESSION = new SessionContext();

    private static final Guid APP = new Guid("app1");

    private static final Guid BIZ = new Guid("bs1");

    private static TopologyManager manager_;

    @BeforeClass
    public static void server() throws Exception {
        TopologyFixture.start();
        manager_ = TopologyManagerFactory.getDefaultFactory().getTopologyManager(0, SESSION);
    }

    @Test
    public void applicationComposition() throws Exception {
        // The two lists differ. getApplicationComponents2 also lists the cluster's servers srvB
        // and srvC, while getApplicationComponents keeps clu1 as one entry and puts mod1 right
        // after srvA.
        assertEquals("srvA clu1 srvB srvC mod1 hostA",
                Guids.of(BizHelper.getApplicationComponents2(APP, 0, SESSION)));
        List components = BizHelper.getApplicationComponents(APP, 0, SESSION);
        assertEquals("srvA mod1 hostA clu1", Guids.of(components));
        // Each entry is an ApplicationComponent wrapping a ModelObjectLite. The module knows its
        // group name and its parent app server.
        ApplicationComponent module = (ApplicationComponent) components.get(1);
        assertEquals("web", module.getGroupName());
        assertTrue(module.isModule());
        assertEquals(new Guid("srvA"), module.getParentAppServer().getGuid());
        assertTrue(module.getModelObject() instanceof ModelObjectLite);
        assertEquals("data", ((ApplicationComponent) components.get(3)).getGroupName());

        List servers = BizHelper.getAppServerIdsFromCluster(new Guid("clu1"), 0, SESSION);
        assertEquals("[srvB, srvC]", servers.toString());
        // getHosts over the four components gives three hosts, while clu2 alone gives none.
        assertEquals("hostA hostB hostC", Guids.of(BizHelper.getHosts(components, 0, SESSION)));
        List hostless = new ArrayList();
        hostless.add(manager_.getObjectByGuid(new Guid("clu2")));
        assertEquals("", Guids.of(BizHelper.getHosts(hostless, 0, SESSION)));
        // The module's host is hostA, and a host passed in gives null.
        assertEquals(new Guid("hostA"), BizHelper.getHost(manager_.getObjectByGuid(new Guid("mod1"))).getGuid());
        assertNull(BizHelper.getHost(manager_.getObjectByGuid(new Guid("hostA"))));
    }

    @Test
    public void applicationDependencies() throws Exception {
        // dep2, from mod1 to svc2, is marked dependent, while dep1 is not.
        List beans = BizHelper.getAppDependentComponents(0, APP, SESSION);
        assertEquals("dep1 dep4 dep2", Guids.of(beans));
        DependencyBean toSvc2 = (DependencyBean) beans.get(2);
        assertEquals("Shop", toSvc2.getApplicationName());
        assertEquals("svc2", toSvc2.getProviderName());
        assertEquals("mod1", toSvc2.getDependentName());
        assertTrue(toSvc2.isDependent());
        assertFalse(((DependencyBean) beans.get(0)).isDependent());

        // srvA is given twice, yet each dependency appears once. With a null last argument the
        // result includes dep3, which the application's list lacks.
        List comp = new ArrayList();
        comp.add(manager_.getObjectByGuid(new Guid("srvA")));
        comp.add(manager_.getObjectByGuid(new Guid("srvA")));
        List direct = BizHelper.getDependencies(comp, 0, SESSION, null);
        assertEquals("dep1 dep3 dep4", Guids.of(direct));
        assertEquals("discovery", ((DependencyBean) direct.get(0)).getCreatedBy());
    }

    @Test
    public void applicationHostsAndDevices() {
        // These lists keep repeats: hostA appears three times, and each host entry is matched by
        // one interface in the device list.
        assertEquals("hostA hostA hostA hostB hostC", Guids.of(BizHelper.getAppDependentHosts(0, SESSION, APP)));
        assertEquals("ifA1 ifA1 ifA1 ifB1 ifC1", Guids.of(BizHelper.getAppDependentDevices(0, SESSION, APP)));
    }

    @Test
    public void businessServiceComposition() throws Exception {
        // getBizServiceComponents puts the application first and keeps clu1 as one entry. The 2
        // variant moves hostD ahead of clu1 and adds srvB and srvC at the end. In both, the module
        // wrapper points back at srvA.
        List wrappers = BizHelper.getBizServiceComponents(0, SESSION, BIZ);
        assertEquals("app1 mod1 srvA clu1 hostD", Guids.of(wrappers));
        assertNotNull(((BizServiceWrapper) wrappers.get(0)).getApplication());
        assertTrue(((BizServiceWrapper) wrappers.get(1)).isModule());
        assertEquals(new Guid("srvA"), ((BizServiceWrapper) wrappers.get(1)).getParentAppServer().getGuid());

        wrappers = BizHelper.getBizServiceComponents2(0, SESSION, BIZ);
        assertEquals("app1 mod1 srvA hostD clu1 srvB srvC", Guids.of(wrappers));
        assertEquals(new Guid("srvA"), ((BizServiceWrapper) wrappers.get(1)).getParentAppServer().getGuid());

        ModelObject app = manager_.getObjectByGuid(APP);
        // The application yields six entries, and srvA passed in its place yields none.
        assertEquals(6, BizHelper.handleApplicationsInsizeBizService(app, BIZ, 0, SESSION).size());
        assertEquals(0, BizHelper.handleApplicationsInsizeBizService(
                manager_.getObjectByGuid(new Guid("srvA")), BIZ, 0, SESSION).size());
    }

    @Test
    public void businessServiceDependencies() {
        // dep1, dep2 and dep4 each appear twice in the eight beans, and four of them carry the
        // application name Shop.
        List beans = BizHelper.getBizServiceDependentComponents(0, SESSION, BIZ);
        assertEquals("dep1 dep4 dep2 dep5 dep2 dep1 dep3 dep4", Guids.of(beans));
        assertEquals("Shop", ((DependencyBean) beans.get(3)).getApplicationName());
        int named = 0;
        for (Iterator it = beans.iterator(); it.hasNext();) {
            if ("Shop".equals(((DependencyBean) it.next()).getApplicationName())) {
                named++;
            }
        }
        assertEquals(4, named);
    }

    @Test
    public void businessServiceHostsAndDevices() throws Exception {
        // The last five hosts equal getAppDependentHosts for app1, repeats included; hostD, hostA,
        // hostB and hostC come before them. Each device lines up with the host at the same place.
        assertEquals("hostD hostA hostB hostC hostA hostA hostA hostA hostB hostC",
                Guids.of(BizHelper.getBizServiceDependentHosts(BIZ, 0, SESSION)));
        assertEquals("ifD1 ifA1 ifA1 ifB1 ifC1 ifA1 ifA1 ifA1 ifB1 ifC1",
                Guids.of(BizHelper.getBizserviceDependentDevices(0, SESSION, BIZ)));
    }
}
