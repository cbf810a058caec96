/*
 * Checks that ComponentGenerator picks the right generator class for each display-type name and
 * that each generator renders the expected text. It then probes unit thresholds, unparseable input
 * and the static time, day, date and text helpers. Every generator is built through generate(),
 * which wraps a one-entry detail map keyed by REF, so generators that ignore the passed value draw
 * their text from that entry. The class hooks pin the default time zone to UTC around all tests,
 * since several expectations are clock text.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import static org.junit.Assert.*;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.topology.sys.zOS.ZOS;
import com.seldelor.proxy.api.presentation.detail.data.Plain;
import com.seldelor.proxy.common.ModelObjectLite;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ComponentGeneratorTest {

    /**
     * REF is both the key of the only detail-data entry and the object the generator is asked
     * about, so lookups by REF find the ZOS entry.
     */
    private static final Guid REF = new Guid("zos1");

    /**
     * The JVM default zone from before these tests, kept so restore() can put it back; without
     * that, other test classes in the same JVM would run in UTC.
     */
    private static TimeZone zone_;

    private static Map detailData() {
        Map data = new HashMap();
        data.put(REF, new ModelObjectLite("SYS1", ZOS.class.getName(), null, REF, ZOS.class.getName(),
                "topology.sys.zOS.ZOS", "", -1));
        return data;
    }

    /**
     * Builds a fresh ComponentGenerator and detail map per call and returns the generator it
     * chooses for the display type wrapped in Plain; only the display type and the value vary
     * between calls.
     */
    private static IGenerator generate(String displayType, Object value) {
        return new ComponentGenerator(detailData(), REF).generateComponent(new Plain(displayType),
                value, null, REF, null, 7L);
    }

    @BeforeClass
    public static void utc() {
        zone_ = TimeZone.getDefault();
        // Expectations such as epoch 0 printing as midnight hold only while UTC is the default
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(zone_);
    }

    @Test
    public void everyDisplayTypeGivesItsGenerator() {
        // Each row holds a display type, a value, the expected generator class and the expected
        // trimmed text. The className and type rows pass a null value yet expect a type name,
        // which can only come from the detail entry under REF. For memory, 999999 / 1024 =
        // 976.5615 gives 976.56 KB. For speed, 2399999999 keeps the whole megahertz, 2399, without
        // rounding up. For networkSpeed, 100000000 gives 100 Mb/s.
        Object[][] cases = {
            {"text", " abc ", TextGenerator.class, "abc"},
            {"textArea", null, TextAreaGenerator.class, "null"},
            {"popup", "lnk", PopupGenerator.class, "<html><font color='blue'><u>lnk</u></font></html>"},
            {"className", null, ClassNameGenerator.class, "z/OS"},
            {"speed", "2399999999", SpeedGenerator.class, "2399 MHz"},
            {"memory", "999999", MemoryGenerator.class, "976.56 KB"},
            {"patch", "p1", PatchGenerator.class, "<html><font color='blue'><u>p1</u></font></html>"},
            {"networkSpeed", "100000000", NetworkSpeedGenerator.class, "100 Mb/s"},
            {"configFile", "/etc/x", ConfigFileGenerator.class, "<html><font color='blue'><u>/etc/x</u></font></html>"},
            {"type", null, TypeGenerator.class, "z/OS"},
            {"date", "0", DateGenerator.class, "1970/01/01 00:00:00"},
            {"mbytes", "12", MBytesGenerator.class, "12 MB"},
            {"label", "x", TextGenerator.class, "x"},
            {"rfc", "3", RFCGenerator.class, "<html><font color='blue'><u>3</u></font></html>"},
            {"sla", "1", SLAGenerator.class, "<html><font color='blue'><u>1</u></font></html>"},
            {"slo", "2", SLOGenerator.class, "<html><font color='blue'><u>2</u></font></html>"},
            {"incidentRecord", "4", IncidentRecordGenerator.class, "<html><font color='blue'><u>4</u></font></html>"},
            {"storageGBytes", "2097152", StorageGBytesGenerator.class, "1.00 GB"},
            {"html", "<b>x</b>", HTMLGenerator.class, "<html><b>x</b></html>"},
            {"processingCapacityUnit", "42", ProcessingCapacityUnitGenerator.class, "42 MSU"},
            {"groupFunction", "2", GroupFunctionGenerator.class, "DB2 data sharing"},
        };
        for (int i = 0; i < cases.length; i++) {
            IGenerator gen = generate((String) cases[i][0], cases[i][1]);
            // The display type is the assertion message, so a failure names its row.
            assertEquals(cases[i][0].toString(), cases[i][2], gen.getClass());
            // Output is trimmed, so padding around it is not checked here; getComponent's handling
            // of spaces is tested in timeDayAndDateHelpers.
            assertEquals(cases[i][0].toString(), cases[i][3], gen.toString().trim());
        }
        // generateLabel appends a colon, and a null name becomes the text null rather than an
        // error; the detail data is null here and is not needed.
        assertEquals("Name:", new ComponentGenerator(null, REF).generateLabel("Name"));
        assertEquals("null:", new ComponentGenerator(null, REF).generateLabel(null));
    }

    @Test
    public void unitThresholdsAndBadValues() {
        // The memory threshold lies between 999999, shown in KB, and 1000000, shown in MB: 1000000
        // / 1048576 = 0.9537 gives 0.95 MB. 1073741824 is exactly 1024 cubed and gives 1.00 GB.
        assertEquals("0.95 MB", generate("memory", "1000000").toString().trim());
        assertEquals("1.00 GB", generate("memory", "1073741824").toString().trim());
        // These comparisons are untrimmed. Bad input gives exactly empty text rather than an
        // exception: a fraction for memory, or letters for storage or capacity.
        assertEquals("", generate("memory", "1.5").toString());
        assertEquals("", generate("storageGBytes", "x").toString());
        // Speed returns non-numeric text unchanged, but the literal string "null" gives empty
        // text.
        assertEquals("fast", generate("speed", "fast").toString());
        assertEquals("", generate("speed", "null").toString());
        // A whole number with no known name gives Unknown, while 2.0 is not read as a whole number
        // and gives empty text.
        assertEquals("Unknown", generate("groupFunction", "9").toString());
        assertEquals("", generate("groupFunction", "2.0").toString());
        assertEquals("", generate("processingCapacityUnit", "lots").toString());
        // The text generator turns the string "null" into empty text, whereas textArea rendered a
        // null value as the word null.
        assertEquals("", generate("text", "null").toString());
        assertEquals(ComponentGenerator.getIntDisplayType("text"), Plain.getIntDisplayType("text"));
        assertEquals(generate("text", "v").getClass(), generate("label", "v").getClass());
    }

    @Test
    public void timeDayAndDateHelpers() {
        // Unparseable input passes through unchanged, for getTime and for getDayOfWeek below.
        assertEquals("00:00 UTC", TimeGenerator.getTime("0"));
        assertEquals("soon", TimeGenerator.getTime("soon"));
        // Epoch millisecond 0 falls on a Thursday in UTC, and 86400000 ms is exactly one day
        // later.
        assertEquals("Thursday", DayOfWeekGenerator.getDayOfWeek("0"));
        assertEquals("Friday", DayOfWeekGenerator.getDayOfWeek("86400000"));
        assertEquals("someday", DayOfWeekGenerator.getDayOfWeek("someday"));
        assertEquals("2007/01/28 16:00:00", DateGenerator.getDate("1170000000000"));
        // getDate gives null for "null", not empty text as the generators do.
        assertNull(DateGenerator.getDate("null"));
        assertEquals("", TextGenerator.getComponent(null));
        assertEquals(" a ", TextGenerator.getComponent(" a "));
    }
}
