/*
 * Parses a query string into a QueryStmt by recursive descent. parse first cuts off an optional
 * domain prefix. tokenize turns the rest into typed tokens ending in EOF, and the parse methods
 * read them through peek, next, accept and expect, which share the cursor pos_. The statement's
 * classes go into from_, or its view into view_, before its field paths are resolved, because
 * resolve and locate look fields up against them by reflection on the bean getters. parse resets
 * this state on each call and is synchronized, so calls on one instance run one at a time.
 */
package com.seldelor.proxy.api.edm.parser;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.proxy.api.edm.QueryFilter;
import com.seldelor.proxy.api.edm.QueryStmt;
import com.seldelor.proxy.api.edm.QueryVar;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses queries over the model classes and views. A query is either
 * <pre>
 * [domains:]Class[(condition)]
 * SELECT * | path, ... FROM [ONLY] Class, ... [WHERE condition]
 * </pre>
 * where a condition joins comparisons with and, or, && and ||, grouping to the right. A
 * comparison is an operand alone, or followed by ==, !=, &gt;, &gt;=, &lt;, &lt;=, is-null,
 * is-not-null, instanceof Class, NOT IN (literals), or [Class(condition)] on an array field; exists(array.field op
 * operand) is the same as the bracket form. An operand is a literal, upper(..) or lower(..), or a
 * field path, qualified by a class or view and a domain. Fields are the bean properties of the
 * model interfaces; the fields of views are not checked.
 */
public class QueryParser {

    /**
     * Characters that may not directly follow an identifier; for example "SELECT*" fails at the
     * star, while "SELECT *" parses.
     */
    private static final String SPECIAL = "*?$^{}\\";

    /**
     * Comparison token types padded with spaces, so oneOf matches only whole types: " EQ " is
     * found, while a type such as "E" would not be.
     */
    private static final String COMPARISONS = " EQ NE GT GE LT LE ";

    /**
     * Words matched without regard to case become tokens of these types, so "and" and "AND" both
     * join conditions; other words, including exists, upper, lower and is-null, stay ID tokens and
     * are recognized through Token.is.
     */
    private static final String[] KEYWORDS = {"SELECT", "FROM", "WHERE", "ONLY", "AND", "OR", "NOT",
            "IN", "INSTANCEOF"};

    /**
     * Maps short names to full class names; fullName accepts either side of the map.
     */
    private Map classes_;

    /**
     * Only the keys are read, as view names.
     */
    private Map views_;

    /**
     * Holds the tokens of the current query; it always ends with an EOF token, which peek falls
     * back to.
     */
    private List tokens_;

    /**
     * Index of the current token; next never moves it past the EOF token.
     */
    private int pos_;

    /**
     * The classes of the statement being parsed, empty for a view.
     */
    private List from_;

    /**
     * The view of the statement being parsed, or null.
     */
    private String view_;

    /**
     * @param classes the full names of the model classes by their short names
     * @param views the views by name
     * @param domains the domains by name; the domains of a query are patterns and are not
     *        checked against them
     */
    public QueryParser(Map classes, Map views, Map domains) {
        // Null maps become empty ones, so later lookups need no null checks.
        classes_ = (classes == null) ? new HashMap() : classes;
        views_ = (views == null) ? new HashMap() : views;
    }

