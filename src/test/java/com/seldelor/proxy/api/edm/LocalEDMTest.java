/*
 * Checks the local query translation of the EDM against a running test topology. A query string is
 * turned into a filter, variable declarations, a root class name, a domain list and a map of
 * selected attributes. The filter is then run through the topology manager's find. Results are
 * compared as the space-separated guids from Guids.of, in the order find returns them. The
 * topology is started once for the class, and all tests share the manager.
 */
package com.seldelor.proxy.api.edm;

import static org.junit.Assert.*;

import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.test.Guids;
import com.seldelor.test.TopologyFixture;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class LocalEDMTest {

    private static TopologyManager manager_;

    @BeforeClass
    public static void server() throws Exception {
        TopologyFixture.start();
        // Each find below goes through this manager, got with 0 and a new session context.
        manager_ = TopologyManagerFactory.getDefaultFactory().getTopologyManager(0, new SessionContext());
    }

    /** The guids of what the topology manager finds for the translated query. */
    private static String find(String query) throws Exception {
        StringBuffer filter = new StringBuffer();
        StringBuffer varDecl = new StringBuffer();
        StringBuffer root = new StringBuffer();
        // getLocalQueryString fills in the three buffers. The root buffer holds a fully qualified
        // class name, which Class.forName loads as the candidate type for find.
        EDMFactory.getEDM(null, null).getLocalQueryString(query, filter, varDecl, root, new ArrayList(),
                new LinkedHashMap());
        return Guids.of(manager_.find(Class.forName(root.toString()), filter.toString(),
                varDecl.toString(), false));
    }

    @Test
    public void translatedQueriesFindTheirObjects() throws Exception {
        // The SQL-like form and the parenthesised form both translate. A bracket such as
        // groups[...] filters through a related object, and the two-class join finds the computer
        // system hostA.
        assertEquals("hostA", find("SELECT * FROM ComputerSystem WHERE name == 'hostA'"));
        assertEquals("fg1", find("SELECT * FROM Collection WHERE exists(members.guid == 'srvA')"));
        assertEquals("app1", find("Application(groups[FunctionalGroup(groupName == \"data\")])"));
        assertEquals("hostA", find("select * from ComputerSystem, Collection where "
                + "exists(Collection.members.guid == ComputerSystem.guid)"));
    }

    @Test
    public void domainsAndSelectedAttributes() throws Exception {
        StringBuffer filter = new StringBuffer();
        StringBuffer varDecl = new StringBuffer();
        StringBuffer root = new StringBuffer();
        List domains = new ArrayList();
        Map attribs = new LinkedHashMap();
        EDMInterface edm = EDMFactory.getEDM(null, null);
        // The names before the colon become the domain list. Field names in the filter get a
        // trailing underscore, string quotes become double quotes, and the short class name
        // resolves to its full name.
        edm.getLocalQueryString("domainA, domainB:AppServer(host.name == 'hostA')", filter, varDecl, root,
                domains, attribs);
        assertEquals("[domainA, domainB]", domains.toString());
        assertEquals("(host_.name_ == \"hostA\")", filter.toString());
        assertEquals("com.seldelor.platform.model.topology.app.AppServer", root.toString());

        // Only the filter is cleared, and domains and attribs are passed again. The selected names
        // gather in attribs in the order written, and a select with no where clause leaves the
        // filter empty.
        filter.setLength(0);
        edm.getLocalQueryString("SELECT displayName, guid FROM AppServer", filter, varDecl, root, domains, attribs);
        assertEquals("[displayName, guid]", attribs.keySet().toString());
        assertEquals("", filter.toString());
    }

    @Test
    public void unaryAndBooleanOperators() throws Exception {
        // is-null and is-not-null test whether a reference is set, and NOT IN drops the listed
        // display names. or joins two hosts, while no host matches both sides of and.
        assertEquals("lpar1", find("LPAR(OSRunning is-null)"));
        assertEquals("lpar3 lpar2", find("LPAR(OSRunning is-not-null)"));
        assertEquals("lpar3", find("SELECT * FROM LPAR WHERE displayName NOT IN ('LPAR1', 'LPAR2')"));
        assertEquals("hostA hostB", find("ComputerSystem(name == 'hostA' or displayName == 'hostB')"));
        assertEquals("", find("ComputerSystem(name == 'hostA' and displayName == 'hostB')"));
    }

    @Test
    public void comparisonsCaseAndInstanceof() throws Exception {
        // Numbers compare by value, so 512 is both <= and >= 512 but not < 512. A string compared
        // with < 'f' is ordered as text. lower and upper make the match ignore case.
        assertEquals("vol1", find("StorageVolume(numOfBlocks > 300)"));
        assertEquals("vol1", find("StorageVolume(blockSize <= 512 and blockSize >= 512)"));
        assertEquals("", find("StorageVolume(blockSize < 512)"));
        assertEquals("fg2", find("FunctionalGroup(groupName < 'f')"));
        assertEquals("hostA", find("ComputerSystem(lower(name) == 'hosta')"));
        assertEquals("hostA", find("ComputerSystem(upper(name) == 'HOSTA')"));
        // instanceof accepts subtypes: OperatingSystem also matches lpar2, whose OS is a ZOS, and
        // lpar3, whose OS is not.
        assertEquals("guest1 lpar2 cs2", find("ComputerSystem(OSRunning instanceof ZOS)"));
        assertEquals("lpar3 lpar2", find("LPAR(OSRunning instanceof OperatingSystem)"));
    }
}
