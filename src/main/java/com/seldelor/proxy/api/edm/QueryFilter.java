package com.seldelor.proxy.api.edm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the where clause of a query. A binary node prints as "Q(left, op, right)", with the
 * statement's domains as "Q:d1,d2:(left, op, right)"; a unary node prints as "QU(op, operand)".
 * An empty where clause prints as "Q(, , )".
 */
public class QueryFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object left;

    private Object op;

    private Object right;

    private boolean unary;

    private List domains = new ArrayList();

    /**
     * A binary node; any part may be null.
     */
    public QueryFilter(Object left, Object op, Object right) {
        this.left = left;
        this.op = op;
        this.right = right;
    }

    /**
     * A unary node.
     */
    public QueryFilter(Object op, Object operand) {
        this.op = op;
        this.left = operand;
        this.unary = true;
    }

    /**
     * @return the left operand, or the operand of a unary node
     */
    public Object getLeft() {
        return left;
    }

    /**
     * @return the operator: a String, or an ArrayContains
     */
    public Object getOp() {
        return op;
    }

    /**
     * @return the right operand
     */
    public Object getRight() {
        return right;
    }

    /**
     * @return whether the node is unary
     */
    public boolean isUnary() {
        return unary;
    }

    /**
     * @return the domains the node is limited to
     */
    public List getDomains() {
        return domains;
    }

    /**
     * @param domains the domains the node is limited to
     */
    public void setDomains(List domains) {
        this.domains = domains;
    }

    public String toString() {
        if (unary) {
            return "QU(" + op + ", " + left + ")";
        }
        StringBuffer text = new StringBuffer("Q");
        for (int i = 0; i < domains.size(); i++) {
            text.append(i == 0 ? ":" : ",").append(domains.get(i));
        }
        text.append(domains.isEmpty() ? "(" : ":(");
        return text.append(str(left)).append(", ").append(str(op)).append(", ").append(str(right))
                .append(")").toString();
    }

    private static String str(Object o) {
        return (o == null) ? "" : o.toString();
    }

    /**
     * The operator that holds when an element of an array field, of the given class, meets the
     * right operand.
     */
    public static class ArrayContains implements Serializable {

        private static final long serialVersionUID = 1L;

        private String className;

        /**
         * @param className the class of the elements
         */
        public ArrayContains(String className) {
            this.className = className;
        }

        /**
         * @return the class of the elements
         */
        public String getClassName() {
            return className;
        }

        public String toString() {
            return "[class: " + className + ", array contains]";
        }
    }

    /**
     * A literal value; it prints between double quotes.
     */
    public static class Literal implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        /**
         * @param value the text of the literal
         */
        public Literal(String value) {
            this.value = value;
        }

        /**
         * @return the text of the literal
         */
        public String getValue() {
            return value;
        }

        public String toString() {
            return "\"" + value + "\"";
        }
    }
}