    /**
     * @return the statement of the query
     * @throws QueryException when the query cannot be parsed; the message tells why
     */
    public synchronized QueryStmt parse(String query) throws QueryException {
        // A query of only whitespace counts as empty.
        if (query == null || query.trim().length() == 0) {
            throw new QueryException("The query is null or empty.");
        }
        List domains = new ArrayList();
        int start = 0;
        // Only a non-SELECT query may carry a domain prefix. A colon ends it only when it comes
        // before any '(', quote or '=', so a colon inside the condition is left to the tokenizer;
        // a backslash skips the next character, so an escaped colon stays in a domain. For
        // "dev,test:Host(name == 'a')" the colon is at index 8, the domains are dev and test, and
        // parsing starts at index 9.
        if (!query.trim().toUpperCase().startsWith("SELECT")) {
            for (int i = 0; i < query.length(); i++) {
                char c = query.charAt(i);
                if (c == '\\') {
                    i++;
                } else if (c == '(' || c == '"' || c == '\'' || c == '=') {
                    break;
                } else if (c == ':') {
                    domains = domains(query.substring(0, i), i);
                    start = i + 1;
                    break;
                }
            }
        }
        // Passing start as the offset keeps token positions relative to the whole query, so error
        // positions count the prefix too.
        tokens_ = tokenize(query.substring(start), start);
        // The cursor, classes and view are instance fields and would otherwise keep the previous
        // query's values.
        pos_ = 0;
        from_ = new ArrayList();
        view_ = null;
        List attributes = new ArrayList();
        QueryFilter where = (peek().type_.equals("SELECT")) ? parseSelect(domains, attributes)
                : parseClassStatement(domains);
        // Rejects anything left after a complete statement; for example "Host(a == 1))" fails at
        // the second ')'.
        expect("EOF");
        // The filter may be the empty QueryFilter(null, null, null) of a statement without a
        // condition; domains are set on it only when given.
        if (!domains.isEmpty()) {
            where.setDomains(domains);
        }
        // The class names are those of from_ in FROM order, then the view if there is one.
        List classes = new ArrayList();
        for (int i = 0; i < from_.size(); i++) {
            classes.add(((Class) from_.get(i)).getName());
        }
        if (view_ != null) {
            classes.add(view_);
        }
        return new QueryStmt(classes, domains, where, attributes);
    }

    /**
     * Splits the prefix at unescaped commas. The loop runs one step past the end with a made-up
     * comma, so the last domain is added too. A backslash takes the next character literally,
     * except a trailing one, which is kept itself. A blank piece, as in ":Host" or "a,,b:Host",
     * throws with the colon's position; "a\,b:Host" gives the one domain "a,b".
     */
    private static List domains(String prefix, int colon) throws QueryException {
        List domains = new ArrayList();
        StringBuffer domain = new StringBuffer();
        for (int i = 0; i <= prefix.length(); i++) {
            char c = (i < prefix.length()) ? prefix.charAt(i) : ',';
            if (c == '\\' && i + 1 < prefix.length()) {
                domain.append(prefix.charAt(++i));
            } else if (c == ',') {
                String name = domain.toString().trim();
                if (name.length() == 0) {
                    throw new QueryException("The ID token was expected, but the COLON token was found."
                            + position(colon));
                }
                domains.add(name);
                domain.setLength(0);
            } else {
                domain.append(c);
            }
        }
        return domains;
    }

    /**
     * The first next() consumes SELECT. The select paths are only collected here and resolved
     * after FROM, because resolving needs from_ or view_ to be set. ONLY is accepted and has no
     * effect. Each FROM name is added to from_ as a class or, when it names a view, becomes view_,
     * a later view replacing an earlier one. Without WHERE the filter is empty, and "SELECT *"
     * leaves the attributes empty.
     */
    private QueryFilter parseSelect(List domains, List attributes) throws QueryException {
        next();
        List paths = new ArrayList();
        if (peek().type_.equals("STAR")) {
            next();
        } else {
            paths.add(parsePath());
            while (accept("COMMA")) {
                paths.add(parsePath());
            }
        }
        expect("FROM");
        accept("ONLY");
        do {
            String name = parseName();
            String full = statementClass(name, domains);
            if (full == null) {
                view_ = name;
            } else {
                from_.add(modelClass(full));
            }
        } while (accept("COMMA"));
        for (int i = 0; i < paths.size(); i++) {
            attributes.add(resolve(null, (List) paths.get(i)));
        }
        return accept("WHERE") ? parseExpr() : new QueryFilter(null, null, null);
    }

    /**
     * A bare name such as "Host" gives the empty filter; empty parentheses, "Host()", give the
     * variable for the statement class or view itself, because isExpressionStart is false for ')'.
     */
    private QueryFilter parseClassStatement(List domains) throws QueryException {
        String name = parseName();
        String full = statementClass(name, domains);
        QueryVar self;
        if (full == null) {
            view_ = name;
            self = new QueryVar(null, name, "", null);
        } else {
            Class c = modelClass(full);
            from_.add(c);
            self = new QueryVar(null, full, "", c);
        }
        if (!accept("LPAREN")) {
            return new QueryFilter(null, null, null);
        }
        QueryFilter where = isExpressionStart(peek()) ? parseExpr() : self;
        expect("RPAREN");
        return where;
    }

