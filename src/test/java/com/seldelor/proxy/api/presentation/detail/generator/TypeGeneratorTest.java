/*
 * Checks how TypeGenerator derives a display type name. It is given either a ModelObjectLite,
 * directly or through detail data and a guid, or a full model object built by object(). For a
 * ComputerSystem the tests cover a name taken from the operating system it runs, from an explicit
 * type attribute, or a generic default. For an LPAR, its running system does not change the name.
 * setTypeName replaces whatever name was derived.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import static org.junit.Assert.*;

import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.zOS.LPAR;
import com.seldelor.platform.model.topology.sys.zOS.ZOS;
import com.seldelor.platform.util.ModelFactory;
import com.seldelor.proxy.common.ModelObjectLite;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TypeGeneratorTest {

    /**
     * Builds a model object through ModelFactory with a guid and at most one extra attribute, so
     * each case sets only the attribute it exercises.
     */
    private static ModelObject object(Class type, String guid, String attribute, Object value) {
        Map attributes = new HashMap();
        attributes.put("guid", new Guid(guid));
        if (attribute != null) {
            attributes.put(attribute, value);
        }
        return ModelFactory.newInstance(type, attributes);
    }

    @Test
    public void typeNamesFromTheScreenLayouts() {
        Guid guid = new Guid("cs1");
        // A ComputerSystem lite whose fifth argument is the ZOS class gives the ZOS display name
        // followed by "system". A lite of the ZOS class itself gives the bare name.
        ModelObjectLite lite = new ModelObjectLite("CS1", ComputerSystem.class.getName(), null, guid,
                ZOS.class.getName(), "topology.sys.ComputerSystem", "", -1);
        Map detailData = new HashMap();
        detailData.put(guid, lite);
        assertEquals("z/OS system", new TypeGenerator(detailData, guid).toString());
        assertEquals("z/OS", new TypeGenerator(new ModelObjectLite("SYS1", ZOS.class.getName(), null,
                new Guid("z"), ZOS.class.getName(), "topology.sys.zOS.ZOS", "", -1)).toString());

        ModelObject zos = object(ZOS.class, "zos1", null, null);
        // OSRunning points at the ZOS object. getSubTypeFromOs returns that object's class name,
        // which gives the same name as the lite case.
        ModelObject running = object(ComputerSystem.class, "cs2", "OSRunning", zos);
        assertEquals("z/OS system", new TypeGenerator(running).toString());
        assertEquals(ZOS.class.getName(), TypeGenerator.getSubTypeFromOs(running));
        // With no running OS, the type attribute's text is used as is. With neither, the name
        // falls back to Computer system.
        assertEquals("Linux server",
                new TypeGenerator(object(ComputerSystem.class, "cs3", "type", "Linux server")).toString());
        assertEquals("Computer system", new TypeGenerator(object(ComputerSystem.class, "cs4", null, null)).toString());
    }

    @Test
    public void subtypeRules() {
        ModelObject zos = object(ZOS.class, "zos1", null, null);
        // An LPAR running the same ZOS object gets no OS subtype and an empty getSubType, so its
        // name stays LPAR. getSubType(null) gives empty text rather than throwing.
        assertNull(TypeGenerator.getSubTypeFromOs(object(LPAR.class, "lpar1", "OSRunning", zos)));
        assertEquals("", TypeGenerator.getSubType(null));
        assertEquals("", TypeGenerator.getSubType(object(LPAR.class, "lpar2", "OSRunning", zos)));
        assertEquals("LPAR", new TypeGenerator(object(LPAR.class, "lpar3", "OSRunning", zos)).toString());
        // An unknown class name gives empty text, while for ComputerSystem the second argument
        // comes back as the name.
        assertEquals("", TypeGenerator.getTypeString("no.such.Class", null));
        assertEquals("RAID", TypeGenerator.getTypeString(ComputerSystem.class.getName(), "RAID"));
        TypeGenerator named = new TypeGenerator(zos);
        named.setTypeName("Mainframe OS");
        assertEquals("Mainframe OS", named.toString());
    }
}
