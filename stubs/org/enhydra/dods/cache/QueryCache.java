/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.enhydra.dods.statistics.CacheStatistics;
import org.enhydra.dods.statistics.TableStatistics;

/**
 * The cache of one table, at caching level 2: its rows (DataStruct copies by cache handle) and
 * its queries' results (by database and SQL text). A committed change of a row updates the row
 * and drops the queries that held it or whose conditions it meets; queries with OR, parentheses,
 * ordering or matches (complex, multi-join) are all dropped, since their conditions are not kept.
 */
public class QueryCache {
    private static final Map<String, QueryCache> tables = new HashMap<String, QueryCache>();

    private final Map<String, CoreDataStruct> rows = new HashMap<String, CoreDataStruct>();
    private final Map<String, QueryCacheItem> simple = new HashMap<String, QueryCacheItem>();
    private final Map<String, QueryCacheItem> complex = new HashMap<String, QueryCacheItem>();
    private final Map<String, QueryCacheItem> multiJoin = new HashMap<String, QueryCacheItem>();
    private final TableConfiguration configuration = new TableConfiguration();
    private final TableStatistics statistics = new TableStatistics();

    public static synchronized QueryCache forTable(String table) {
        QueryCache cache = tables.get(table.toUpperCase());
        if (cache == null) {
            cache = new QueryCache();
            tables.put(table.toUpperCase(), cache);
        }
        return cache;
    }

    public TableConfiguration getTableConfiguration() {
        return configuration;
    }

    public TableStatistics getStatistics() {
        return statistics;
    }

    public CacheStatistics getCacheAdministration(int kind) {
        return statistics.getCacheStatistics(kind);
    }

    /**
     * Always 2 in this stub, unlike DODS, where the caching level comes from the table's cache
     * configuration.
     */
    public int getLevelOfCaching() {
        return 2;
    }

    public boolean isFull() {
        return false;
    }

    public double getCachePercentage() {
        return -1;
    }

    public synchronized Map getCacheContent() {
        return new HashMap<String, CoreDataStruct>(rows);
    }

    public synchronized CoreDataStruct getDataStructByHandle(String cacheHandle) {
        return rows.get(cacheHandle);
    }

    /** Keeps a copy of a row just read from the database. */
    public synchronized void addDataStruct(CoreDataStruct row) {
        try {
            rows.put(row.get_CacheHandle(), row.copy());
            statistics.getCacheStatistics(0).setCacheSize(rows.size());
        } catch (DatabaseManagerException e) {
            // a row without id is not cached
        }
    }

    /** A row was inserted or updated. */
    public synchronized void updateDataStruct(CoreDataStruct row) {
        drop(row);
        addDataStruct(row);
    }

    /** A row was deleted. */
    public synchronized void removeDataStruct(CoreDataStruct row) {
        drop(row);
        statistics.getCacheStatistics(0).setCacheSize(rows.size());
    }

    private void drop(CoreDataStruct row) {
        String handle = row.get_OId().toString();
        try {
            rows.remove(row.get_CacheHandle());
        } catch (DatabaseManagerException e) {
            // a row without id is not cached
        }
        for (Iterator<QueryCacheItem> it = simple.values().iterator(); it.hasNext();) {
            QueryCacheItem item = it.next();
            if (item.getDatabase().equals(row.get_Database()) && (item.handles.contains(handle) || item.matches(row))) {
                it.remove();
            }
        }
        complex.clear();
        multiJoin.clear();
        counts();
    }

    private void counts() {
        statistics.getCacheStatistics(1).setCacheSize(simple.size());
        statistics.getCacheStatistics(2).setCacheSize(complex.size());
        statistics.getCacheStatistics(3).setCacheSize(multiJoin.size());
    }

    public QueryCacheItem newQueryCacheItemInstance(String database) {
        return new QueryCacheItem(database);
    }

    private static String key(String database, String queryId) {
        return database + "\n" + queryId;
    }

    private synchronized void add(Map<String, QueryCacheItem> queries, QueryCacheItem item) {
        queries.put(key(item.getDatabase(), item.getQueryId()), item);
        counts();
    }

    public void addSimpleQuery(QueryCacheItem item) { add(simple, item); }
    public void addComplexQuery(QueryCacheItem item) { add(complex, item); }
    public void addMultiJoinQuery(QueryCacheItem item) { add(multiJoin, item); }

    public synchronized QueryCacheItem getSimpleQueryCacheItem(String db, String queryId) { return simple.get(key(db, queryId)); }
    public synchronized QueryCacheItem getComplexQueryCacheItem(String db, String queryId) { return complex.get(key(db, queryId)); }
    public synchronized QueryCacheItem getMultiJoinQueryCacheItem(String db, String queryId) { return multiJoin.get(key(db, queryId)); }

    public QueryResult getSimpleQueryResults(String db, String queryId, int limit, int maxRows) {
        return results(simple, db, queryId, limit, maxRows, false);
    }

    public QueryResult getSimpleQueryResults(String db, String queryId, int limit, int maxRows, boolean unique) {
        return results(simple, db, queryId, limit, maxRows, unique);
    }

    public QueryResult getComplexQueryResults(String db, String queryId, int limit, int maxRows) {
        return results(complex, db, queryId, limit, maxRows, false);
    }

    public QueryResult getComplexQueryResults(String db, String queryId, int limit, int maxRows, boolean unique) {
        return results(complex, db, queryId, limit, maxRows, unique);
    }

    public QueryResult getMultiJoinQueryResults(String db, String queryId, int limit, int maxRows) {
        return results(multiJoin, db, queryId, limit, maxRows, false);
    }

    public QueryResult getMultiJoinQueryResults(String db, String queryId, int limit, int maxRows, boolean unique) {
        return results(multiJoin, db, queryId, limit, maxRows, unique);
    }

    /**
     * The cached object ids of a query, without database prefix; at most limit of them (0: all),
     * counting the rows read from the database, which maxRows (0: none) caps.
     */
    private synchronized QueryResult results(Map<String, QueryCacheItem> queries, String db, String queryId,
            int limit, int maxRows, boolean unique) {
        QueryCacheItem item = queries.get(key(db, queryId));
        if (item == null) {
            return null;
        }
        QueryResult result = new QueryResult();
        Set<String> seen = new HashSet<String>();
        int read = 0;
        for (String handle : item.handles) {
            if ((limit > 0 && result.DOs.size() >= limit) || (maxRows > 0 && read >= maxRows)) {
                break;
            }
            read++;
            if (unique && !seen.add(handle)) {
                result.skippedUnique++;
            } else {
                result.DOs.add(handle);
            }
        }
        return result;
    }
}
