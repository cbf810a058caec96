/*
 * Runs ApplicationLayerMappingUtils queries against the topology server that TopologyFixture
 * starts with src/test/resources/topology.xml. Each result is compared, as the guids joined by
 * Guids.of, with what that file holds. Repeated guids are part of each expectation, so the tests
 * also pin down how often a result appears.
 */
package com.seldelor.proxy.util;

import static org.junit.Assert.*;

import com.seldelor.platform.model.Guid;
import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.test.Guids;
import com.seldelor.test.TopologyFixture;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import org.junit.BeforeClass;
import org.junit.Test;

public class ApplicationLayerMappingUtilsTest {

    /**
     * One SessionContext, shared by the manager and by the overloads that take a number and a
     * session.
     */
    private static final SessionContext SESSION = new SessionContext();

    private static TopologyManager manager_;

    @BeforeClass
    public static void server() throws Exception {
        TopologyFixture.start();
        // The server must be running before the factory is asked for a manager. start() acts only
        // once per JVM, so test classes sharing the JVM reuse that server.
        manager_ = TopologyManagerFactory.getDefaultFactory().getTopologyManager(0, SESSION);
    }

    @Test
    public void applicationsOfAHostOrComponent() throws Exception {
        Guid host = new Guid("hostA");
        // For hostA, the overload taking a TopologyManager returns app1 three times, and the one
        // taking 0 and a session returns it twice, so the two differ in count.
        assertEquals("app1 app1 app1", Guids.of(ApplicationLayerMappingUtils.getAllApplicationsOnHost(host, manager_)));
        assertEquals("app1 app1", Guids.of(ApplicationLayerMappingUtils.getAllApplicationsOnHost(host, 0, SESSION)));
        // Two services, a module and a server each map to app1, while srvB has no dependent
        // application.
        assertEquals("app1", Guids.of(ApplicationLayerMappingUtils.getApplicationsForComponents(0, SESSION, new Guid("svc1"))));
        assertEquals("app1", Guids.of(ApplicationLayerMappingUtils.getApplicationsForComponents(0, SESSION, new Guid("svc2"))));
        assertEquals("app1", Guids.of(ApplicationLayerMappingUtils.getApplicationsForComponents(0, SESSION, new Guid("mod1"))));
        assertEquals("app1", Guids.of(ApplicationLayerMappingUtils.getDependentApplicationsForComponent(new Guid("srvA"), manager_)));
        assertEquals("", Guids.of(ApplicationLayerMappingUtils.getDependentApplicationsForComponent(0, SESSION, new Guid("srvB"))));
    }

    @Test
    public void serviceAndTransactionalDependencies() throws Exception {
        // Dependency beans are listed by their dependency's guid; for srvA, dep3 appears twice.
        assertEquals("dep1 dep3 dep3 dep4",
                Guids.of(ApplicationLayerMappingUtils.getServiceTransactionDependenciesForNonHost(0, SESSION, new Guid("srvA"))));
        assertEquals("dep2",
                Guids.of(ApplicationLayerMappingUtils.getServiceTransactionDependenciesForNonHost(0, SESSION, new Guid("svc2"))));
    }

    @Test
    public void businessServicesOfAHostOrComponent() throws Exception {
        assertEquals("bs1 bs1", Guids.of(ApplicationLayerMappingUtils.getBusinessServicesForHost(manager_, new Guid("hostA"))));
        // hostD reaches bs1 while hostB reaches no business service.
        assertEquals("bs1", Guids.of(ApplicationLayerMappingUtils.getBizServicesForComponents(manager_, new Guid("hostD"))));
        assertEquals("", Guids.of(ApplicationLayerMappingUtils.getBizServicesForComponents(manager_, new Guid("hostB"))));
    }
}