    /**
     * @return the full name of the statement class, or null when the name is a view
     */
    private String statementClass(String name, List domains) throws QueryException {
        // Views are tried first, so a name in both maps is read as a view; a view with domains is
        // rejected.
        if (views_.containsKey(name)) {
            if (!domains.isEmpty()) {
                throw new QueryException("Only model classes are supported with domains. The " + name
                        + " view is not a model class.");
            }
            return null;
        }
        String full = fullName(name);
        if (full != null) {
            return full;
        }
        // When only the first dotted segment is a known class, the message names its full name
        // with the rest appended; with Host mapped to pkg.Host, "Host.x" reports "pkg.Host.x".
        String first = name.split("\\.")[0];
        if (!first.equals(name) && fullName(first) != null) {
            throw new QueryException("For the statement class: " + fullName(first)
                    + name.substring(first.length()) + " is not found.");
        }
        throw new QueryException("The " + name + " class is not found.");
    }

    /**
     * Conditions group to the right with no precedence between and and or: "a == 1 or b == 2 and c
     * == 3" becomes or(a == 1, and(b == 2, c == 3)).
     */
    private QueryFilter parseExpr() throws QueryException {
        QueryFilter left = parseUnary();
        if (accept("AND")) {
            return new QueryFilter(left, "and", parseExpr());
        } else if (accept("OR")) {
            return new QueryFilter(left, "or", parseExpr());
        }
        return left;
    }

    private QueryFilter parseUnary() throws QueryException {
        if (accept("LPAREN")) {
            QueryFilter inner = parseExpr();
            expect("RPAREN");
            return inner;
        } else if (peek().is("exists") && peek(1).type_.equals("LPAREN")) {
            return parseExists();
        }
        return parseComparison();
    }

    private QueryFilter parseComparison() throws QueryException {
        Object left = parseOperand();
        Token t = peek();
        // The operator's source text, such as "==", goes into the filter rather than its type
        // "EQ".
        if (oneOf(COMPARISONS, t)) {
            next();
            Object right = parseOperand();
            checkTypes(left, right);
            return new QueryFilter(left, t.text_, right);
        } else if (t.is("is-null") || t.is("is-not-null")) {
            next();
            return new QueryFilter(t.is("is-null") ? "is null" : "is not null", left);
        } else if (accept("INSTANCEOF")) {
            // The class after instanceof is taken as written and not checked against the class
            // map.
            return new QueryFilter(left, "instanceof", parseName());
        } else if (accept("NOT")) {
            expect("IN");
            expect("LPAREN");
            QueryFilter any = new QueryFilter(left, "==", parseOperand());
            while (accept("COMMA")) {
                any = new QueryFilter(any, "or", new QueryFilter(left, "==", parseOperand()));
            }
            expect("RPAREN");
            return new QueryFilter("!", any);
        } else if (accept("LBRACKET")) {
            return parseBracket(left);
        }
        // A bare field path with no operator after it is the condition itself.
        return (QueryFilter) left;
    }

    /**
     * Literals keep their text without quotes and are not converted; upper and lower count as
     * functions only when '(' follows and wrap one operand. An ID followed by ':' is a domain, so
     * "prod:Host.name" resolves Host.name in domain prod.
     */
    private Object parseOperand() throws QueryException {
        Token t = peek();
        if (t.type_.equals("STRING") || t.type_.equals("NUMBER")) {
            next();
            return new QueryFilter.Literal(t.text_);
        } else if ((t.is("upper") || t.is("lower")) && peek(1).type_.equals("LPAREN")) {
            next();
            next();
            Object inner = parseOperand();
            expect("RPAREN");
            return new QueryFilter(t.is("upper") ? "Upper" : "Lower", inner);
        }
        String domain = null;
        if (t.type_.equals("ID") && peek(1).type_.equals("COLON")) {
            domain = t.text_;
            next();
            next();
        }
        return resolve(domain, parsePath());
    }

