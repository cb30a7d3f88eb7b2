/*
 * Declares the contract for a group record held as a data object: string accessors for a group id
 * and a description, plus save, commit and delete. Each of these three operations comes in a
 * no-argument form and a form taking a DBTransaction, so a caller can act alone or join work
 * already running in an open transaction.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface GroupDOI {
    
    /**
     * Even a plain read declares DataObjectException, so callers must be ready to handle a failure
     * on every access.
     */
    public String getGroupid() throws DataObjectException;
    public void setGroupid( String groupid) throws DataObjectException;
    
    public String getDescription() throws DataObjectException;
    public void setDescription( String description) throws DataObjectException;
    
    public void save() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    /**
     * This is the transaction form of save. It declares the same six checked exceptions as the
     * no-argument form, so a caller can switch between the two without changing its handlers.
     */
    public void save(DBTransaction tran) throws SQLException, 
        DatabaseManagerException,
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    public void commit() throws SQLException, DatabaseManagerException, 
    	    DataObjectException, RefAssertionException,
    	    DBRowUpdateException, QueryException;
        	
    public void commit(DBTransaction tran) throws SQLException, 
    	    DatabaseManagerException, DataObjectException, RefAssertionException,
    	    DBRowUpdateException, QueryException ;
        
    public void delete() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    public void delete(DBTransaction tran) throws SQLException, 
        DatabaseManagerException, DataObjectException, RefAssertionException, 
        DBRowUpdateException, QueryException ;
}
