/*
 * Stand-in: part of the small replacement for the topology manager server, which is not in this
 * code (see README). It evaluates the JDOQL filters that the code's queries use, and no more.
 */
package com.seldelor.topomgr.standin;

import com.seldelor.platform.model.ModelObject;
import com.ibm.cdb.topomgr.InvalidParameterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A JDOQL filter over model objects. It reads &&, ||, !, == and != , "!= null", <, >, <= and >=,
 * instanceof a Jdo class, contains(..), startsWith(..), toLowerCase() and toUpperCase(), paths
 * through references, declared variables, this, and single- or double-quoted literals. Two values
 * that both read as numbers compare as numbers, others as text. A field is an attribute name
 * followed by an underscore; a field parentX_ that the object lacks reads its parent attribute. A
 * model object or Guid compares by its guid text. A declared variable ranges over every object of its class, so a filter holds when
 * some binding of its variables makes it true.
 */
public class Filter {

    private static final String JDO_PACKAGE = "com.seldelor.topomgr.jdo.";

    private static final String MODEL_PACKAGE = "com.seldelor.platform.model.";

    private static final String[] RELATIONS = {"<", ">", "<=", ">="};

    private List terms_ = new ArrayList();

    private Map variables_ = new HashMap();

    private List tokens_;

    private int pos_;

    /**
     * @param filter the filter, or null to accept every object
     * @param variables the declared variables, "Type name" separated by ';', or null
     */
    public Filter(String filter, String variables) throws InvalidParameterException {
        if (variables != null) {
            String[] decls = variables.split(";");
            for (int i = 0; i < decls.length; i++) {
                String[] parts = decls[i].trim().split("\\s+");
                if (parts.length == 2) {
                    variables_.put(parts[1], modelClass(parts[0]));
                }
            }
        }
        if (filter != null && filter.trim().length() > 0) {
            tokens_ = tokenize(filter);
            Node root = parseOr();
            if (pos_ != tokens_.size()) {
                throw new InvalidParameterException("Unexpected " + tokens_.get(pos_) + " in " + filter);
            }
            flatten(root, terms_);
        }
    }

    /**
     * @return the model interface that a Jdo class name stands for
     */
    static Class modelClass(String jdoName) throws InvalidParameterException {
        String name = jdoName.trim();
        if (name.startsWith(JDO_PACKAGE) && name.endsWith("Jdo")) {
            name = MODEL_PACKAGE + name.substring(JDO_PACKAGE.length(), name.length() - 3);
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new InvalidParameterException("Unknown class " + jdoName);
        }
    }

    /**
     * @param candidate the object the filter is asked about
     * @param objects every object, the range of the variables
     * @return whether some binding of the variables makes the filter true for the candidate
     */
    public boolean accepts(ModelObject candidate, Collection objects) {
        return solve(0, candidate, new HashMap(), objects);
    }

