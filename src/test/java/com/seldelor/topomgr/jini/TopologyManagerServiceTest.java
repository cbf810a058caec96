/*
 * Checks Jini discovery of the topology manager service that TopologyFixture starts. The first
 * test covers listener callbacks, the factory's lookups, ServiceAccessor lookup by name and a
 * TopologyManager query with a declared variable, and ends by shutting the service down. The
 * second test checks that ServiceAccessor returns an in-process implementation registered with
 * putLocalServiceImpl, even while remote services are disabled.
 */
package com.seldelor.topomgr.jini;

import static org.junit.Assert.*;

import com.seldelor.platform.jini.ServiceAccessor;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.util.Props;
import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.test.TopologyFixture;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TopologyManagerServiceTest {

    @Test
    public void findsTheServiceThroughTheLookupService() throws Exception {
        int port = TopologyFixture.start();
        // The latches let the test wait for the listener's callbacks, which arrive on other
        // threads; each is counted down once.
        final CountDownLatch added = new CountDownLatch(1);
        final CountDownLatch removed = new CountDownLatch(1);
        TopologyManagerServiceFactory.registerForService(new ServiceAccessor.ServiceAccessListener() {
            public void added(Object ref) {
                added.countDown();
            }

            public void removed(Object ref) {
                removed.countDown();
            }

            public void changed(Object oldRef, Object newRef) {
            }
        });
        TopologyManagerServiceInterface service = TopologyManagerServiceFactory.getService();
        assertTrue(service.ping());
        // await returns at once if added has already fired, so it does not matter whether the
        // callback came before or after getService.
        assertTrue(added.await(20, TimeUnit.SECONDS));
        assertNotNull(TopologyManagerServiceFactory.getServiceIfAvailable());
        assertTrue(TopologyManagerServiceFactory.getDomainService("localhost", port).ping());
        assertTrue(TopologyManagerServiceFactory.getServiceControl().ping());
        // Lookup is by service name: TopologyManager is found within 20000 ms, while a name nobody
        // registers gives null after 1000 ms rather than an exception.
        assertNotNull(new ServiceAccessor(TopologyManagerServiceInterface.class, "TopologyManager").getService(20000));
        assertNull(new ServiceAccessor(TopologyManagerServiceInterface.class, "Other").getService(1000));

        TopologyManager manager = TopologyManagerFactory.getDefaultFactory().getTopologyManager(0,
                new SessionContext());
        // fg ranges over FunctionalGroupJdo objects. A host passes if some group lists it in
        // members_ and belongs to app1, which the topology file makes true only for hostA.
        Collection hosts = manager.find(ComputerSystem.class, "fg.members_.contains(guid_) && "
                + "fg.app_.guid_=='app1' ", "com.seldelor.topomgr.jdo.topology.app.FunctionalGroupJdo fg",
                false);
        assertEquals(1, hosts.size());
        assertEquals(new Guid("hostA"), ((ComputerSystem) hosts.iterator().next()).getGuid());
        assertEquals("hostA", ((ComputerSystem) hosts.iterator().next()).getName());

        // Shutting down must fire removed. The fixture keeps its port, so a later start() in this
        // JVM will not start the server again.
        TopologyManagerServiceFactory.getServiceControl().shutdown();
        assertTrue(removed.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void localServiceComesFirst() throws Exception {
        // An empty body suffices, since only the object's identity is checked.
        Runnable local = new Runnable() {
            public void run() {
            }
        };
        ServiceAccessor.putLocalServiceImpl(Runnable.class, local);
        ServiceAccessor accessor = new ServiceAccessor(Runnable.class, "localhost", 1);
        assertTrue(accessor.isLocalServiceImpl());
        assertSame(local, accessor.getService(true, 10));
        // Comparable has no local implementation registered, so its accessor is not local.
        assertFalse(new ServiceAccessor(Comparable.class, "localhost", 1).isLocalServiceImpl());

        // With services disabled the local implementation is still returned. The property is
        // cleared in finally so later tests in this JVM find it unset.
        System.setProperty(Props.SERVICES_ENABLED, "false");
        try {
            ServiceAccessor disabled = new ServiceAccessor(Runnable.class, "localhost", 1);
            assertTrue(disabled.isLocalServiceImpl());
            assertSame(local, disabled.getService(true, 10));
            disabled.terminate();
        } finally {
            System.clearProperty(Props.SERVICES_ENABLED);
        }
    }
}
