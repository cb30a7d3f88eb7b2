/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.statistics;

/** How often one cache (rows, or one kind of query) was asked and could answer, and its size. */
public class CacheStatistics {
    private int accessNum = 0;
    private int hitsNum = 0;
    private int cacheSize = 0;

    public synchronized void incrementCacheAccessNum(int n) {
        accessNum += n;
    }

    public synchronized void incrementCacheHitsNum(int n) {
        hitsNum += n;
    }

    /** Share of the accesses that the cache answered, in percent. */
    public synchronized double getUsedPercents() {
        return accessNum == 0 ? 0 : 100.0 * hitsNum / accessNum;
    }

    public synchronized int getCacheSize() {
        return cacheSize;
    }

    public synchronized void setCacheSize(int size) {
        cacheSize = size;
    }
}
