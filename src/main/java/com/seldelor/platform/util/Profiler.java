package com.seldelor.platform.util;

/**
 * Measures the time taken since it was made.
 */
public class Profiler {

    private long start_;

    /**
     * @param level the detail level of the statistics
     */
    public Profiler(int level) {
        start_ = System.currentTimeMillis();
    }

    /**
     * @return the text of the time taken by the named task since this profiler was made
     */
    public String collectStats(String task) {
        return task + " took " + (System.currentTimeMillis() - start_) + " ms";
    }
}
