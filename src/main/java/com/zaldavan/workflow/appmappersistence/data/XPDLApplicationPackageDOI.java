package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

//-----------------------------------------------------------------------------
/**
 * XPDLApplicationPackageDOI class.
 */
public interface XPDLApplicationPackageDOI {

    //------------------------------------------------------------------------- getters

    /** Return String instance PACKAGE_ID. 
     */
    public String getPACKAGE_ID() throws DataObjectException; 

    //------------------------------------------------------------------------- setters

    /** Set new String object instance PACKAGE_ID. 
     *  @param PACKAGE_ID instance to set
     */
    public void setPACKAGE_ID(String PACKAGE_ID) throws DataObjectException;


    /**
     * Create this XPDLApplicationPackageDO, and update any data related structures.
     */
    public void save()
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this XPDLApplicationPackageDO, and update any data related structures.
     */
    public void save(DBTransaction dbTransaction)
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this XPDLApplicationPackageDO, and update any data related structures.
     */
    public void commit()
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /** Update a persistent storaged that's changed, and update this object. 
     */
    public void commit(DBTransaction dbTransaction)
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /** Remove a persistent storaged, and update this object. 
     */
    public void delete()
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /** Remove a persistent storaged, and update this object. 
     */
    public void delete(DBTransaction dbTransaction)
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

}
//-----------------------------------------------------------------------------
