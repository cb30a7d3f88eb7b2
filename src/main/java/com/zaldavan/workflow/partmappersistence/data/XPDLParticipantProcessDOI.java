package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * The interface that allows start read from some database. Also gives some
 * status set and start determination methods.
 *
 * @see XPDLParticipantProcessDO
*
 */
public interface XPDLParticipantProcessDOI {

  /**
   * Tells the <i>PROCESS_ID</i> of this instance.
   * @return The <i>PROCESS_ID</i>.
   * @exception DataObjectException Raised if this instance doesn't fulfill its
   * references constraints. The foreign key assigned to the collaborating
   * instance could be not to null.
   */
  String getPROCESS_ID()
      throws DataObjectException;

  /**
   * Sets the <i>PROCESS_ID</i> of the current instance.
   * @param ref the <i>String</i> to be set.
   * @exception DataObjectException Raised if this instance doesn't fulfill its
   * references constraints. The foreign key assigned to the collaborating
   * instance could be not to null.
   */
  void setPROCESS_ID(String     ref
           ) throws DataObjectException;

  /**
   * Tells the <i>PACKAGEOID</i> of this instance.
   * @return The <i>PACKAGEOID</i>.
   * @exception DataObjectException Raised if this instance doesn't fulfill its
   * references constraints. The foreign key assigned to the collaborating
   * instance could be not to null.
   */
  XPDLParticipantPackageDO getPACKAGEOID()
      throws DataObjectException;

  /**
   * Sets the <i>PACKAGEOID</i> of the current instance.
   * @param ref the <i>XPDLParticipantPackageDO</i> to be set.
   * @exception DataObjectException Raised if this instance doesn't fulfill its
   * references constraints. The foreign key assigned to the collaborating
   * instance could be not to null.
   */
  void setPACKAGEOID(XPDLParticipantPackageDO     ref
           ) throws DataObjectException;

  /**
   * Saves the <i>XPDLParticipantProcess</i> instance to the database.
   *
   * @exception SQLException Raised if the row has been modified in the 
   * database or was removed from it.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * commiting the object.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised if this instance doesn't fulfill
   * its references constraints. A foreign key field to a reference instance 
   * could have a not null value rather there is no reference.
   * @exception DBRowUpdateException Raised if the row was updated by other 
   * user than expected that could be anonymously.
   * @exception QueryException Raised if the requested instance doesn't exist,
   * this could be throwed because the PK value to retrieve the instance is 
   * not correct.
   * @see XPDLParticipantProcessDO#commit
   * @see #save
   * @see #commit
   */
  void save() 
      throws SQLException, DatabaseManagerException, DataObjectException,
             RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Saves the <i>XPDLParticipantProcess</i> instance to the database using a
   * given transaction information object.
   *
   * @param tObj A transaction previously started with <i>DBTransaction</i> 
   * object.
   * @exception SQLException Raised if the row has been modified in the 
   * database or was removed from it.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * commiting the object.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised if this instance doesn't fulfill
   * its references constraints. A foreign key field to a reference instance 
   * could have a not null value rather there is no reference.
   * @exception DBRowUpdateException Raised if the row was updated by other 
   * user than expected that could be anonymously.
   * @exception QueryException Raised if the requested instance doesn't exist,
   * this could be throwed because the PK value to retrieve the instance is 
   * not correct.
   * @see XPDLParticipantProcessDO#commit
   * @see #commit
   */
  void save(DBTransaction     tObj
    ) throws SQLException, DatabaseManagerException, DataObjectException,
             RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Commit the <i>XPDLParticipantProcess</i> instance to the database.
   *
   * @exception SQLException Raised if the row has been modified in the 
   * database or was removed from it.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * commiting the object.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised if this instance doesn't fulfill
   * its references constraints. A foreign key field to a reference instance 
   * could have a not null value rather there is no reference.
   * @exception DBRowUpdateException Raised if the row was updated by other 
   * user than expected that could be anonymously.
   * @exception QueryException Raised if the requested instance doesn't exist,
   * this could be throwed because the PK value to retrieve the instance is 
   * not correct.
   * @see XPDLParticipantProcessDO#commit
   * @see #save
   * @see #commit
   */
  void commit() 
      throws SQLException, DatabaseManagerException, DataObjectException,
             RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Commit a the <i>XPDLParticipantProcess</i> instance to the database
   * using a given transaction information object.
   *
   * @param tObj A transaction previously started with <i>DBTransaction</i> 
   * object.
   * @exception SQLException Raised if the row has been modified in the 
   * database or was removed from it.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * commiting the object.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised if this instance doesn't fulfill
   * its references constraints. A foreign key field to a reference instance 
   * could have a not null value rather there is no reference.
   * @exception DBRowUpdateException Raised if the row was updata by other user
   * than expected that could be anonymously.
   * @exception QueryException Raised if the requested instance doesn't exist,
   * this could be throwed because the PK value to retrieve the instance is 
   * not correct.
   * @see XPDLParticipantProcessDO#commit
   * @see #save
   * @see #commit 
   */
  void commit(DBTransaction     tObj
        ) throws SQLException, DatabaseManagerException, DataObjectException,
                 RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Deletes the row of the current instance.
   * @exception SQLException Raised if the row has been modified in the 
   * database.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * deleting the current instance.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised because the current
   * implementation doesn't handle parent collaborations.
   * @exception DBRowUpdateException Raised if the row was updated by other 
   * user than expected that could be anonymously.
   * @exception QueryException Should be raised sometime because an attempt
   * is done to access the current instance.
   * @see #delete(DBTransaction)
   */
  void delete() 
      throws SQLException, DatabaseManagerException, DataObjectException,
             RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Deletes the row of the current instance using a given transaction info
   * object.
   * @param tObj A transaction context information object containing a
   * <i>DBTransaction</i> object, if any.
   * @exception SQLException Raised if the row has been modified in the 
   * database.
   * @exception DatabaseManagerException Raised if an error occurs while 
   * deleting the current instance.
   * @exception DataObjectException Raised if operation is cancelled by a 
   * user exit.
   * @exception RefAssertionException Raised because the current
   * implementation doesn't handle parent collaborations.
   * @exception DBRowUpdateException Raised if the row was updated by other 
   * user than expected that could be anonymously.
   * @exception QueryException Should be raised sometime because an attempt
   * is done to access the current instance.
   * @see #delete
   */
  void delete( DBTransaction tObj)
      throws SQLException, DatabaseManagerException, DataObjectException,
         RefAssertionException, DBRowUpdateException, QueryException;

}
