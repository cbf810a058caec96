package com.ibm.cdb.topomgr.extension.jaxb.impl;

import com.ibm.cdb.topomgr.extension.jaxb.Attribute;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.marshaller.Util;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AttributeImpl implements Attribute
  ,UnmarshallableObject
  ,XMLSerializable
  ,ValidatableObject
{


  protected String _Name;

  public String getName() {
    return _Name;
  }

  public void setName( String value ) {
    _Name = value;
  }


  protected String _Type;

  public String getType() {
    return _Type;
  }

  public void setType( String value ) {
    _Type = value;
  }


  public ContentHandlerEx getUnmarshaller( UnmarshallingContext context ) {
    return ((ContentHandlerEx)(new Unmarshaller(context)));
  }

  public Class getPrimaryInterfaceClass() {
    return Attribute.class;
  }

  public void serializeElements( XMLSerializer context )
    throws SAXException
  {
  }

  public void serializeAttributes( XMLSerializer context )
    throws SAXException
  {
    context.startAttribute("","name");
    try {
      context.text((_Name));
    } catch( Exception e ) {
      Util.handlePrintConversionException(this,e,context);
    }
    context.endAttribute();
    context.startAttribute("","type");
    try {
      context.text((_Type));
    } catch( Exception e ) {
      Util.handlePrintConversionException(this,e,context);
    }
    context.endAttribute();
  }

  public void serializeAttributeBodies( XMLSerializer context )
    throws SAXException
  {
  }

  public Class getPrimaryInterface() {
    return Attribute.class;
  }


  // to avoid re-parsing the same schema twice, keep this as a static so
  // that the same grammar will be reused.
  private static final Grammar schemaFragment = SchemaDeserializer.deserialize(
    "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
    +"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
    +"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
    +"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
    +"expandedExpq\u0000~\u0000\u0002xpppsr\u0000 com.sun.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000"
    +"\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameCl"
    +"ass;xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt"
    +"\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLco"
    +"m/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun.msv.datatype.x"
    +"sd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*com.sun.msv.data"
    +"type.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatyp"
    +"e.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XS"
    +"DatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljava/lang/String;L"
    +"\u0000\btypeNameq\u0000~\u0000\u0011L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/Whi"
    +"teSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0006str"
    +"ingsr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Preserve"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expression$NullSetExpre"
    +"ssion\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB"
    +"\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0011L\u0000\fnamespaceURIq\u0000~\u0000\u0011xpq\u0000~\u0000\u0015q\u0000~\u0000\u0014sr\u0000#c"
    +"om.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~"
    +"\u0000\u0011L\u0000\fnamespaceURIq\u0000~\u0000\u0011xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004namet\u0000\u0000sq\u0000~\u0000\u0006ppq\u0000~\u0000\fsq\u0000~\u0000\u001dt\u0000\u0004typeq\u0000~\u0000!sr\u0000\"com.sun"
    +".msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun"
    +"/msv/grammar/ExpressionPool$ClosedHash;xpsr\u0000-com.sun.msv.gra"
    +"mmar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVe"
    +"rsionL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0001\u0001"
    +"pq\u0000~\u0000\u0005x"
      );
  
  public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
  }
  public class Unmarshaller
    extends ContentHandlerEx
  {
    public Unmarshaller( UnmarshallingContext context ) {
      super(context,"-----");
    }

    protected UnmarshallableObject owner() {
      return AttributeImpl.this;
    }

    public void enterElement( String ___uri, String ___local, Attributes __atts )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        revertToParentFromEnterElement( ___uri, ___local, __atts );
        return;
      }
      super.enterElement(___uri,___local,__atts);
    }

    public void leaveElement( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        revertToParentFromLeaveElement( ___uri, ___local );
        return;
      }
      super.leaveElement(___uri, ___local);
    }

    public void enterAttribute( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        if(("" == ___uri)&&("name" == ___local)) {
          state = 1;
          return;
        }
        if(("" == ___uri)&&("type" == ___local)) {
          state = 3;
          return;
        }
        revertToParentFromEnterAttribute( ___uri, ___local );
        return;
      }
      super.enterAttribute( ___uri, ___local );
    }

    public void leaveAttribute( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    2 :
        if(("" == ___uri)&&("name" == ___local)) {
          goto0();
          return;
        }
        break;
      case    4 :
        if(("" == ___uri)&&("type" == ___local)) {
          goto0();
          return;
        }
        break;
      case    0 :
        revertToParentFromLeaveAttribute( ___uri, ___local );
        return;
      }
      super.leaveAttribute( ___uri, ___local );
    }

    public void text( String value )
      throws UnreportedException
    {
      try {
        switch( state ) {
        case    1 :
          try {
            _Name = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 2;
          break;
        case    3 :
          try {
            _Type = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 4;
          break;
        case    0 :
          revertToParentFromText( value );
          return;
        }
      } catch( RuntimeException e ) {
        handleUnexpectedTextException( value, e );
      }
    }

    private void goto0()
      throws UnreportedException
    {
      state = 0;
      int idx;
      if(((idx = context.getAttribute("","name"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","type"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      return;
    }
  }
}