    private boolean solve(int term, ModelObject candidate, Map env, Collection objects) {
        if (term == terms_.size()) {
            return true;
        }
        Node node = (Node) terms_.get(term);
        try {
            return Boolean.TRUE.equals(eval(node, candidate, env))
                    && solve(term + 1, candidate, env, objects);
        } catch (Unbound u) {
            Class type = (Class) variables_.get(u.name_);
            Collection range = objects;
            if (node.op_.equals("call") && node.value_.equals("contains")
                    && node.right_.op_.equals("path") && node.right_.path_.size() == 1
                    && u.name_.equals(node.right_.path_.get(0))) {
                try {
                    range = elements(eval(node.left_, candidate, env));
                } catch (Unbound other) {
                    range = objects;
                }
            }
            for (Iterator it = range.iterator(); it.hasNext();) {
                Object value = it.next();
                if (type.isInstance(value)) {
                    Map bound = new HashMap(env);
                    bound.put(u.name_, value);
                    if (solve(term, candidate, bound, objects)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private Object eval(Node node, ModelObject candidate, Map env) {
        String op = node.op_;
        if (op.equals("lit")) {
            return node.value_;
        } else if (op.equals("&&")) {
            return Boolean.valueOf(Boolean.TRUE.equals(eval(node.left_, candidate, env))
                    && Boolean.TRUE.equals(eval(node.right_, candidate, env)));
        } else if (op.equals("||")) {
            return Boolean.valueOf(Boolean.TRUE.equals(eval(node.left_, candidate, env))
                    || Boolean.TRUE.equals(eval(node.right_, candidate, env)));
        } else if (op.equals("!")) {
            return Boolean.valueOf(!Boolean.TRUE.equals(eval(node.left_, candidate, env)));
        } else if (op.equals("==") || op.equals("!=")) {
            boolean same = same(eval(node.left_, candidate, env), eval(node.right_, candidate, env));
            return Boolean.valueOf(op.equals("==") == same);
        } else if (Arrays.asList(RELATIONS).contains(op)) {
            String a = key(eval(node.left_, candidate, env));
            String b = key(eval(node.right_, candidate, env));
            if (a == null || b == null) {
                return Boolean.FALSE;
            }
            int order = compare(a, b);
            return Boolean.valueOf(op.equals("<") ? order < 0 : op.equals(">") ? order > 0
                    : op.equals("<=") ? order <= 0 : order >= 0);
        } else if (op.equals("instanceof")) {
            return Boolean.valueOf(((Class) node.value_).isInstance(eval(node.left_, candidate, env)));
        } else if (op.equals("call")) {
            Object target = eval(node.left_, candidate, env);
            if (node.right_ == null) {
                String text = key(target);
                return (text == null) ? null
                        : node.value_.equals("toLowerCase") ? text.toLowerCase() : text.toUpperCase();
            }
            Object arg = eval(node.right_, candidate, env);
            if (node.value_.equals("startsWith")) {
                String text = key(target);
                return Boolean.valueOf(text != null && text.startsWith(key(arg)));
            }
            // Every one-argument method except startsWith reaches this contains test. So methods
            // that JDOQL defines, such as endsWith or containsKey, are not evaluated as such in
            // this stub: a String target has no elements and gives FALSE.
            for (Iterator it = elements(target).iterator(); it.hasNext();) {
                if (same(it.next(), arg)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
        Object value;
        Iterator steps = node.path_.iterator();
        String first = (String) steps.next();
        if (first.equals("this")) {
            value = candidate;
        } else if (variables_.containsKey(first)) {
            if (!env.containsKey(first)) {
                throw new Unbound(first);
            }
            value = env.get(first);
        } else {
            value = field(candidate, first);
        }
        while (steps.hasNext()) {
            value = field(value, (String) steps.next());
        }
        return value;
    }

    private static Object field(Object object, String field) {
        if (!(object instanceof ModelObject)) {
            return null;
        }
        ModelObject mo = (ModelObject) object;
        String name = field.endsWith("_") ? field.substring(0, field.length() - 1) : field;
        if (name.equals("guid")) {
            return mo.getGuid();
        }
        Map attributes = mo.getAllAttributes();
        Object value = attributes.get(name);
        if (value == null && name.startsWith("parent")) {
            value = attributes.get("parent");
        }
        return value;
    }

    private static Collection elements(Object value) {
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        } else if (value instanceof Collection) {
            return (Collection) value;
        }
        return new ArrayList();
    }

    private static String key(Object value) {
        if (value instanceof ModelObject) {
            return ((ModelObject) value).getGuid().toString();
        }
        return (value == null) ? null : value.toString();
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static boolean same(Object a, Object b) {
        String ka = key(a);
        String kb = key(b);
        return (ka == null) ? kb == null : ka.equals(kb);
    }

    private static void flatten(Node node, List terms) {
        if (node.op_.equals("&&")) {
            flatten(node.left_, terms);
            flatten(node.right_, terms);
        } else {
            terms.add(node);
        }
    }

    private static List tokenize(String text) throws InvalidParameterException {
        List tokens = new ArrayList();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'' || c == '"') {
                int end = text.indexOf(c, i + 1);
                if (end < 0) {
                    throw new InvalidParameterException("Unterminated literal in " + text);
                }
                tokens.add(new Token(text.substring(i + 1, end), true));
                i = end + 1;
            } else if (Character.isJavaIdentifierPart(c)) {
                int start = i;
                while (i < text.length() && Character.isJavaIdentifierPart(text.charAt(i))) {
                    i++;
                }
                tokens.add(new Token(text.substring(start, i), false));
            } else {
                String two = text.substring(i, Math.min(i + 2, text.length()));
                String symbol = (two.equals("==") || two.equals("!=") || two.equals("&&")
                        || two.equals("||") || two.equals("<=") || two.equals(">=")) ? two : String.valueOf(c);
                // In this stub, a lone +, -, *, / or % is refused as an unknown operator, while
                // JDOQL defines these arithmetic operators.
                if ("().,!<>".indexOf(symbol) < 0 && symbol.length() == 1) {
                    throw new InvalidParameterException("Unknown operator " + symbol + " in " + text);
                }
                tokens.add(new Token(symbol, false));
                i += symbol.length();
            }
        }
        return tokens;
    }

    private Token peek() {
        return (pos_ < tokens_.size()) ? (Token) tokens_.get(pos_) : new Token("", false);
    }

    private boolean accept(String symbol) {
        Token t = peek();
        if (!t.literal_ && t.text_.equals(symbol)) {
            pos_++;
            return true;
        }
        return false;
    }

    private void expect(String symbol) throws InvalidParameterException {
        if (!accept(symbol)) {
            throw new InvalidParameterException("Expected " + symbol + " but found " + peek().text_);
        }
    }

    private Node parseOr() throws InvalidParameterException {
        Node node = parseAnd();
        while (accept("||")) {
            node = new Node("||", node, parseAnd());
        }
        return node;
    }

    private Node parseAnd() throws InvalidParameterException {
        Node node = parseUnary();
        while (accept("&&")) {
            node = new Node("&&", node, parseUnary());
        }
        return node;
    }

    private Node parseUnary() throws InvalidParameterException {
        if (accept("!")) {
            return new Node("!", parseUnary(), null);
        }
        Node node = parsePrimary();
        if (accept("==")) {
            return new Node("==", node, parsePrimary());
        } else if (accept("!=")) {
            return new Node("!=", node, parsePrimary());
        } else if (accept("instanceof")) {
            StringBuffer name = new StringBuffer();
            do {
                name.append((name.length() == 0) ? "" : ".").append(peek().text_);
                pos_++;
            } while (accept("."));
            Node test = new Node("instanceof", node, null);
            test.value_ = modelClass(name.toString());
            return test;
        }
        for (int i = 0; i < RELATIONS.length; i++) {
            if (accept(RELATIONS[i])) {
                return new Node(RELATIONS[i], node, parsePrimary());
            }
        }
        return node;
    }

    private Node parsePrimary() throws InvalidParameterException {
        if (accept("(")) {
            Node node = parseOr();
            expect(")");
            return node;
        }
        Token t = peek();
        if (pos_ >= tokens_.size()) {
            throw new InvalidParameterException("Unexpected end of filter");
        }
        pos_++;
        if (t.literal_) {
            return Node.literal(t.text_);
        } else if (t.text_.equals("null")) {
            return Node.literal(null);
        } else if (Character.isDigit(t.text_.charAt(0))) {
            return Node.literal(t.text_);
        }
        Node node = new Node("path", null, null);
        node.path_.add(t.text_);
        while (accept(".")) {
            String name = peek().text_;
            pos_++;
            if (accept("(")) {
                Node call = new Node("call", node, (peek().text_.equals(")")) ? null : parseOr());
                call.value_ = name;
                expect(")");
                return call;
            }
            node.path_.add(name);
        }
        return node;
    }

    /**
     * A token of the filter; a literal is the text between its quotes.
     */
    static class Token {
        String text_;

        boolean literal_;

        Token(String text, boolean literal) {
            text_ = text;
            literal_ = literal;
        }

        public String toString() {
            return text_;
        }
    }

    /**
     * A node of the filter's tree.
     */
    static class Node {
        String op_;

        Node left_;

        Node right_;

        Object value_;

        List path_ = new ArrayList();

        Node(String op, Node left, Node right) {
            op_ = op;
            left_ = left;
            right_ = right;
        }

        static Node literal(Object value) {
            Node node = new Node("lit", null, null);
            node.value_ = value;
            return node;
        }
    }

    /**
     * Thrown when a variable is read before it is bound.
     */
    static class Unbound extends RuntimeException {
        private static final long serialVersionUID = 1L;

        String name_;

        Unbound(String name) {
            name_ = name;
        }
    }
}
