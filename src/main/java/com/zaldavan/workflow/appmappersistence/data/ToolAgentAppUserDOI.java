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
 * ToolAgentAppUserDOI class.
 */
public interface ToolAgentAppUserDOI {

    //------------------------------------------------------------------------- getters

    /** ToolAgentAppDO class has a ONE-TO-MANY relationship with ToolAgentAppUserDO class. Return ToolAgentAppDO object instance ToolAgentApp. 
     */
    public ToolAgentAppDO getTOOLAGENT_APPOID() throws DataObjectException; 
    /**
     * Returns the ToolAgentUserDO on the user side of this row. It is declared the same way as
     * getTOOLAGENT_APPOID for the application side. ToolAgentAppUserDataStruct holds both of these
     * links only as BigDecimal columns.
     */
    public ToolAgentUserDO getUSEROID() throws DataObjectException; 

    //------------------------------------------------------------------------- setters

    /** ToolAgentAppDO class has a ONE-TO-MANY relationship with ToolAgentAppUserDO class. Set new ToolAgentAppDO object instance ToolAgentApp. 
     *  @param toolAgentApp instance to set
     */
    public void setTOOLAGENT_APPOID(ToolAgentAppDO toolAgentApp) throws DataObjectException;
    /**
     * Sets the user side of the link. Like setTOOLAGENT_APPOID, it takes a whole data object
     * rather than a key, even though the matching data struct stores USEROID as a BigDecimal.
     */
    public void setUSEROID(ToolAgentUserDO toolAgentUser) throws DataObjectException;


    /**
     * Create this ToolAgentAppUserDO, and update any data related structures.
     */
    public void save()
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this ToolAgentAppUserDO, and update any data related structures.
     */
    public void save(DBTransaction dbTransaction)
        throws SQLException, 
               DatabaseManagerException, 
               DataObjectException, 
               RefAssertionException, 
               DBRowUpdateException, 
               QueryException;

    /**
     * Create this ToolAgentAppUserDO, and update any data related structures.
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
