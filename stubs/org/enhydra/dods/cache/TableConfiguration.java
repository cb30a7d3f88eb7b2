/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

/** How a table is cached and queried; every limit is off and lazy loading is off. */
public class TableConfiguration {
    public Integer getQueryTimeLimit() {
        return null;
    }

    public boolean isLazyLoading() {
        return false;
    }

    public boolean isCaseSensitive() {
        return false;
    }

    public int getFullCacheCountLimit() {
        return 0;
    }

    public int getMaxExecuteTime() {
        return 0;
    }
}