    private QueryFilter parseExists() throws QueryException {
        // next() consumes exists. The fields after the start class are walked until the first
        // whose getter returns an array; the path up to it forms the array variable and the rest
        // is resolved on the element type. For Host.items.count with items returning Item[], the
        // array path is "items" and the inner variable is Item's "count". An operator is required:
        // when none follows, expect("EQ") throws. If no field is an array, the loop ends and the
        // error below is thrown.
        next();
        expect("LPAREN");
        List path = parsePath();
        Object[] found = locate(path);
        if (found == null) {
            throw new QueryException("The array [] operator is used for a non-array class.");
        }
        Class c = (Class) found[0];
        List fields = (List) found[1];
        for (int i = 0; i < fields.size(); i++) {
            Class type = fieldType(c, (String) fields.get(i));
            if (type == null) {
                throw notFound((String) fields.get(i), c);
            }
            if (type.isArray()) {
                QueryVar array = new QueryVar(null, ((Class) found[0]).getName(),
                        join(fields.subList(0, i + 1)), type);
                Class element = type.getComponentType();
                QueryVar inner = field(null, element, fields.subList(i + 1, fields.size()));
                Token op = oneOf(COMPARISONS, peek()) ? next() : expect("EQ");
                Object right = parseOperand();
                checkTypes(inner, right);
                expect("RPAREN");
                return new QueryFilter(array, new QueryFilter.ArrayContains(element.getName()),
                        new QueryFilter(inner, op.text_, right));
            }
            c = type;
        }
        throw new QueryException("The " + join(path) + " field is not an array. The exists operator cannot be used.");
    }

    private QueryFilter parseBracket(Object left) throws QueryException {
        // Brackets work only in class statements and only after a field path whose type is an
        // array; the name inside must be the element class, by short or full name.
        if (view_ != null || !(left instanceof QueryVar)) {
            throw new QueryException("The array [] operator is used for a non-array class.");
        }
        QueryVar array = (QueryVar) left;
        if (array.getType() == null || !array.getType().isArray()) {
            String path = array.getPath();
            throw new QueryException(path.substring(path.lastIndexOf('.') + 1)
                    + " field is not an array. The [] operator cannot be used.");
        }
        String name = parseName();
        String full = fullName(name);
        if (full == null) {
            throw new QueryException("The " + name + " class is not found.");
        }
        Class element = array.getType().getComponentType();
        if (!full.equals(element.getName())) {
            throw new QueryException(name + " does not match the parent class: " + element.getName());
        }
        expect("LPAREN");
        // The condition in brackets is parsed with from_ holding only the element class, so its
        // bare field names resolve against the element; from_ is put back afterwards, and an
        // exception on the way leaves the swap until parse resets from_. Empty parentheses, as in
        // "items[Item()]", give the element variable.
        List outer = from_;
        from_ = new ArrayList();
        from_.add(element);
        QueryFilter inner = isExpressionStart(peek()) ? parseExpr()
                : new QueryVar(null, element.getName(), "", element);
        from_ = outer;
        expect("RPAREN");
        expect("RBRACKET");
        return new QueryFilter(array, new QueryFilter.ArrayContains(element.getName()), inner);
    }

    private void checkTypes(Object left, Object right) throws QueryException {
        // Only one pairing is rejected: a field whose type is a model object compared with a
        // literal; every other pairing passes.
        if (left instanceof QueryVar && right instanceof QueryFilter.Literal) {
            Class type = ((QueryVar) left).getType();
            if (type != null && ModelObject.class.isAssignableFrom(type)) {
                throw new QueryException("The type of the left operand: " + ((QueryVar) left).getClassName()
                        + " is not compatible with that of the right operand: " + right + ".");
            }
        }
    }

    /**
     * @return the reference to the field path, for the class or view it names or for a class of
     *         the statement
     */
    private QueryVar resolve(String domain, List path) throws QueryException {
        // In a view statement every path belongs to the view and gets a null type, since view
        // fields are not checked. Otherwise a path starting with a view name refers to that view,
        // with the rest as its field path.
        if (view_ != null) {
            return new QueryVar(domain, view_, join(path), null);
        }
        if (views_.containsKey(path.get(0))) {
            return new QueryVar(domain, (String) path.get(0), join(path.subList(1, path.size())), null);
        }
        Object[] found = locate(path);
        return field(domain, (Class) found[0], (List) found[1]);
    }

