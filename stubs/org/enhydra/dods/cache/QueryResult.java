/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

import java.util.Vector;

/** Rows of a query: DOs (handles or shells), the shells still to load, duplicates skipped. */
public class QueryResult {
    public Vector DOs = new Vector();
    public Vector lazy = new Vector();
    public int skippedUnique = 0;
}
