/*
 * Sets the contract for a stored counter record that holds a name and a BigDecimal number. Callers
 * change the fields through the setters, then store them with save or commit, or remove the record
 * with delete. Each of these comes in two forms, with and without a DBTransaction, so the work can
 * run alone or inside a caller's transaction. All six declare the same checked exceptions, so
 * callers can handle SQL, query and row-update failures in one place.
 */
package com.zaldavan.workflow.utilities.dods;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 *DataObject interface for DO: Counter
**/

public interface CounterDOI {

    /**
     * name - fetch the value
    **/
    public String getName() throws DataObjectException;

    /**
     * name - set/update the value
    **/
    public void setName(String _name) throws DataObjectException;

    /**
     * the_number - fetch the value
    **/
    public BigDecimal getThe_number() throws DataObjectException;

    /**
     * the_number - set/update the value
    **/
    public void setThe_number(BigDecimal _the_number) throws DataObjectException;


    /**
     *save the instance of Counter, after some updates happen
    **/
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    /**
     * Takes the caller's transaction, so the save joins the work already open in it.
     */
    public void save(DBTransaction trans)  throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit()  throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit(DBTransaction trans)  throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    /**
     * Removes the record; the overload below does this inside a given transaction.
     */
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete(DBTransaction trans) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
