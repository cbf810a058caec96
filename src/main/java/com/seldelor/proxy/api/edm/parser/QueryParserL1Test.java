/*
 * Tests the query parser by parsing query strings and comparing the printed WHERE tree, the SELECT
 * attribute list or the error message with expected text. Each test builds a QueryParser from the
 * ApiLookup map plus two local maps: vmap, whose keys test1, test2 and test3 act as view names,
 * and dmap, whose keys domainA, domainB and domainC act as domain names. Positive cases go through
 * parse(), which also feeds the same string to the EDM local-query conversion for printed output
 * only. Negative cases call parser.parse directly and match a substring of the QueryException
 * message.
 */
package com.seldelor.proxy.api.edm.parser;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.edm.EDMFactory;
import com.seldelor.proxy.api.edm.EDMInterface;
import com.seldelor.proxy.api.edm.QueryFilter;
import com.seldelor.proxy.api.edm.QueryStmt;
import com.ibm.cdb.api.server.ApiLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import junit.framework.TestCase;

public class QueryParserL1Test extends TestCase 
{
	/**
	 * Static, so each constructor call replaces the logger shared by all test instances.
	 */
	private static Logger log_ = null;

    public QueryParserL1Test(String testName)
    {
        super(testName);
		// The log file property is set before getLogger is called, so it is already present during
		// that call if the logging library reads it there.
		System.setProperty("com.seldelor.LogFile", "/tmp/api.log");
        log_ = LogFactory.getLogger("QueryParserL1Test");
    }

	/**
	 * Runs the full parse() check, WHERE assertion included, and then compares the attribute
	 * list's string form, for example "[Var: ...ComputerSystem.name]". The string concatenation
	 * turns a null list into "null" instead of throwing.
	 */
	private void parseAttrs(QueryParser p, String str, String expected, String expectedAttrs) throws Exception
	{
		QueryStmt qs = parse(p, str, expected);
		assertEquals(expectedAttrs, ""+qs.getAttribute_list());
	}

	/**
	 * A QueryException from p.parse is not caught here, so it reaches the test's outer catch and
	 * fails the test. Only the WHERE tree is asserted, and the statement is returned for further
	 * checks.
	 */
	private QueryStmt parse(QueryParser p, String str, String expected) throws Exception
	{
		System.out.println("parsing: "+str);
		QueryStmt qs = p.parse(str);
		QueryFilter qf = qs.getWhere_clause();
		// A statement with no WHERE still has a non-null filter that prints as "Q(, , )" (see
		// the first two cases of test1). A null result would only match an expected null.
		String res = (qf!=null)?qf.toString():null;
		System.out.println("result: "+res);

		try {
			// Second, independent conversion of the same query text through the EDM layer; its
			// outputs are printed and never asserted.
			EDMInterface edm = EDMFactory.getEDM(null, null);
			StringBuffer qbuf = new StringBuffer();
			StringBuffer varDecl = new StringBuffer();
			StringBuffer rootBuf = new StringBuffer();
			ArrayList domains = new ArrayList();
			LinkedHashMap attribs = new LinkedHashMap();
			// The buffers, list and map are out-parameters that getLocalQueryString fills for the
			// prints below.
			edm.getLocalQueryString(str, qbuf, varDecl, rootBuf, domains, attribs);
			String root = rootBuf.toString();
			String jdoQuery = qbuf.toString();
			String jdoVarDecl = varDecl.toString();
			System.out.println("root:"+root);
			System.out.println("genQuery:"+jdoQuery);
			System.out.println("genVarDecl:"+jdoVarDecl);
			System.out.println("domains:"+domains);
			System.out.println("attribs:"+attribs);
			// The null check guards the loop even though domains was created non-null just above.
			for (int i=0; domains!=null && i<domains.size(); i++)
				System.out.println("domain["+i+"]:"+domains.get(i));
		}
		catch (Throwable tt) {
			System.out.println("re-parse exception:"+tt);
			tt.printStackTrace();
		}

		// The assertion comes after the EDM block, so the printed output for a query is complete
		// even when the comparison then fails.
		assertEquals(expected, res);
		return qs;
	}

