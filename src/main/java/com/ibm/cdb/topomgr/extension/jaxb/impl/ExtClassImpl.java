package com.ibm.cdb.topomgr.extension.jaxb.impl;

import com.ibm.cdb.topomgr.extension.jaxb.DisplayNameRule;
import com.ibm.cdb.topomgr.extension.jaxb.ExtClass;
import com.ibm.cdb.topomgr.extension.jaxb.NamingRule;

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

public class ExtClassImpl implements ExtClass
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


  protected ListImpl _Attribute = new ListImpl(new Vector());

  public List getAttribute() {
    return _Attribute;
  }


  protected NamingRule _NamingRule;

  public NamingRule getNamingRule() {
    return _NamingRule;
  }

  public void setNamingRule( NamingRule value ) {
    _NamingRule = value;
  }


  protected DisplayNameRule _DisplayNameRule;

  public DisplayNameRule getDisplayNameRule() {
    return _DisplayNameRule;
  }

  public void setDisplayNameRule( DisplayNameRule value ) {
    _DisplayNameRule = value;
  }


  public ContentHandlerEx getUnmarshaller( UnmarshallingContext context ) {
    return ((ContentHandlerEx)(new Unmarshaller(context)));
  }

  public Class getPrimaryInterfaceClass() {
    return ExtClass.class;
  }

  public void serializeElements( XMLSerializer context )
    throws SAXException
  {
    int idxAttribute=0;
    int lenAttribute = _Attribute.size();
    while( idxAttribute!=lenAttribute ) {
      context.startElement("","attribute");
      context.childAsAttributes( (XMLSerializable) _Attribute.get(idxAttribute));
      context.endAttributes();
      context.childAsElements( (XMLSerializable) _Attribute.get(idxAttribute++) );
      context.endElement();
    }
    if( _NamingRule != null ) {
      context.startElement("","naming-rule");
      context.childAsAttributes( (XMLSerializable) _NamingRule);
      context.endAttributes();
      context.childAsElements( (XMLSerializable) _NamingRule );
      context.endElement();
    }
    if( _DisplayNameRule != null ) {
      context.startElement("","display-name-rule");
      context.childAsAttributes( (XMLSerializable) _DisplayNameRule);
      context.endAttributes();
      context.childAsElements( (XMLSerializable) _DisplayNameRule );
      context.endElement();
    }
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
  }

  public void serializeAttributeBodies( XMLSerializer context )
    throws SAXException
  {
  }

  public Class getPrimaryInterface() {
    return ExtClass.class;
  }


  // to avoid re-parsing the same schema twice, keep this as a static so
  // that the same grammar will be reused.
  private static final Grammar schemaFragment = SchemaDeserializer.deserialize(
    "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
    +"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
    +"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
    +"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
    +"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\u001dcom.sun.msv.grammar."
    +"ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001ppsr\u0000 com.sun.msv.grammar.OneOrMor"
    +"eExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.sun.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000"
    +"\u0003expq\u0000~\u0000\u0002xq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000ps"
    +"r\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tname"
    +"Classt\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv.gramm"
    +"ar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcont"
    +"entModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003q\u0000~\u0000\u000ep\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u000fpp\u0000sq\u0000~\u0000\bppsq\u0000~\u0000\nq\u0000~"
    +"\u0000\u000epsr\u0000 com.sun.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000"
    +"\u0002L\u0000\tnameClassq\u0000~\u0000\u0010xq\u0000~\u0000\u0003q\u0000~\u0000\u000epsr\u00002com.sun.msv.grammar.Expres"
    +"sion$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000\r\u0001q\u0000~\u0000\u001asr\u0000 com"
    +".sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.gram"
    +"mar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expression"
    +"$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u001bq\u0000~\u0000 sr\u0000#com.sun.msv"
    +".grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet\u0000\u0012Ljava/lang"
    +"/String;L\u0000\fnamespaceURIq\u0000~\u0000\"xq\u0000~\u0000\u001dt\u0000,com.ibm.cdb.topomgr.ext"
    +"ension.jaxb.Attributet\u0000+http://java.sun.com/jaxb/xjc/dummy-e"
    +"lementssq\u0000~\u0000\bppsq\u0000~\u0000\u0017q\u0000~\u0000\u000epsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000"
    +"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~"
    +"\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000\"com.sun"
    +".msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun.msv.dataty"
    +"pe.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype."
    +"xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XSDa"
    +"tatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUriq\u0000~\u0000\"L\u0000\btypeNameq\u0000~\u0000\"L\u0000\n"
    +"whiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/WhiteSpaceProcessor;x"
    +"pt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0005QNamesr\u00005com.sun.msv."
    +"datatype.xsd.WhiteSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com."
    +"sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com"
    +".sun.msv.grammar.Expression$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~"
    +"\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000"
    +"~\u0000\"L\u0000\fnamespaceURIq\u0000~\u0000\"xpq\u0000~\u00003q\u0000~\u00002sq\u0000~\u0000!t\u0000\u0004typet\u0000)http://ww"
    +"w.w3.org/2001/XMLSchema-instanceq\u0000~\u0000 sq\u0000~\u0000!t\u0000\tattributet\u0000\u0000q\u0000"
    +"~\u0000 sq\u0000~\u0000\bppsq\u0000~\u0000\u000fq\u0000~\u0000\u000ep\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u000fpp\u0000sq\u0000~\u0000\bppsq\u0000~\u0000\nq\u0000~\u0000\u000e"
    +"psq\u0000~\u0000\u0017q\u0000~\u0000\u000epq\u0000~\u0000\u001aq\u0000~\u0000\u001eq\u0000~\u0000 sq\u0000~\u0000!t\u0000-com.ibm.cdb.topomgr.ext"
    +"ension.jaxb.NamingRuleq\u0000~\u0000%sq\u0000~\u0000\bppsq\u0000~\u0000\u0017q\u0000~\u0000\u000epq\u0000~\u0000+q\u0000~\u0000;q\u0000~"
    +"\u0000 sq\u0000~\u0000!t\u0000\u000bnaming-ruleq\u0000~\u0000@q\u0000~\u0000 sq\u0000~\u0000\bppsq\u0000~\u0000\u000fq\u0000~\u0000\u000ep\u0000sq\u0000~\u0000\u0000p"
    +"psq\u0000~\u0000\u000fpp\u0000sq\u0000~\u0000\bppsq\u0000~\u0000\nq\u0000~\u0000\u000epsq\u0000~\u0000\u0017q\u0000~\u0000\u000epq\u0000~\u0000\u001aq\u0000~\u0000\u001eq\u0000~\u0000 sq\u0000"
    +"~\u0000!t\u00002com.ibm.cdb.topomgr.extension.jaxb.DisplayNameRuleq\u0000~\u0000"
    +"%sq\u0000~\u0000\bppsq\u0000~\u0000\u0017q\u0000~\u0000\u000epq\u0000~\u0000+q\u0000~\u0000;q\u0000~\u0000 sq\u0000~\u0000!t\u0000\u0011display-name-ru"
    +"leq\u0000~\u0000@q\u0000~\u0000 sq\u0000~\u0000\u0017ppsq\u0000~\u0000(ppsr\u0000#com.sun.msv.datatype.xsd.Str"
    +"ingType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxq\u0000~\u0000-q\u0000~\u00002t\u0000\u0006stringsr\u00005co"
    +"m.sun.msv.datatype.xsd.WhiteSpaceProcessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0000xq\u0000~\u00005\u0001q\u0000~\u00008sq\u0000~\u00009q\u0000~\u0000_q\u0000~\u00002sq\u0000~\u0000!t\u0000\u0004nameq\u0000~\u0000@sr\u0000\"com.sun."
    +"msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/"
    +"msv/grammar/ExpressionPool$ClosedHash;xpsr\u0000-com.sun.msv.gram"
    +"mar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVer"
    +"sionL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0013\u0001p"
    +"q\u0000~\u0000\u0013q\u0000~\u0000Cq\u0000~\u0000Pq\u0000~\u0000&q\u0000~\u0000Jq\u0000~\u0000Wq\u0000~\u0000\u0007q\u0000~\u0000\tq\u0000~\u0000\fq\u0000~\u0000Aq\u0000~\u0000Nq\u0000~\u0000\u0016"
    +"q\u0000~\u0000Fq\u0000~\u0000Sq\u0000~\u0000\u0005q\u0000~\u0000\u0015q\u0000~\u0000Eq\u0000~\u0000Rq\u0000~\u0000\u0006x"
      );
  
  public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
  }
  public class Unmarshaller
    extends ContentHandlerEx
  {
    public Unmarshaller( UnmarshallingContext context ) {
      super(context,"---------");
    }

    protected UnmarshallableObject owner() {
      return ExtClassImpl.this;
    }

    public void enterElement( String ___uri, String ___local, Attributes __atts )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        if(("" == ___uri)&&("attribute" == ___local)) {
          context.pushAttributes(__atts);
          goto3();
          return;
        }
        if(("" == ___uri)&&("naming-rule" == ___local)) {
          context.pushAttributes(__atts);
          goto5();
          return;
        }
        if(("" == ___uri)&&("display-name-rule" == ___local)) {
          context.pushAttributes(__atts);
          goto7();
          return;
        }
        revertToParentFromEnterElement( ___uri, ___local, __atts );
        return;
      case    5 :
          _NamingRule = ((NamingRuleImpl)spawnChildFromEnterElement((NamingRuleImpl.class),6,___uri,___local,__atts));
          return;
      case    7 :
          _DisplayNameRule = ((DisplayNameRuleImpl)spawnChildFromEnterElement((DisplayNameRuleImpl.class),8,___uri,___local,__atts));
          return;
      }
      super.enterElement(___uri,___local,__atts);
    }

    public void leaveElement( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    4 :
        if(("" == ___uri)&&("attribute" == ___local)) {
          context.popAttributes();
          goto0();
          return;
        }
        break;
      case    6 :
        if(("" == ___uri)&&("naming-rule" == ___local)) {
          context.popAttributes();
          goto0();
          return;
        }
        break;
      case    5 :
        if(("" == ___uri)&&("naming-rule" == ___local)) {
          _NamingRule = ((NamingRuleImpl)spawnChildFromLeaveElement((NamingRuleImpl.class),6,___uri,___local));
          return;
        }
        break;
      case    8 :
        if(("" == ___uri)&&("display-name-rule" == ___local)) {
          context.popAttributes();
          goto0();
          return;
        }
        break;
      case    7 :
        if(("" == ___uri)&&("display-name-rule" == ___local)) {
          _DisplayNameRule = ((DisplayNameRuleImpl)spawnChildFromLeaveElement((DisplayNameRuleImpl.class),8,___uri,___local));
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
        if(("" == ___uri)&&("name" == ___local)) {
          state = 1;
          return;
        }
        revertToParentFromEnterAttribute( ___uri, ___local );
        return;
      case    3 :
        if(("" == ___uri)&&("name" == ___local)) {
          _Attribute.add((AttributeImpl)spawnChildFromEnterAttribute((AttributeImpl.class),4,___uri,___local));
          return;
        }
        if(("" == ___uri)&&("type" == ___local)) {
          _Attribute.add((AttributeImpl)spawnChildFromEnterAttribute((AttributeImpl.class),4,___uri,___local));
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
      case    2 :
        if(("" == ___uri)&&("name" == ___local)) {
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
      case    4 :
        state = 4;
        return;
      case    6 :
        state = 6;
        return;
      case    8 :
        state = 8;
        return;
      }
      super.leaveChild(nextState);
    }

    private void goto3()
      throws UnreportedException
    {
      state = 3;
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

    private void goto5()
      throws UnreportedException
    {
      state = 5;
      return;
    }

    private void goto7()
      throws UnreportedException
    {
      state = 7;
      return;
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
      return;
    }
  }
}
