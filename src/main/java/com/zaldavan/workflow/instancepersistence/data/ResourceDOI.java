/*
 * Declares the accessor and persistence contract for a resource record holding a username and a
 * name, both strings. Save, commit and delete are each offered without arguments and with a
 * DBTransaction, letting a caller act alone or join a transaction it controls. The accessors
 * declare DataObjectException. The persistence methods also declare SQL, database manager,
 * reference assertion, row update and query exceptions.
 */
package com.zaldavan.workflow.instancepersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * An interface for the ResourceDO.
 * This interface declares all "get" and "set" methods, and all the
 * methods of the DataObject interface for Resource DataObjects.
 *
 */
public abstract interface ResourceDOI  {
	/**
	 * Username and name are set and read separately, and the signatures put no limit on their
	 * content.
	 */
	public String getUsername() throws DataObjectException;
	public void setUsername(String value) throws DataObjectException;
	public String getName() throws DataObjectException;
	public void setName(String value) throws DataObjectException;
	/**
	 * The transaction-taking forms let several saves, commits or deletes share one DBTransaction,
	 * while the argument-free forms leave the choice of transaction to the implementing class.
	 */
	public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void save(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	
} // ResourceDOI