	/**
	 * Positive cases share one parser instance. The outer catch turns an unexpected exception into
	 * a failure; a failed assertEquals throws an Error, not an Exception, so it passes through
	 * with its own message.
	 */
	public void test1()
	{
		System.out.println("test1");
        try {
			// Each key maps to the map itself. The cases here depend only on the keys being
			// present as view names.
			HashMap vmap = new HashMap();
			vmap.put("test1", vmap);
			vmap.put("test2", vmap);
			vmap.put("test3", vmap);
			// Domain names that the domain-prefix cases below refer to.
			HashMap dmap = new HashMap();
			dmap.put("domainA", dmap);
			dmap.put("domainB", dmap);
			dmap.put("domainC", dmap);
			QueryParser parser = new QueryParser(ApiLookup.getMap(), vmap, dmap);
	
			// A bare class name gives the same empty filter as SELECT * with no WHERE.
			parse(parser, "SELECT * FROM ComputerSystem",
			"Q(, , )");

			parse(parser, "ComputerSystem",
			"Q(, , )");

			// ONLY is accepted before the first class of the FROM list. testNegative1 shows that it
			// is rejected before a second class.
			parse(parser, "SELECT * FROM ONLY OracleInstance WHERE port == 23",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\")");

			parse(parser, "SELECT * FROM OracleInstance, BindAddress WHERE OracleInstance.port == 23 AND BindAddress.portNumber == 25",
			"Q(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\"), and, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"25\"))");

			// Unqualified port is resolved against the single FROM class.
			parse(parser, "SELECT * FROM OracleInstance WHERE port == 23",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\")");

			// The select list does not affect the WHERE tree; the same filter as the previous case
			// is expected.
			parse(parser, "SELECT port FROM OracleInstance WHERE port == 23",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\")");

			// With two FROM classes the WHERE operands are qualified, and the unqualified select
			// item port still parses.
			parse(parser, "SELECT port FROM OracleInstance, BindAddress WHERE OracleInstance.port == 23 AND BindAddress.portNumber == 25",
			"Q(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\"), and, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"25\"))");

			parse(parser, "SELECT OracleInstance.port FROM OracleInstance, BindAddress WHERE OracleInstance.port == 23 AND BindAddress.portNumber == 25",
			"Q(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\"), and, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"25\"))");

			// Class(condition) is shorthand for SELECT * FROM Class WHERE condition and gives the
			// same tree as the case at 101.
			parse(parser, "OracleInstance(port == 23)",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\")");

			// Empty parentheses yield the class variable itself, not the empty Q(, , ) of a query
			// without conditions.
			parse(parser, "com.seldelor.platform.model.topology.app.db.oracle.OracleInstance()",
			"Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance");

			parse(parser, "com.seldelor.platform.model.topology.app.db.oracle.OracleInstance(com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port == 99)",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"99\")");

			// A fully qualified field of a different class is accepted inside OracleInstance(...)
			// and resolved against that other class, OracleDatabase.
			parse(parser, "com.seldelor.platform.model.topology.app.db.oracle.OracleInstance(com.seldelor.platform.model.topology.app.db.oracle.OracleDatabase.DBName == 99)",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleDatabase.DBName, ==, \"99\")");

			// A quoted string compared with port is accepted and kept as the literal "abc"; no
			// type check applies in this case.
			parse(parser, "com.seldelor.platform.model.topology.app.db.oracle.OracleInstance(port > \"abc\")",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, >, \"abc\")");

			// Fields of a view from vmap are not checked and are printed as view.field, here
			// test1.x.
			parse(parser, "test1(x == 12)",
			"Q(Var: test1.x, ==, \"12\")");

			// upper and lower become unary QU nodes around each operand.
			parse(parser, "test1(upper(x) == lower(abc))",
			"Q(QU(Upper, Var: test1.x), ==, QU(Lower, Var: test1.abc))");

			// || is printed as or, and a bare field with no comparison is allowed as an operand of
			// a view condition.
			parse(parser, "test1(xyzzy || foo)",
			"Q(Var: test1.xyzzy, or, Var: test1.foo)");

			// is-null and is-not-null become unary QU nodes, not binary Q nodes.
			parse(parser, "OracleInstance(port is-null)",
			"QU(is null, Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port)");

			parse(parser, "OracleInstance(port is-not-null)",
			"QU(is not null, Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port)");

			// Array-contains form. The class in brackets must be the element type of the array
			// field; testNegative1 shows the error otherwise.
			parse(parser, "OracleInstance(backgroundProcesses[OracleBackgroundProcess(name == \"PMON\")])",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.backgroundProcesses, [class: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess, array contains], Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess.name, ==, \"PMON\"))");

			// exists() over a dotted path into an array field must produce the same tree as the
			// bracket syntax above.
			parse(parser, "SELECT * FROM OracleInstance WHERE exists(backgroundProcesses.name == \"PMON\")",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.backgroundProcesses, [class: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess, array contains], Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess.name, ==, \"PMON\"))");

			// Numeric literals are printed quoted, such as "1521", in the same way as string
			// literals.
			parse(parser, "BindAddress(portNumber >= 1521 and portNumber <= 1521)",
			"Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, >=, \"1521\"), and, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, <=, \"1521\"))");

			// The expected tree is a and (b or c), so this parser does not bind AND tighter than
			// OR; mixed chains group to the right. The next case must give the same string with
			// explicit parentheses, and the one after shows that only leading parentheses produce
			// (a and b) or c. A change to precedence must update all three.
			parse(parser, "BindAddress(portNumber >= 1521 and portNumber <= 1521 or portNumber == 1521)",
			"Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, >=, \"1521\"), and, Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, <=, \"1521\"), or, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"1521\")))");

			parse(parser, "BindAddress(portNumber >= 1521 and (portNumber <= 1521 or portNumber == 1521))",
			"Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, >=, \"1521\"), and, Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, <=, \"1521\"), or, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"1521\")))");

			parse(parser, "BindAddress((portNumber >= 1521 and portNumber <= 1521) or portNumber == 1521)",
			"Q(Q(Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, >=, \"1521\"), and, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, <=, \"1521\")), or, Q(Var: com.seldelor.platform.model.topology.net.BindAddress.portNumber, ==, \"1521\"))");

			parse(parser, "OracleInstance(backgroundProcesses[OracleBackgroundProcess(name is-null)])",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.backgroundProcesses, [class: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess, array contains], QU(is null, Var: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess.name))");

			// The right operand can be a view field, printed as a variable and not as a literal.
			parse(parser, "OracleInstance(name == test1.name)",
			"Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.name, ==, Var: test1.name)");

			// Repeats the case at 131 after many other parses on the same parser, so a result that
			// depended on earlier parses would show up here.
			parse(parser, "test1(upper(x) == lower(abc))",
			"Q(QU(Upper, Var: test1.x), ==, QU(Lower, Var: test1.abc))");

			// domains
			parse(parser, "domainA:OracleInstance(port == 23)",
			"Q:domainA:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\")");

			// && is printed as and. A domain-qualified operand prints as Var:
			// domainB:<class>.<field> inside a statement of a different domain.
			parse(parser, "domainA:OracleInstance(port == 23 && port == domainB:OracleInstance.port)",
			"Q:domainA:(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\"), and, Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, Var: domainB:com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port))");

			// domainB:port with no class resolves port against the statement class OracleInstance.
			parse(parser, "domainA:OracleInstance(port == 23 && domainB:port == 12)",
			"Q:domainA:(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"23\"), and, Q(Var: domainB:com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"12\"))");

			// In the Java literal "\\.*" the query text is \.*; the backslash escape is dropped,
			// and the domain prints as .*.
			parse(parser, "\\.*:OracleInstance(port == domainA:OracleInstance.port)",
			"Q:.*:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, Var: domainA:com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port)");

			// A wildcard is accepted in the domain prefix of the statement. testNegative1 shows
			// that the same domain* is rejected inside an operand, where only plain identifiers are
			// allowed.
			parse(parser, "domain*:OracleInstance(port == 1521)",
			"Q:domain*:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1521\")");

			// Braces and the characters ? $ ^ inside them are kept verbatim in the printed domain.
			parse(parser, "{domainA?$^}:OracleInstance(port == 1521)",
			"Q:{domainA?$^}:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1521\")");

			// The space after the comma is not kept. The domain list prints joined by bare commas,
			// and a case below shows that a newline between names is tolerated the same way.
			parse(parser, "domainA, domainB:OracleInstance(port == 1521)",
			"Q:domainA,domainB:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1521\")");

			parse(parser, "domainA, domainB, domainC:OracleInstance(port == 1521)",
			"Q:domainA,domainB,domainC:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1521\")");

			parse(parser, "domainA, \ndomainB:OracleInstance(port == port)",
			"Q:domainA,domainB:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port)");

			// Each backslash-escaped parenthesis and bracket prints without its backslash, giving
			// .*(foo)[abc-def]domainA.
			parse(parser, "\\.*\\(foo\\)\\[abc-def\\]domainA:OracleInstance(port == 1)",
			"Q:.*(foo)[abc-def]domainA:(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1\")");


			// array
			parse(parser, "select * from Collection where exists( members.guid == \"xyzzy\")",
			"Q(Var: com.seldelor.platform.model.topology.core.Collection.members, [class: com.seldelor.platform.model.ModelObject, array contains], Q(Var: com.seldelor.platform.model.ModelObject.guid, ==, \"xyzzy\"))");

			// Each exists() gives its own array-contains node, and the two are joined by and.
			parse(parser, "select * from Collection where exists( members.guid == \"foo\") && exists(members.guid == \"bar\")",
			"Q(Q(Var: com.seldelor.platform.model.topology.core.Collection.members, [class: com.seldelor.platform.model.ModelObject, array contains], Q(Var: com.seldelor.platform.model.ModelObject.guid, ==, \"foo\")), and, Q(Var: com.seldelor.platform.model.topology.core.Collection.members, [class: com.seldelor.platform.model.ModelObject, array contains], Q(Var: com.seldelor.platform.model.ModelObject.guid, ==, \"bar\")))");

			// A qualified array path may be compared with a field of another FROM class; the right
			// side stays a ComputerSystem variable.
			parse(parser, "select * from ComputerSystem, Collection where exists( Collection.members.guid== ComputerSystem.guid )",
			"Q(Var: com.seldelor.platform.model.topology.core.Collection.members, [class: com.seldelor.platform.model.ModelObject, array contains], Q(Var: com.seldelor.platform.model.ModelObject.guid, ==, Var: com.seldelor.platform.model.topology.sys.ComputerSystem.guid))");

			parse(parser, "select * from DataPermission where DataPermission.permissionName== \"foo\"",
			"Q(Var: com.seldelor.platform.model.topology.process.DataPermission.permissionName, ==, \"foo\")");
			
			// references
			parse(parser, "select * from Relationship where source == target",
			"Q(Var: com.seldelor.platform.model.topology.core.Relationship.source, ==, Var: com.seldelor.platform.model.topology.core.Relationship.target)");

			// The right side of instanceof stays the bare name Solaris and is not expanded to a
			// qualified class.
			parse(parser, "select * from ComputerSystem where OSInstalled instanceof Solaris",
			"Q(Var: com.seldelor.platform.model.topology.sys.ComputerSystem.OSInstalled, instanceof, Solaris)");

			// Single-quoted literals print with double quotes. The dotted path through the
			// non-array reference OSRunning stays one variable, unlike the array paths above.
			parse(parser, "select * from ComputerSystem where OSRunning.guid == 'xyzzy'",
			"Q(Var: com.seldelor.platform.model.topology.sys.ComputerSystem.OSRunning.guid, ==, \"xyzzy\")");

			// NOT IN
			parse(parser, "SELECT * FROM OracleInstance WHERE port NOT IN ( 1, 2, 3 )",
			"QU(!, Q(Q(Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"1\"), or, Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"2\")), or, Q(Var: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port, ==, \"3\")))");

		} catch (Exception e) {
			System.out.println("test1 exception:"+e);
			e.printStackTrace();
            fail("error: test failed");
		}
	}

