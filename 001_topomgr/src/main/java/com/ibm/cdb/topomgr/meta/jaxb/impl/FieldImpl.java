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
    ""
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
