package com.seldelor.proxy.api.edm;

import java.io.Serializable;
import java.util.List;

/**
 * A parsed query: the classes it reads, its domains, its where clause and its select list.
 */
public class QueryStmt implements Serializable {

    private static final long serialVersionUID = 1L;

    private List classes;

    private List domains;

    private QueryFilter where_clause;

    private List attribute_list;

    /**
     * @param classes the full names of the classes, or the view name
     * @param domains the domains
     * @param where_clause the where clause
     * @param attribute_list the QueryVars of the select list, empty for all
     */
    public QueryStmt(List classes, List domains, QueryFilter where_clause, List attribute_list) {
        this.classes = classes;
        this.domains = domains;
        this.where_clause = where_clause;
        this.attribute_list = attribute_list;
    }

    /**
     * @return the full names of the classes, or the view name
     */
    public List getClasses() {
        return classes;
    }

    /**
     * @return the domains
     */
    public List getDomains() {
        return domains;
    }

    /**
     * @return the where clause
     */
    public QueryFilter getWhere_clause() {
        return where_clause;
    }

    /**
     * @return the QueryVars of the select list, empty for all
     */
    public List getAttribute_list() {
        return attribute_list;
    }
}
