package com.ibm.cdb.topomgr.extension.jaxb.impl;

import com.ibm.cdb.topomgr.extension.jaxb.ModelExtensionMeta;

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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ModelExtensionMetaImpl implements ModelExtensionMeta
  ,UnmarshallableObject
  ,XMLSerializable
  ,ValidatableObject
{


  protected ListImpl _ExtClass = new ListImpl(new Vector());

  public List getExtClass() {
    return _ExtClass;
  }


  public ContentHandlerEx getUnmarshaller( UnmarshallingContext context ) {
    return ((ContentHandlerEx)(new Unmarshaller(context)));
  }

  public Class getPrimaryInterfaceClass() {
    return ModelExtensionMeta.class;
  }

  public void serializeElements( XMLSerializer context )
    throws SAXException
  {
    int idxExtClass=0;
    int lenExtClass = _ExtClass.size();
    while( idxExtClass!=lenExtClass ) {
      context.startElement("","ext-class");
      context.childAsAttributes( (XMLSerializable) _ExtClass.get(idxExtClass));
      context.endAttributes();
      context.childAsElements( (XMLSerializable) _ExtClass.get(idxExtClass++) );
      context.endElement();
    }
  }

  public void serializeAttributes( XMLSerializer context )
    throws SAXException
  {
  }

  public void serializeAttributeBodies( XMLSerializer context )
    throws SAXException
  {
  }

  public Class getPrimaryInterface() {
    return ModelExtensionMeta.class;
  }


  // to avoid re-parsing the same schema twice, keep this as a static so
  // that the same grammar will be reused.
  private static final Grammar schemaFragment = SchemaDeserializer.deserialize(
    "\u00ac\u00ed\u0000\u0005sr\u0000\u001dcom.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun."
    +"msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gramm"
    +"ar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expression"
    +"\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000bex"
    +"pandedExpq\u0000~\u0000\u0002xpppsr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.sun.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expq\u0000~\u0000\u0002x"
    +"q\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000\'com.sun"
    +".msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameClasst\u0000\u001fLc"
    +"om/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv.grammar.Element"
    +"Exp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcontentModelq\u0000"
    +"~\u0000\u0002xq\u0000~\u0000\u0003q\u0000~\u0000\np\u0000sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0000xq\u0000~\u0000\u0001ppsq\u0000~\u0000\u000bpp\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0006q\u0000~\u0000\npsr\u0000 com.sun.msv.gramm"
    +"ar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\fxq\u0000~\u0000\u0003"
    +"q\u0000~\u0000\npsr\u00002com.sun.msv.grammar.Expression$AnyStringExpression"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000\t\u0001q\u0000~\u0000\u0017sr\u0000 com.sun.msv.grammar.AnyName"
    +"Class\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000"
    +"xpsr\u00000com.sun.msv.grammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u0018q\u0000~\u0000\u001dsr\u0000#com.sun.msv.grammar.SimpleNameClass"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq"
    +"\u0000~\u0000\u001fxq\u0000~\u0000\u001at\u0000+com.ibm.cdb.topomgr.extension.jaxb.ExtClasst\u0000+h"
    +"ttp://java.sun.com/jaxb/xjc/dummy-elementssq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0014q\u0000~\u0000"
    +"\npsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/rel"
    +"axng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/"
    +"util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000\"com.sun.msv.datatype.xsd.QnameTy"
    +"pe\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fn"
    +"amespaceUriq\u0000~\u0000\u001fL\u0000\btypeNameq\u0000~\u0000\u001fL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv"
    +"/datatype/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/200"
    +"1/XMLSchemat\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpacePr"
    +"ocessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.Whit"
    +"eSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expressi"
    +"on$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util."
    +"StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001fL\u0000\fnamespaceURIq\u0000~\u0000\u001fxp"
    +"q\u0000~\u00000q\u0000~\u0000/sq\u0000~\u0000\u001et\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-i"
    +"nstanceq\u0000~\u0000\u001dsq\u0000~\u0000\u001et\u0000\text-classt\u0000\u0000q\u0000~\u0000\u001dsr\u0000\"com.sun.msv.gramma"
    +"r.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/gramma"
    +"r/ExpressionPool$ClosedHash;xpsr\u0000-com.sun.msv.grammar.Expres"
    +"sionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006par"
    +"entt\u0000$Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0006\u0001pq\u0000~\u0000\u0010q\u0000~\u0000#"
    +"q\u0000~\u0000\u0005q\u0000~\u0000\bq\u0000~\u0000\u0013q\u0000~\u0000\u0012x"
      );
  
  public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
  }
  public class Unmarshaller
    extends ContentHandlerEx
  {
    public Unmarshaller( UnmarshallingContext context ) {
      super(context,"---");
    }

    protected UnmarshallableObject owner() {
      return ModelExtensionMetaImpl.this;
    }

    public void enterElement( String ___uri, String ___local, Attributes __atts )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        if(("" == ___uri)&&("ext-class" == ___local)) {
          context.pushAttributes(__atts);
          goto1();
          return;
        }
        revertToParentFromEnterElement( ___uri, ___local, __atts );
        return;
      }
      super.enterElement(___uri,___local,__atts);
    }

    public void leaveElement( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    2 :
        if(("" == ___uri)&&("ext-class" == ___local)) {
          context.popAttributes();
          goto0();
          return;
        }
        break;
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
        revertToParentFromEnterAttribute( ___uri, ___local );
        return;
      case    1 :
        if(("" == ___uri)&&("name" == ___local)) {
          _ExtClass.add((ExtClassImpl)spawnChildFromEnterAttribute((ExtClassImpl.class),2,___uri,___local));
          return;
        }
        break;
      }
      super.enterAttribute( ___uri, ___local );
    }

    public void leaveAttribute( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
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
        case    0 :
          revertToParentFromText( value );
          return;
        }
      } catch( RuntimeException e ) {
        handleUnexpectedTextException( value, e );
      }
    }

    public void leaveChild( int nextState )
      throws UnreportedException
    {
      switch( nextState ) {
      case    2 :
        state = 2;
        return;
      }
      super.leaveChild(nextState);
    }

    private void goto1()
      throws UnreportedException
    {
      state = 1;
      int idx;
      if(((idx = context.getAttribute("","name"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      return;
    }

    private void goto0()
      throws UnreportedException
    {
      state = 0;
      return;
    }
  }
}
