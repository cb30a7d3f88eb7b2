/*
 * Declares the accessors and persistence operations of a data object that links a process and an
 * activity, holds two definition ids as strings, and carries a CNT value. Every getter and setter
 * may raise DataObjectException. save, commit and delete each come as a pair: one without
 * arguments and one taking a DBTransaction passed in by the caller.
 */
package com.zaldavan.workflow.instancepersistence.data;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;

public interface AndJoinEntryDOI 
{

    /**
     * Returns the related process as a ProcessDO object rather than a raw id.
     */
    public ProcessDO getProcess() 
        throws DataObjectException;
 

    public void setProcess(ProcessDO c) 
        throws DataObjectException;



    /**
     * Kept as a String and separate from the activity definition id declared below.
     */
    public String getActivitySetDefinitionId() 
        throws DataObjectException;
 


    public void setActivitySetDefinitionId( String activitySetDefinitionId ) 
        throws DataObjectException;



    public String getActivityDefinitionId() 
        throws DataObjectException;
 


    public void setActivityDefinitionId( String activityDefinitionId ) 
        throws DataObjectException;



    /**
     * Returns the related activity as an ActivityDO, alongside the string definition ids above.
     */
    public ActivityDO getActivity() 
        throws DataObjectException;
 

    public void setActivity(ActivityDO c) 
        throws DataObjectException;



    /**
     * Typed as BigDecimal, so values are not bounded by int or long range.
     */
    public BigDecimal getCNT() 
        throws DataObjectException;
 


    public void setCNT( BigDecimal cNT ) 
        throws DataObjectException;



    /**
     * Can fail with SQL, database-manager, data-object, reference-assertion, row-update or query
     * exceptions; commit and delete declare the same set.
     */
    public void save()
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Same operation as save() but takes the DBTransaction to work in as an argument.
     */
    public void save (DBTransaction context)
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;

    public void commit()
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Receives the DBTransaction to commit through as an argument instead of taking none.
     */
    public void commit (DBTransaction trans)
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;

    public void delete()
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Delete variant that runs with the DBTransaction the caller passes in.
     */
    public void delete (DBTransaction context)
	throws java.sql.SQLException,
		com.lutris.appserver.server.sql.DatabaseManagerException,
		com.lutris.dods.builder.generator.query.DataObjectException,
		com.lutris.dods.builder.generator.query.RefAssertionException,
		com.lutris.appserver.server.sql.DBRowUpdateException,
		com.lutris.dods.builder.generator.query.QueryException;


}
