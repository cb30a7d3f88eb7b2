/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/**
 * Runs a query on a transaction's connection, or on a connection of its own that release()
 * commits and closes.
 */
public class DBQuery {
    private final DBConnection connection;
    private final boolean ownConnection;

    public DBQuery(DBConnection connection, boolean ownConnection) {
        this.connection = connection;
        this.ownConnection = ownConnection;
    }

    public void query(ExtendedQuery query) throws SQLException {
        query.executeQuery(connection);
    }

    public void release() {
        if (ownConnection) {
            try {
                connection.commit();
            } catch (SQLException e) {
                org.enhydra.dods.DODS.getLogChannel().write(3, "Ending query failed: " + e);
            }
            connection.release();
        }
    }
}
