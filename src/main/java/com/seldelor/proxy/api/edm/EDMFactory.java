package com.seldelor.proxy.api.edm;

import java.util.Map;

/**
 * Hands out the translator of queries for the topology manager.
 */
public class EDMFactory {

    private EDMFactory() {
    }

    /**
     * @param views the views by name, or null
     * @param domains the domains by name, or null
     * @return the translator
     */
    public static EDMInterface getEDM(Map views, Map domains) {
        return new LocalEDM(views, domains);
    }
}
