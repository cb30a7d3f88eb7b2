/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.statistics;

/**
 * Query counts and average times of one table, and its cache statistics: 0 the rows, 1 simple,
 * 2 complex and 3 multi-join queries.
 */
public class TableStatistics {
    private final CacheStatistics[] caches = {
        new CacheStatistics(), new CacheStatistics(), new CacheStatistics(), new CacheStatistics()};
    private int queryNum = 0;
    private int queryByOIdNum = 0;
    private int queryAverageTime = 0;
    private int queryByOIdAverageTime = 0;
    private int oidsTimed = 0;

    public CacheStatistics getCacheStatistics(int kind) {
        return caches[kind];
    }

    public synchronized void incrementQueryNum() {
        queryNum++;
    }

    public synchronized void incrementQueryByOIdNum() {
        queryByOIdNum++;
    }

    public synchronized void updateQueryAverageTime(int time) {
        queryAverageTime = queryNum == 0 ? time : (queryAverageTime * (queryNum - 1) + time) / queryNum;
    }

    /** Adds count lookups by id that took time ms together. */
    public synchronized void updateQueryByOIdAverageTime(int time, int count) {
        queryByOIdAverageTime = (queryByOIdAverageTime * oidsTimed + time) / (oidsTimed + count);
        oidsTimed += count;
    }

    public synchronized int getQueryByOIdAverageTime() {
        return queryByOIdAverageTime;
    }
}
