/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.logging;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Leveled log lines (0 emergency ... 3 error, 4 warning ... 7 debug). Lines up to warnings go to
 * standard error; the rest are dropped.
 */
public class LogChannel {
    private static final int threshold = 4;

    /**
     * The threshold is fixed in this stub; in DODS the logger's configuration decides which levels
     * are written.
     */
    public void write(int level, String message) {
        if (level <= threshold) {
            System.err.println("DODS[" + level + "] " + message);
        }
    }

    public PrintWriter getLogWriter(int level) {
        if (level <= threshold) {
            return new PrintWriter(System.err, true);
        }
        return new PrintWriter(Writer.nullWriter());
    }
}
