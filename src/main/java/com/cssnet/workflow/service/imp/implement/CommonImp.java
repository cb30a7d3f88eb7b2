/*
 * Runs plain SQL strings against the data layer's default logical database. Both public methods
 * borrow a connection from connection(), use one Statement on it and release the connection in
 * finally, so it goes back even when the SQL fails. Lookup and SQL failures come out as
 * WorkflowException carrying the cause, with the SQL text in the message.
 */
package com.cssnet.workflow.service.imp.implement;

import com.cssnet.workflow.WorkflowException;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.enhydra.dods.DODS;

/**
 * Plain SQL on the default logical database of the data layer.
 */
public class CommonImp
{
    /**
     * One shared instance made at class load; the class has no fields, so sharing it shares no
     * state.
     */
    private static final CommonImp instance = new CommonImp();

    public static CommonImp getInstance()
    {
        return instance;
    }

    private DBConnection connection() throws WorkflowException
    {
        try
        {
            // Looks the default database name up on each call and asks that database for a
            // connection; a missing database surfaces as DatabaseManagerException, a failed
            // connect as SQLException.
            return DODS.getDatabaseManager().findLogicalDatabase(DODS.getDatabaseManager().getDefaultDB())
                .allocateConnection();
        }
        catch (DatabaseManagerException e)
        {
            throw new WorkflowException("Couldn't find the logical database.", e);
        }
        catch (SQLException e)
        {
            throw new WorkflowException("Couldn't connect to the database.", e);
        }
    }

    /**
     * Runs the query and returns all its rows, still readable after the connection is released.
     */
    public ResultSet excuteQuery(String sql) throws WorkflowException
    {
        DBConnection conn = connection();
        try (Statement stmt = conn.getConnection().createStatement();
             ResultSet rs = stmt.executeQuery(sql))
        {
            // Rows are copied before try-with-resources closes rs and stmt and finally releases
            // the connection, so the caller can still read them; returning rs itself would hand
            // back a closed result set.
            CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate(rs);
            return rows;
        }
        catch (SQLException e)
        {
            throw new WorkflowException("Query failed: " + sql, e);
        }
        finally
        {
            conn.release();
        }
    }

    /**
     * Runs the given INSERT and commits it; preparedStatements is not used.
     */
    public boolean excuteInsertForHistory(String sql, List preparedStatements) throws WorkflowException
    {
        DBConnection conn = connection();
        try (Statement stmt = conn.getConnection().createStatement())
        {
            stmt.executeUpdate(sql);
            // Commits on the connection before release; on failure the exception is thrown, so
            // false is never returned.
            conn.commit();
            return true;
        }
        catch (SQLException e)
        {
            throw new WorkflowException("Insert failed: " + sql, e);
        }
        finally
        {
            conn.release();
        }
    }
}
