package com.ibm.cdb.topomgr.meta.jaxb;

import java.math.BigInteger;
import java.util.List;

/**
 * Java content class for the field complex type: a field of a model class, its storage and its enumerated values.
 */
public interface Field {

    /**
     * @return whether the relationship is the reverse one; false when unset
     */
    boolean isReverseRelationship();

    /**
     * @param value whether the relationship is the reverse one
     */
    void setReverseRelationship(boolean value);

    /**
     * @return whether values are compared deeply; false when unset
     */
    boolean isDeepCompare();

    /**
     * @param value whether values are compared deeply
     */
    void setDeepCompare(boolean value);

    /**
     * @return whether the field is dynamic; false when unset
     */
    boolean isDynamic();

    /**
     * @param value whether the field is dynamic
     */
    void setDynamic(boolean value);

    /**
     * @return whether the field is indexed; false when unset
     */
    boolean isIndex();

    /**
     * @param value whether the field is indexed
     */
    void setIndex(boolean value);

    /**
     * @return whether the referenced object is contained; false when unset
     */
    boolean isContained();

    /**
     * @param value whether the referenced object is contained
     */
    void setContained(boolean value);

    /**
     * @return whether only the enumerated values are allowed; false when unset
     */
    boolean isStrictEnum();

    /**
     * @param value whether only the enumerated values are allowed
     */
    void setStrictEnum(boolean value);

    /**
     * @return whether the field is stored as a blob; false when unset
     */
    boolean isBlob();

    /**
     * @param value whether the field is stored as a blob
     */
    void setBlob(boolean value);

    /**
     * @return whether the field is left out of comparisons; false when unset
     */
    boolean isNoCompare();

    /**
     * @param value whether the field is left out of comparisons
     */
    void setNoCompare(boolean value);

    /**
     * @return the type of the relationship
     */
    String getRelationshipType();

    /**
     * @param value the type of the relationship
     */
    void setRelationshipType(String value);

    /**
     * @return the length, or null
     */
    BigInteger getLength();

    /**
     * @param value the length, or null
     */
    void setLength(BigInteger value);

    /**
     * @return the live list of Enum objects, the enum elements
     */
    List getEnums();

    /**
     * @return the name of the field
     */
    String getName();

    /**
     * @param value the name of the field
     */
    void setName(String value);

    /**
     * @return the column the field is stored in
     */
    String getColumn();

    /**
     * @param value the column the field is stored in
     */
    void setColumn(String value);

    /**
     * @return the table the field is stored in
     */
    String getTable();

    /**
     * @param value the table the field is stored in
     */
    void setTable(String value);
}
