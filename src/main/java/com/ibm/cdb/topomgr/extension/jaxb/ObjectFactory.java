package com.ibm.cdb.topomgr.extension.jaxb;

import com.ibm.cdb.topomgr.extension.jaxb.impl.AttributeImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.DisplayNameRuleImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ExtClassImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ModelExtensionMetaElementImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.ModelExtensionMetaImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.NameAttributeImpl;
import com.ibm.cdb.topomgr.extension.jaxb.impl.NamingRuleImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends com.sun.xml.bind.DefaultJAXBContextImpl {

  /**
   * Maps each content interface to its implementation class. The static initializer fills it
   * before any ObjectFactory is built.
   */
  private static HashMap defaultImplementations = new HashMap();

  static {
    // Every interface passed to a create method below needs an entry here; otherwise no
    // implementation class is found for it.
    defaultImplementations.put(ModelExtensionMeta.class, ModelExtensionMetaImpl.class);
    defaultImplementations.put(ExtClass.class, ExtClassImpl.class);
    defaultImplementations.put(NameAttribute.class, NameAttributeImpl.class);
    defaultImplementations.put(Attribute.class, AttributeImpl.class);
    defaultImplementations.put(ModelExtensionMetaElement.class, ModelExtensionMetaElementImpl.class);
    defaultImplementations.put(DisplayNameRule.class, DisplayNameRuleImpl.class);
    defaultImplementations.put(NamingRule.class, NamingRuleImpl.class);
  }

  public Object newInstance(Class javaContentInterface)
      throws JAXBException {
      return super.newInstance(javaContentInterface);
  }

  /**
   * Get the specified property by delegating to the jaxb context impl.
   * @param name the name of the property to retrieve
   * @return the value of the requested property
   * @exception PropertyException when there is an error retrieving the given property
   *   in a provider specific manner
   * @see PropertyException
   */
  public Object getProperty(String name)
    throws PropertyException {
    return super.getProperty(name);
  }

  /**
   * Set the value of a property by delegating to the jaxb context impl.
   * @param name the name of the property to set
   * @param value the value of the property to be set
   * @exception PropertyException when there is an error processing the given property
   *   in a provider specific manner
   * @see PropertyException
   */

  public void setProperty(String name, Object value)
    throws PropertyException {
    super.setProperty(name, value);
    return;
  }

  public ObjectFactory() {
    super(new GrammarInfoImpl());
  }

  private static class GrammarInfoImpl extends com.sun.xml.bind.GrammarInfo {

    public Class getDefaultImplementation(Class javaContentInterface) {
        // An interface with no entry in the map yields null.
        return (Class) ObjectFactory.defaultImplementations.get(javaContentInterface);
    }

    public Class getRootElement(String uri, String local) {
        // This compares references, not contents, so it matches only when both arguments are the
        // same interned instances as these literals. An equal string that is not interned gets
        // null.
        if(("" == uri) && ("model-extension-meta" == local))
            return ModelExtensionMetaElementImpl.class;
        else
            return null;
    }

    public String[] getProbePoints() {
        // Lists the same namespace and local name that getRootElement accepts, as consecutive
        // entries; keep the two methods in step.
        return new String[] {
            "", "model-extension-meta",
        };
    }

  }

  /**
   * The cast holds because the map pairs ModelExtensionMeta with ModelExtensionMetaImpl; the other
   * create methods rely on their entries the same way.
   */
  public ModelExtensionMeta createModelExtensionMeta()
      throws JAXBException {
      return (ModelExtensionMeta) newInstance(ModelExtensionMeta.class);
  }

  public ExtClass createExtClass()
      throws JAXBException {
      return (ExtClass) newInstance(ExtClass.class);
  }

  public NameAttribute createNameAttribute()
      throws JAXBException {
      return (NameAttribute) newInstance(NameAttribute.class);
  }

  public Attribute createAttribute()
      throws JAXBException {
      return (Attribute) newInstance(Attribute.class);
  }

  public ModelExtensionMetaElement createModelExtensionMetaElement()
      throws JAXBException {
      return (ModelExtensionMetaElement) newInstance(ModelExtensionMetaElement.class);
  }

  public DisplayNameRule createDisplayNameRule()
      throws JAXBException {
      return (DisplayNameRule) newInstance(DisplayNameRule.class);
  }

  public NamingRule createNamingRule()
      throws JAXBException {
      return (NamingRule) newInstance(NamingRule.class);
  }

}
