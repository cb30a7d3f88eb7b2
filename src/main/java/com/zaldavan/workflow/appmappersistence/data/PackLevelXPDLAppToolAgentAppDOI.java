/*
 * Declares the contract for a data object with two references: XPDL_APPOID, which yields a
 * PackLevelXPDLAppDO, and TOOLAGENTOID, which yields a ToolAgentAppDO. It also declares save,
 * commit and delete. Each of these three comes as a no-argument form and as a form taking a
 * DBTransaction, and both forms declare the same exceptions. Every accessor may throw
 * DataObjectException.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface PackLevelXPDLAppToolAgentAppDOI
{
		/**
		 * The same-named PackLevelXPDLAppToolAgentAppDataStruct stores this column as a
		 * BigDecimal, while these accessors take and return the referenced data object.
		 */
		public PackLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException
		;
		public void setXPDL_APPOID(PackLevelXPDLAppDO value) throws DataObjectException
		;
		public ToolAgentAppDO getTOOLAGENTOID() throws DataObjectException
		;
		public void setTOOLAGENTOID(ToolAgentAppDO value) throws DataObjectException
		;


		/**
		 * Declares SQL, database-manager, data-object, reference-assertion, row-update and query
		 * exceptions; commit and delete below declare the same set.
		 */
		public void save(
		)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException
		;
		public void save(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException
		;
	public void commit(
		)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
	public void commit(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;

	public void delete(
	)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
	public void delete(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
}
