/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A data object: one row of a table, held in its DataStruct (object id, version, columns), and
 * whether the row is in the database. A transaction writes it through the statements it makes.
 */
public abstract class CoreDO {
    private boolean persistent = false;

    public static String get_OIdColumnName() {
        return "oid";
    }

    public static String get_versionColumnName() {
        return "version";
    }

    public abstract CoreDataStruct get_DataStruct();

    public CoreDataStruct originalData_get() {
        return get_DataStruct();
    }

    /** The table that holds this object's rows. */
    public abstract String get_TableName();

    /** INSERT of every column, the object id and the version. */
    protected abstract PreparedStatement getInsertStatement(DBConnection conn) throws SQLException;

    /** UPDATE of every column, setting the version to one more, WHERE the id and version match. */
    protected abstract PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException;

    public ObjectId get_OId() {
        return get_DataStruct().get_OId();
    }

    public int get_Version() {
        return get_DataStruct().get_Version();
    }

    public void set_Version(int version) {
        get_DataStruct().set_Version(version);
    }

    public boolean isPersistent() {
        return persistent;
    }

    protected void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public String get_Handle() throws DatabaseManagerException {
        if (get_OId() == null) {
            throw new DatabaseManagerException("ID not set");
        }
        return get_OId().toString();
    }

    public String get_CacheHandle() throws DatabaseManagerException {
        return get_DataStruct().get_Database() + "." + get_Handle();
    }

    /** A statement on the connection with the values bound in order. */
    protected static PreparedStatement prepare(DBConnection conn, String sql, Object... values) throws SQLException {
        return bind(conn.prepareStatement(sql), values);
    }

    /** Binds the values to the statement's parameters in order; a null binds SQL NULL. */
    public static PreparedStatement bind(PreparedStatement stmt, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                stmt.setNull(i + 1, Types.NULL);
            } else {
                stmt.setObject(i + 1, values[i]);
            }
        }
        return stmt;
    }

    void executeInsert(DBConnection conn) throws SQLException {
        run(getInsertStatement(conn));
        persistent = true;
    }

    void executeUpdate(DBConnection conn) throws SQLException {
        run(getUpdateStatement(conn));
        set_Version(get_Version() + 1);
    }

    void executeDelete(DBConnection conn) throws SQLException {
        run(prepare(conn, "DELETE FROM " + get_TableName() + " WHERE " + get_OIdColumnName() + " = ?",
                get_OId().toBigDecimal()));
        persistent = false;
    }

    private void run(PreparedStatement stmt) throws SQLException {
        try {
            if (stmt.executeUpdate() == 0) {
                throw new DBRowUpdateException("No row of " + get_TableName() + " with id " + get_OId()
                        + " and version " + get_Version());
            }
        } finally {
            stmt.close();
        }
    }

    /** Undoes a write that a rollback took back. */
    void restore(int version, boolean persistent) {
        set_Version(version);
        this.persistent = persistent;
    }
}