    /**
     * @return the class a path starts from and the fields of the path after it
     */
    private Object[] locate(List path) throws QueryException {
        // The longest prefix that names a class wins, so with Host mapped to pkg.Host both
        // "pkg.Host.name" and "Host.name" start at pkg.Host with the field name. A path that is
        // all class name has no field and fails. Otherwise the first class in from_ that has the
        // first segment as a property is the start, with the whole path as fields; failing that,
        // the error names the first class of from_.
        for (int k = path.size(); k > 0; k--) {
            String full = fullName(join(path.subList(0, k)));
            if (full != null) {
                if (k == path.size()) {
                    throw new QueryException("The \"" + join(path) + "\" field is not found in the "
                            + statementClassName() + " class.");
                }
                return new Object[]{modelClass(full), path.subList(k, path.size())};
            }
        }
        for (int i = 0; i < from_.size(); i++) {
            if (fieldType((Class) from_.get(i), (String) path.get(0)) != null) {
                return new Object[]{from_.get(i), path};
            }
        }
        throw notFound((String) path.get(0), (Class) from_.get(0));
    }

    private QueryVar field(String domain, Class c, List fields) throws QueryException {
        // Each field's getter type becomes the class the next field is looked up on; the variable
        // keeps the start class and the full dotted path, and its type is that of the last field,
        // or the start class itself when there are no fields.
        Class type = c;
        for (int i = 0; i < fields.size(); i++) {
            Class next = fieldType(type, (String) fields.get(i));
            if (next == null) {
                throw notFound((String) fields.get(i), type);
            }
            type = next;
        }
        return new QueryVar(domain, c.getName(), join(fields), type);
    }

    private QueryException notFound(String field, Class c) {
        // When the missing name is itself a class name, the message shows the full class name
        // instead.
        String name = (fullName(field) == null) ? field : fullName(field);
        return new QueryException("The " + name + " field is not found in the " + c.getName() + " class.");
    }

    private String statementClassName() {
        return (view_ != null) ? view_ : ((Class) from_.get(0)).getName();
    }

