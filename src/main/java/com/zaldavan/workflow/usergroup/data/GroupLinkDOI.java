/*
 * Declares the contract for a link record that ties two GroupDO objects together, through a
 * sub_gid reference and a groupid reference. It also declares save, commit and delete, each in a
 * no-argument form and a form that joins a given DBTransaction. Both accessors work with whole
 * GroupDO objects rather than raw key values.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface GroupLinkDOI {
    
    /**
     * Returns a GroupDO rather than a key, and may throw DataObjectException.
     */
    public GroupDO getSub_gid() throws DataObjectException;
    public void setSub_gid( GroupDO sub_gid) throws DataObjectException;
    
    public GroupDO getGroupid() throws DataObjectException;
    public void setGroupid( GroupDO groupid) throws DataObjectException;
    
    public void save() throws SQLException, DatabaseManagerException, 
        DataObjectException, RefAssertionException,
        DBRowUpdateException, QueryException;
    
    /**
     * The transaction form of save; it shares the exception list of the no-argument form, so the
     * two can be swapped without changing handlers.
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
