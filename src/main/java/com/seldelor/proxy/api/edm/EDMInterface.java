package com.seldelor.proxy.api.edm;

import com.seldelor.proxy.api.edm.parser.QueryException;

import java.util.List;
import java.util.Map;

/**
 * Translates queries for a data model.
 */
public interface EDMInterface {

    /**
     * Translates a query into what TopologyManager.find takes. The query's own literals are
     * carried into the filter.
     * 
     * @param query the query
     * @param filter receives the JDOQL filter
     * @param varDecl receives the declared variables
     * @param root receives the full name of the class the query finds
     * @param domains receives the domains of the query
     * @param attribs receives the selected attributes: field path to full class name
     * @throws QueryException when the query cannot be parsed
     */
    public void getLocalQueryString(String query, StringBuffer filter, StringBuffer varDecl,
            StringBuffer root, List domains, Map attribs) throws QueryException;
}
