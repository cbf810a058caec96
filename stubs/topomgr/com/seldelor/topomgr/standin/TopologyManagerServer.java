/*
 * Stand-in: the topology manager server is not in this code. This program is its small
 * replacement: the Jini lookup service (reggie, in this JVM, on loopback) and the topology manager
 * service over a topology file (see README).
 */
package com.seldelor.topomgr.standin;

import com.seldelor.platform.util.Props;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.jini.config.ConfigurationFile;

import com.sun.jini.reggie.TransientRegistrarImpl;
import com.sun.jini.start.LifeCycle;

/**
 * Starts the lookup service on the port of Props.getJiniUnicastDiscoveryPort() and the topology
 * manager service over a topology file, which joins it.
 */
public class TopologyManagerServer {

    /**
     * The servers started: the exported objects are held only weakly by the Jini runtime, so
     * these strong references keep them answering.
     */
    private static List running_ = new ArrayList();

    private LookupService lookup_;

    private TopologyManagerStandIn service_;

    /**
     * Usage: TopologyManagerServer topology-file
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: TopologyManagerServer topology-file");
            System.exit(2);
        }
        start(args[0]);
        System.out.println("Topology manager stand-in ready on localhost:"
                + Props.getJiniUnicastDiscoveryPort());
    }

    /**
     * Starts the lookup service, then the topology manager service.
     * 
     * @return the running server
     */
    public static TopologyManagerServer start(String topologyFile) throws Exception {
        TopologyManagerServer server = new TopologyManagerServer();
        int port = Props.getJiniUnicastDiscoveryPort();
        server.lookup_ = new LookupService(port);
        server.service_ = new TopologyManagerStandIn(topologyFile);
        server.service_.join(port);
        synchronized (running_) {
            running_.add(server);
        }
        return server;
    }

    /**
     * The lookup service, without security manager, codebase or multicast.
     */
    static class LookupService extends TransientRegistrarImpl {

        LookupService(int port) throws Exception {
            super(new ConfigurationFile(new StringReader(
                    "import java.net.NetworkInterface;\n"
                    + "import net.jini.core.discovery.LookupLocator;\n"
                    + "import net.jini.jeri.BasicILFactory;\n"
                    + "import net.jini.jeri.BasicJeriExporter;\n"
                    + "import net.jini.jeri.tcp.TcpServerEndpoint;\n"
                    + "com.sun.jini.reggie {\n"
                    + "  unicastDiscoveryHost = \"localhost\";\n"
                    + "  initialUnicastDiscoveryPort = " + port + ";\n"
                    + "  initialMemberGroups = new String[] {};\n"
                    + "  initialLookupGroups = new String[] {};\n"
                    + "  initialLookupLocators = new LookupLocator[] {};\n"
                    + "  multicastInterfaces = new NetworkInterface[] {};\n"
                    + "  serverExporter = new BasicJeriExporter("
                    + "TcpServerEndpoint.getInstance(\"localhost\", 0), new BasicILFactory());\n"
                    + "}\n"
                    + "net.jini.discovery.LookupDiscovery {\n"
                    + "  multicastInterfaces = new NetworkInterface[] {};\n"
                    + "}\n"), null), new LifeCycle() {
                public boolean unregister(Object impl) {
                    return true;
                }
            });
        }
    }
}
