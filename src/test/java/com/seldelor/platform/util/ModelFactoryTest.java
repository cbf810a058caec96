/*
 * Checks model objects that ModelFactory builds from an attribute map. It covers how unset
 * attributes read, that equality and hash codes follow the guid, that objects survive Java
 * serialization, and what a depth-limited copy keeps. It also checks how InterfaceIntrospector
 * names an object's interface, collation type and subtype.
 */
package com.seldelor.platform.util;

import static org.junit.Assert.*;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.dev.StorageVolume;
import com.seldelor.platform.model.topology.sys.HMC;
import com.seldelor.platform.model.topology.sys.zOS.LPAR;
import com.seldelor.platform.model.topology.sys.zOS.ZOS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ModelFactoryTest {

    /**
     * Builds an object of the given interface whose only attribute is its guid, so every other
     * attribute starts unset.
     */
    private static ModelObject object(Class type, String guid) {
        Map attributes = new HashMap();
        attributes.put("guid", new Guid(guid));
        return ModelFactory.newInstance(type, attributes);
    }

    @Test
    public void unsetAttributesAndIdentity() throws Exception {
        // When unset, an array attribute reads empty and a reference reads null with its has
        // method false. A primitive such as numCPUs throws AttributeNotSetException instead.
        LPAR lpar = (LPAR) object(LPAR.class, "lpar1");
        assertEquals(0, lpar.getChildSystem().length);
        assertNull(lpar.getOSRunning());
        assertFalse(lpar.hasOSRunning());
        try {
            lpar.getNumCPUs();
            fail();
        } catch (AttributeNotSetException e) {
            // an unset primitive has no value to give
        }
        ZOS zos = (ZOS) object(ZOS.class, "zos1");
        // Values put into the map from getAllAttributes are seen by the getters at once.
        lpar.getAllAttributes().put("OSRunning", zos);
        lpar.getAllAttributes().put("numCPUs", new Integer(4));
        assertSame(zos, lpar.getOSRunning());
        assertEquals(4, lpar.getNumCPUs());
        // A new ZOS with the same guid is equal, and even an LPAR with guid zos1 has the same hash
        // code.
        assertEquals(object(ZOS.class, "zos1"), zos);
        assertEquals(zos.hashCode(), object(LPAR.class, "zos1").hashCode());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(lpar);
        LPAR copy = (LPAR) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(lpar, copy);
        assertEquals(zos, copy.getOSRunning());

        // Depth 0 keeps the LPAR's own numCPUs but not the referenced ZOS; depth 1 brings the
        // referenced object too.
        LPAR shallow = (LPAR) ModelFactory.newInstance(lpar, 0);
        assertEquals(4, shallow.getNumCPUs());
        assertNull(shallow.getOSRunning());
        assertEquals(zos, ((LPAR) ModelFactory.newInstance(lpar, 1)).getOSRunning());
    }

    @Test
    public void introspection() {
        ModelObject hmc = object(HMC.class, "hmc1");
        assertEquals(HMC.class, InterfaceIntrospector.getModelObjectInterface(hmc));
        // The collation type is the interface name without the com.seldelor.platform.model prefix.
        // HMC has no subtype and reads empty, while a storage volume's subtype is its type
        // attribute.
        assertEquals("topology.sys.HMC", InterfaceIntrospector.getCollationType(hmc));
        assertEquals("", InterfaceIntrospector.getCollationSubtype(hmc));
        ModelObject volume = object(StorageVolume.class, "vol1");
        volume.getAllAttributes().put("type", "RAID5");
        assertEquals("RAID5", InterfaceIntrospector.getCollationSubtype(volume));
    }
}
