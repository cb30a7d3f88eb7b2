/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.dods.builder.generator.dataobject;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.LogicalDatabase;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.DODS;

/**
 * A data object of a logical database, optionally bound to a transaction. Saving or deleting it
 * without a transaction runs in a transaction of its own that is committed at once.
 */
public abstract class GenericDO extends CoreDO {
    private final DBTransaction transaction;
    private final String originDatabase;

    protected GenericDO(DBTransaction transaction) {
        this.transaction = transaction;
        this.originDatabase = transaction != null ? transaction.getDatabaseName() : get_logicalDBName();
    }

    public static String copyString(String source) {
        return source;
    }

    public static BigDecimal copyBigDecimal(BigDecimal source) {
        return source;
    }

    public static byte[] copyByteArray(byte[] source) {
        return source == null ? null : source.clone();
    }

    public static String get_logicalDBName() {
        return DODS.getDatabaseManager().getDefaultDB();
    }

    /** A query on the transaction's connection, or on a connection of the default database. */
    public static DBQuery createQuery(DBTransaction transaction) throws SQLException, DatabaseManagerException {
        if (transaction != null) {
            return new DBQuery(transaction.getConnection(), false);
        }
        return new DBQuery(logicalDatabase(get_logicalDBName()).allocateConnection(), true);
    }

    private static LogicalDatabase logicalDatabase(String name) throws DatabaseManagerException {
        return DODS.getDatabaseManager().findLogicalDatabase(name);
    }

    public DBTransaction get_transaction() {
        return transaction;
    }

    public String get_OriginDatabase() {
        return originDatabase;
    }

    public boolean isTransactionCheck() {
        return false;
    }

    /** A new object id of the transaction's database, or of the default one. */
    protected static ObjectId allocateObjectId(DBTransaction transaction) throws ObjectIdException, DatabaseManagerException {
        return logicalDatabase(transaction != null ? transaction.getDatabaseName() : get_logicalDBName()).allocateObjectId();
    }

    /** Fills the DataStruct's columns from the current row. */
    protected abstract void initFromResultSet(ResultSet rs) throws SQLException;

    /** Takes the version and columns of the current row, which is then in the database. */
    protected void readRow(ResultSet rs) throws SQLException {
        set_Version(rs.getInt(get_versionColumnName()));
        initFromResultSet(rs);
        setPersistent(true);
    }

    /**
     * Reads this object's row, through the transaction's connection when there is one, after
     * writing the transaction's pending objects so that its own saved rows are seen.
     */
    protected void loadRow() throws DataObjectException {
        DBConnection conn = null;
        try {
            if (transaction != null) {
                transaction.write();
            }
            conn = transaction != null ? transaction.getConnection() : logicalDatabase(originDatabase).allocateConnection();
            try (PreparedStatement stmt = prepare(conn, "SELECT * FROM " + get_TableName() + " WHERE "
                    + get_OIdColumnName() + " = ?", get_OId().toBigDecimal());
                 ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    throw new DataObjectException("No row of " + get_TableName() + " with id " + get_OId());
                }
                readRow(rs);
            }
        } catch (SQLException e) {
            throw new DataObjectException("Couldn't read " + get_TableName() + " row " + get_OId(), e);
        } catch (DatabaseManagerException e) {
            throw new DataObjectException("Couldn't read " + get_TableName() + " row " + get_OId(), e);
        } finally {
            if (transaction == null && conn != null) {
                conn.release();
            }
        }
    }

    public void save() throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(null);
    }

    public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        modify(dbt, false);
    }

    public void commit() throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(null);
    }

    public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt);
    }

    public void delete() throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        delete(null);
    }

    public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        modify(dbt, true);
    }

    private void modify(DBTransaction dbt, boolean delete) throws SQLException, DatabaseManagerException {
        DBTransaction own = dbt == null ? logicalDatabase(originDatabase).createTransaction() : null;
        DBTransaction t = dbt == null ? own : dbt;
        try {
            if (delete) {
                t.delete(this);
            } else if (isPersistent()) {
                t.update(this);
            } else {
                t.insert(this);
            }
            if (own != null) {
                own.commit();
            }
        } finally {
            if (own != null) {
                own.release();
            }
        }
    }
}
