package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * Row contract linking a detail row to a user; both columns are exposed as related objects, and
 * every accessor may throw DataObjectException.
 */
public interface ToolAgentAppDetailUserDOI {
  /**
   * Returns the linked detail row as an object; despite the column name, the object's type is the
   * detail, not the application.
   */
  ToolAgentAppDetailDO getTOOLAGENT_APPOID() throws DataObjectException;
  /**
   * Sets the linked detail row; the link is written only on a save or commit.
   */
  void setTOOLAGENT_APPOID(ToolAgentAppDetailDO newVal) throws DataObjectException;
  /**
   * Returns the linked user object for this row.
   */
  ToolAgentUserDO getUSEROID() throws DataObjectException;
  /**
   * Sets the linked user; nothing reaches the database before a save or commit.
   */
  void setUSEROID(ToolAgentUserDO newVal) throws DataObjectException;
  /**
  * Save this object. If it was persistent, stores the object in the
	* persistent datastore. If did not already exist in the persistent
	* datastore, it is now considered persistent. 
  * If this object is already persistent or was not originally loaded
	* via a {@link DBTransaction} this will create a new {@link DBTransaction}
	* and automatically {@link DBTransaction#commit} it.  So only
	* call this method on an object which was loaded via a DBTransaction
	* if you intend to save just this object and commit it immediately. 
	* @exception SQLException an error occurred while storing the data
	* @exception DatabaseManagerException an error occurred while storing the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
	void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;

  /**
	* Save the current state of this object within a {@link DBTransaction}.
	* This method <b>should</b> always be called if the object was loaded
	* as part of a transaction. It can also be called to save a new object
	* within a {@link DBTransaction}.
	* When a transaction is used, the save is not complete (and cannot be
	* viewed from another {@link DBTransaction}) until the transaction is
	* {@link DBTransaction#commit}ed.
	* Many objects can be saved within one transaction.
	* @param trx the transaction to use to store the object
	* @exception SQLException an error occurred while storing the data
	* @exception DatabaseManagerException an error occurred while storing the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
	void save(DBTransaction trx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
	
  /**
	* Save the current state of this object and immediately commit the data.
  * If this object was loaded as part of a {@link DBTransaction}, be very
	* careful using this method. It will commit everything in that {@link
	* DBTransaction}. You can call this method within a {@link DBTransaction}
	* to create a new {@link DBTransaction}. After calling this method, that
	* new transaction is completed.
	* @exception SQLException an error occurred while storing the data
	* @exception DatabaseManagerException an error occurred while storing the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
  void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
  
  /**
	* Save the current state of this object then commit the data.
	* Must call this with a {@link DBTransaction} which has at least
	* as many objects as the last {@link DBTransaction} this object
	* was saved or loaded with.
	* @param trx the transaction to use to store the object
	* @exception SQLException an error occurred while storing the data
	* @exception DatabaseManagerException an error occurred while storing the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
	void commit(DBTransaction trx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;

  /**
	* Delete this object. If this object exists in the persistent datastore
	* it is removed.
  * If this object is already persistent or was not originally loaded
	* via a {@link DBTransaction} this will create a new {@link DBTransaction}
	* and automatically {@link DBTransaction#commit} it.  So only
	* call this method on an object which was loaded via a DBTransaction
	* if you intend to delete just this object and commit it immediately. 
	* @exception SQLException an error occurred while deleting the data
	* @exception DatabaseManagerException an error occurred while deleting the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
  void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
  
  /**
	* Delete this object from within a {@link DBTransaction}.
	* This method <b>should</b> always be called if the object was loaded
	* as part of a transaction.
	* When a transaction is used, the delete is not complete (and is not
	* viewable from another {@link DBTransaction}) until the transaction
	* is committed.
	* @param trx the transaction to use to delete the object
	* @exception SQLException an error occurred while deleting the data
	* @exception DatabaseManagerException an error occurred while deleting the data
	* @exception DataObjectException the data has already been deleted
	* @exception RefAssertionException a database reference is violated
	* @exception DBRowUpdateException either a row that was supposed to be
  * updated has been updated or optimistic locking has detected a conflict
  * @exception QueryException there's a problem in the query syntax or a
  * within a qualifier method
	* can be thrown.
	*/
	void delete(DBTransaction trx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
}