	/**
	 * Each invalid query sits in its own try. fail() throws an Error that neither
	 * catch(QueryException) nor the outer catch(Exception) handles, so a query that parses without
	 * error fails the test. Messages are matched by indexOf, so the expected text is a substring
	 * of the message.
	 */
	public void testNegative1()
	{
		System.out.println("testNegative1");
        try {
			HashMap vmap = new HashMap();
			vmap.put("test1", vmap);
			vmap.put("test2", vmap);
			vmap.put("test3", vmap);
			HashMap dmap = new HashMap();
			dmap.put("domainA", dmap);
			dmap.put("domainB", dmap);
			dmap.put("domainC", dmap);
			QueryParser parser = new QueryParser(ApiLookup.getMap(), vmap, dmap);
	
			try {
				parser.parse("OracleInstance(portX == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: portX field is not found , found:"+ex, ex.getMessage().indexOf("portX field is not found") != -1);
			}

			try {
				// The single = sits at character 20 of the query when counting from 0 (14 letters
				// of OracleInstance, then the parenthesis, port and a space), so the reported
				// position 21 counts from 1.
				parser.parse("OracleInstance(port = 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The = operator is not known., at character position:21, found:"+ex, ex.getMessage().indexOf("The = operator is not known., at character position:21") != -1);
			}
			try {
				// A bare unknown field without a comparison is still checked against the class.
				parser.parse("OracleInstance(portX)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: portX field is not found, found:"+ex, ex.getMessage().indexOf("portX field is not found") != -1);
			}
			try {
				parser.parse("OracleInstanceX(port == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: OracleInstanceX class is not found, found:"+ex, ex.getMessage().indexOf("OracleInstanceX class is not found") != -1);
			}
			try {
				// The empty string and null at 295 both give the same "null or empty" message.
				parser.parse("");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: query is null or empty, found:"+ex, ex.getMessage().indexOf("query is null or empty") != -1);
			}
			try {
				parser.parse(null);
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: query is null or empty, found:"+ex, ex.getMessage().indexOf("query is null or empty") != -1);
			}
			try {
				// A query has to begin with an identifier; a leading parenthesis is rejected
				// before any field lookup.
				parser.parse("(portX == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: ID token was expected, but the LPAREN token"+ex, ex.getMessage().indexOf("ID token was expected, but the LPAREN token") != -1);
			}
			try {
				parser.parse("OracleInstance(.)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: RPAREN token was expected, but the DOT token"+ex, ex.getMessage().indexOf("RPAREN token was expected, but the DOT token") != -1);
			}
			try {
				// & followed by = is not read as an operator, so it is reported as an unknown &
				// operator.
				parser.parse("OracleInstance(port &= foo)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: & operator is not known"+ex, ex.getMessage().indexOf("& operator is not known") != -1);
			}
			try {
				// Here foo must be rejected, while test1 accepts test1(xyzzy || foo). Fields of
				// model classes are validated, but fields of the view names registered in vmap are
				// not.
				parser.parse("OracleInstance(port || foo)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: foo field is not found, found:"+ex, ex.getMessage().indexOf("foo field is not found") != -1);
			}
			try {
				// Fields inside the bracketed condition are validated against the element class.
				parser.parse("OracleInstance(backgroundProcesses[OracleBackgroundProcess(nameX == \"PMON\")])");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: nameX field is not found, found:"+ex, ex.getMessage().indexOf("nameX field is not found") != -1);
			}
			try {
				parser.parse("OracleInstance(backgroundProcesses[OracleInstance(name == \"PMON\")])");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: OracleInstance does not match the parent class: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess, found:"+ex, ex.getMessage().indexOf("OracleInstance does not match the parent class: com.seldelor.platform.model.topology.app.db.oracle.OracleBackgroundProcess") != -1);
			}
			try {
				// The inner name field is not an array, so a nested bracket on it is rejected
				// before FoobarX is looked up.
				parser.parse("OracleInstance(backgroundProcesses[OracleBackgroundProcess(name[FoobarX(blah == \"PMON\")])])");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: name field is not an array. The [] operator cannot be used., found:"+ex, ex.getMessage().indexOf("name field is not an array. The [] operator cannot be used.") != -1);
			}
			try {
				// Brackets on a view field are rejected because a view has no array fields.
				parser.parse("test1(backgroundProcesses[OracleBackgroundProcess(name == \"PMON\")])");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The array [] operator is used for a non-array class, found:"+ex, ex.getMessage().indexOf("The array [] operator is used for a non-array class") != -1);
			}
			try {
				// The bracket must be closed before the closing parenthesis.
				parser.parse("OracleInstance(backgroundProcesses[OracleBackgroundProcess(name == \"PMON\"))");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: RBRACKET token was expected, but the RPAREN token was found, found:"+ex, ex.getMessage().indexOf("RBRACKET token was expected, but the RPAREN token was found") != -1);
			}	
			try {
				// The closing parenthesis is missing, but the error reported concerns the class
				// name used as a field.
				parser.parse("com.seldelor.platform.model.topology.app.db.oracle.OracleInstance(com.seldelor.platform.model.topology.app.db.oracle.OracleInstance == 99");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: \"com.seldelor.platform.model.topology.app.db.oracle.OracleInstance\" field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance, found:"+ex, ex.getMessage().indexOf("\"com.seldelor.platform.model.topology.app.db.oracle.OracleInstance\" field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance") != -1);
			}
			try {
				parser.parse("com.seldelor.platform.model.topology.app.db.oracle.OracleInstance(com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.fooX == 99");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: fooX field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance, found:"+ex, ex.getMessage().indexOf("fooX field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance") != -1);
			}
			try {
				// * is one of the special characters that are not allowed in a plain identifier.
				parser.parse("OracleInstance(X*X == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: Special characters are not allowed within normal identifiers, found:"+ex, ex.getMessage().indexOf("Special characters are not allowed within normal identifiers") != -1);
			}
			try {
				// A dotted name before the parentheses is taken as a class name,
				// OracleInstance.port, and not as a class plus a field.
				parser.parse("OracleInstance.port(port == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: For the statement class: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port is not found, found:"+ex, ex.getMessage().indexOf("For the statement class: com.seldelor.platform.model.topology.app.db.oracle.OracleInstance.port is not found") != -1);
			}
			try {
				// Without a colon, a domain name is looked up as a class.
				parser.parse("domainA(port == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The domainA class is not found, found:"+ex, ex.getMessage().indexOf("The domainA class is not found") != -1);
			}
			try {
				// A view with a domain prefix is rejected. A case below shows that this check comes
				// before the field check, since the error is the same with the unknown portX.
				parser.parse("domainA:test1(port == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: Only model classes are supported with domains. The test1 view is not a model class, found:"+ex, ex.getMessage().indexOf("Only model classes are supported with domains. The test1 view is not a model class") != -1);
			}
			try {
				parser.parse("domainA:OracleInstance(portX == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: portX field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance, found:"+ex, ex.getMessage().indexOf("portX field is not found in the com.seldelor.platform.model.topology.app.db.oracle.OracleInstance") != -1);
			}
			try {
				// Only the text before the colon is the domain; domainB.OracleInstance is then
				// looked up as a class name.
				parser.parse("domainA:domainB.OracleInstance(port == 12)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The domainB.OracleInstance class is not found, found:"+ex, ex.getMessage().indexOf("The domainB.OracleInstance class is not found") != -1);
			}
			try {
				// Wildcards are allowed only in the statement's domain prefix; inside an operand,
				// domain* is an invalid identifier.
				parser.parse("OracleInstance(port == domain*:OracleInstance.port)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: Special characters are not allowed within normal identifiers, found:"+ex, ex.getMessage().indexOf("Special characters are not allowed within normal identifiers") != -1);
			}
			try {
				// A colon with no domain name before it is a syntax error.
				parser.parse(":OracleInstance(port == domainA:port)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The ID token was expected, but the COLON token was found, found:"+ex, ex.getMessage().indexOf("The ID token was expected, but the COLON token was found") != -1);
			}

			try {
				parser.parse("domainA:test1(portX == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: Only model classes are supported with domains. The test1 view is not a model class, found:"+ex, ex.getMessage().indexOf("Only model classes are supported with domains. The test1 view is not a model class") != -1);
			}

			// invalid data
			try {
				// Same input as the case at 301, matched against the longer message text.
				parser.parse("(portX == 23)");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: ID token was expected, but the LPAREN token was found, found:"+ex, ex.getMessage().indexOf("ID token was expected, but the LPAREN token was found") != -1);
			}

			//attrs
			try {
				// Select-list fields are validated against the FROM class.
				parser.parse("SELECT portX, portNumber FROM OracleInstance");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: portX field is not found, found:"+ex, ex.getMessage().indexOf("portX field is not found") != -1);
			}

			try {
				// Here the message names Db2Server as the type of the left operand, and comparing
				// it with a string literal is rejected; a scalar field compared with a string is
				// accepted at 125.
				parser.parse("SELECT * FROM Db2Server where host == \"foo\"");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The type of the left operand: com.seldelor.platform.model.topology.app.db.db2.Db2Server is not compatible with that of the right operand:, found:"+ex, ex.getMessage().indexOf("The type of the left operand: com.seldelor.platform.model.topology.app.db.db2.Db2Server is not compatible with that of the right operand") != -1);
			}

			try {
				// ONLY is accepted only before the first FROM class; a second ONLY is a syntax
				// error.
				parser.parse("SELECT * FROM ONLY Db2Server, ONLY ComputerSystem");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The ID token was expected, but the ONLY token was found.:, found:"+ex, ex.getMessage().indexOf("The ID token was expected, but the ONLY token was found.") != -1);
			}

			// test embedded one to one
			try {
				// A path of type names is not resolved as fields; IpInterface is reported as a
				// field missing from ComputerSystem.
				parser.parse("SELECT * FROM ComputerSystem WHERE ComputerSystem.IpInterface.IpAddress.dotNotation=='203.0.113.101'");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: com.seldelor.platform.model.topology.net.IpInterface field is not found in the com.seldelor.platform.model.topology.sys.ComputerSystem class.:, found:"+ex, ex.getMessage().indexOf("com.seldelor.platform.model.topology.net.IpInterface field is not found in the com.seldelor.platform.model.topology.sys.ComputerSystem class") != -1);
			}

		} catch (Exception e) {
			System.out.println("testNegative1 exception:"+e);
			e.printStackTrace();
            fail("error: test failed");
		}
	}

	/**
	 * Queries without WHERE still give the empty Q(, , ) filter; each SELECT item becomes a
	 * qualified variable in the attribute list.
	 */
	public void testAttrs()
	{
		System.out.println("testAttrs1");
        try {
			HashMap vmap = new HashMap();
			vmap.put("test1", vmap);
			vmap.put("test2", vmap);
			vmap.put("test3", vmap);
			HashMap dmap = new HashMap();
			dmap.put("domainA", dmap);
			dmap.put("domainB", dmap);
			dmap.put("domainC", dmap);
			QueryParser parser = new QueryParser(ApiLookup.getMap(), vmap, dmap);

			parseAttrs(parser, "select name from ComputerSystem",
			"Q(, , )",
			"[Var: com.seldelor.platform.model.topology.sys.ComputerSystem.name]");

			parseAttrs(parser, "select ComputerSystem.name from ComputerSystem",
			"Q(, , )",
			"[Var: com.seldelor.platform.model.topology.sys.ComputerSystem.name]");
	
			// Qualified and unqualified items can be mixed, and the list keeps the SELECT order.
			parseAttrs(parser, "select ComputerSystem.name, guid, numCPUs from ComputerSystem",
			"Q(, , )",
			"[Var: com.seldelor.platform.model.topology.sys.ComputerSystem.name, Var: com.seldelor.platform.model.topology.sys.ComputerSystem.guid, Var: com.seldelor.platform.model.topology.sys.ComputerSystem.numCPUs]");

			try {
				// SID is not a field of ComputerSystem, the only FROM class.
				parser.parse("select SID from ComputerSystem");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The SID field is not found, found:"+ex, ex.getMessage().indexOf("The SID field is not found") != -1);
			}

			try {
				// Qualifying SID with a class that is not in the FROM list gives the same
				// not-found message.
				parser.parse("select OracleInstance.SID from ComputerSystem");
				fail ("should have failed");
			} catch (QueryException ex) {
				assertTrue("expected: The SID field is not found, found:"+ex, ex.getMessage().indexOf("The SID field is not found") != -1);
			}


		} catch (Exception e) {
			System.out.println("testAttrs1 exception:"+e);
			e.printStackTrace();
            fail("error: testAttrs failed");
		}
	}

}
