package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * This interface aggregate methods to access persistent state of the Data Objects.
 */
public interface PackLevelXPDLAppTAAppDetailUsrDOI   {
    /**
     * The application link is returned as a data object, while the data structure stores only its
     * numeric key in XPDL_APPOID.
     */
    public  PackLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException;
    /**
     * Setting this replaces the application referenced by this row.
     */
    public  void setXPDL_APPOID(PackLevelXPDLAppDO _newValue) throws DataObjectException   ;

    /**
     * Here the tool agent side is a ToolAgentAppDetailUserDO, not the plain detail object used by
     * the sibling interface.
     */
    public  ToolAgentAppDetailUserDO getTOOLAGENTOID() throws DataObjectException;
    /**
     * Setting this replaces the user-level tool agent detail that this row points to.
     */
    public  void setTOOLAGENTOID(ToolAgentAppDetailUserDO _newValue) throws DataObjectException   ;

    /**
      * try to write state of the DataObject in the database
      * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
      */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    /**
       * try to write state of the DataObject in the database, using given connection
       * @param conn provided database connection
       * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
       */
    public void save(DBTransaction conn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    /**
      * DataObject interface to commit method, that saves only modified values
      * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
      */
    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    /**
       * DataObject interface to commit method, that saves only modified values
       * @param conn provided database connection
       * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
       */
    public void commit(DBTransaction conn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    /**
         * delete the row represented by this DO
         * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
         */
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    /**
          * delete the row represented by this DO, using given connection
          * @param conn provided database connection
          * @throws DatabaseManagerException
     * @throws DataObjectException
     * @throws DBRowUpdateException
     * @throws  QueryException
          */
    public void delete(DBTransaction conn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
