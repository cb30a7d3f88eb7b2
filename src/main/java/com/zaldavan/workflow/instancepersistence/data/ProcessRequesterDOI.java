/*
 * Declares the accessor and persistence contract for a process requester record. The record has a
 * string id and two links, one to an ActivityDO and one to a ResourceDO. Save, commit and delete
 * each come in two forms: one takes no argument and one takes a DBTransaction, so a caller can act
 * alone or join a transaction it already holds. Every accessor declares DataObjectException. The
 * persistence methods also declare SQL, database manager, reference assertion, row update and
 * query exceptions, which callers must handle or pass on.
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
 * An interface for the ProcessRequesterDO.
 * This interface declares all "get" and "set" methods, and all the
 * methods of the DataObject interface for ProcessRequester DataObjects.
 *
 */
public abstract interface ProcessRequesterDOI  {
	public String getId() throws DataObjectException;
	public void setId(String value) throws DataObjectException;
	public ActivityDO getActivityRequester() throws DataObjectException;
	public void setActivityRequester(ActivityDO value) throws DataObjectException;
	public ResourceDO getResourceRequester() throws DataObjectException;
	public void setResourceRequester(ResourceDO value) throws DataObjectException;
	/**
	 * Each save, commit and delete pair differs only in whether a DBTransaction is passed in; the
	 * implementing class decides which transaction the argument-free form uses.
	 */
	public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void save(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	
} // ProcessRequesterDOI
