package com.ibm.cdb.topomgr.meta.jaxb.impl;

import com.ibm.cdb.topomgr.meta.jaxb.FieldElement;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.RIElement;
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

public class FieldElementImpl extends FieldImpl implements FieldElement
  ,RIElement
  ,UnmarshallableObject
  ,XMLSerializable
  ,ValidatableObject
{

  public String ____jaxb_ri____getNamespaceURI() {
    return "";
  }

  public String ____jaxb_ri____getLocalName() {
    return "field";
  }

  public ContentHandlerEx getUnmarshaller( UnmarshallingContext context ) {
    return ((ContentHandlerEx)(new Unmarshaller(context)));
  }

  public Class getPrimaryInterfaceClass() {
    return FieldElement.class;
  }

  public void serializeElements( XMLSerializer context )
    throws SAXException
  {
    context.startElement("","field");
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeElements(context);
    context.endElement();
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
    return FieldElement.class;
  }


  // to avoid re-parsing the same schema twice, keep this as a static so
  // that the same grammar will be reused.
  private static final Grammar schemaFragment = SchemaDeserializer.deserialize(
    "\u00ac\u00ed\u0000\u0005sr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000"
    +"\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv."
    +"grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000"
    +"\fcontentModelt\u0000 Lcom/sun/msv/grammar/Expression;xr\u0000\u001ecom.sun."
    +"msv.grammar.Expression\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Lj"
    +"ava/lang/Boolean;L\u0000\u000bexpandedExpq\u0000~\u0000\u0003xppp\u0000sr\u0000\u001fcom.sun.msv.gra"
    +"mmar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.BinaryExp"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1q\u0000~\u0000\u0003L\u0000\u0004exp2q\u0000~\u0000\u0003xq\u0000~\u0000\u0004ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007pps"
    +"q\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000"
    +"\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0007ppsr\u0000\u001dcom.sun.msv.grammar.ChoiceExp"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\bppsr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.sun.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expq\u0000~\u0000\u0003"
    +"xq\u0000~\u0000\u0004sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psq\u0000~\u0000\u0000q\u0000~\u0000"
    +"\u001dp\u0000sq\u0000~\u0000\u0007ppsq\u0000~\u0000\u0000pp\u0000sq\u0000~\u0000\u0017ppsq\u0000~\u0000\u0019q\u0000~\u0000\u001dpsr\u0000 com.sun.msv.gram"
    +"mar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0003L\u0000\tnameClassq\u0000~\u0000\u0001xq\u0000~\u0000"
    +"\u0004q\u0000~\u0000\u001dpsr\u00002com.sun.msv.grammar.Expression$AnyStringExpressio"
    +"n\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0004sq\u0000~\u0000\u001c\u0001q\u0000~\u0000&sr\u0000 com.sun.msv.grammar.AnyNam"
    +"eClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
    +"\u0000xpsr\u00000com.sun.msv.grammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0004q\u0000~\u0000\'q\u0000~\u0000,sr\u0000#com.sun.msv.grammar.SimpleNameClas"
    +"s\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURI"
    +"q\u0000~\u0000.xq\u0000~\u0000)t\u0000\"com.ibm.cdb.topomgr.meta.jaxb.Enumt\u0000+http://ja"
    +"va.sun.com/jaxb/xjc/dummy-elementssq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpsr\u0000\u001bco"
    +"m.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/dat"
    +"atype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0003L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/Str"
    +"ingPair;xq\u0000~\u0000\u0004ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'co"
    +"m.sun.msv.datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespace"
    +"Uriq\u0000~\u0000.L\u0000\btypeNameq\u0000~\u0000.L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatyp"
    +"e/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSch"
    +"emat\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$"
    +"Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpacePr"
    +"ocessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expression$NullS"
    +"etExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0004ppsr\u0000\u001bcom.sun.msv.util.StringPa"
    +"ir\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000.L\u0000\fnamespaceURIq\u0000~\u0000.xpq\u0000~\u0000?q\u0000~"
    +"\u0000>sq\u0000~\u0000-t\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instanceq"
    +"\u0000~\u0000,sq\u0000~\u0000-t\u0000\u0004enumt\u0000\u0000q\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpsq\u0000~\u00004ppsr\u0000$com"
    +".sun.msv.datatype.xsd.BooleanType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00009q\u0000~\u0000>t\u0000\u0007bo"
    +"oleanq\u0000~\u0000Bq\u0000~\u0000Dsq\u0000~\u0000Eq\u0000~\u0000Rq\u0000~\u0000>sq\u0000~\u0000-t\u0000\u0004blobq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017"
    +"ppsq\u0000~\u0000#q\u0000~\u0000\u001dpsq\u0000~\u00004ppsr\u0000#com.sun.msv.datatype.xsd.StringTyp"
    +"e\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxq\u0000~\u00009q\u0000~\u0000>t\u0000\u0006stringsr\u00005com.sun."
    +"msv.datatype.xsd.WhiteSpaceProcessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~"
    +"\u0000A\u0001q\u0000~\u0000Dsq\u0000~\u0000Eq\u0000~\u0000[q\u0000~\u0000>sq\u0000~\u0000-t\u0000\u0006columnq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000"
    +"~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000Osq\u0000~\u0000-t\u0000\tcontainedq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000"
    +"\u001dpq\u0000~\u0000Osq\u0000~\u0000-t\u0000\fdeep-compareq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000"
    +"~\u0000Osq\u0000~\u0000-t\u0000\u0007dynamicq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000Osq\u0000~\u0000-"
    +"t\u0000\u0005indexq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpsq\u0000~\u00004ppsr\u0000$com.sun.ms"
    +"v.datatype.xsd.IntegerType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000+com.sun.msv.datatyp"
    +"e.xsd.IntegerDerivedType\u0099\u00f1]\u0090&6k\u00be\u0002\u0000\u0001L\u0000\nbaseFacetst\u0000)Lcom/sun/"
    +"msv/datatype/xsd/XSDatatypeImpl;xq\u0000~\u00009q\u0000~\u0000>t\u0000\u0007integerq\u0000~\u0000Bsr"
    +"\u0000,com.sun.msv.datatype.xsd.FractionDigitsFacet\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001I\u0000\u0005"
    +"scalexr\u0000;com.sun.msv.datatype.xsd.DataTypeWithLexicalConstra"
    +"intFacetT\u0090\u001c>\u001azb\u00ea\u0002\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.DataTypeWith"
    +"Facet\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0005Z\u0000\fisFacetFixedZ\u0000\u0012needValueCheckFlagL\u0000\bbaseT"
    +"ypeq\u0000~\u0000vL\u0000\fconcreteTypet\u0000\'Lcom/sun/msv/datatype/xsd/Concrete"
    +"Type;L\u0000\tfacetNameq\u0000~\u0000.xq\u0000~\u0000;ppq\u0000~\u0000B\u0001\u0000sr\u0000#com.sun.msv.datatyp"
    +"e.xsd.NumberType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00009q\u0000~\u0000>t\u0000\u0007decimalq\u0000~\u0000Bq\u0000~\u0000\u007ft\u0000"
    +"\u000efractionDigits\u0000\u0000\u0000\u0000q\u0000~\u0000Dsq\u0000~\u0000Eq\u0000~\u0000xq\u0000~\u0000>sq\u0000~\u0000-t\u0000\u0006lengthq\u0000~\u0000L"
    +"q\u0000~\u0000,sq\u0000~\u0000#ppq\u0000~\u0000Xsq\u0000~\u0000-t\u0000\u0004nameq\u0000~\u0000Lsq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000"
    +"Osq\u0000~\u0000-t\u0000\nno-compareq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000Xsq\u0000~\u0000"
    +"-t\u0000\u0011relationship-typeq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000Osq\u0000~"
    +"\u0000-t\u0000\u0014reverse-relationshipq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000O"
    +"sq\u0000~\u0000-t\u0000\u000bstrict-enumq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u0000Xsq\u0000~\u0000"
    +"-t\u0000\u0005tableq\u0000~\u0000Lq\u0000~\u0000,sq\u0000~\u0000\u0017ppsq\u0000~\u0000#q\u0000~\u0000\u001dpq\u0000~\u00007q\u0000~\u0000Gq\u0000~\u0000,sq\u0000~\u0000-"
    +"t\u0000\u0005fieldq\u0000~\u0000Lsr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPool$ClosedHa"
    +"sh;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8"
    +"\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/gramma"
    +"r/ExpressionPool;xp\u0000\u0000\u0000!\u0001pq\u0000~\u0000\u0012q\u0000~\u0000\rq\u0000~\u0000\u0011q\u0000~\u0000aq\u0000~\u0000Mq\u0000~\u0000\u0013q\u0000~\u0000\u0010"
    +"q\u0000~\u0000\"q\u0000~\u0000\nq\u0000~\u0000\u0018q\u0000~\u0000!q\u0000~\u0000\fq\u0000~\u00002q\u0000~\u0000\u009cq\u0000~\u0000\u001fq\u0000~\u0000\u000fq\u0000~\u0000\u0088q\u0000~\u0000\u008cq\u0000~\u0000\u0098"
    +"q\u0000~\u0000iq\u0000~\u0000Vq\u0000~\u0000eq\u0000~\u0000qq\u0000~\u0000\u000eq\u0000~\u0000\u0015q\u0000~\u0000\u000bq\u0000~\u0000\tq\u0000~\u0000\u0090q\u0000~\u0000\u0094q\u0000~\u0000\u0016q\u0000~\u0000\u001b"
    +"q\u0000~\u0000\u0014q\u0000~\u0000mx"
      );
  
  public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
  }
  public class Unmarshaller
    extends ContentHandlerEx
  {
    public Unmarshaller( UnmarshallingContext context ) {
      super(context,"----");
    }

    protected UnmarshallableObject owner() {
      return FieldElementImpl.this;
    }

    private ContentHandlerEx content() {
      return ((FieldImpl) FieldElementImpl.this).new Unmarshaller(context);
    }

    public void enterElement( String ___uri, String ___local, Attributes __atts )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        if(("" == ___uri)&&("field" == ___local)) {
          context.pushAttributes(__atts);
          goto1();
          return;
        }
        break;
      case    1 :
        spawnSuperClassFromEnterElement(content(),2,___uri,___local,__atts);
        return;
      case    3 :
        revertToParentFromEnterElement( ___uri, ___local, __atts );
        return;
      }
      super.enterElement(___uri,___local,__atts);
    }

    public void leaveElement( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    1 :
        spawnSuperClassFromLeaveElement(content(),2,___uri,___local);
        return;
      case    2 :
        if(("" == ___uri)&&("field" == ___local)) {
          context.popAttributes();
          state = 3;
          return;
        }
        break;
      case    3 :
        revertToParentFromLeaveElement( ___uri, ___local );
        return;
      }
      super.leaveElement(___uri, ___local);
    }

    public void enterAttribute( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    1 :
        spawnSuperClassFromEnterAttribute(content(),2,___uri,___local);
        return;
      case    3 :
        revertToParentFromEnterAttribute( ___uri, ___local );
        return;
      }
      super.enterAttribute( ___uri, ___local );
    }

    public void leaveAttribute( String ___uri, String ___local )
      throws UnreportedException
    {
      switch( state ) {
      case    3 :
        revertToParentFromLeaveAttribute( ___uri, ___local );
        return;
      }
      super.leaveAttribute( ___uri, ___local );
    }

    public void text( String value )
      throws UnreportedException
    {
      switch( state ) {
      case    1 :
        spawnSuperClassFromText(content(),2,value);
        return;
      case    3 :
        revertToParentFromText( value );
        return;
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
      if(((idx = context.getAttribute("","reverse-relationship"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","no-compare"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","column"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","relationship-type"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","table"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","strict-enum"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","index"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","contained"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","blob"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","dynamic"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","deep-compare"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","length"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","name"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      return;
    }
  }
}
