package com.seldelor.platform.logger;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

/**
 * Hands out named loggers. When the system property com.seldelor.LogFile names a file, the output
 * of every logger goes to that file as well.
 */
public class LogFactory {

    /**
     * The system property naming the log file.
     */
    public static final String LOG_FILE = "com.seldelor.LogFile";

    private static final String ROOT = "com.seldelor";

    private static String logFile_ = null;

    private LogFactory() {
    }

    /**
     * @return the logger named after the class
     */
    public static Logger getLogger(Class clazz) {
        return getLogger(clazz.getName());
    }

    /**
     * @return the logger of that name
     */
    public static synchronized Logger getLogger(String name) {
        String file = System.getProperty(LOG_FILE);
        if (file != null && !file.equals(logFile_)) {
            try {
                FileHandler handler = new FileHandler(file, true);
                handler.setFormatter(new SimpleFormatter());
                java.util.logging.Logger.getLogger(ROOT).addHandler(handler);
                logFile_ = file;
            } catch (IOException e) {
                java.util.logging.Logger.getLogger(ROOT).warning(e.toString());
            }
        }
        String full = name.startsWith(ROOT) ? name : ROOT + "." + name;
        return new Logger(java.util.logging.Logger.getLogger(full));
    }
}
