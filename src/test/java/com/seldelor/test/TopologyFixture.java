package com.seldelor.test;

import com.seldelor.platform.jini.ServiceAccessor;
import com.seldelor.platform.util.Props;
import com.seldelor.topomgr.standin.TopologyManagerServer;

import java.io.File;
import java.net.ServerSocket;

/**
 * Starts the stand-in topology manager on a free loopback port with src/test/resources/topology.xml,
 * once per test JVM.
 */
public class TopologyFixture {

    private static int port_ = -1;

    /**
     * @return the port of the lookup service
     */
    public static synchronized int start() throws Exception {
        if (port_ < 0) {
            ServerSocket socket = new ServerSocket(0);
            port_ = socket.getLocalPort();
            socket.close();
            System.setProperty(Props.JINI_UNICAST_DISCOVERY_PORT, String.valueOf(port_));
            ServiceAccessor.setDefaultUnicastPort(port_);
            TopologyManagerServer.start(new File("src/test/resources/topology.xml").getPath());
        }
        return port_;
    }
}
