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
public interface PackLevelXPDLAppDOI   {
    /**
     * The application identifier is held as a plain string on this object, unlike the package link
     * below, which is exposed as a whole data object.
     */
    public String getAPPLICATION_ID() throws DataObjectException;
    /**
     * The value is written to the APPLICATION_ID column; whether a change reaches the database
     * depends on a later save or commit.
     */
    public void setAPPLICATION_ID(String _newValue) throws DataObjectException   ;

    /**
     * The package link is returned as a data object, while the matching data structure stores only
     * its numeric key in PACKAGEOID.
     */
    public  XPDLApplicationPackageDO getPACKAGEOID() throws DataObjectException;
    /**
     * Setting the package replaces the reference that the stored PACKAGEOID key points at for this
     * row.
     */
    public  void setPACKAGEOID(XPDLApplicationPackageDO _newValue) throws DataObjectException   ;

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
