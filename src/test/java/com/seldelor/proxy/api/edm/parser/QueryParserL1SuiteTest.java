package com.seldelor.proxy.api.edm.parser;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs QueryParserL1Test, which ships with the parser.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({QueryParserL1Test.class})
public class QueryParserL1SuiteTest {
}
