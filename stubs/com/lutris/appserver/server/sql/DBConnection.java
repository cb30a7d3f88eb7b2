/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** One JDBC connection of a logical database, with auto-commit off. */
public class DBConnection {
    private final Connection connection;

    DBConnection(Connection connection) throws SQLException {
        this.connection = connection;
        connection.setAutoCommit(false);
    }

    public Connection getConnection() {
        return connection;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return connection.prepareStatement(sql);
    }

    public void commit() throws SQLException {
        connection.commit();
    }

    public void rollback() throws SQLException {
        connection.rollback();
    }

    public void release() {
        try {
            connection.close();
        } catch (SQLException e) {
            org.enhydra.dods.DODS.getLogChannel().write(3, "Closing connection failed: " + e);
        }
    }
}