    /**
     * @return the type of the bean property of the class, or null when it has none
     */
    static Class fieldType(Class c, String field) {
        // getMethods covers inherited public methods too. Methods named get... or is... with no
        // parameters count, except getClass, and the rest of the name is decapitalized the
        // JavaBeans way: getHostName gives hostName and getURL stays URL. The first match wins, an
        // is prefix counts whatever the return type, and a method named just get or is fails the
        // length check.
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            int prefix = name.startsWith("get") ? 3 : (name.startsWith("is") ? 2 : 0);
            if (prefix > 0 && name.length() > prefix && methods[i].getParameterTypes().length == 0
                    && !name.equals("getClass")
                    && Introspector.decapitalize(name.substring(prefix)).equals(field)) {
                return methods[i].getReturnType();
            }
        }
        return null;
    }

    private String fullName(String name) {
        // Takes a short name to its full name; a full name already among the values comes back as
        // is; anything else gives null.
        if (classes_.containsKey(name)) {
            return (String) classes_.get(name);
        }
        return classes_.containsValue(name) ? name : null;
    }

    private Class modelClass(String full) throws QueryException {
        try {
            // A class that cannot be loaded becomes a QueryException.
            return Class.forName(full);
        } catch (ClassNotFoundException e) {
            throw new QueryException("The " + full + " class is not found.");
        }
    }

    private static String join(List parts) {
        // Joins with dots; an empty list gives "".
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < parts.size(); i++) {
            text.append(i == 0 ? "" : ".").append(parts.get(i));
        }
        return text.toString();
    }

    private String parseName() throws QueryException {
        return join(parsePath());
    }

    private List parsePath() throws QueryException {
        // A path is one or more IDs separated by dots; a keyword such as "in" cannot be a segment,
        // since it is not tokenized as an ID.
        List path = new ArrayList();
        path.add(expect("ID").text_);
        while (accept("DOT")) {
            path.add(expect("ID").text_);
        }
        return path;
    }

    private static boolean isExpressionStart(Token t) {
        // Tokens that can begin a condition; anything else, such as ')', means the parentheses are
        // empty.
        return oneOf(" ID STRING NUMBER LPAREN ", t);
    }

    private static boolean oneOf(String types, Token t) {
        return types.indexOf(" " + t.type_ + " ") >= 0;
    }

    private Token peek() {
        return peek(0);
    }

    private Token peek(int ahead) {
        // Positions past the end give the last token, EOF, so lookahead never runs off the list.
        return (Token) tokens_.get(Math.min(pos_ + ahead, tokens_.size() - 1));
    }

    private Token next() {
        Token t = peek();
        // Stays on EOF once there, so reading at the end keeps returning EOF.
        pos_ = Math.min(pos_ + 1, tokens_.size() - 1);
        return t;
    }

    private boolean accept(String type) {
        if (peek().type_.equals(type)) {
            next();
            return true;
        }
        return false;
    }

    private Token expect(String type) throws QueryException {
        Token t = peek();
        if (!t.type_.equals(type)) {
            // The message gives the expected and found types and the 1-based position of the found
            // token.
            throw new QueryException("The " + type + " token was expected, but the " + t.type_
                    + " token was found." + position(t.position_));
        }
        return next();
    }

    private static String position(int index) {
        // Token positions are 0-based; the message shows them 1-based.
        return ", at character position:" + (index + 1);
    }

    /**
     * A string runs from a quote to the next quote of the same kind with no escapes, so that quote
     * cannot appear inside. Numbers take digits and dots, so 1.2.3 is one NUMBER, and a leading
     * minus is not part of a number. Identifiers take letters, digits, '_' and a '-' followed by a
     * letter, so "is-not-null" is one word but "a-1" stops before the '-'.
     */
    private static List tokenize(String text, int offset) throws QueryException {
        List tokens = new ArrayList();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int at = offset + i;
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '"' || c == '\'') {
                int end = text.indexOf(c, i + 1);
                if (end < 0) {
                    throw new QueryException("The string literal is not closed." + position(at));
                }
                tokens.add(new Token("STRING", text.substring(i + 1, end), at));
                i = end + 1;
            } else if (Character.isDigit(c)) {
                int start = i;
                while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token("NUMBER", text.substring(start, i), at));
            } else if (Character.isLetter(c) || c == '_') {
                int start = i;
                while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_'
                        || (text.charAt(i) == '-' && i + 1 < text.length() && Character.isLetter(text.charAt(i + 1))))) {
                    i++;
                }
                if (i < text.length() && SPECIAL.indexOf(text.charAt(i)) >= 0) {
                    throw new QueryException("Special characters are not allowed within normal identifiers."
                            + position(offset + i));
                }
                String word = text.substring(start, i);
                String type = "ID";
                for (int k = 0; k < KEYWORDS.length; k++) {
                    if (KEYWORDS[k].equalsIgnoreCase(word)) {
                        type = KEYWORDS[k];
                    }
                }
                tokens.add(new Token(type, word, at));
            } else {
                // Two-character symbols come before their one-character prefixes in the table, so
                // ">=" is read as GE and not as GT followed by '='. A lone '=', '!', '&' or '|'
                // matches nothing and is rejected.
                String two = text.substring(i, Math.min(i + 2, text.length()));
                String[][] symbols = {{"==", "EQ"}, {"!=", "NE"}, {">=", "GE"}, {"<=", "LE"}, {"&&", "AND"},
                        {"||", "OR"}, {">", "GT"}, {"<", "LT"}, {"(", "LPAREN"}, {")", "RPAREN"},
                        {"[", "LBRACKET"}, {"]", "RBRACKET"}, {",", "COMMA"}, {".", "DOT"}, {":", "COLON"},
                        {"*", "STAR"}};
                String[] symbol = null;
                for (int k = 0; k < symbols.length && symbol == null; k++) {
                    if (two.startsWith(symbols[k][0])) {
                        symbol = symbols[k];
                    }
                }
                if (symbol == null) {
                    throw new QueryException("The " + c + " operator is not known." + position(at));
                }
                tokens.add(new Token(symbol[1], symbol[0], at));
                i += symbol[0].length();
            }
        }
        // Every token list ends with EOF at the position just past the text.
        tokens.add(new Token("EOF", "", offset + text.length()));
        return tokens;
    }

    /**
     * A token of the query.
     */
    static class Token {
        /**
         * A keyword or symbol name from the tables, or ID, STRING, NUMBER or EOF.
         */
        String type_;

        /**
         * The source text: string literals without their quotes, keywords and names in their
         * written case.
         */
        String text_;

        /**
         * 0-based index into the whole query, domain prefix included.
         */
        int position_;

        Token(String type, String text, int position) {
            type_ = type;
            text_ = text;
            position_ = position;
        }

        boolean is(String word) {
            // Only ID tokens match, ignoring case, so words that are not keywords, such as exists,
            // can be tested.
            return type_.equals("ID") && text_.equalsIgnoreCase(word);
        }
    }
}
