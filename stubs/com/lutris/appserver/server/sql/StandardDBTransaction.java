/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.TransactionCache;

/**
 * A transaction of one logical database. Pending objects are written in the order they were
 * saved, and a deleted row leaves its table cache as it is written; commit brings the written
 * rows into the table caches, and rollback, or a failed write, undoes everything since the last
 * commit and drops the written rows, which reads in the transaction may have cached.
 */
public class StandardDBTransaction implements CachedDBTransaction, TransactionCache {
    private static final int INSERT = 0, UPDATE = 1, DELETE = 2;

    private final LogicalDatabase db;
    private DBConnection connection;
    private final Map<CoreDO, Integer> pending = new LinkedHashMap<CoreDO, Integer>();
    private final List<Object[]> written = new ArrayList<Object[]>();
    private final Map<String, CoreDO> byHandle = new HashMap<String, CoreDO>();

    StandardDBTransaction(LogicalDatabase db) {
        this.db = db;
    }

    public String getDatabaseName() {
        return db.getName();
    }

    public DBConnection getConnection() throws SQLException {
        if (connection == null) {
            connection = db.allocateConnection();
        }
        return connection;
    }

    public void insert(CoreDO obj) {
        pending.put(obj, INSERT);
        remember(obj);
    }

    public void update(CoreDO obj) {
        if (!pending.containsKey(obj)) {
            pending.put(obj, UPDATE);
        }
        remember(obj);
    }

    public void delete(CoreDO obj) {
        Integer op = pending.remove(obj);
        if (op == null || op != INSERT) {
            pending.put(obj, DELETE);
        }
        try {
            byHandle.remove(obj.get_CacheHandle());
        } catch (DatabaseManagerException e) {
            // an object without id is not held by handle
        }
    }

    private void remember(CoreDO obj) {
        try {
            byHandle.put(obj.get_CacheHandle(), obj);
        } catch (DatabaseManagerException e) {
            // an object without id is not held by handle
        }
    }

    public CoreDO getDOByHandle(String handle) {
        return byHandle.get(handle);
    }

    public void write() throws SQLException {
        if (pending.isEmpty()) {
            return;
        }
        DBConnection conn = getConnection();
        try {
            for (Map.Entry<CoreDO, Integer> e : new ArrayList<Map.Entry<CoreDO, Integer>>(pending.entrySet())) {
                CoreDO obj = e.getKey();
                int op = e.getValue();
                Object[] undo = {obj, op, obj.get_Version(), obj.isPersistent()};
                if (op == INSERT) {
                    obj.executeInsert(conn);
                } else if (op == UPDATE) {
                    obj.executeUpdate(conn);
                } else {
                    obj.executeDelete(conn);
                }
                written.add(undo);
                pending.remove(obj);
                if (op == DELETE) {
                    QueryCache.forTable(obj.get_TableName()).removeDataStruct(obj.get_DataStruct());
                }
            }
        } catch (SQLException e) {
            rollback();
            throw e;
        }
    }

    public void commit() throws SQLException {
        write();
        if (connection != null) {
            connection.commit();
        }
        for (Object[] w : written) {
            CoreDO obj = (CoreDO) w[0];
            QueryCache cache = QueryCache.forTable(obj.get_TableName());
            if ((Integer) w[1] == DELETE) {
                cache.removeDataStruct(obj.get_DataStruct());
            } else {
                cache.updateDataStruct(obj.get_DataStruct());
            }
        }
        written.clear();
        byHandle.clear();
    }

    public void rollback() throws SQLException {
        pending.clear();
        byHandle.clear();
        for (int i = written.size() - 1; i >= 0; i--) {
            Object[] w = written.get(i);
            CoreDO obj = (CoreDO) w[0];
            obj.restore((Integer) w[2], (Boolean) w[3]);
            QueryCache.forTable(obj.get_TableName()).removeDataStruct(obj.get_DataStruct());
        }
        written.clear();
        if (connection != null) {
            connection.rollback();
        }
    }

    public void release() {
        if (connection != null) {
            connection.release();
            connection = null;
        }
    }

    /** Rows written but not committed are not in the query caches, so cached answers would miss them. */
    public boolean preventCacheQueries() {
        return !written.isEmpty();
    }

    public boolean getAutoWrite() {
        return true;
    }

    /** Nothing to do: pending objects are always written before a query runs. */
    public void dontAggregateDOModifications() {
    }

    public TransactionCache getTransactionCache() {
        return this;
    }
}
