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
 * ToolAgentUserDOI class.
 */
public interface ToolAgentUserDOI {

    //------------------------------------------------------------------------- getters

    /** Return String instance USERNAME. 
     */
    public String getUSERNAME() throws DataObjectException; 

    /** Return String instance PWD. 
     */
    public String getPWD() throws DataObjectException; 

    //------------------------------------------------------------------------- setters

    /** Set new String object instance USERNAME. 
     *  @param USERNAME instance to set
     */
    public void setUSERNAME(String USERNAME) throws DataObjectException;

    /** Set new String object instance PWD. 
     *  @param PWD instance to set
     */
    public void setPWD(String PWD) throws DataObjectException;


    /**
     * Create this ToolAgentUserDO, and update any data related structures.
     */
    public void save()
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this ToolAgentUserDO, and update any data related structures.
     */
    public void save(DBTransaction dbTransaction)
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this ToolAgentUserDO, and update any data related structures.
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
