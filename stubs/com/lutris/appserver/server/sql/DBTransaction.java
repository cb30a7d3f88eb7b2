/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/**
 * Collects inserted, updated and deleted data objects and writes them, each through its own
 * statement, on write or commit.
 */
public interface DBTransaction {
    String getDatabaseName();

    DBConnection getConnection() throws SQLException;

    void insert(CoreDO obj);

    void update(CoreDO obj);

    void delete(CoreDO obj);

    void write() throws SQLException;

    void commit() throws SQLException;

    void rollback() throws SQLException;

    void release();

    boolean preventCacheQueries();
}
