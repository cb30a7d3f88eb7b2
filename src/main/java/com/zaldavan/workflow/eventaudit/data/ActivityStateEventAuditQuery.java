package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;

/**
  * This implementation of the Query class provides criteria-based query functionality.
  */
public class ActivityStateEventAuditQuery implements ExtendedQuery
{
  private QueryBuilder builder;
  private String logicalDatabase;
  private ResultSet resultSet = null;
  private boolean uniqueInstance = false;
    /**
     * When true, all columns are selected and the transaction cache is bypassed.
     */
    private boolean loadData = false;
  private ActivityStateEventAuditDO DOs[] = null;
  private int arrayIndex = -1;
  private boolean needToRun = true;
  /**
   * A snapshot of the full DO cache taken in reset(), narrowed by each condition while it is set.
   */
  private Vector cacheHits = null;
  private boolean isQueryByOId = false;
  private boolean hasNonOidCond = false;
  //for query cache
  private boolean hitDb = false; //if user uses gereralized matching search[x,>, <, <>, >=, <=]
  private boolean userHitDb = false; //if user hit db to the fullCache 
  private int maxDBrows = 0;
  private boolean orderRelevant = true;
  private QueryCacheItem queryItem = null; 
  private String currentHandle = null;
  private HashMap refs = new HashMap();

  /**
   * Value for DBQuery.setFetchSize() from its builder that might be set 
   * by the user before client need real result data (next(), getXXX)
   */
  private int iCurrentFetchSize = -1;
  /**
   * Value for DBQuery.setQueryTimeOut() from its builder that might be set 
   * by the user before client need real result data (next(), getXXX)
   */
  private int iCurrentQueryTimeout = 0;

    DBTransaction transaction = null;

    private int queryTimeLimit = 0;

    /**
     * Create a new empty query and set the logical database used for the
     * query to the database of the given transaction.
     *
     * @param dbTrans the transaction to use, or null for the default logical database
     */
    public ActivityStateEventAuditQuery(DBTransaction dbTrans) {
	builder = new QueryBuilder("ActivityStateEventAudits",
					   ActivityStateEventAuditDO.columnsNameString);
	// The limit is in milliseconds, since it is compared with differences of Date.getTime(). A
	// value of 0 (also used when none is configured) disables the check.
	Integer tmpInt = ActivityStateEventAuditDO.getConfigurationAdministration()
		.getTableConfiguration().getQueryTimeLimit();
	if (tmpInt != null) {
	    queryTimeLimit = tmpInt.intValue();
	} else {
	    queryTimeLimit = 0;
	}

	String dbName = null;
	// set db name from transaction or default database name 
	if (dbTrans != null) {
	    dbName = dbTrans.getDatabaseName();
	} else {
	    dbName = ActivityStateEventAuditDO.get_logicalDBName();
	}

	// If looking up the vendor fails, the query falls back to the default database and its vendor.
	try {
	    transaction = dbTrans;
	    String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
	    if(vendor != null) {
		builder.setDatabaseVendor(vendor);
		logicalDatabase = dbName;
	    } else {
		// use the database vendor for the default
		builder.setDatabaseVendor();
		logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
	    } 
	} catch(Exception e) {
	    // use the database vendor for the default
	    builder.setDatabaseVendor();
	    logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
	}

	// By default user strings are neither trimmed nor given an appended wildcard.
	builder.setUserStringAppendWildcard(false);
	builder.setUserStringTrim(false);
	// reset() must come after logicalDatabase is set, because the query cache item it creates is
	// bound to that database.
	reset();
    }

    /**
     * Get the name of the current logical database that this query is using.
     *
     * @return a string containing the name of the current logical database.
     */
    public String getLogicalDatabase() {
	return logicalDatabase;
    }
    /**
     * Get the PreparedStatement generated when the query was run
     */
    public PreparedStatement getStatement() {
	return builder.getStatement();
    }

    /**
     * Set the logical database that this query should use.
     * The logical database must already have been defined with DatabaseManager.
     *
     * @param dbName the name of the logical database to use for this query.
     *
     * @exception SQLException if there is a problem with the statement preparation.
     *
     * @exception DatabaseManagerException if there is a problem with the datastore.
     */
    public void setLogicalDatabase(String dbName) throws SQLException, DatabaseManagerException {
	String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
	if(vendor != null) {
	    builder.setDatabaseVendor(vendor);
	    logicalDatabase = dbName;
	} else {
	    // use the database vendor for the default
	    builder.setDatabaseVendor();
	    logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
	} 
	// Changing the database calls reset(), which drops all conditions set so far.
	reset();
    }

    
    // ============================================================
    // ==  e x t e n d e d   q u e r y   m e t h o d s
    // ============================================================

    private boolean unique = false;
    /**
     * Specifying unique behavior causes the query to remove duplicate results
     * before returning the final results.  Use with caution, on large result
     * sets, there is a performance penalty.
     *
     * @param unique true or false to eliminate duplicate results.
     */
    public void setUnique(boolean newUnique) {
	unique = newUnique;
    }
    /**
     * Determine if unique behavior is set for this query
     * 
     * @return true if only unique results will be returned.
     */
    public boolean getUnique() {
	return unique;
    }

    // results to start reading after.
    private int readSkip = 0;

    public void setReadSkip(int newReadSkip) {
	readSkip = newReadSkip; 
    }

    public int getReadSkip() {
	return readSkip;
    }

    // Database max resultset limit
    private int databaseLimit = 0;

    /**
     * Specifiy a database limit for the query.  The "unique" property
     * must also be used with caution, because the limit size applies
     * to the DB results, even though unique behavior may reduce the
     * final result list size.
     *
     * @param newLimit the maximum results to fetch from the database.
     */
    public void setDatabaseLimit(int newLimit) {
	databaseLimit = newLimit;
    }
    /**
     * Get the current database limit for the query
     *
     * @return integer number of resultset limit
     */
    public int getDatabaseLimit() {
	return databaseLimit;
    }

    private boolean databaseLimitExceeded = false;

    /**
     * Get diagnostic information about the result set from
     * a query after it has been executed.  If getDatabaseLimitExceeded
     * returns true, then the results from the database have been
     * truncated because of a databaseLimit.
     */
    public boolean getDatabaseLimitExceeded() {
	return databaseLimitExceeded;
    }

    /**
     * Flag the query to ignore caches and access the database to
     * produce the results
     */
    public void hitDatabase() { 
	userHitDb = true; 
    }

    public void setUserStringWildcard(String newUserStringWildcard) {
	builder.setUserStringWildcard(newUserStringWildcard);
    }

    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
	builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
	builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
	builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
	builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    public void setUserStringTrim(boolean userStringTrim) {
	builder.setUserStringTrim(userStringTrim);
    }

