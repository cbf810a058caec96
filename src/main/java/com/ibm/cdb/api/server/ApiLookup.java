/*
 * Builds, once and lazily, a map from each model interface's short name to its full class name.
 * getMap looks up every classpath root holding the model package, reading the entries of jar roots
 * or walking directory roots through scan, and passes each path to add. add loads the class and
 * keeps it only if it is an interface extending ModelObject. scan and add write straight into the
 * shared static map, so they rely on getMap creating it first, under its lock.
 */
package com.ibm.cdb.api.server;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.ModelObject;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Names of the model classes that the API offers.
 */
public class ApiLookup {

    private static final Logger logger = LogFactory.getLogger(ApiLookup.class);

    private static final String MODEL_PATH = "com/seldelor/platform/model/";

    private static Map map_ = null;

    private ApiLookup() {
    }

    /**
     * @return the full name of every model interface by its short name
     */
    public static synchronized Map getMap() {
        // The map is assigned before scanning, so if scanning fails partway, the partial map is
        // kept and never rebuilt.
        if (map_ == null) {
            map_ = new HashMap();
            try {
                Enumeration roots = ApiLookup.class.getClassLoader().getResources(MODEL_PATH);
                while (roots.hasMoreElements()) {
                    URL root = (URL) roots.nextElement();
                    if (root.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (Enumeration e = jar.entries(); e.hasMoreElements();) {
                            add(((JarEntry) e.nextElement()).getName());
                        }
                    } else {
                        // Directory URLs are percent-encoded, so decoding turns "%20" back into a
                        // space before File reads the path.
                        File dir = new File(URLDecoder.decode(root.getPath(), "UTF-8"));
                        scan(dir, MODEL_PATH);
                    }
                }
            } catch (Exception e) {
                logger.error(e.toString(), e);
            }
        }
        return map_;
    }

    private static void scan(File dir, String path) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                // The path keeps the jar-style slash prefix, so add handles directory and jar
                // entries alike.
                scan(files[i], path + files[i].getName() + "/");
            } else {
                add(path + files[i].getName());
            }
        }
    }

    private static void add(String entry) {
        // Jar roots list every entry in the jar, so this skips paths outside the package,
        // non-class files and nested classes.
        if (!entry.startsWith(MODEL_PATH) || !entry.endsWith(".class") || entry.indexOf('$') >= 0) {
            return;
        }
        // Drops the six characters of ".class": "com/seldelor/platform/model/a/B.class" becomes
        // "com.seldelor.platform.model.a.B", stored under key "B".
        String name = entry.substring(0, entry.length() - 6).replace('/', '.');
        try {
            Class c = Class.forName(name);
            if (c.isInterface() && ModelObject.class.isAssignableFrom(c)) {
                // Interfaces with the same short name in different subpackages share one key; the
                // last one added wins.
                map_.put(name.substring(name.lastIndexOf('.') + 1), name);
            }
        } catch (ClassNotFoundException e) {
            logger.error(e.toString(), e);
        }
    }
}
