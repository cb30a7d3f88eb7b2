/*
 * Declares the contract for a user record held as a data object, with string accessors for userid,
 * firstname, lastname, passwd and email. It also declares save, commit and delete, each in a
 * no-argument form and a form that takes a DBTransaction so the work can join an open transaction.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface UserDOI {
    
    /**
     * Every accessor, read or write, declares DataObjectException, so callers must handle it on
     * each access.
     */
    public String getUserid() throws DataObjectException;
    public void setUserid( String userid) throws DataObjectException;
    
    public String getFirstname() throws DataObjectException;
    public void setFirstname( String firstname) throws DataObjectException;
    
    public String getLastname() throws DataObjectException;
    public void setLastname( String lastname) throws DataObjectException;
    
    public String getPasswd() throws DataObjectException;
    public void setPasswd( String passwd) throws DataObjectException;
    
    public String getEmail() throws DataObjectException;
    public void setEmail( String email) throws DataObjectException;
    
    public void save() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    /**
     * Has the same exception list as the no-argument save, so a caller can move to the transaction
     * form without new handlers.
     */
    public void save(DBTransaction tran) throws SQLException, 
        DatabaseManagerException,
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    public void commit() throws SQLException, DatabaseManagerException, 
    	    DataObjectException, RefAssertionException,
    	    DBRowUpdateException, QueryException;
        	
    /**
     * Commits through the given transaction instead of on its own.
     */
    public void commit(DBTransaction tran) throws SQLException, 
    	    DatabaseManagerException, DataObjectException, RefAssertionException,
    	    DBRowUpdateException, QueryException ;
        
    public void delete() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    /**
     * Deletes within the given transaction and shares the exception list of the no-argument
     * delete.
     */
    public void delete(DBTransaction tran) throws SQLException, 
        DatabaseManagerException, DataObjectException, RefAssertionException, 
        DBRowUpdateException, QueryException ;
}
