package com.ibm.cdb.topomgr.meta.jaxb.impl;

import com.ibm.cdb.topomgr.meta.jaxb.Field;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.WhiteSpaceProcessor;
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

import java.math.BigInteger;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FieldImpl implements Field
  ,UnmarshallableObject
  ,XMLSerializable
  ,ValidatableObject
{


  protected boolean has_ReverseRelationship;
  protected boolean _ReverseRelationship;

  public boolean isReverseRelationship() {
    if( !has_ReverseRelationship ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _ReverseRelationship;
    }
  }

  public void setReverseRelationship( boolean value ) {
    _ReverseRelationship = value;
    has_ReverseRelationship = true;
  }


  protected String _RelationshipType;

  public String getRelationshipType() {
    return _RelationshipType;
  }

  public void setRelationshipType( String value ) {
    _RelationshipType = value;
  }


  protected boolean has_DeepCompare;
  protected boolean _DeepCompare;

  public boolean isDeepCompare() {
    if( !has_DeepCompare ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _DeepCompare;
    }
  }

  public void setDeepCompare( boolean value ) {
    _DeepCompare = value;
    has_DeepCompare = true;
  }


  protected boolean has_Dynamic;
  protected boolean _Dynamic;

  public boolean isDynamic() {
    if( !has_Dynamic ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _Dynamic;
    }
  }

  public void setDynamic( boolean value ) {
    _Dynamic = value;
    has_Dynamic = true;
  }


  protected BigInteger _Length;

  public BigInteger getLength() {
    return _Length;
  }

  public void setLength( BigInteger value ) {
    _Length = value;
  }


  protected ListImpl _Enums = new ListImpl(new Vector());

  public List getEnums() {
    return _Enums;
  }



  protected boolean has_Index;
  protected boolean _Index;

  public boolean isIndex() {
    if( !has_Index ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _Index;
    }
  }

  public void setIndex( boolean value ) {
    _Index = value;
    has_Index = true;
  }


  protected String _Name;

  public String getName() {
    return _Name;
  }

  public void setName( String value ) {
    _Name = value;
  }


  protected boolean has_Contained;
  protected boolean _Contained;

  public boolean isContained() {
    if( !has_Contained ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _Contained;
    }
  }

  public void setContained( boolean value ) {
    _Contained = value;
    has_Contained = true;
  }


  protected String _Column;

  public String getColumn() {
    return _Column;
  }

  public void setColumn( String value ) {
    _Column = value;
  }


  protected String _Table;

  public String getTable() {
    return _Table;
  }

  public void setTable( String value ) {
    _Table = value;
  }


  protected boolean has_StrictEnum;
  protected boolean _StrictEnum;

  public boolean isStrictEnum() {
    if( !has_StrictEnum ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _StrictEnum;
    }
  }

  public void setStrictEnum( boolean value ) {
    _StrictEnum = value;
    has_StrictEnum = true;
  }


  protected boolean has_Blob;
  protected boolean _Blob;

  public boolean isBlob() {
    if( !has_Blob ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _Blob;
    }
  }

  public void setBlob( boolean value ) {
    _Blob = value;
    has_Blob = true;
  }


  protected boolean has_NoCompare;
  protected boolean _NoCompare;

  public boolean isNoCompare() {
    if( !has_NoCompare ) {
      return DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(DatatypeConverterImpl.installHook("false")));
    } else {
      return _NoCompare;
    }
  }

  public void setNoCompare( boolean value ) {
    _NoCompare = value;
    has_NoCompare = true;
  }


  public ContentHandlerEx getUnmarshaller( UnmarshallingContext context ) {
    return ((ContentHandlerEx)(new Unmarshaller(context)));
  }

  public Class getPrimaryInterfaceClass() {
    return Field.class;
  }

  public void serializeElements( XMLSerializer context )
    throws SAXException
  {
    int idx=0;
    int len = _Enums.size();
    while( idx!=len ) {
      if( _Enums.get(idx) instanceof Element )
        context.childAsElements( (XMLSerializable) _Enums.get(idx++) );
      else {
        context.startElement("","enum");
        int idx2=idx;
        context.childAsAttributes( (XMLSerializable) _Enums.get(idx2++));
        context.endAttributes();
        context.childAsElements( (XMLSerializable) _Enums.get(idx++) );
        context.endElement();
      }
    }
  }

  public void serializeAttributes( XMLSerializer context )
    throws SAXException
  {
    int idx=0;
    int len = _Enums.size();
    if( has_ReverseRelationship ) {
      context.startAttribute("","reverse-relationship");
      try {
        context.text((DatatypeConverter.printBoolean(_ReverseRelationship)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_NoCompare ) {
      context.startAttribute("","no-compare");
      try {
        context.text((DatatypeConverter.printBoolean(_NoCompare)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( _Column != null ) {
      context.startAttribute("","column");
      try {
        context.text((_Column));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( _RelationshipType != null ) {
      context.startAttribute("","relationship-type");
      try {
        context.text((_RelationshipType));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( _Table != null ) {
      context.startAttribute("","table");
      try {
        context.text((_Table));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_StrictEnum ) {
      context.startAttribute("","strict-enum");
      try {
        context.text((DatatypeConverter.printBoolean(_StrictEnum)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_Index ) {
      context.startAttribute("","index");
      try {
        context.text((DatatypeConverter.printBoolean(_Index)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_Contained ) {
      context.startAttribute("","contained");
      try {
        context.text((DatatypeConverter.printBoolean(_Contained)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_Blob ) {
      context.startAttribute("","blob");
      try {
        context.text((DatatypeConverter.printBoolean(_Blob)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_Dynamic ) {
      context.startAttribute("","dynamic");
      try {
        context.text((DatatypeConverter.printBoolean(_Dynamic)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( has_DeepCompare ) {
      context.startAttribute("","deep-compare");
      try {
        context.text((DatatypeConverter.printBoolean(_DeepCompare)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
    if( _Length != null ) {
      context.startAttribute("","length");
      try {
        context.text((DatatypeConverter.printInteger(_Length)));
      } catch( Exception e ) {
        Util.handlePrintConversionException(this,e,context);
      }
      context.endAttribute();
    }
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
    int idx=0;
    int len = _Enums.size();
  }

  public Class getPrimaryInterface() {
    return Field.class;
  }


  // to avoid re-parsing the same schema twice, keep this as a static so
  // that the same grammar will be reused.
  private static final Grammar schemaFragment = SchemaDeserializer.deserialize(
    "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
    +"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
    +"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
    +"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
    +"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000pp"
    +"sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\u001d"
    +"com.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001ppsr\u0000 com.sun."
    +"msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.sun.msv.grammar.U"
    +"naryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expq\u0000~\u0000\u0002xq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080"
    +"\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000\'com.sun.msv.grammar.trex.ElementPatte"
    +"rn\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;x"
    +"r\u0000\u001ecom.sun.msv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndecla"
    +"redAttributesL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003q\u0000~\u0000\u0018p\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0019"
    +"pp\u0000sq\u0000~\u0000\u0012ppsq\u0000~\u0000\u0014q\u0000~\u0000\u0018psr\u0000 com.sun.msv.grammar.AttributeExp\u0000"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u001axq\u0000~\u0000\u0003q\u0000~\u0000\u0018psr\u00002com.su"
    +"n.msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000"
    +"\u0003sq\u0000~\u0000\u0017\u0001q\u0000~\u0000$sr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000"
    +"xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.ms"
    +"v.grammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000%"
    +"q\u0000~\u0000*sr\u0000#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlo"
    +"calNamet\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq\u0000~\u0000,xq\u0000~\u0000\'t\u0000\"com"
    +".ibm.cdb.topomgr.meta.jaxb.Enumt\u0000+http://java.sun.com/jaxb/x"
    +"jc/dummy-elementssq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018psr\u0000\u001bcom.sun.msv.grammar"
    +".DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000"
    +"\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003pps"
    +"r\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun."
    +"msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv"
    +".datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatyp"
    +"e.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUriq\u0000~\u0000,L\u0000\btypeNa"
    +"meq\u0000~\u0000,L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/WhiteSpaceP"
    +"rocessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0005QNamesr\u00005co"
    +"m.sun.msv.datatype.xsd.WhiteSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
    +"\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
    +"\u0000xpsr\u00000com.sun.msv.grammar.Expression$NullSetExpression\u0000\u0000\u0000\u0000\u0000"
    +"\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tl"
    +"ocalNameq\u0000~\u0000,L\u0000\fnamespaceURIq\u0000~\u0000,xpq\u0000~\u0000=q\u0000~\u0000<sq\u0000~\u0000+t\u0000\u0004typet\u0000"
    +")http://www.w3.org/2001/XMLSchema-instanceq\u0000~\u0000*sq\u0000~\u0000+t\u0000\u0004enum"
    +"t\u0000\u0000q\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018psq\u0000~\u00002ppsr\u0000$com.sun.msv.datatype"
    +".xsd.BooleanType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00007q\u0000~\u0000<t\u0000\u0007booleanq\u0000~\u0000@q\u0000~\u0000Bsq"
    +"\u0000~\u0000Cq\u0000~\u0000Pq\u0000~\u0000<sq\u0000~\u0000+t\u0000\u0004blobq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018psq\u0000"
    +"~\u00002ppsr\u0000#com.sun.msv.datatype.xsd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\ris"
    +"AlwaysValidxq\u0000~\u00007q\u0000~\u0000<t\u0000\u0006stringsr\u00005com.sun.msv.datatype.xsd."
    +"WhiteSpaceProcessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000?\u0001q\u0000~\u0000Bsq\u0000~\u0000Cq\u0000~"
    +"\u0000Yq\u0000~\u0000<sq\u0000~\u0000+t\u0000\u0006columnq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000"
    +"~\u0000+t\u0000\tcontainedq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\fd"
    +"eep-compareq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\u0007dynam"
    +"icq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\u0005indexq\u0000~\u0000Jq\u0000~\u0000"
    +"*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018psq\u0000~\u00002ppsr\u0000$com.sun.msv.datatype.xsd.In"
    +"tegerType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000+com.sun.msv.datatype.xsd.IntegerDeri"
    +"vedType\u0099\u00f1]\u0090&6k\u00be\u0002\u0000\u0001L\u0000\nbaseFacetst\u0000)Lcom/sun/msv/datatype/xsd/"
    +"XSDatatypeImpl;xq\u0000~\u00007q\u0000~\u0000<t\u0000\u0007integerq\u0000~\u0000@sr\u0000,com.sun.msv.dat"
    +"atype.xsd.FractionDigitsFacet\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001I\u0000\u0005scalexr\u0000;com.sun."
    +"msv.datatype.xsd.DataTypeWithLexicalConstraintFacetT\u0090\u001c>\u001azb\u00ea\u0002"
    +"\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.DataTypeWithFacet\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0005Z"
    +"\u0000\fisFacetFixedZ\u0000\u0012needValueCheckFlagL\u0000\bbaseTypeq\u0000~\u0000tL\u0000\fconcre"
    +"teTypet\u0000\'Lcom/sun/msv/datatype/xsd/ConcreteType;L\u0000\tfacetName"
    +"q\u0000~\u0000,xq\u0000~\u00009ppq\u0000~\u0000@\u0001\u0000sr\u0000#com.sun.msv.datatype.xsd.NumberType\u0000"
    +"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00007q\u0000~\u0000<t\u0000\u0007decimalq\u0000~\u0000@q\u0000~\u0000}t\u0000\u000efractionDigits\u0000\u0000"
    +"\u0000\u0000q\u0000~\u0000Bsq\u0000~\u0000Cq\u0000~\u0000vq\u0000~\u0000<sq\u0000~\u0000+t\u0000\u0006lengthq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000!ppq\u0000~\u0000"
    +"Vsq\u0000~\u0000+t\u0000\u0004nameq\u0000~\u0000Jsq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\nno-comp"
    +"areq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Vsq\u0000~\u0000+t\u0000\u0011relationship-"
    +"typeq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\u0014reverse-rela"
    +"tionshipq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Msq\u0000~\u0000+t\u0000\u000bstrict-e"
    +"numq\u0000~\u0000Jq\u0000~\u0000*sq\u0000~\u0000\u0012ppsq\u0000~\u0000!q\u0000~\u0000\u0018pq\u0000~\u0000Vsq\u0000~\u0000+t\u0000\u0005tableq\u0000~\u0000Jq\u0000~"
    +"\u0000*sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTab"
    +"let\u0000/Lcom/sun/msv/grammar/ExpressionPool$ClosedHash;xpsr\u0000-co"
    +"m.sun.msv.grammar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005cou"
    +"ntB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/Expressio"
    +"nPool;xp\u0000\u0000\u0000\u001f\u0001pq\u0000~\u0000\rq\u0000~\u0000\bq\u0000~\u0000\fq\u0000~\u0000_q\u0000~\u0000Kq\u0000~\u0000\u000eq\u0000~\u0000\u000bq\u0000~\u0000 q\u0000~\u0000\u0005q"
    +"\u0000~\u0000\u0013q\u0000~\u0000\u001fq\u0000~\u0000\u0007q\u0000~\u00000q\u0000~\u0000\u001dq\u0000~\u0000\nq\u0000~\u0000\u0086q\u0000~\u0000\u008aq\u0000~\u0000\u0096q\u0000~\u0000gq\u0000~\u0000Tq\u0000~\u0000cq"
    +"\u0000~\u0000oq\u0000~\u0000\tq\u0000~\u0000\u0010q\u0000~\u0000\u0006q\u0000~\u0000\u008eq\u0000~\u0000\u0092q\u0000~\u0000\u0011q\u0000~\u0000\u0016q\u0000~\u0000\u000fq\u0000~\u0000kx"
      );
  
  public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
  }
  public class Unmarshaller
    extends ContentHandlerEx
  {
    public Unmarshaller( UnmarshallingContext context ) {
      super(context,"-----------------------------");
    }

    protected UnmarshallableObject owner() {
      return FieldImpl.this;
    }

    public void enterElement( String ___uri, String ___local, Attributes __atts )
      throws UnreportedException
    {
      switch( state ) {
      case    0 :
        if(("" == ___uri)&&("enum" == ___local)) {
          context.pushAttributes(__atts);
          goto27();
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
      case   28 :
        if(("" == ___uri)&&("enum" == ___local)) {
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
        if(("" == ___uri)&&("table" == ___local)) {
          state = 13;
          return;
        }
        if(("" == ___uri)&&("relationship-type" == ___local)) {
          state = 17;
          return;
        }
        if(("" == ___uri)&&("name" == ___local)) {
          state = 25;
          return;
        }
        if(("" == ___uri)&&("length" == ___local)) {
          state = 15;
          return;
        }
        if(("" == ___uri)&&("column" == ___local)) {
          state = 23;
          return;
        }
        if(("" == ___uri)&&("strict-enum" == ___local)) {
          state = 11;
          return;
        }
        if(("" == ___uri)&&("no-compare" == ___local)) {
          state = 19;
          return;
        }
        if(("" == ___uri)&&("index" == ___local)) {
          state = 3;
          return;
        }
        if(("" == ___uri)&&("blob" == ___local)) {
          state = 7;
          return;
        }
        if(("" == ___uri)&&("contained" == ___local)) {
          state = 9;
          return;
        }
        if(("" == ___uri)&&("reverse-relationship" == ___local)) {
          state = 1;
          return;
        }
        if(("" == ___uri)&&("deep-compare" == ___local)) {
          state = 21;
          return;
        }
        if(("" == ___uri)&&("dynamic" == ___local)) {
          state = 5;
          return;
        }
        revertToParentFromEnterAttribute( ___uri, ___local );
        return;
      case   27 :
        if(("" == ___uri)&&("display-string" == ___local)) {
          _Enums.add((EnumImpl)spawnChildFromEnterAttribute((EnumImpl.class),28,___uri, ___local));
          return;
        }
        if(("" == ___uri)&&("value" == ___local)) {
          _Enums.add((EnumImpl)spawnChildFromEnterAttribute((EnumImpl.class),28,___uri, ___local));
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
      case   26 :
        if(("" == ___uri)&&("name" == ___local)) {
          goto0();
          return;
        }
        break;
      case   24 :
        if(("" == ___uri)&&("column" == ___local)) {
          goto0();
          return;
        }
        break;
      case   22 :
        if(("" == ___uri)&&("deep-compare" == ___local)) {
          goto0();
          return;
        }
        break;
      case   20 :
        if(("" == ___uri)&&("no-compare" == ___local)) {
          goto0();
          return;
        }
        break;
      case   18 :
        if(("" == ___uri)&&("relationship-type" == ___local)) {
          goto0();
          return;
        }
        break;
      case   16 :
        if(("" == ___uri)&&("length" == ___local)) {
          goto0();
          return;
        }
        break;
      case   14 :
        if(("" == ___uri)&&("table" == ___local)) {
          goto0();
          return;
        }
        break;
      case   12 :
        if(("" == ___uri)&&("strict-enum" == ___local)) {
          goto0();
          return;
        }
        break;
      case   10 :
        if(("" == ___uri)&&("contained" == ___local)) {
          goto0();
          return;
        }
        break;
      case    8 :
        if(("" == ___uri)&&("blob" == ___local)) {
          goto0();
          return;
        }
        break;
      case    6 :
        if(("" == ___uri)&&("dynamic" == ___local)) {
          goto0();
          return;
        }
        break;
      case    4 :
        if(("" == ___uri)&&("index" == ___local)) {
          goto0();
          return;
        }
        break;
      case    2 :
        if(("" == ___uri)&&("reverse-relationship" == ___local)) {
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
        case   25 :
          try {
            _Name = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 26;
          break;
        case   23 :
          try {
            _Column = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 24;
          break;
        case   21 :
          try {
            _DeepCompare = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_DeepCompare = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 22;
          break;
        case   19 :
          try {
            _NoCompare = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_NoCompare = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 20;
          break;
        case   17 :
          try {
            _RelationshipType = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 18;
          break;
        case   15 :
          try {
            _Length = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse( value ));
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 16;
          break;
        case   13 :
          try {
            _Table = value;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 14;
          break;
        case   11 :
          try {
            _StrictEnum = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_StrictEnum = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 12;
          break;
        case    9 :
          try {
            _Contained = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_Contained = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 10;
          break;
        case    7 :
          try {
            _Blob = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_Blob = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 8;
          break;
        case    5 :
          try {
            _Dynamic = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_Dynamic = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 6;
          break;
        case    3 :
          try {
            _Index = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_Index = true;
          } catch (Exception e) {
            handleParseConversionException(e);
          }
          state = 4;
          break;
        case    1 :
          try {
            _ReverseRelationship = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse( value ));
            has_ReverseRelationship = true;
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
      case   28 :
        state = 28;
        return;
      }
      super.leaveChild(nextState);
    }

    private void goto27()
      throws UnreportedException
    {
      state = 27;
      int idx;
      if(((idx = context.getAttribute("","value"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      if(((idx = context.getAttribute("","display-string"))>=0)) {
        context.consumeAttribute(idx);
        return;
      }
      return;
    }

    private void goto0()
      throws UnreportedException
    {
      state = 0;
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
