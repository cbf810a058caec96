/*
 * Checks how the field element of the topology metadata binding is read, written and validated.
 * Attributes and nested enum elements become typed values, a written field survives a second read
 * and write, unset booleans read false, and schema errors are refused. Each helper call builds a
 * new object factory.
 */
package com.ibm.cdb.topomgr.meta.jaxb;

import static org.junit.Assert.*;

import com.ibm.cdb.topomgr.meta.jaxb.impl.FieldImpl;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;

import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class FieldImplTest {

    private static Object unmarshal(String xml) throws Exception {
        return new ObjectFactory().createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)));
    }

    @Test
    public void fieldElementIsReadAndWrittenBack() throws Exception {
        // length is read as a BigInteger, and the enum children keep their document order, so the
        // second one is Down.
        FieldElement field = (FieldElement) unmarshal("<field name='status' blob='true' length='12'>"
                + "<enum value='1' display-string='Up'/><enum value='2' display-string='Down'/></field>");
        assertEquals("status", field.getName());
        assertTrue(field.isBlob());
        assertFalse(field.isIndex());
        assertEquals(new BigInteger("12"), field.getLength());
        assertEquals(2, field.getEnums().size());
        assertEquals("Down", ((Enum) field.getEnums().get(1)).getDisplayString());

        // The field is written, read back and written again; both texts must match, and the
        // hyphenated name display-string must appear in the output.
        StringWriter out = new StringWriter();
        new ObjectFactory().createMarshaller().marshal(field, out);
        StringWriter again = new StringWriter();
        new ObjectFactory().createMarshaller().marshal(unmarshal(out.toString()), again);
        assertEquals(out.toString(), again.toString());
        assertTrue(out.toString(), out.toString().indexOf("display-string=\"Up\"") > 0);
        assertTrue(new ObjectFactory().createValidator().validate(field));
    }

    @Test
    public void unsetBooleansReadFalse() {
        // A new FieldImpl with no boolean set answers false for each of them; setting dynamic then
        // reads true.
        FieldImpl field = new FieldImpl();
        assertFalse(field.isReverseRelationship() || field.isDeepCompare() || field.isDynamic()
                || field.isIndex() || field.isContained() || field.isStrictEnum() || field.isBlob()
                || field.isNoCompare());
        field.setDynamic(true);
        assertTrue(field.isDynamic());
    }

    @Test(expected = UnmarshalException.class)
    public void validatingUnmarshallerRefusesAFieldWithoutName() throws Exception {
        Unmarshaller unmarshaller = new ObjectFactory().createUnmarshaller();
        // The validating unmarshaller must refuse a field that has blob but no name.
        unmarshaller.setValidating(true);
        unmarshaller.unmarshal(new StreamSource(new StringReader("<field blob='true'/>")));
    }

    @Test(expected = UnmarshalException.class)
    public void badBooleanIsRefused() throws Exception {
        // blob must be a boolean, and the plain unmarshaller refuses maybe even with validation
        // off.
        unmarshal("<field name='status' blob='maybe'/>");
    }
}
