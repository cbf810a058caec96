/*
 * Checks the JAXB object factory for model extension documents. One test reads a sample file,
 * writes it and reads that text back, and another checks that each create method gives its impl
 * class. The other tests check validation with a validator and with a validating unmarshaller.
 * Every marshaller, unmarshaller and validator comes from an ObjectFactory. Schema errors show two
 * ways: the default event handler turns the first error into an exception, while the lenient
 * helper keeps going so that validate returns false.
 */
package com.ibm.cdb.topomgr.extension.jaxb;

import static org.junit.Assert.*;

import com.ibm.cdb.topomgr.extension.jaxb.impl.AttributeImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.DisplayNameRuleImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ExtClassImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ModelExtensionMetaElementImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ModelExtensionMetaImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.NameAttributeImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.NamingRuleImpl;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.PropertyException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationException;
import javax.xml.bind.Validator;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class ObjectFactoryTest {

    /**
     * Writes the document through a new marshaller into a string, so two documents can be compared
     * by their XML text.
     */
    private static String marshal(ObjectFactory factory, Object document) throws Exception {
        StringWriter out = new StringWriter();
        factory.createMarshaller().marshal(document, out);
        return out.toString();
    }

    @Test
    public void readsWritesAndValidatesAModelExtensionDocument() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        // The sample file must hold two ext-class entries. The first has two attributes, a naming
        // rule and a display name rule with two name attributes. The second has no naming rule,
        // which reads back as null.
        ModelExtensionMetaElement document = (ModelExtensionMetaElement) factory.createUnmarshaller()
                .unmarshal(new File("src/test/resources/model-extension.xml"));
        assertEquals(2, document.getExtClass().size());
        ExtClass printer = (ExtClass) document.getExtClass().get(0);
        assertEquals("com.example.Printer", printer.getName());
        assertEquals(2, printer.getAttribute().size());
        assertEquals("long", ((Attribute) printer.getAttribute().get(1)).getType());
        assertEquals("model", ((NameAttribute) printer.getNamingRule().getNameAttribute().get(0)).getName());
        assertEquals(2, printer.getDisplayNameRule().getNameAttribute().size());
        assertNull(((ExtClass) document.getExtClass().get(1)).getNamingRule());

        // The document is written, that text is read back from a string source, and it is written
        // again. The second text must match the first character for character.
        String xml = marshal(factory, document);
        Object again = factory.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)));
        assertEquals(xml, marshal(factory, again));
        assertTrue(factory.createValidator().validate(document));
    }

    @Test
    public void createsEachContentObject() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        // Each create method must return the class from the impl package, not just some object of
        // the interface type.
        assertTrue(factory.createModelExtensionMeta() instanceof ModelExtensionMetaImpl);
        assertTrue(factory.createModelExtensionMetaElement() instanceof ModelExtensionMetaElementImpl);
        assertTrue(factory.createExtClass() instanceof ExtClassImpl);
        assertTrue(factory.createAttribute() instanceof AttributeImpl);
        assertTrue(factory.createNameAttribute() instanceof NameAttributeImpl);
        assertTrue(factory.createNamingRule() instanceof NamingRuleImpl);
        assertTrue(factory.createDisplayNameRule() instanceof DisplayNameRuleImpl);
        // An unknown property name must raise PropertyException.
        try {
            factory.getProperty("no.such.property");
            fail();
        } catch (PropertyException e) {
            // the runtime knows no such property
        }
    }

    /** A validator that goes on after an error, so that validate answers false. */
    private static Validator lenient(ObjectFactory factory) throws Exception {
        Validator validator = factory.createValidator();
        // Returning true for every event tells the validator to continue past errors; validate
        // still ends with false.
        validator.setEventHandler(new ValidationEventHandler() {
            public boolean handleEvent(ValidationEvent event) {
                return true;
            }
        });
        return validator;
    }

    @Test
    public void validatorRejectsWhatBreaksTheSchema() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        // An ext-class with a name and a naming rule that holds no name attribute. Once a name
        // attribute is added, the document validates, so the empty naming rule is what the schema
        // refuses here.
        ModelExtensionMetaElement document = factory.createModelExtensionMetaElement();
        ExtClass extClass = factory.createExtClass();
        extClass.setName("com.example.Unnamed");
        extClass.setNamingRule(factory.createNamingRule());
        document.getExtClass().add(extClass);
        // The same invalid document gives false with the lenient handler and a ValidationException
        // with the default one.
        assertFalse(lenient(factory).validate(document));
        try {
            factory.createValidator().validate(document);
            fail();
        } catch (ValidationException e) {
            // the default handler stops at the first error
        }
        // Adding one name attribute, named id, to the naming rule is enough to make the document
        // valid.
        extClass.getNamingRule().getNameAttribute().add(factory.createNameAttribute());
        ((NameAttribute) extClass.getNamingRule().getNameAttribute().get(0)).setName("id");
        assertTrue(factory.createValidator().validate(document));
        // Removing the ext-class name makes the document invalid again, so that name is required.
        extClass.setName(null);
        assertFalse(lenient(factory).validate(document));
    }

    @Test
    public void validatingUnmarshallerRefusesWhatBreaksTheSchema() throws Exception {
        Unmarshaller unmarshaller = new ObjectFactory().createUnmarshaller();
        // With validation on, the schema is checked while reading; the sample file still passes.
        unmarshaller.setValidating(true);
        assertNotNull(unmarshaller.unmarshal(new File("src/test/resources/model-extension.xml")));
        // The first fragment has an attribute with no type; the second has an empty display name
        // rule ahead of a typed attribute. Each is wrapped in the root element, and fail names any
        // fragment that gets through.
        String[] broken = {"<ext-class name='a'><attribute name='b'/></ext-class>",
            "<ext-class name='a'><display-name-rule/><attribute name='b' type='long'/></ext-class>"};
        for (int i = 0; i < broken.length; i++) {
            try {
                unmarshaller.unmarshal(new StreamSource(new StringReader(
                        "<model-extension-meta>" + broken[i] + "</model-extension-meta>")));
                fail(broken[i]);
            } catch (UnmarshalException e) {
                // the schema refuses it
            }
        }
    }

    @Test(expected = UnmarshalException.class)
    public void unknownElementIsRefused() throws Exception {
        // An unknown element is refused even though validation was never switched on.
        new ObjectFactory().createUnmarshaller().unmarshal(new StreamSource(new StringReader(
                "<model-extension-meta><ext-class name='a'><colour/></ext-class></model-extension-meta>")));
    }
}
