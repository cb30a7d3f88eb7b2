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
public interface PackLevelXPDLAppTAAppUserDOI   {
    /**
     * The application link is returned as a data object rather than as its raw numeric key.
     */
    public  PackLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException;
    /**
     * Setting this replaces the application referenced by this row.
     */
    public  void setXPDL_APPOID(PackLevelXPDLAppDO _newValue) throws DataObjectException   ;

    /**
     * The tool agent side is a ToolAgentAppUserDO, which sets this interface apart from the detail
     * variants.
     */
    public  ToolAgentAppUserDO getTOOLAGENTOID() throws DataObjectException;
    /**
     * Setting this replaces the tool agent user entry that this row points to.
     */
    public  void setTOOLAGENTOID(ToolAgentAppUserDO _newValue) throws DataObjectException   ;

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
