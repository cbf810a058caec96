package com.seldelor.platform.util;

/**
 * Platform settings, read from system properties.
 */
public class Props {

    /**
     * The system property holding the port of the Jini lookup service.
     */
    public static final String JINI_UNICAST_DISCOVERY_PORT = "com.seldelor.jini.unicastDiscoveryPort";

    /**
     * The system property that turns the Jini services off when set to false.
     */
    public static final String SERVICES_ENABLED = "com.seldelor.servicesEnabled";

    private Props() {
    }

    /**
     * @return the port of the Jini lookup service, 4160 when the property is not set
     */
    public static int getJiniUnicastDiscoveryPort() {
        return Integer.getInteger(JINI_UNICAST_DISCOVERY_PORT, 4160).intValue();
    }

    /**
     * @return whether the Jini services are used; true unless the property says false
     */
    public static boolean getServicesEnabled() {
        return !"false".equalsIgnoreCase(System.getProperty(SERVICES_ENABLED));
    }
}
