/*
 * Parses a query and writes its JDOQL form into the caller's buffers: the root class, domains,
 * selected attributes, filter and variable declarations. translate walks the where clause
 * recursively and emits JDOQL text, calling declare whenever a class or array element needs a
 * variable. One declarations list is shared across the whole walk, so variable names stay unique.
 * jdoName maps model class names to their Jdo classes.
 */
package com.seldelor.proxy.api.edm;

import com.seldelor.proxy.api.edm.parser.QueryException;
import com.seldelor.proxy.api.edm.parser.QueryParser;
import com.ibm.cdb.api.server.ApiLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Translates queries into the JDOQL of the topology manager: a field is the attribute name
 * followed by an underscore, the first class of the query is the candidate class, and each other
 * class, and each array element, is a declared variable of its Jdo class.
 */
public class LocalEDM implements EDMInterface {

    private static final String MODEL_PACKAGE = "com.seldelor.platform.model.";

    private static final String JDO_PACKAGE = "com.seldelor.topomgr.jdo.";

    private Map views;

    private Map domains;

    /**
     * @param views the views by name, or null
     * @param domains the domains by name, or null
     */
    public LocalEDM(Map views, Map domains) {
        this.views = views;
        this.domains = domains;
    }

    public void getLocalQueryString(String query, StringBuffer filter, StringBuffer varDecl,
            StringBuffer root, List domains, Map attribs) throws QueryException {
        // The parser gets the domains field, not the domains parameter, which only receives
        // output.
        QueryStmt stmt = new QueryParser(ApiLookup.getMap(), views, this.domains).parse(query);
        String rootClass = (String) stmt.getClasses().get(0);
        root.append(rootClass);
        domains.addAll(stmt.getDomains());
        for (Iterator it = stmt.getAttribute_list().iterator(); it.hasNext();) {
            QueryVar attribute = (QueryVar) it.next();
            attribs.put(attribute.getPath(), attribute.getClassName());
        }
        Map variables = new HashMap();
        // The candidate class is "this", so its fields need no qualifier.
        variables.put(rootClass, "this");
        List declarations = new ArrayList();
        // A where clause that is only a class or field reference is not a condition and adds
        // nothing to the filter.
        if (!(stmt.getWhere_clause() instanceof QueryVar)) {
            filter.append(translate(stmt.getWhere_clause(), variables, declarations));
        }
        // Declarations are joined with "; ", for example "ComputerSystemJdo v0; OperatingSystemJdo
        // v1" with full package names.
        for (int i = 0; i < declarations.size(); i++) {
            varDecl.append(i == 0 ? "" : "; ").append(declarations.get(i));
        }
    }

    private static String translate(Object node, Map variables, List declarations) {
        if (node == null) {
            return "";
        } else if (node instanceof QueryVar) {
            QueryVar var = (QueryVar) node;
            String name = (String) variables.get(var.getClassName());
            // The first reference to a class other than the root declares a new variable for it,
            // and later references reuse that variable.
            if (name == null) {
                name = declare(var.getClassName(), variables, declarations);
            }
            if (var.getPath().length() == 0) {
                return name;
            }
            // Each field gets a trailing underscore: path "host.name" becomes "host_.name_", or
            // "v0.host_.name_" on variable v0.
            String fields = var.getPath().replaceAll("\\.", "_.") + "_";
            return name.equals("this") ? fields : name + "." + fields;
        } else if (node instanceof QueryFilter.Literal) {
            return "\"" + ((QueryFilter.Literal) node).getValue() + "\"";
        } else if (node instanceof String) {
            String full = (String) ApiLookup.getMap().get(node);
            return jdoName((full == null) ? (String) node : full);
        }
        QueryFilter q = (QueryFilter) node;
        String left = translate(q.getLeft(), variables, declarations);
        Object op = q.getOp();
        if (q.isUnary()) {
            if (op.equals("is null")) {
                return "(" + left + " == null)";
            } else if (op.equals("is not null")) {
                return "(" + left + " != null)";
            } else if (op.equals("!")) {
                return "!" + left;
            }
            // Any other unary operator except "Upper" lowers the case.
            return left + (op.equals("Upper") ? ".toUpperCase()" : ".toLowerCase()");
        } else if (op == null) {
            return "";
        } else if (op instanceof QueryFilter.ArrayContains) {
            String element = ((QueryFilter.ArrayContains) op).getClassName();
            // The element variable is added to a copy of the map, so only the right operand sees
            // it. It is still added to the shared declarations.
            Map inner = new HashMap(variables);
            String name = declare(element, inner, declarations);
            return "(" + left + ".contains(" + name + ") && "
                    + translate(q.getRight(), inner, declarations) + ")";
        }
        String jdoOp = op.equals("and") ? "&&" : (op.equals("or") ? "||" : op.toString());
        return "(" + left + " " + jdoOp + " " + translate(q.getRight(), variables, declarations) + ")";
    }

    private static String declare(String className, Map variables, List declarations) {
        // Names follow the declaration count: the first is v0, the second v1.
        String name = "v" + declarations.size();
        declarations.add(jdoName(className) + " " + name);
        variables.put(className, name);
        return name;
    }

    private static String jdoName(String className) {
        // "com.seldelor.platform.model.topology.sys.LPAR" becomes
        // "com.seldelor.topomgr.jdo.topology.sys.LPARJdo".
        String name = className.startsWith(MODEL_PACKAGE) ? className.substring(MODEL_PACKAGE.length())
                : className;
        return JDO_PACKAGE + name + "Jdo";
    }
}
