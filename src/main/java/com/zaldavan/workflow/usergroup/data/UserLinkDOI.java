/*
 * Declares the contract for a link record that ties a UserDO to a GroupDO, with accessors that
 * take and return those objects directly. It also declares save, commit and delete, each in a
 * no-argument form and a form that joins a given DBTransaction, and all of them share the same six
 * checked exceptions.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface UserLinkDOI {
    
    /**
     * Returns the linked UserDO itself rather than a key value, and may throw DataObjectException.
     */
    public UserDO getUserid() throws DataObjectException;
    public void setUserid( UserDO userid) throws DataObjectException;
    
    public GroupDO getGroupid() throws DataObjectException;
    public void setGroupid( GroupDO groupid) throws DataObjectException;
    
    public void save() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    /**
     * The transaction form of save, with the same exception list as the no-argument form.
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
