/*
 * Maps each field-metadata interface to its implementation class and accepts only an unqualified
 * field element as a document root. The constructor hands a GrammarInfoImpl to the base context,
 * and its lookups read a static table filled once at class load.
 */
package com.ibm.cdb.topomgr.meta.jaxb;

import com.ibm.cdb.topomgr.meta.jaxb.impl.EnumImpl;
import com.ibm.cdb.topomgr.meta.jaxb.impl.FieldElementImpl;
import com.ibm.cdb.topomgr.meta.jaxb.impl.FieldImpl;

import java.util.HashMap;

/**
 * The JAXB context of field metadata documents, whose root is the field element.
 */
public class ObjectFactory extends com.sun.xml.bind.DefaultJAXBContextImpl {

  private static HashMap defaultImplementations = new HashMap();

  static {
    defaultImplementations.put(Field.class, FieldImpl.class);
    defaultImplementations.put(Enum.class, EnumImpl.class);
    defaultImplementations.put(FieldElement.class, FieldElementImpl.class);
  }

  public ObjectFactory() {
    super(new GrammarInfoImpl());
  }

  private static class GrammarInfoImpl extends com.sun.xml.bind.GrammarInfo {

    public Class getDefaultImplementation(Class javaContentInterface) {
        // Returns null for any interface not put in the table.
        return (Class) ObjectFactory.defaultImplementations.get(javaContentInterface);
    }

    public Class getRootElement(String uri, String local) {
        // The == test compares references, so only interned strings equal to these literals match.
        if(("" == uri) && ("field" == local))
            return FieldElementImpl.class;
        else
            return null;
    }

    public String[] getProbePoints() {
        // Gives the same empty-namespace field name that getRootElement accepts.
        return new String[] {
            "", "field",
        };
    }

  }
}