    public String getUserStringWildcard() {
	return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard() {
	return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape() {
	return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape() {
	return builder.getUserStringWildcardEscape();}

    public boolean getUserStringAppendWildcard() {
	return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
	return builder.getUserStringTrim();
    }

    // ============================================================
    // ==  m e t h o d s   f o r   m a n a g i n g   q u e r y
    // ============================================================


    private void getQueryByOIds(Vector DOs, java.util.Date mainQueryStartTime) throws DataObjectException {
		// Loads each lazy shell by its own handle query. The time limit is measured from the start
		// of the main query, not from this method, so time already spent counts against it.
		if (DOs.size() == 0) return;
		ActivityStateEventAuditDO DO = null;
		DOShell shell = null;
		ActivityStateEventAuditQuery tmpQuery = null;
		Date stopQueryTime = null;		
		java.util.Date currentQueryTime;
		Date startQueryTime = new Date();
		long queryTime = 0;
		boolean queryTimeLimitError = false;
		long passedQueryTime;

		for (int i = 0; i < DOs.size();i++) {
		    shell = (DOShell)DOs.elementAt(i);
		    tmpQuery = new ActivityStateEventAuditQuery(transaction);
		    try {
				tmpQuery.setQueryHandle(shell.handle);
				tmpQuery.requireUniqueInstance();
				DO = tmpQuery.getNextDO();
				
				
			    currentQueryTime = new Date();
			    passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime(); 
			    if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
						DODS.getLogChannel().write(4, 
								   "Froced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
						DODS.getLogChannel().write(7,
											   "Froced QueryByOIds Query interrupt, "+
											   "query time limit exceeded (errID=30)( QueryTimeLimit = " +
											   queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " +
											   tmpQuery.getQueryBuilder().getSQLwithParms());
							queryTimeLimitError = true;
							throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
				    }
					
		
				if(null == DO) {
				    throw new DataObjectException("ActivityStateEventAuditDO DO not found for id="
								  +shell.handle);
				}
		    } catch (Exception e) {
				// A time-limit interrupt keeps its message. Every other failure, including a
				// missing row, is rethrown with the fixed message below.
				if (queryTimeLimitError)
			    	throw new DataObjectException(e.getMessage());
				else
			    	throw new DataObjectException("Duplicate ObjectId");
		    }
		    shell.dataObject = DO;
		}
		stopQueryTime = new Date();
		queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
		// The per-OId average is updated with the total time spread over the number of objects
		// loaded.
		ActivityStateEventAuditDO.statistics.updateQueryByOIdAverageTime((int) queryTime,
												 DOs.size());
    }

    // Run this query, returning an array of the dataobject results
    private void runQuery() throws DataObjectException,
	NonUniqueQueryException {
	// Both are reset before anything can fail. After an exception, getNextDO and getDOArray do not
	// run the query again until reset() sets needToRun.
	needToRun = false;
	arrayIndex = -1;

	DBQuery dbQuery = null;
	Date stopQueryTime = null;	
	Date startQueryTime = new Date();
	long queryTime = 0;

	boolean readDOs = false;

	// hit the cache?
	boolean canUseQueryCache = true;
	CacheStatistics stat = null;

        boolean resultsFromQCache = false;

	QueryCacheItem queryCachedItem = null; 
	// UNION joins cannot be turned into data objects, so they are rejected before any cache or
	// database access.
	if(builder.isUnionTableJoin()) {
	    throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
	}	    
	// An auto-write transaction is written first so the select sees its pending changes.
	// Modification aggregation is then switched off for this transaction.
	if(transaction != null && transaction instanceof CachedDBTransaction) {
	    if (((CachedDBTransaction)transaction).getAutoWrite()) {
		try {
		    transaction.write();
		} catch (SQLException sqle) {
		    sqle.printStackTrace();
		    throw new DataObjectException("Couldn't write transaction: " + sqle);
		} 
	    }
                    ((CachedDBTransaction)transaction).dontAggregateDOModifications();
	}
	
	try {
	  QueryResult results = null;
	  DOShell shell = null;
	    // If this is a query by OId on the primary key,
	    // check the caches.

	    if (isQueryByOId && !hasNonOidCond) {
		builder.setCurrentFetchSize(1);
		results = new QueryResult();
		if (currentHandle != null) {
		  //if controlleble object already exist in transaction cache return it from there
		  if(transaction!= null && _tr_(transaction).getTransactionCache()!=null && !loadData) {
		    ActivityStateEventAuditDO DO = (ActivityStateEventAuditDO)
		      _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
		    if(DO != null) {
		      shell = new DOShell(DO);
		      results.DOs.add(shell); 
		      resultsFromQCache = true;
		    }
		  }
		  if(!resultsFromQCache) {
		    ActivityStateEventAuditDataStruct DS =
		      (ActivityStateEventAuditDataStruct)ActivityStateEventAuditDO.cache.getDataStructByHandle(currentHandle);
		    if (DS !=null && ( !DS.isEmpty || !loadData) ) {
		      ActivityStateEventAuditDO DO =
			ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
		      shell = new DOShell(DO);
		      results.DOs.add(shell);
		      resultsFromQCache = true;
		    }
		  }
		}
	    } else {
		// The full cache is used only when every condition could be checked in memory (no hitDb)
		// and no limit, skip or multi-table join applies. In that case cacheHits was already
		// narrowed by each setQuery call.
		if ((ActivityStateEventAuditDO.cache.isFull()) &&
		    (ActivityStateEventAuditDO.isFullCacheNeeded) &&
		    !hitDb &&
		    (maxDBrows == 0) && (databaseLimit == 0) && (readSkip == 0) &&
		    !builder.isMultiTableJoin()) {
		    resultsFromQCache = true;

		} else {
		    // Statistics slot 3 counts multi-join queries, slot 2 complex queries and slot 1
		    // simple queries, matching the query cache lookups below.
		    if(ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2) {
			if(builder.isMultiTableJoin()) {
			    stat = null;
			    stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(3);
			    if(stat != null) stat.incrementCacheAccessNum(1);
			} else if(hitDb) {
			    stat = null;
			    stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(2);
			    if(stat != null) stat.incrementCacheAccessNum(1);
			} else {
			    stat = null; 
			    stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(1);
			    if(stat != null) stat.incrementCacheAccessNum(1);
			}
		    }
		    if (transaction != null) {
			// The transaction can forbid query-cache use; the database is then always hit.
			canUseQueryCache = !transaction.preventCacheQueries();
		    }
		    if((ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2) && canUseQueryCache) {
			String queryID = builder.getSQLwithParms();
			int resNum = 0; int evaluateTime = 0; 
			if(builder.isMultiTableJoin()) {
			    queryCachedItem = ActivityStateEventAuditDO.cache.getMultiJoinQueryCacheItem(logicalDatabase,queryID);
			} else if (hitDb) {
			    queryCachedItem = ActivityStateEventAuditDO.cache.getComplexQueryCacheItem(logicalDatabase,queryID);
			} else {
			    queryCachedItem = ActivityStateEventAuditDO.cache.getSimpleQueryCacheItem(logicalDatabase,queryID);
			}
			// queryItem exists only at caching level 2, where reset() creates it. The same level
			// is tested above, so it is non-null here.
			queryItem.setQueryId(queryID);
			if(queryCachedItem == null) {
			    if(builder.isMultiTableJoin()) {
				ActivityStateEventAuditDO.cache.addMultiJoinQuery(queryItem);
			    } else if(hitDb) {
				ActivityStateEventAuditDO.cache.addComplexQuery(queryItem);
			    } else {
				ActivityStateEventAuditDO.cache.addSimpleQuery(queryItem);
			    }
			} else if(!isOrderRelevant() || !queryCachedItem.isModifiedQuery() ) {
			    
			    // A cached result is reused only if order does not matter or the cached query has
			    // not been modified since it was stored.
			    if(builder.isMultiTableJoin()) {
				stat = null;
				stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(3);
				if(stat != null) stat.incrementCacheHitsNum(1);
			    } else if(hitDb) {
				stat = null;
				stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(2);
				if(stat != null) stat.incrementCacheHitsNum(1);
			    } else {
				stat = null; 
				stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(1);
				if(stat != null) stat.incrementCacheHitsNum(1);
			    }
				int limitOfRes;
				// Without a databaseLimit the cache is asked for every row (0). With one, it is
				// asked for one row past the window so an overflow can be detected: readSkip 10
				// and databaseLimit 20 ask for 31 rows, and getting all 31 back means more rows
				// exist.
				if( databaseLimit == 0) {
				    limitOfRes = 0;
				} else {
				    //try to read one more row to see if other query with higher databaseLimit will be needed
				    limitOfRes = readSkip + databaseLimit + 1;
				}
			    if (!unique) {
				if(builder.isMultiTableJoin()) {
				    results = ActivityStateEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
				} else if (hitDb) {
				    results = ActivityStateEventAuditDO.cache.getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
				} else {
				    results = ActivityStateEventAuditDO.cache.getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
				}	
			    } else {
				if(builder.isMultiTableJoin()) {
				    results = ActivityStateEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
				} else if (hitDb) {
				    results = ActivityStateEventAuditDO.cache.getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
				} else {
				    results = ActivityStateEventAuditDO.cache.getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
				}
			    }
			    if(results != null) {
				resNum = results.DOs.size();
				// The skipped rows are removed from the front. When the cache holds no more rows
				// than readSkip, nothing is left.
				if(readSkip > 0) {
				    if(results.DOs.size() > readSkip) {
					for (int i =0; i < readSkip; i++) {
					    results.DOs.remove(0);
					}
				    } else {
					results.DOs.clear();
				    }
				}
				results = getCachedResults(results);
				if ( databaseLimit !=0) {
				    // resNum was counted before the skipped rows were removed, so it is compared
				    // with the full window. With readSkip 10 and databaseLimit 20, 31 rows means
				    // exceeded, and the surplus row is dropped. Exactly 30 rows counts as exceeded
				    // only when the cached item is not known to be complete.
				    if (resNum == readSkip + databaseLimit + 1) {
					resNum--;
					databaseLimitExceeded = true;
					//remove one unnecesarily result row;
					results.DOs.remove(databaseLimit);
				    } else if(resNum == readSkip + databaseLimit  &&
					      queryCachedItem.isCompleteResult() == false) {
					databaseLimitExceeded = true;
				    }
				}
				// The cached rows are trusted only when they cover the request: exactly a full
				// window, maxDBrows reached (counting rows removed as duplicates), or a cached
				// item marked complete. In every other case the database is queried and
				// databaseLimitExceeded is cleared.
				if( (databaseLimit != 0 && resNum == readSkip + databaseLimit) ||
				    (maxDBrows != 0 && resNum + results.skippedUnique == maxDBrows) ||
				    (queryCachedItem.isCompleteResult())) {
				    //Check if  query is "lazy" 
				    evaluateTime = ActivityStateEventAuditDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
				    // Entries not found in any cache (results.lazy) must each be loaded by a
				    // separate OId query. The estimated cost is the average OId query time times
				    // their count, for example 5 ms times 40 = 200 ms. If the cached query itself
				    // took less, it is run again against the database instead.
				    if(evaluateTime <= queryCachedItem.getTime()) {
					resultsFromQCache = true;
					getQueryByOIds(results.lazy, startQueryTime);
				    } else {
					// it will be slower than query so it is necessary go to database
					 databaseLimitExceeded = false;
				     }
				} else {
				    databaseLimitExceeded = false;
				} 
			    }
			    
			} 
		    }
		}
	    }	

	    // The database branch runs when the user asked for it with hitDatabase() or when no cached
	    // result was accepted.
	    if (!userHitDb && resultsFromQCache) {
		// results of a full cache are taken from cacheHits
		if ((ActivityStateEventAuditDO.cache.isFull()) &&
		    (ActivityStateEventAuditDO.isFullCacheNeeded) &&
		    !hitDb &&
		    (maxDBrows == 0) && (databaseLimit == 0) && (readSkip == 0) &&
		    !builder.isMultiTableJoin()) {
		    results = new QueryResult();
		    if (readSkip < cacheHits.size()) {
			results.DOs = new Vector();
			ActivityStateEventAuditDO DO = null;
			ActivityStateEventAuditDataStruct DS = null;
			// Transaction-cache entries are keyed by logical database name, a dot, and the handle,
			// so every lookup adds this prefix.
			String cachePrefix = getLogicalDatabase() + ".";
			int resNumber = 0;
			Vector uniqueResults = new Vector();
			for (int i = 0; i < cacheHits.size(); i++) {
			    boolean findInTransactionCache = false;
			    DS = (ActivityStateEventAuditDataStruct)cacheHits.get(i);
			    if(transaction!= null && _tr_(transaction).getTransactionCache()!=null && !loadData) {
				DO = (ActivityStateEventAuditDO)
				    _tr_(transaction).getTransactionCache().
				    getDOByHandle(cachePrefix+DS.get_Handle());
				if(DO != null) {
				    findInTransactionCache = true;
				}
			    }
			    if(findInTransactionCache == false) {
				DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
			    }
			    // Uniqueness is decided by the prefixed handle, keeping the first occurrence.
			    if (unique) {
				if (!uniqueResults.contains(cachePrefix+DS.get_Handle())) {
				    uniqueResults.add(cachePrefix+DS.get_Handle());
				    results.DOs.add(DO);
				    resNumber++;
				}
			    } else {
				results.DOs.add(DO);
				resNumber++;
			    }
			}
			readDOs = true;
		    }
		}
	    } else {
		dbQuery = ActivityStateEventAuditDO.createQuery(transaction);
		if (uniqueInstance) {
		    builder.setCurrentFetchSize(1);
		}
		results = new QueryResult();
		int resultCount = 0;
		boolean bHasMoreResults = false;

          // With lazy loading or caching active (and no loadData or primary-key restriction), only
          // the OId and version columns are selected. Each DO is then built from its OId alone,
          // which is why addToCache is skipped below for that case.
          if( ( ActivityStateEventAuditDO.getConfigurationAdministration(). 
                getTableConfiguration().isLazyLoading() || isCaching() ) && 
              !builder.getPreventPrimaryKeySelect() && !loadData) {
              builder.resetSelectedFields();
              builder.setSelectClause("ActivityStateEventAudits."+ActivityStateEventAuditDO.get_OIdColumnName()+
                                              ", ActivityStateEventAudits."+ActivityStateEventAuditDO.get_versionColumnName());
          } else {
      	      builder.setSelectClause(ActivityStateEventAuditDO.columnsNameString);
          } 
	      dbQuery.query(this);
	      if (!unique) {
			int iteration = 0;
			try {
			    java.util.Date currentQueryTime;
			    long passedQueryTime;
			    // The next() call comes before the limit test, so once databaseLimit rows are
			    // collected one more row has already been read. bHasMoreResults then stays true,
			    // and the check after the loop uses that to flag a truncated result. The limit
			    // counts only rows kept after readSkip.
			    while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
				
			    currentQueryTime = new Date();
			    passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime(); 
			    if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
				DODS.getLogChannel().write(4, 
							   "Froced query interrupt, query time limit exceeded (errID=10).");
				DODS.getLogChannel().write(7,
									   "Froced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " +
									   queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " +
									   builder.getSQLwithParms());
				throw new SQLException("Froced query interrupt (errID=10).");
			    }
				   ActivityStateEventAuditDO newDO = null;
                 if( ( ActivityStateEventAuditDO.getConfigurationAdministration(). 
                       getTableConfiguration().isLazyLoading() || isCaching() ) && 
                     !builder.getPreventPrimaryKeySelect() && !loadData) {
                    newDO = ActivityStateEventAuditDO.ceInternal( 
                       new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName()) ), refs, transaction);
                    newDO.set_Version(resultSet.getInt(ActivityStateEventAuditDO.get_versionColumnName()));
                } else {
                      newDO = ActivityStateEventAuditDO.ceInternal(resultSet, refs, transaction);
                } 
				   if (transaction==null 
			       		&& newDO != null 
			       		&& newDO.isTransactionCheck()) {
			       	
						DODS.getLogChannel().write(4, 
								"DO without transaction context is created : Database: " + newDO.get_OriginDatabase()
								+ " ActivityStateEventAuditDO class, oid: " + newDO.get_Handle()
								+ ", version: " + newDO.get_Version() + " \n" );
							new Throwable().printStackTrace
								(DODS.getLogChannel().getLogWriter(4));
			       }
				 
			    if(queryItem != null) {
				queryItem.add(
					      (ActivityStateEventAuditDataStruct)newDO.originalData_get());
			    }
                 // Only full rows are put into the DO cache; key-only rows from the branch above
                 // are not.
                 if( ( ActivityStateEventAuditDO.getConfigurationAdministration(). 
                       getTableConfiguration().isLazyLoading() || isCaching() )  && 
                     !builder.getPreventPrimaryKeySelect() && !loadData) {
                 } else {
				   ActivityStateEventAuditDO.addToCache(
					 (ActivityStateEventAuditDataStruct)newDO.originalData_get());
                } 
					
				    // Rows before readSkip are still read, cached and added to queryItem, but not
				    // returned. With readSkip 3, the first three rows are dropped.
				    if (resultCount >= readSkip) { 
					shell = new DOShell(newDO);
					results.DOs.add(shell);
				    } 
				    resultCount++;
					iteration++;
				} // end of while
			} catch (java.sql.SQLException e) {
			    DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
				DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + 
												 iteration + ") sql = " + builder.getSQLwithParms());
				throw e;
			}
	      } else {
              int iteration = 0;
			  // In unique mode, duplicates are removed by handle before readSkip is applied. So
			  // the skip and the limit both count distinct objects only.
			  HashSet hsResult = new HashSet(readSkip+databaseLimit);
			  try {
			    java.util.Date currentQueryTime;
			    long passedQueryTime;
			    while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
				
			    currentQueryTime = new Date();
			    passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime(); 
			    if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
				DODS.getLogChannel().write(4, 
							   "Froced query interrupt, query time limit exceeded (errID=20).");
				DODS.getLogChannel().write(7,
									   "Froced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " +
									   queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " +
									   builder.getSQLwithParms());
				throw new SQLException("Froced query interrupt (errID=20).");
			    }
				   ActivityStateEventAuditDO newDO = null;
                 if( ( ActivityStateEventAuditDO.getConfigurationAdministration(). 
                       getTableConfiguration().isLazyLoading() || isCaching() ) && 
                     !builder.getPreventPrimaryKeySelect() && !loadData) {
                    newDO = ActivityStateEventAuditDO.ceInternal( 
                       new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName()) ), refs, transaction);
                    newDO.set_Version(resultSet.getInt(ActivityStateEventAuditDO.get_versionColumnName()));
                } else {
                      newDO = ActivityStateEventAuditDO.ceInternal(resultSet, refs, transaction);
                } 
					if (transaction==null 
							&& newDO != null 
							&& newDO.isTransactionCheck()) {
						
					DODS.getLogChannel().write(4, 
						"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() 
						+ " ActivityStateEventAuditDO class, oid: " + newDO.get_Handle()
						+ ", version: " + newDO.get_Version() + " \n" );
						new Throwable().printStackTrace
							(DODS.getLogChannel().getLogWriter(4));
					}
				if(queryItem != null) {
				queryItem.add(
					      (ActivityStateEventAuditDataStruct)newDO.originalData_get());
			    }
				   //query cache
                  if( (ActivityStateEventAuditDO.getConfigurationAdministration(). 
                        getTableConfiguration().isLazyLoading() || isCaching() ) && 
                      !builder.getPreventPrimaryKeySelect() && !loadData) {
                  } else {
				    ActivityStateEventAuditDO.addToCache(
					 (ActivityStateEventAuditDataStruct)newDO.originalData_get());
                 } 
				    if (!hsResult.contains(newDO.get_Handle())){ 
					    hsResult.add(newDO.get_Handle());
					if (resultCount >= readSkip) { 
					shell = new DOShell(newDO);
					results.DOs.add(shell);
					} 
					resultCount++;
                    }
					iteration++;
				} // end of while
			} catch (java.sql.SQLException e) {
			    DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
				DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:" + 
												 iteration + ") sql = " + builder.getSQLwithParms());
				throw e;
			}
	      }

	      // A truncated result is recorded and the result set closed early, since its remaining
	      // rows are not needed.
	      if (results.DOs.size() == databaseLimit && bHasMoreResults) {
		  resultSet.close();
		  databaseLimitExceeded = true;
	      }
	      // With maxDBrows set, the result is marked complete only when the database ran out of
	      // rows under a databaseLimit smaller than maxDBrows. Without maxDBrows, running out of
	      // rows is enough.
	      if(maxDBrows > 0) {
		    if (bHasMoreResults == false && 
			databaseLimit > 0 && databaseLimit < maxDBrows) {
			queryItem.setCompleteResult(true);
		    }
	      } else { //maxDbRows  == 0
		    if (bHasMoreResults == false) {
			queryItem.setCompleteResult(true);
		    }
	      }
	      stopQueryTime = new Date();
	      queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
		  if(queryItem != null) {
			  queryItem.setTime((int) queryTime);		
			  if(queryCachedItem != null) {
			      // The fresh item replaces the cached one when it is complete, when the cached
			      // one was modified and order matters, or when it holds more rows. Otherwise the
			      // cached item is only marked complete if it stayed below both limits.
			      if(queryItem.isCompleteResult() ||
				 queryCachedItem.isModifiedQuery() == true && isOrderRelevant() == true ||
				 queryCachedItem.getResultNum() < queryItem.getResultNum()) {
				   if(builder.isMultiTableJoin()) {
					ActivityStateEventAuditDO.cache.addMultiJoinQuery(queryItem);
				    } else if(hitDb) {
					ActivityStateEventAuditDO.cache.addComplexQuery(queryItem);
				    } else {
					ActivityStateEventAuditDO.cache.addSimpleQuery(queryItem);
				    }
			      } else {
				  if(queryCachedItem.getResultNum() < readSkip + databaseLimit &&
				     queryCachedItem.getResultNum() < maxDBrows){
				      queryCachedItem.setCompleteResult(true);
				  }
			      }
			      if(queryItem.getResultNum() < readSkip + databaseLimit &&
				 queryItem.getResultNum() < maxDBrows){
				  queryItem.setCompleteResult(true);
			      }
			  }
		  }
		  
		  //max table execute time controll
		  int maxExecuteTime = ActivityStateEventAuditDO.cache.getTableConfiguration().getMaxExecuteTime();
		  if ( (maxExecuteTime > 0) && (queryTime > maxExecuteTime) ) {
			  DODS.getLogChannel().write(4,
										 "sql = " + builder.getSQLwithParms() + 
										 " execute time = " + queryTime + 
										 "max table execute time = " + maxExecuteTime);
		  }
      }  

        if (results != null) {
	    // The uniqueness check runs on the assembled results, so cache and database answers are
	    // treated alike.
	    if ((results.DOs.size() > 1) && uniqueInstance) {
		throw new NonUniqueQueryException("Too many\trows returned from database");
	    }
	    DOs = new ActivityStateEventAuditDO[ results.DOs.size() ];
	    // readDOs is set only on the full-cache path, where the vector holds DOs directly. Every
	    // other path stores DOShell wrappers.
	    if(readDOs) {
	      for (int i =0; i < results.DOs.size(); i++) {
	      		DOs[i] = (ActivityStateEventAuditDO)results.DOs.elementAt(i);
	      	}
	    } else {
	      for (int i =0; i < results.DOs.size(); i++) {
		  		DOs[i] = (ActivityStateEventAuditDO)((DOShell)results.DOs.elementAt(i)).dataObject;
		  	}
	    }
	    arrayIndex = 0;
  	} else {
	    DOs = new ActivityStateEventAuditDO[ 0 ];
  	}
	if (isQueryByOId && !hasNonOidCond) {
	    ActivityStateEventAuditDO.statistics.incrementQueryByOIdNum();
	    ActivityStateEventAuditDO.statistics.updateQueryByOIdAverageTime((int) queryTime, 1);
	} else {
	  	ActivityStateEventAuditDO.statistics.incrementQueryNum();
	  	ActivityStateEventAuditDO.statistics.updateQueryAverageTime((int) queryTime);
	}
    } catch (SQLException se) {
      // Errors are mapped by SQLState and vendor error code exactly as tested. An SQLException
      // without a state becomes the generic unknown error.
      if (null == se.getSQLState()) {
	throw new DataObjectException("Unknown SQLException", se);
      }
      if(se.getSQLState().startsWith("02") && (se.getErrorCode() == 100)) {
	throw new DataObjectException("Update or delete\tDO is out of synch", se);
      }
      if(se.getSQLState().equals("S1000") && (se.getErrorCode() == -268)) {
	throw new DataObjectException("Integrity constraint\tviolation", se);
      }
      throw new DataObjectException("Data Object\tError", se);
    } catch (ObjectIdException oe) {
      throw new DataObjectException("Object ID Error", oe);
    } catch (DatabaseManagerException de) {
      throw new DataObjectException("Database connection\tError", de);
    } finally {
      // The DBQuery is released on every exit, including the early throws above.
      if(null != dbQuery)
	dbQuery.release();
    }
  }

    /**
     * Set the maximum number of results to fetch from the database.
     *
     * @param maxRows integer value of the max number.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
	maxDBrows = maxRows;
	builder.setMaxRows(maxRows);
    }

    /**
     * Get the current setting for maxRows
     *
     * @return integer value for maxRows.
     */
    public int getMaxRows() {
	return maxDBrows;
    }

    /**
     * For the purposes of including a query in the query cache,
     * specifying setOrderRelevant as false implies that the
     * result set of the query and the cached result set are considered identical
     * as long as the cached result set contains all rows of the query result set.
     *
     * @param newOrderRelevant true if order is important for cached results.
     */
    public void setOrderRelevant(boolean newOrderRelevant) {
	orderRelevant = newOrderRelevant;
    }

    /**
     * Determine if order is relevant for cached results.
     *
     * @return true if order is important for cached results.
     */
    public boolean isOrderRelevant() {return orderRelevant;}

	// from getQueryCahceResults () QueryResult vector is calculated for SQL query
	// if transaction = CachedDBTransaction than DOs are got from its cache (it contents changes for processing it)
	// instead from main cache
    public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
	Vector tempVec = result.DOs;
	// The input vector holds handle strings and the output holds DOShells. Handles not found in
	// any cache are added both to DOs and to lazy, so order is kept. Null entries are dropped.
	if(tempVec == null) return null;//there is no cache hit
	result.DOs = new Vector();
	result.lazy = new Vector();
	DOShell shell = null;
	ActivityStateEventAuditDO cacheDO = null;
	ActivityStateEventAuditDataStruct cacheDS = null;
	String handle = "";

	String cachePrefix = getLogicalDatabase() + ".";	
	for(int i=0;i < tempVec.size(); i++) { 
	    if(tempVec.get(i) != null) {
		cacheDO = null; cacheDS = null;
		handle = (String)tempVec.get(i);
		shell = new DOShell(handle); //set handle and dataObject data member 
		if(transaction!= null && _tr_(transaction).getTransactionCache()!=null && !loadData) {
		  try { 
		    cacheDO = (ActivityStateEventAuditDO) _tr_(transaction).getTransactionCache()
		      .getDOByHandle(cachePrefix+handle);
		  } catch(Exception e) {}
		}
		if( cacheDO == null) {
		  cacheDS = (ActivityStateEventAuditDataStruct) 
	      	ActivityStateEventAuditDO.cache.getDataStructByHandle(cachePrefix+handle);
		  if(cacheDS != null) {
		    try { 
			  cacheDO = ActivityStateEventAuditDO.ceInternal(cacheDS.get_OId(), transaction);
		    } catch(Exception e) {}
		  }
      	}
	    if(cacheDO == null) {//can't find DO in cache by handle
		result.lazy.add(shell);
	    } else {
		shell.dataObject = cacheDO;
	    }
	    result.DOs.add(shell);
	}
	}
  return result;
    }

  /**
   * Return an array of ActivityStateEventAuditDO objects peforming the query if needed
   */
  public ActivityStateEventAuditDO[] getDOArray() throws DataObjectException,
  NonUniqueQueryException {
    if (needToRun)
      runQuery();
    return DOs;
  }
  /**
   * Return the next resulting object from the array of resulting
   * ActivityStateEventAuditDO objects. Returns null when all elements are read
   */
  public ActivityStateEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException {
	  
	if (needToRun){
		runQuery();
	}
	if (null == DOs) { return null; }
	// Returns the DOs in order, then null once all have been read.
	if (arrayIndex < DOs.length) {
	  return DOs[arrayIndex++];
	} else {
	  return null;
	}
  }

  // ============================================================
  // ==  m e t h o d s   t o   s e t   q u e r y   v a l u e s
  // ============================================================

  /**
   * Specify that this query should match a specific DO object by OID
   * @param oid the OId we want to match
   */
  public void setQueryOId(ObjectId oid) {
	
    // The handle is the logical database name, a dot and the OId, the same key format the caches
    // use.
    String handle = getLogicalDatabase() + "." + oid.toString();
    
	// With a full cache, only cache entries whose handle equals this OId are kept.
	if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
 	ActivityStateEventAuditDataStruct DS = null;
	for(int i = 0; i < this.cacheHits.size(); i++) {
		DS = (ActivityStateEventAuditDataStruct) this.cacheHits.elementAt(i);
		String cacheHandle = null;
		try {cacheHandle = DS.get_CacheHandle();} catch(Exception e) { }
		if (cacheHandle != null && !cacheHandle.equals(handle)) {
		this.cacheHits.removeElementAt(i--);
		}
	}
  	}
    
  //for query cache
	if(this.isQueryByOId) {
		hasNonOidCond = true ;
	} else {
		currentHandle = handle;
	}
	this.isQueryByOId = true;   
	try {
	    // condition kind 2: primary key
	    Condition cond = new Condition(ActivityStateEventAuditDataStruct.COLUMN_OID,handle,"=");
	    queryItem.addCond(cond);
	}catch(Exception e ) {
	    //not all condition are added to SQLCond vector
	    DODS.getLogChannel().write(7, " ActivityStateEventAuditQuery class\n : condition are not added");
	}   
	builder.addWhere(ActivityStateEventAuditDO.PrimaryKey, oid.toBigDecimal(), "=");
  }

  /**
   * Specify that this query should match a specific DO object by handle
   * @param handle the handle of the object we want to match
   */
  public void setQueryHandle(String handle) throws ObjectIdException {
      ObjectId oid = new ObjectId(handle);
      setQueryOId(oid);
  }
  /**
   * Tell the query that you expect to have <b>only one</b> resulting
   * DataObject returned after the query is run.
   */
  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

    /**
     * Overrides the logic that determines whether or not
     * need select all of the columns or just select the primary key and then
     * do a second select to get the columns.
     */
    public void setLoadData(boolean newValue) {
	loadData = newValue;
   }
    public boolean getLoadData() { 
        if (loadData) {
            return true;
        }
        else {
            return ActivityStateEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().isLazyLoading() || isCaching();
        }
    }

  /**
   * Reset the query parameters, reloading the full cache hits if needed.
   */
  public void reset() {
	// Once the cached row count exceeds the configured limit (for example 1001 rows against a
	// limit of 1000), full-cache mode is switched off. The flag is static, so this applies to
	// every query of this type.
	if((ActivityStateEventAuditDO.cache.isFull()) && 
	   (ActivityStateEventAuditDO.isFullCacheNeeded) && 
	   (ActivityStateEventAuditDO.cache.getTableConfiguration().
	    getFullCacheCountLimit() > 0) && 
	   (ActivityStateEventAuditDO.cache.getCacheAdministration(0).
	    getCacheSize() > ActivityStateEventAuditDO.cache.getTableConfiguration().
	    getFullCacheCountLimit())) {
	   	
		ActivityStateEventAuditDO.isFullCacheNeeded = false;
      }
        if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
		Map m = null;
            // The cache content is copied under the cache lock so that concurrent updates do not
            // change it mid-copy.
            synchronized(ActivityStateEventAuditDO.cache){
                m = ActivityStateEventAuditDO.cache.getCacheContent();
                if(m!= null) 
					cacheHits = new Vector(m.values());
                else cacheHits = new Vector();
            }
      }	
    DOs = null;
    uniqueInstance = false;
    needToRun = true;
    isQueryByOId = false;
	hasNonOidCond = false;
    loadData = false;
    builder.reset();
    if(ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2) {
    	// The query cache item is recreated on every reset, so conditions from an earlier query
    	// are not carried over.
    	queryItem = ActivityStateEventAuditDO.cache.newQueryCacheItemInstance(logicalDatabase);
    }
  }

    private boolean exactFlag(boolean exact) { return exact; }

  /**
   * Run the query against the specified database connection.
   * @param conn the connection to run the query against.
   */
    public ResultSet executeQuery(DBConnection conn) throws SQLException
    {
      // Fetch size and timeout are reapplied on every execution, because runQuery may have forced
      // the fetch size to 1 on the builder.
      builder.setCurrentFetchSize(iCurrentFetchSize);//reset current state
      builder.setCurrentQueryTimeout(iCurrentQueryTimeout);//reset current state
      resultSet = builder.executeQuery(conn);
      return resultSet;
    }
  /**
   * Not used for select/query operations.
   * @param rs the resultset that we're reading from.
   */
  public Object next(ResultSet rs) throws SQLException, ObjectIdException {
    // This method isn't used in this implementation, because
    // we know how many rows the query returns.
    throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
  }

  /**
   * Convert the user-specified search value, using the wildcards they've
   * set using the set functions.
   *
   * @param userSearchValue the value to use in the search.
   *
   * @return a converted search expression that can be used in the where
   * like clause to match the entire user search.
   */
  public String convertUserSearchValue(String userSearchValue) {
    return builder.convertUserSearchValue(userSearchValue);
  }

  /**
   * Check whether the search value contains the current wildcards.
   *
   * @param dbSearchValue the search value to check.
   *
   * @return true if the value contains wildcards.
   */
  public boolean containsWildcards(String dbSearchValue) {
    return builder.containsWildcards(dbSearchValue);
  }

  public int getCount() throws NonUniqueQueryException, DataObjectException,
			       SQLException, DatabaseManagerException{
		int rowCount = 0;
		// If the query has not yet been run, using the slightly faster
		// getcount approach.
		if ((needToRun) && (databaseLimit == 0)) {
		  rowCount = selectCount();
		}
		else {
		  if (needToRun) { runQuery(); }
		  rowCount = DOs.length;
		}
		return rowCount;
	}

	protected void setRefs(HashMap queryRefs) { refs = queryRefs; }

   	/**
	 * Sets the cursor type to the specified type.
	 */
	public void set_CursorType(int resultSetType, int resultSetConcurrency) {
		builder.setCursorType(resultSetType,resultSetConcurrency);
	}
 	/**
	 * Sets the fetch size to the specified size iCurrentFetchSizeIn.
	 * if iCurrentFetchSizeIn is less than 0, then the fetchsize is set
	 * to QueryBuilder.getDefaultFetchSize().
	 */
	public void set_FetchSize(int iCurrentFetchSizeIn) {
		iCurrentFetchSize = iCurrentFetchSizeIn;
	} 
 	/**
	 * Gets the fetch size.
	 */
	public int get_FetchSize() {
		// A negative fetch size means the builder default is used.
		return (iCurrentFetchSize < 0) ? 
			QueryBuilder.getDefaultFetchSize(): 
			iCurrentFetchSize;
	}
 	/**
	 * Gets the query timeout.
	 */
	public int get_QueryTimeout() {
		return iCurrentQueryTimeout;
	}
 	/**
	 * Sets the query timeout to the specified second(s) iQueryTimeoutIn.
	 * If iQueryTimeoutIn is less than 0, then the query timeout is set
	 * to QueryBuilder.getDefaultQueryTimeout().
	 */
	public void set_QueryTimeout(int iQueryTimeoutIn) {
		// Unlike the fetch size, a negative timeout is replaced with the default at set time.
		iCurrentQueryTimeout = 
			(iQueryTimeoutIn < 0) ? 
				QueryBuilder.getDefaultQueryTimeout(): 
				iQueryTimeoutIn;
	}



	/*
	 * This method redefines a portion of the builder's select clause
	 * so it return's count(*) for the database.  Then after getting 
	 * the result value, it resets the query builder.select clause so 
	 * that another query will actually run.
	 */
	public int selectCount() throws SQLException, DatabaseManagerException{
	    int rowCount = 0;
	    String tempClause = builder.getSelectClause();
	    
	    // The select clause is swapped for a count and then restored. The builder is closed and
	    // resultSet cleared so the next run starts fresh.
	    builder.setSelectClause(" count(*) as \"counter\" ");
	    DBQuery dbQuery = null;
	    try {
		dbQuery = ActivityStateEventAuditDO.createQuery(transaction);
		dbQuery.query(this);
		resultSet.next();
		rowCount = resultSet.getInt("counter");
	    } finally {
		if(null != dbQuery)
		    dbQuery.release();

		// make query ready for normal query by resetting
		builder.close();
		resultSet = null;
		builder.setSelectClause(tempClause);
	    }

	    return rowCount;
	}

	/*
	* decides whether is needed to SELECT list of all columns or may be used
	* only primary key column befor SELECT with IN big decimal 
	*/

	private boolean  isCaching() {
		// -1 means never cache and 0 means always cache. Otherwise the used percentage must exceed
		// the configured fraction times 100, so 0.5 requires more than 50 percent used.
		double cachePercentage = ActivityStateEventAuditDO.cache.getCachePercentage();
		double usedPercentage = 0.0; 

		if(cachePercentage == -1.0) {return false;} //no caching
		if(cachePercentage == 0.0) { //always cache
			return true;
		}
		try {
   		usedPercentage = ActivityStateEventAuditDO.getConfigurationAdministration().getStatistics().
		   getCacheStatistics(0).getUsedPercents();
		} catch (Exception ex) {
		  return false;
		}
		if( usedPercentage > ActivityStateEventAuditDO.cache.getCachePercentage() * 100 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This is a plain cast; a transaction of any other type raises ClassCastException here.
	 */
	private static CachedDBTransaction _tr_(DBTransaction dbt) {
	  return (CachedDBTransaction)dbt;
	}

/**
* maps a case sensitive operator onto its database operator
* when the table is configured as case sensitive
*/
  private String fixCaseSensitiveCondition(String cmp_op) {
	// For a case-sensitive table, each operator shown is swapped for its counterpart. Any other
	// operator is returned as given.
	if( ActivityStateEventAuditDO.getConfigurationAdministration().
		getTableConfiguration().isCaseSensitive()) {
	  if(cmp_op.equals("%x%")) {
		return "%X%";
	  } else if(cmp_op.equals("x%")) {
		return "X%";
	  } else if(cmp_op.equals("%x")) {
		return "%X";
	  } else if(cmp_op.equals("%xxxx")) {
		return "=";
	  } else if(cmp_op.equals("x")) {
		return "X";
	  } else if(cmp_op.equals("u")) {
		return "U";
	  }
	}
     return cmp_op;
  }
   
  // ============================================================
  // ==  S Q L   & w h e r e   c l a u s e      s u p p o r t
  // ============================================================

    public void setQueryKeyValue(String x, String cmp_op) throws DataObjectException,
	QueryException {
	String cachePrefix = getLogicalDatabase() + ".";
	this.hasNonOidCond = true;
		  
	cmp_op = fixCaseSensitiveCondition(cmp_op);

	Condition cond = null;
	
		// condition kind 0: KeyValue
		cond = new Condition(ActivityStateEventAuditDataStruct.COLUMN_KEYVALUE,x,cmp_op);

		queryItem.addCond(cond);
	// These operators cannot be evaluated against the full cache, so they force a database query.
	// Other operators narrow cacheHits in memory with QueryBuilder.compare.
	if(cmp_op.equals("x") ||
	   cmp_op.equals("X") ||
	   cmp_op.equals("U") ||
	   cmp_op.equals("u") ) {
	    hitDb = true;
	} else if( ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
	    //in this case remove from cacheHits vector elements that don't match condition 
	    ActivityStateEventAuditDO DO = null;
	    ActivityStateEventAuditDataStruct DS = null;
	    // After a removal the index steps back one, so the element that moved into that slot is
	    // still checked.
	    for (int i = 0; i < this.cacheHits.size(); i++) { 
		try {
		    boolean findInTransactionCache = false;
		    DS = (ActivityStateEventAuditDataStruct)this.cacheHits.elementAt(i);
		    if(transaction!= null && _tr_(transaction).getTransactionCache()!=null ) {
		      DO = (ActivityStateEventAuditDO)
			_tr_(transaction).getTransactionCache().
			getDOByHandle(cachePrefix+DS.get_Handle());
		      if(DO != null) {
			findInTransactionCache = true;
		      }
		    } 
		    if(findInTransactionCache == false) {
		      DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
		    }
				} 
				catch(Exception ex){
				    throw new DataObjectException("Error in query member stuff", ex);
				}
				String m = DO.getKeyValue();
				
			if (!QueryBuilder.compare(m, x,cmp_op)) {
				try{
		    String cacheHandle = DO.get_CacheHandle();
		    this.cacheHits.removeElementAt(i--);
		    }
		    catch(DatabaseManagerException e) {		
		      throw new DataObjectException("Error in loading data object's handle.");
	  
		    }
			}
			}
		}

	builder.addWhere(ActivityStateEventAuditDO.KeyValue, x, cmp_op);
  }

    public void setQueryKeyValue(String x) throws DataObjectException, QueryException {
	setQueryKeyValue(x, "=");
    }
    /**
     * Ordering cannot be reproduced from the DO cache, so it forces a database query.
     */
    public void addOrderByKeyValue(boolean direction_flag) {
	hitDb = true;
	builder.addOrderByColumn("KeyValue", (direction_flag==true)? "ASC":"DESC");
    }
    public void addOrderByKeyValue() {
	hitDb = true;
	builder.addOrderByColumn("KeyValue", "ASC");
    }	   
    public void setUserMatchKeyValue(String x) throws DataObjectException, QueryException {
	String y = convertUserSearchValue(x);
	setDBMatchKeyValue(y);
    }
    public void setDBMatchKeyValue(String x) throws DataObjectException, QueryException {
	// A value without wildcards, and with no wildcard to be appended, becomes a plain equality
	// that can still use the caches. A real match clause always forces a database query.
	if (!containsWildcards(x) && !builder.getUserStringAppendWildcard()) {
	    setQueryKeyValue(x, "=");
	} else {
	    builder.addMatchClause(ActivityStateEventAuditDO.KeyValue, x);
	    hitDb = true;
	}
  
    }
    public void setQueryName(String x, String cmp_op) throws DataObjectException,
	QueryException {
	String cachePrefix = getLogicalDatabase() + ".";
	this.hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);

	Condition cond = null;
	
		// condition kind 1: Name
		cond = new Condition(ActivityStateEventAuditDataStruct.COLUMN_NAME,x,cmp_op);
		queryItem.addCond(cond);
	// The same rules as for KeyValue apply: these operators force the database, and the others
	// filter cacheHits in memory.
	if(cmp_op.equals("x") ||
	   cmp_op.equals("X") ||
	   cmp_op.equals("U") ||
	   cmp_op.equals("u") ) {
	    hitDb = true;
	}else if( ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
	    //in this case remove from cacheHits vector elements that don't match condition 
	    ActivityStateEventAuditDO DO = null;
	    ActivityStateEventAuditDataStruct DS = null;
	    for (int i = 0; i < this.cacheHits.size(); i++) { 
		try {
		    boolean findInTransactionCache = false;
		    DS = (ActivityStateEventAuditDataStruct)this.cacheHits.elementAt(i);
		    if(transaction!= null && _tr_(transaction).getTransactionCache()!=null ) {
		      DO = (ActivityStateEventAuditDO)
			_tr_(transaction).getTransactionCache().
			getDOByHandle(cachePrefix+DS.get_Handle());
		      if(DO != null) {
			findInTransactionCache = true;
		      }
		    } 
		    if(findInTransactionCache == false) {
		      DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
		    }
				} 
				catch(Exception ex){
				    throw new DataObjectException("Error in query member stuff", ex);
				}
				String m = DO.getName();
				
			if (!QueryBuilder.compare(m, x,cmp_op)) {
				try{
		    String cacheHandle = DO.get_CacheHandle();
		    this.cacheHits.removeElementAt(i--);
		    }
		    catch(DatabaseManagerException e) {		
		      throw new DataObjectException("Error in loading data object's handle.");
	  
		    }
			}
			}
		}

	builder.addWhere(ActivityStateEventAuditDO.Name, x, cmp_op);
    }

    public void setQueryName(String x) throws DataObjectException, QueryException {
	setQueryName(x, "=");
    }
    public void addOrderByName(boolean direction_flag) {
	hitDb = true;
	builder.addOrderByColumn("Name", (direction_flag==true)? "ASC":"DESC");
    }
    public void addOrderByName() {
	hitDb = true;
	builder.addOrderByColumn("Name", "ASC");
    }	   
    public void setUserMatchName(String x) throws DataObjectException, QueryException {
	String y = convertUserSearchValue(x);
	setDBMatchName(y);
    }
    public void setDBMatchName(String x) throws DataObjectException, QueryException {
	if (!containsWildcards(x) && !builder.getUserStringAppendWildcard()) {
	    setQueryName(x, "=");
	} else {
	    builder.addMatchClause(ActivityStateEventAuditDO.Name, x);
	    hitDb = true;
	}
  
    }

  /**
   * Returns a reference to the QueryBuilder in this query.
   */
  public QueryBuilder getQueryBuilder() {
    // Callers can change the SQL through the builder, so cached results no longer match and the
    // database is always used.
    hitDb = true;  // now force query to skip DO cache
    return builder;
  }
  /**
   * Caution: using this method means that the query <b>will not</b> use
   * the query caches, because the where predicates need to match the
   * query cache definition.
   */
  public void or() {
    hitDb = true;  // now force query to skip DO cache
    builder.addWhereOr();
  }
  /**
   * Caution: using this method means that the query <b>will not</b> use
   * the query caches, because the where predicates need to match the
   * query cache definition.
   */
  public void openParen() {
    hitDb = true;  // now force query to skip DO cache
    builder.addWhereOpenParen();
  }
  /**
   * Caution: using this method means that the query <b>will not</b> use
   * the query caches, because the where predicates need to match the
   * query cache definition.
   */
  public void closeParen() {
    hitDb = true;  // now force query to skip DO cache
    builder.addWhereCloseParen();
  }

  
} // end of class ActivityStateEventAuditQuery
