/*
 * Checks the custom detail tables for z/OS systems, coupling facilities, address spaces, HMC
 * control software, storage volumes and DB2 data sharing groups. Each table is built the same way:
 * the object is loaded through the cache, the generator is initialised with that data and guid,
 * and its model is read cell by cell. Linked values are HTML strings in blue underline, and dates
 * are compared as text in UTC. The topology is started once and shared by all tests.
 */
package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import static org.junit.Assert.*;

import com.seldelor.platform.model.Guid;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.ListPopupGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.PopupGenerator;
import com.seldelor.proxy.common.cache.CacheWrapper;
import com.seldelor.securitymgr.client.SessionContext;
import com.seldelor.test.TopologyFixture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class CustomTablesTest {

    private static final SessionContext SESSION = new SessionContext();

    @BeforeClass
    public static void server() throws Exception {
        // The default time zone is UTC before any table is built, so formatted dates compare as
        // fixed text wherever the tests run.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TopologyFixture.start();
    }

    private static DetailTableModel model(CustomTableGenerator generator, String id) throws Exception {
        List guids = new ArrayList();
        guids.add(new Guid(id));
        // The cache gives the detail data for just this guid, and init receives it before getModel
        // is called.
        Map detailData = CacheWrapper.getModelObjectsFromCache(0, SESSION, guids, true);
        generator.init(detailData, new Guid(id), null, 0, SESSION);
        return generator.getModel();
    }

    /** The value shown in the row whose property is the label, or null when there is no such row. */
    private static String property(DetailTableModel model, String label) {
        for (int r = 0; r < model.getRowCount(); r++) {
            // Labels match by prefix, so a label with a trailing colon still matches, and the
            // first matching row wins.
            if (String.valueOf(model.getValueAt(r, 0)).startsWith(label)) {
                return String.valueOf(model.getValueAt(r, 1));
            }
        }
        return null;
    }

    /**
     * Linked cells render as this HTML, so a link to Z1 equals link("Z1").
     */
    private static String link(String text) {
        return "<html><font color='blue'><u>" + text + "</u></font></html>";
    }

    @Test
    public void zosGeneralTabUnderAZvmGuest() throws Exception {
        // A z/OS under a z/VM guest has 27 rows, one more than cs2 below, which has no z/VM guest
        // row.
        DetailTableModel model = model(new ZOSGeneralGenerator(), "zos1");
        assertEquals("General", model.getTitle());
        assertEquals(27, model.getRowCount());
        assertEquals("SYS1", property(model, "Label"));
        assertEquals("SMF1", property(model, "SMF ID"));
        assertEquals(link("Z1"), property(model, "zSeries computer system"));
        assertEquals(link("LPAR1"), property(model, "LPAR"));
        assertEquals(link("GUEST1"), property(model, "z/VM guest"));
        assertEquals("z/OS", property(model, "Object type"));
        assertEquals("2007/01/28 16:00:00", property(model, "Last modified date"));
    }

    @Test
    public void zosGeneralTabOfAComputerSystemRunningZosOnAnLpar() throws Exception {
        // cs2 is a computer system running z/OS on an LPAR, and the z/OS generator still fills the
        // table from it. An unset version reads as an empty string.
        DetailTableModel model = model(new ZOSGeneralGenerator(), "cs2");
        assertEquals(26, model.getRowCount());
        assertEquals("SYS2", property(model, "Label"));
        assertEquals(link("Z1"), property(model, "zSeries computer system"));
        assertEquals(link("LPAR2"), property(model, "LPAR"));
        assertNull(property(model, "z/VM guest"));
        assertEquals("", property(model, "Version"));
    }

    @Test
    public void couplingFacilityGeneralTab() throws Exception {
        DetailTableModel model = model(new ZCFGeneralGenerator(), "cf1");
        assertEquals(6, model.getRowCount());
        assertEquals("CF1", property(model, "Label"));
        assertEquals("CF01", property(model, "Name"));
        // An unset sysplex reads as a single space, unlike the empty string for the unset version.
        assertEquals(" ", property(model, "Sysplex"));
        assertEquals(link("Z1"), property(model, "zSeries computer system"));
        assertEquals("Coupling facility", property(model, "Object type"));
    }

    @Test
    public void addressSpacesOfAZos() throws Exception {
        DetailTableModel model = model(new ZOSAddressSpaceGenerator(), "zos1");
        assertEquals("Address spaces", model.getTitle());
        assertEquals(2, model.getRowCount());
        assertEquals(10, model.getColumnCount());
        assertEquals("Job name", model.getColumnName(1));
        // Row order is not fixed, so the row holding CICS1 is found first and the other row is 1
        // minus its index.
        int cics = link("CICS1").equals(String.valueOf(model.getValueAt(0, 0))) ? 0 : 1;
        assertEquals("CICSJOB", model.getValueAt(cics, 1));
        assertEquals("CICSUSR", model.getValueAt(cics, 2));
        assertEquals("DFHSIP", model.getValueAt(cics, 7));
        assertEquals("", model.getValueAt(cics, 8));
        assertEquals("2007/01/28 16:00:00", model.getValueAt(cics, 9));
        // Column 9 holds the date for CICS1 and is empty for the other address space.
        assertEquals("", model.getValueAt(1 - cics, 9));

        model = model(new ZOSAddressSpaceGenerator(), "cs2");
        assertEquals(1, model.getRowCount());
        assertEquals(link("OTHER"), String.valueOf(model.getValueAt(0, 0)));
    }

    @Test
    public void controlSoftwareOfAnHmcHasItsBuildLevel() throws Exception {
        // The HMC table has a build level row after the version; console1 shows only the version
        // row.
        DetailTableModel model = model(new ControlSoftwareTableGenerator(), "hmc1");
        assertEquals(2, model.getRowCount());
        assertEquals("Version:", model.getValueAt(0, 0));
        assertEquals("2.9.2", model.getValueAt(0, 1));
        assertEquals("Build level:", model.getValueAt(1, 0));
        assertEquals("B42", model.getValueAt(1, 1));

        model = model(new ControlSoftwareTableGenerator(), "console1");
        assertEquals(1, model.getRowCount());
        assertEquals("2.9.2", model.getValueAt(0, 1));
    }

    @Test
    public void storageVolumesOfAHost() throws Exception {
        DetailTableModel model = model(new ComputerSystemStorageVolumeGenerator(), "store");
        assertEquals("Storage volumes", model.getTitle());
        assertEquals(2, model.getRowCount());
        // Row order is open here too. vol1 shows RAID5, 2048, 512 and one based-on link. vol2 is
        // itself a popup link, has empty cells where vol1 has RAID5 and 2048, and joins its two
        // extents with a comma in one list popup.
        int vol1 = "vol1".equals(model.getValueAt(0, 0)) ? 0 : 1;
        assertEquals("RAID5", model.getValueAt(vol1, 1));
        assertEquals(new Long(2048), model.getValueAt(vol1, 2));
        assertEquals(new Long(512), model.getValueAt(vol1, 3));
        assertEquals(link("ext1"), String.valueOf(model.getValueAt(vol1, 4)));

        int vol2 = 1 - vol1;
        assertTrue(model.getValueAt(vol2, 0) instanceof PopupGenerator);
        assertEquals(link("vol2"), String.valueOf(model.getValueAt(vol2, 0)));
        assertEquals("", model.getValueAt(vol2, 1));
        assertEquals("", model.getValueAt(vol2, 2));
        ListPopupGenerator basedOn = (ListPopupGenerator) model.getValueAt(vol2, 4);
        assertEquals(link("ext1, ext2"), basedOn.toString());
    }

    @Test
    public void membersOfADb2DataSharingGroup() throws Exception {
        // Each member is one row with five columns: the group's kind and label, the relation
        // federates, the member's kind, and a link to the member.
        DetailTableModel model = model(new DB2DataSharingGroupRelatedGenerator(), "dsg1");
        assertEquals(2, model.getRowCount());
        assertEquals(5, model.getColumnCount());
        assertEquals("Collection", model.getValueAt(0, 0));
        assertEquals("DSG1", model.getValueAt(0, 1));
        assertEquals("federates", model.getValueAt(0, 2));
        assertEquals("DB2 server", model.getValueAt(0, 3));
        assertEquals(link("DB2A"), String.valueOf(model.getValueAt(0, 4)));
        assertEquals(link("DB2B"), String.valueOf(model.getValueAt(1, 4)));
    }
}
