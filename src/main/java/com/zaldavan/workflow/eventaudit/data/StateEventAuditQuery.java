/*
 * Builds and runs filtered queries over the StateEventAudits table and returns matching
 * StateEventAuditDO objects, trying the transaction cache and the table caches before it reads the
 * database. Callers add conditions through the setQuery, setDBMatch, setUserMatch and addOrderBy
 * methods. Each condition extends the QueryBuilder WHERE or ORDER BY clause, is recorded as a
 * Condition on the current QueryCacheItem, and, when the whole table is cached, narrows the
 * in-memory cacheHits list. The first getNextDO, getDOArray or getCount call runs runQuery once,
 * guarded by needToRun. runQuery chooses between the object-id shortcut, the query cache, the
 * full-table cache and a database read, then fills the DOs array that getNextDO walks. The hitDb
 * flag steers runQuery away from the simple cache paths, and reset clears the per-query state so
 * the object can be reused.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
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
 * Implements ExtendedQuery so that DBQuery.query(this) can call back executeQuery with a live
 * connection; rows are then read from the stored resultSet by runQuery, not through
 * next(ResultSet).
 */
public class StateEventAuditQuery implements ExtendedQuery {

  private QueryBuilder builder;
  private String logicalDatabase;
  /**
   * Holds the result set produced by executeQuery during dbQuery.query(this); runQuery and
   * selectCount read rows from it right after that call returns.
   */
  private java.sql.ResultSet resultSet = null;
  /**
   * Set by requireUniqueInstance; runQuery then uses a fetch size of 1 and throws
   * NonUniqueQueryException when more than one row ends up in the result.
   */
  private boolean uniqueInstance = false;
  /**
   * When true, runQuery reads full rows instead of only id and version, skips transaction-cache
   * lookups, and rejects cached data structs that are marked empty.
   */
  private boolean loadData = false;
  /**
   * Result array filled by runQuery; it stays null until the query has run and is reset to null by
   * reset.
   */
  private StateEventAuditDO[] DOs = null;
  /**
   * Cursor into DOs used by getNextDO; runQuery sets it to 0 once results are copied in.
   */
  private int arrayIndex = -1;
  /**
   * True until runQuery starts, and set back to true by reset, so repeated getNextDO calls reuse
   * one result.
   */
  private boolean needToRun = true;
  /**
   * Snapshot of the full table cache taken in reset; each setQuery call with a comparable operator
   * removes entries that fail its condition, leaving the rows a full-cache answer would return.
   */
  private Vector cacheHits = null;
    /**
     * Set by setQueryOId. Together with hasNonOidCond == false it selects the single-object lookup
     * path in runQuery.
     */
    private boolean isQueryByOId = false;
    /**
     * Set by every column condition and by a second setQueryOId call; any of these turns off the
     * object-id shortcut, so the query goes through the general path.
     */
    private boolean hasNonOidCond = false;
 /**
  * Marks the query as complex: ORDER BY, OR, parentheses, match clauses, operators that skip
  * in-memory filtering, or direct builder access. It makes runQuery use the complex cache list and
  * bars the full-table cache answer.
  */
 private boolean hitDb  = false;
  /**
   * Set only by hitDatabase; it forces a database read even when a cache path already produced
   * results.
   */
  private boolean userHitDb  = false;
  /**
   * Row cap passed to the builder by setMaxRows, also used in query-cache completeness checks; 0
   * means no cap.
   */
  private int maxDBrows = 0;
  /**
   * When true, a cached query item flagged as modified is not reused, because its row order may
   * differ from what the database would return.
   */
  private boolean orderRelevant = true;


  /**
   * Cache entry describing this query: conditions, SQL id, fetched data structs, timing and
   * completeness. It is created in reset only when caching level is 2.
   */
  private QueryCacheItem queryItem = null;
  /**
   * Full handle (logical database + "." + oid) of the first setQueryOId call, used by the
   * object-id shortcut in runQuery.
   */
  private String currentHandle = null;
  /**
   * Referenced data objects keyed by cache handle, handed to ceInternal so rows that point at them
   * can reuse the same instances.
   */
  private HashMap refs = new HashMap();
  /**
   * Fetch size applied in executeQuery; -1 means the builder default, as get_FetchSize reports.
   */
  private int iCurrentFetchSize = -1;
  private int iCurrentQueryTimeout = 0;
   /**
    * Transaction the query runs in; it may be null. It is shared with the temporary queries built
    * in getQueryByOIds.
    */
   DBTransaction transaction = null;
  /**
   * Elapsed-time budget in milliseconds, checked against Date differences while rows are read; 0
   * disables the check.
   */
  private int queryTimeLimit=0;

  /**
   * Sets up the builder for the StateEventAudits table, resolves the time limit and logical
   * database, and finishes with reset so the object is ready for conditions.
   */
  public StateEventAuditQuery(DBTransaction dbTrans){
    builder = new QueryBuilder("StateEventAudits", StateEventAuditDO.columnsNameString);
    
    // The table configuration may return null here, which is treated the same as 0, that is, no
    // time limit.
    Integer tmpInt = StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
    if(tmpInt!=null) queryTimeLimit = tmpInt.intValue();
    else queryTimeLimit = 0;
    
    // The database name comes from the transaction when one is given; otherwise it comes from the
    // data object class default.
    String dbName = null;
    if(dbTrans!=null){
      dbName = dbTrans.getDatabaseName();
    }
    else{
       dbName = StateEventAuditDO.get_logicalDBName();
    }

    // If the vendor lookup returns null or throws, the builder gets its default vendor and the
    // query runs against the manager's default database instead of dbName.
    try{
      transaction = dbTrans;
      String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
      if (vendor != null){
        builder.setDatabaseVendor(vendor);
        logicalDatabase = dbName;
      } else {
        builder.setDatabaseVendor();
        logicalDatabase = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
      }
    }catch(Exception e){
      builder.setDatabaseVendor();
      logicalDatabase = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
    }

     // Wildcard appending and trimming start off, so setUserMatch values are used as given unless
     // the caller turns these on.
     builder.setUserStringAppendWildcard(false);
     builder.setUserStringTrim(false);

    // reset has to run after logicalDatabase is set, because it creates the QueryCacheItem for
    // that database.
    reset();
  }

  public String getLogicalDatabase() {
    return logicalDatabase;
  }

  public PreparedStatement getStatement() {
    return builder.getStatement();
  }

  /**
   * Same vendor resolution as the constructor, but exceptions reach the caller. The trailing reset
   * discards conditions already added, so call this before adding conditions.
   */
  public void setLogicalDatabase(String dbName)
    throws java.sql.SQLException, DatabaseManagerException {
    String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
    if (vendor != null) {
      builder.setDatabaseVendor(vendor);
      logicalDatabase = dbName;
    } else {
      builder.setDatabaseVendor();
      logicalDatabase = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
    }
    reset();
  }

  /**
   * When true, runQuery drops rows whose handle was already seen. Cache lookups also use their
   * unique variants.
   */
  private boolean unique = false;
  public void setUnique(boolean newUnique) {
    unique = newUnique;
  }
  public boolean getUnique() {
    return unique;
  }
  /**
   * Number of leading matching rows to drop. In the unique database path it counts distinct rows
   * only.
   */
  private int readSkip = 0;
  public void setReadSkip(int newReadSkip) {
    readSkip = newReadSkip;
  }
  public int getReadSkip() {
    return readSkip;
  }

  /**
   * Maximum number of rows put into DOs; 0 means unlimited. When non-zero, getCount loads rows
   * instead of issuing count(*).
   */
  private int databaseLimit = 0;
  public void setDatabaseLimit(int newLimit) {
    databaseLimit = newLimit;
  }
  public int getDatabaseLimit() {
    return databaseLimit;
  }
  /**
   * Set by runQuery when more rows existed beyond databaseLimit, or when a partial cache result
   * cannot rule that out.
   */
  private boolean databaseLimitExceeded = false;
  public boolean getDatabaseLimitExceeded() {
    return databaseLimitExceeded;
  }

  /**
   * Forces the database read in runQuery even when a cache produced results.
   */
  public void hitDatabase() {
    userHitDb = true;
  }

  /**
   * The wildcard setters and getters below only delegate to the builder. They affect
   * convertUserSearchValue, containsWildcards and the match clauses built by setDBMatch methods.
   */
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
    return builder.getUserStringWildcardEscape();
  }

  public boolean getUserStringAppendWildcard() {
    return builder.getUserStringAppendWildcard();
  }

  public boolean getUserStringTrim() {
    return builder.getUserStringTrim();
  }


  /**
   * Resolves each lazy shell (a handle not found in any cache) into a data object by running a
   * unique-instance query per handle, then records the average per-object time that runQuery later
   * uses to weigh lazy loading against a database read.
   */
  private void getQueryByOIds(Vector DOs, Date mainQueryStartTime) throws DataObjectException{

    // An empty list returns at once and records no statistics.
    if(DOs.size()==0) return;
    StateEventAuditDO DO = null;
    DOShell shell = null;
    StateEventAuditQuery tmpQuery = null;

    Date startQueryTime = new Date();
    Date currentQueryTime = null;
    Date stopQueryTime = null;
    long queryTime = 0;
    long passedQueryTime = 0;

    boolean queryTimeLimitError = false;

    // Each shell gets its own StateEventAuditQuery on the same transaction. Its constructor calls
    // reset, so it starts with no conditions apart from the handle set next.
    for(int i=0; i<DOs.size(); i++){

      shell = (DOShell)DOs.elementAt(i);
      tmpQuery = new StateEventAuditQuery(transaction);

      try{
        tmpQuery.setQueryHandle(shell.handle);
        tmpQuery.requireUniqueInstance();
        DO = tmpQuery.getNextDO();

        currentQueryTime = new Date();
        passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();

        // Elapsed time is measured from mainQueryStartTime, the start of the enclosing runQuery,
        // so cache lookup and every earlier per-handle load count against one shared budget.
        if(queryTimeLimit>0 && passedQueryTime>queryTimeLimit){
          DODS.getLogChannel().write(4,"Froced QueryByOIds Query interrupt, query time limit exceeded (errID="+30+").");
          DODS.getLogChannel().write(7,"Froced QueryByOIds Query interrupt, query time limit exceeded (errID="+30+")( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+tmpQuery.getQueryBuilder().getSQLwithParms());
          queryTimeLimitError = true;
          throw new SQLException("Froced query interrupt in QueryByOIds (errID="+30+").");
        }

        // A handle that resolves to no row is an error: the cached query listed it, but the object
        // can no longer be found.
        if(null==DO) throw new DataObjectException("StateEventAuditDO DO not found for id="+shell.handle);

      }catch (Exception e){
        // Only the time-limit failure keeps its message. Any other exception, including the
        // not-found case just above, surfaces as a DataObjectException with the fixed "Duplicate
        // ObjectId" text.
        if(queryTimeLimitError) throw new DataObjectException(e.getMessage());
        else throw new DataObjectException("Duplicate ObjectId");
      }

      // The shell is filled in place, and runQuery later copies shell.dataObject into DOs, so no
      // separate result list is needed.
      shell.dataObject = DO;
    }

    stopQueryTime = new Date();
    queryTime = stopQueryTime.getTime() - startQueryTime.getTime() ;

    // Total time and object count feed the running per-object average. That average is multiplied
    // by the lazy count in runQuery to decide whether a cached result is worth completing.
    StateEventAuditDO.statistics.updateQueryByOIdAverageTime(
    (int) queryTime,
    DOs.size()
    );

  }

    /**
     * Executes the query once and fills DOs. It tries, in order, the object-id shortcut, the
     * full-table cache, and the query cache at caching level 2. It reads the database when none of
     * them answers or when hitDatabase was called. When rows are read, it updates the query cache,
     * completeness flags and statistics.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException{

    // Cleared first so that a failure part-way through does not trigger a second run on the next
    // getNextDO call. After a failure, reset is needed to run again.
    needToRun = false;
    arrayIndex = -1;
    DBQuery dbQuery = null;
    Date startQueryTime = new Date();
    Date currentQueryTime = null;
    Date stopQueryTime = null;
    long queryTime = 0;
    long passedQueryTime = 0;
    boolean readDOs = false;
    boolean canUseQueryCache = true;
    CacheStatistics stat = null;
    boolean resultsFromQCache = false;
    int limitOfRes = 0;

        QueryCacheItem queryCachedItem = null;

        // UNION joins cannot be mapped back to data objects, so they are rejected before any cache
        // or database work.
        if (builder.isUnionTableJoin())
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");

// Transaction manager part
        if (transaction != null && transaction instanceof CachedDBTransaction) {

            // With auto-write on, pending changes in the transaction are written first, so the
            // database read below sees them; a write failure aborts the query.
            if (((CachedDBTransaction) transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();

                    throw new DataObjectException("Couldn't write transaction: " +
                            sqle);
                }
            }
            ((CachedDBTransaction) transaction).dontAggregateDOModifications();
        }
  // SQLException, ObjectIdException and DatabaseManagerException raised anywhere below are wrapped
  // as DataObjectException by the catch blocks at the end.
  try {

            QueryResult results = null;
            DOShell shell = null;

            // This shortcut needs exactly one setQueryOId call and no other condition. It checks
            // the transaction cache first, then the table cache, and falls through to the database
            // when neither holds the object.
            if(isQueryByOId && !hasNonOidCond){

// Optimization for queries with object id
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                // currentHandle is null when the object id was added only by a second setQueryOId
                // call, in which case hasNonOidCond is already true and this branch is not
                // reached.
                if (currentHandle != null) {

                    // The transaction cache wins over the table cache so that uncommitted changes
                    // made in this transaction are returned. It is skipped when loadData asks for
                    // fresh rows.
                    if (transaction != null && ((CachedDBTransaction) transaction).getTransactionCache() !=
                            null && !loadData) {
                        StateEventAuditDO DO = (StateEventAuditDO)
                                ((CachedDBTransaction) transaction).getTransactionCache().getDOByHandle(currentHandle);

                        if (DO != null) {

                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        StateEventAuditDataStruct DS = (StateEventAuditDataStruct) StateEventAuditDO.cache.getDataStructByHandle(currentHandle);

                        // A data struct marked empty holds no column data, so it is only
                        // acceptable when full data loading was not requested.
                        if (DS != null && !(DS.isEmpty && loadData)) {
                            StateEventAuditDO DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);

                            shell = new DOShell(DO);
                            results.DOs.add(shell);

                            resultsFromQCache = true;
                        }
                    }
                }
            } else {

                // The whole table is in memory and no clause needs the database (no ORDER BY or
                // OR, no row caps, no skip, no join), so cacheHits, already narrowed by each
                // condition, is the answer.
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded
                        && !hitDb && maxDBrows==0 && databaseLimit==0 && readSkip==0 && !builder.isMultiTableJoin()) {
                    resultsFromQCache = true;
                } else {

    // Statistic cache access
                    if(StateEventAuditDO.cache.getLevelOfCaching()==2) {
// Statistic
                        if (builder.isMultiTableJoin()) {
                            // Statistics slot 3 counts multi-table joins, slot 2 complex queries
                            // (hitDb) and slot 1 simple queries; this block counts accesses, and
                            // the block inside the loop counts hits.
                            stat = null;
                            stat = StateEventAuditDO.statistics.getCacheStatistics(3);
                            if (stat!=null) stat.incrementCacheAccessNum(1);
                        } else if (hitDb) {
// Hit the base or expression like cause in complex query on expression in the same table
                            stat = null;
                            stat = StateEventAuditDO.statistics.getCacheStatistics(2);
                            if (stat!=null) stat.incrementCacheAccessNum(1);
                        } else {
                            stat = null;
                            stat = StateEventAuditDO.statistics.getCacheStatistics(1);
                            if (stat!=null) stat.incrementCacheAccessNum(1);
                        }
                    }

                    // The transaction can forbid query-cache reads, in which case only the
                    // database path remains.
                    if (transaction != null) {
                        canUseQueryCache = !transaction.preventCacheQueries();
                    }

                    // The loop below runs at most once: every path ends in a break. It is used as
                    // a block that can be left early.
                    if (StateEventAuditDO.cache.getLevelOfCaching()==2 && canUseQueryCache) {
                        {
                            /*
                              Tests if result or union of result coresponds to this query is cached
                              if(true) getResults,
                              else, makeQuery, if queryLimit makeQuery else 'complete query'.
                            */while (true) {
                                // The SQL text with bound parameters is the cache key, so two
                                // queries share an entry only when their SQL and parameters match
                                // exactly.
                                String queryID = builder.getSQLwithParms();
                                int resNum = 0;
                                int evaluateNo = 0;

                                if (builder.isMultiTableJoin()) {
                                    queryCachedItem = StateEventAuditDO.cache.getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                                } else if (hitDb) {
// Hit the base or expression like cause in complex query
                                    queryCachedItem = StateEventAuditDO.cache.getComplexQueryCacheItem(logicalDatabase, queryID);
                                } else {
                                    queryCachedItem = StateEventAuditDO.cache.getSimpleQueryCacheItem(logicalDatabase, queryID);
                                }
                                // The current item gets the same id so that it can be stored under
                                // this key after a database read.
                                queryItem.setQueryId(queryID);

                                // No cached entry: the empty current item is registered now and
                                // filled by the database path as rows are read.
                                if (queryCachedItem == null) {
                                    if (builder.isMultiTableJoin()) {
                                        StateEventAuditDO.cache.addMultiJoinQuery(queryItem);
                                    } else if (hitDb) {
                                        StateEventAuditDO.cache.addComplexQuery(queryItem);
                                    } else {
                                        StateEventAuditDO.cache.addSimpleQuery(queryItem);
                                    }
                                    break;
                                } else if (isOrderRelevant() && queryCachedItem.isModifiedQuery()) {
                                    break;
                                }

// Statistics
                                if (builder.isMultiTableJoin()) {
                                    // Reaching this point means a usable cached entry exists, so a
                                    // cache hit is counted for the matching category.
                                    stat = null;
                                    stat = StateEventAuditDO.statistics.getCacheStatistics(3);
                                    if (stat!=null) stat.incrementCacheHitsNum(1);
                                } else if (hitDb) {
// Hit the base or expression like cause in complex query on expression in the same table
                                    stat = null;
                                    stat = StateEventAuditDO.statistics.getCacheStatistics(2);
                                    if (stat!=null) stat.incrementCacheHitsNum(1);
                                } else {
                                    stat = null;
                                    stat = StateEventAuditDO.statistics.getCacheStatistics(1);
                                    if (stat!=null) stat.incrementCacheHitsNum(1);
                                }

                                // One extra row is requested beyond skip plus limit so that
                                // overflow can be detected. Example: readSkip 5 and databaseLimit
                                // 10 give limitOfRes 16; 0 means no limit.
                                if(databaseLimit==0){
                                    limitOfRes = 0;
                                }else{
                                    limitOfRes = readSkip + databaseLimit + 1;
                                }
                                // With unique set, the cache variant taking true is used so that
                                // the returned handles are distinct, matching the HashSet
                                // filtering of the database path.
                                if (!unique) {
                                  if (builder.isMultiTableJoin())
                                        results = StateEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows);
                                            else if (hitDb)
                                        results = StateEventAuditDO.cache.getComplexQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows);
                                    else
                                        results = StateEventAuditDO.cache.getSimpleQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows);
                                } else {
                                    if (builder.isMultiTableJoin())
                                        results = StateEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows ,true);
                                            else if (hitDb)
                                        results = StateEventAuditDO.cache.getComplexQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows ,true);
                                    else
                                        results = StateEventAuditDO.cache.getSimpleQueryResults(logicalDatabase, queryID, limitOfRes,maxDBrows ,true);
                                }

                                // A null result means the cache could not serve this query, so
                                // control falls through to the database read.
                                if (results == null)
                                    break;
                                // resNum keeps the count before skipping, because the limit checks
                                // below compare it with readSkip + databaseLimit (+1).
                                resNum = results.DOs.size();
                                // Skipped rows are dropped from the front. Example: 16 handles and
                                // readSkip 5 leave 11; if there are 5 or fewer handles, the list
                                // is emptied.
                                if (readSkip > 0) {
                                    if (results.DOs.size() > readSkip) {
                                        for (int i = 0; i < readSkip; i++)
                                            results.DOs.remove(0);
                                    } else
                                        results.DOs.clear();
                                }

                                // Converts the handle strings into shells, filling those found in
                                // the transaction or table cache and listing the rest in
                                // results.lazy.
                                results = getCachedResults(results);

                                // Example with readSkip 5, databaseLimit 10: resNum 16 means an
                                // extra row exists, so resNum becomes 15, the flag is set and the
                                // entry at index 10 (the extra row) is removed. With exactly 15
                                // rows on an incomplete entry, more rows might exist, so the flag
                                // is set as well.
                                if (databaseLimit != 0) {
                                    if (resNum == readSkip + databaseLimit + 1) {
                                        resNum --;
                                        databaseLimitExceeded = true;
                                        results.DOs.remove(databaseLimit);
                                    } else if (resNum == readSkip + databaseLimit
                                               && !queryCachedItem.isCompleteResult()) {
                                        databaseLimitExceeded = true;
                                    }
                                }
                                // The cached list is used only when it is known to cover the
                                // request: it filled the limit window, it reached maxDBrows, or
                                // the entry is marked complete.
                                if ((databaseLimit != 0 && resNum == readSkip + databaseLimit)
                                    || (maxDBrows != 0 && (resNum + results.skippedUnique) == maxDBrows)
                                    || (queryCachedItem.isCompleteResult())) {

                                    // Compares the estimated cost of loading the lazy rows one by
                                    // one with the time the cached query originally took. Example:
                                    // 2 ms average × 4 lazy rows = 8 ms ≤ 20 ms, so the cache is
                                    // used; otherwise the query goes to the database.
                                    if( StateEventAuditDO.statistics.getQueryByOIdAverageTime()*results.lazy.size() <= queryCachedItem.getTime() ){
                                        resultsFromQCache = true;
                                        getQueryByOIds(results.lazy, startQueryTime);
                                        break;
                                    }
                                    else {
                                        // The flag set above came from the cached data and is
                                        // cleared because the database read will recompute it.
                                        databaseLimitExceeded = false;
                    break;
                                    }
                                } else {
                                    databaseLimitExceeded = false;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

                // Database path, taken when no cache produced results or when hitDatabase was
                // called.
                if (userHitDb || !resultsFromQCache) {
                        dbQuery = StateEventAuditDO.createQuery(transaction);
                    // A unique-instance query expects at most one row, so only one row is fetched
                    // at a time.
                    if (uniqueInstance) {
                        builder.setCurrentFetchSize(1);
                    }

                    results = new QueryResult();
                    StateEventAuditDO newDO;
                    int resultCount = 0;
                    boolean bHasMoreResults = false;
                    // With lazy loading or caching active, only the id and version columns are
                    // selected; objects are built from the id, and their data is loaded later or
                    // taken from the cache. loadData or a builder that prevents primary-key
                    // selection forces the full column list.
                    if(   (StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData){
                        builder.resetSelectedFields();
                        builder.setSelectClause("StateEventAudits."+CoreDO.get_OIdColumnName()+", StateEventAudits."+StateEventAuditDO.get_versionColumnName());
                    }else{
                        builder.setSelectClause(StateEventAuditDO.columnsNameString);
                    }

                    // query calls back executeQuery on this object, which stores resultSet before
                    // the loop below reads it.
                    dbQuery.query(this);
                    if (!unique) {
                        int iteration = 0;

                        try {
                            // next() is called before the limit test, so when the limit stops the
                            // loop, bHasMoreResults is true and shows that unread rows remain; the
                            // check after the loops relies on this.
                            while ((bHasMoreResults = resultSet.next()) && ( databaseLimit == 0 || results.DOs.size() < databaseLimit )) {
                                currentQueryTime = new Date();
                                passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();

                                // The time check runs once per row. Overrunning throws an
                                // SQLException, which is logged below and wrapped as a
                                // DataObjectException.
                                if(queryTimeLimit>0 && passedQueryTime>queryTimeLimit){
                                    DODS.getLogChannel().write(4,"Froced query interrupt, query time limit exceeded (errID="+10+").");
                                    DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID="+10+")( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
                                    throw new SQLException("Froced query interrupt (errID="+10+").");
                                }

                                // Same test as the select-clause choice above, so the columns read
                                // here always match the columns selected.
                                if(   (StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData){
                                    newDO = StateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),refs, transaction);
                                    newDO.set_Version(resultSet.getInt(StateEventAuditDO.get_versionColumnName()));
                                }else{
                                    newDO = StateEventAuditDO.ceInternal(resultSet, refs, transaction);
                                }

                                // Objects created with no transaction while transaction checking
                                // is on are logged together with a stack trace; the query still
                                // continues.
                                if ((newDO != null) &&(transaction == null) &&(newDO.isTransactionCheck())) {
                                    DODS.getLogChannel().write(4, "DO without transaction context is created : " +
                                                               "Database: " + newDO.get_OriginDatabase() +
                                                               " StateEventAuditDO class" + ", oid: " + newDO.get_Handle() +
                                                               ", version: " + newDO.get_Version() + " \n");
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
      }

                                // Every row read, including skipped ones, is recorded in the query
                                // cache item, so the cached entry holds the full result from the
                                // first row onward.
                                if(queryItem!=null) queryItem.add((StateEventAuditDataStruct) newDO.originalData_get());

/* Push readed record to QueryResult */
                                if(!(StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) || builder.getPreventPrimaryKeySelect() || loadData){
                                    StateEventAuditDO.addToCache((StateEventAuditDataStruct) newDO.originalData_get());
                                }

                                // Rows before readSkip are counted but not returned. Example: with
                                // readSkip 2, rows 0 and 1 are dropped and row 2 becomes the first
                                // result.
                                if (resultCount >= readSkip) {
                                    shell = new DOShell(newDO);
                                    results.DOs.add(shell);
                                }
                                resultCount++;
                                iteration++;
                            }

                        } catch (SQLException e) {
                              DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID="+50+"):("+e.getMessage()+")");
                              DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID="+50+"):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
                              throw e;
                        }

                    } else {
                        // Unique variant of the loop above. Rows whose handle was already seen are
                        // still cached and recorded, but they are neither counted nor returned.
                        int iteration = 0;
                        HashSet hsResult=new HashSet(readSkip + databaseLimit);

                        try {
                            while ( (bHasMoreResults = resultSet.next()) && ( databaseLimit==0 || results.DOs.size() < databaseLimit)) {

                                currentQueryTime = new Date();

                                passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();

                                if(queryTimeLimit>0 && passedQueryTime>queryTimeLimit){
                                    DODS.getLogChannel().write(4,"Froced query interrupt, query time limit exceeded (errID="+20+").");
                                    DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID="+20+")( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
                                    throw new SQLException("Froced query interrupt (errID="+20+").");
                                }

                                if(   (StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData){
                                    newDO = StateEventAuditDO.ceInternal( new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),refs, transaction);
                                    newDO.set_Version(resultSet.getInt(StateEventAuditDO.get_versionColumnName()));
                                }else{
                                    newDO = StateEventAuditDO.ceInternal(resultSet , refs , transaction);
                                }

                                if ((newDO != null) &&(transaction == null) &&(newDO.isTransactionCheck())) {
                                    DODS.getLogChannel().write(4, "DO without transaction context is created : " +
                                                               "Database: " + newDO.get_OriginDatabase() +
                                                               " StateEventAuditDO class" + ", oid: " + newDO.get_Handle() +
                                                               ", version: " + newDO.get_Version() + " \n");
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }

                                if(queryItem!=null) queryItem.add((StateEventAuditDataStruct) newDO.originalData_get());

/* Push readed record to QueryResult */
                                if(!(StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) || builder.getPreventPrimaryKeySelect() || loadData){
                                    StateEventAuditDO.addToCache((StateEventAuditDataStruct) newDO.originalData_get());
                                }

                                // Only first occurrences advance resultCount, so readSkip counts
                                // distinct rows in this path.
                                if(!hsResult.contains(newDO.get_Handle())) {
                                    hsResult.add(newDO.get_Handle());

                                    if (resultCount >= readSkip) {
                                        shell = new DOShell(newDO);
                                        results.DOs.add(shell);
                                    }
                                    resultCount++;
                                }
                                iteration++;
                            }
                        } catch (SQLException e) {
                            DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID="+40+")("+e.getMessage()+")");
                            DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID="+40+"):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
                            throw e;
                        }

                    }

                    // Example: databaseLimit 10, 10 objects collected and next() returned true, so
                    // the limit cut the result short; the result set is closed early and the flag
                    // is set.
                    if (results.DOs.size() == databaseLimit && bHasMoreResults) {
                        resultSet.close();
                        databaseLimitExceeded = true;
                    }

                    // The cached item is marked complete only when the rows ran out before any
                    // cap. With maxDBrows set, this also requires a databaseLimit below maxDBrows;
                    // without maxDBrows, running out of rows is enough.
                    if(maxDBrows > 0) {
                        if (!bHasMoreResults && databaseLimit > 0&&
                           databaseLimit < maxDBrows)
                            queryItem.setCompleteResult(true);
                    } else if(!bHasMoreResults)
                           queryItem.setCompleteResult(true);

                    stopQueryTime = new Date();
                    queryTime = stopQueryTime.getTime() - startQueryTime.getTime() ;

        // queryItem is null when caching level is not 2, in which case nothing is cached.
        if (queryItem != null){
                        queryItem.setTime((int) queryTime);

                        // If the new item is incomplete and an existing usable entry holds at
                        // least as many rows, the existing entry is kept and may only be marked
                        // complete. Otherwise the new item is added for the matching category.
                        if (queryCachedItem != null){
                            if (!queryItem.isCompleteResult()
                                && (!queryCachedItem.isModifiedQuery() || !isOrderRelevant())
                                && queryCachedItem.getResultNum() >= queryItem.getResultNum()) {

                              // Example: readSkip 0, databaseLimit 10, maxDBrows 50, cached entry
                              // with 7 rows, so the result ended early and the entry is marked
                              // complete. With maxDBrows 0 this test never passes.
                              if (queryCachedItem.getResultNum() < readSkip + databaseLimit
                                       && queryCachedItem.getResultNum() < maxDBrows)
                                queryCachedItem.setCompleteResult(true);
                           } else {
                                    if (builder.isMultiTableJoin())
                                        StateEventAuditDO.cache.addMultiJoinQuery(queryItem);
                                            else if (hitDb)
                                        StateEventAuditDO.cache.addComplexQuery(queryItem);
                                    else
                                        StateEventAuditDO.cache.addSimpleQuery(queryItem);
                           }

          // The same test is applied to the new item's own row count.
          if (queryItem.getResultNum() < readSkip + databaseLimit
            && queryItem.getResultNum() < maxDBrows)
          queryItem.setCompleteResult(true);
                        }
      }

        // A query slower than the table's configured maximum is only logged with its SQL; it still
        // returns normally.
        int maxExecuteTime = StateEventAuditDO.cache.getTableConfiguration().
                                 getMaxExecuteTime();
        if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
          DODS.getLogChannel().write(
              4,
              "sql = " + builder.getSQLwithParms() +
              " execute time = " + queryTime +
              "max table execute time = " + maxExecuteTime);
        }
               } else if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded
                        && !hitDb && maxDBrows==0 && databaseLimit==0 && readSkip==0 && !builder.isMultiTableJoin()) {
// Whole table is cached, results are built from the cache content
                    results = new QueryResult();
                    // readSkip is always 0 on this path, so the test only checks that cacheHits is
                    // not empty; an empty list leaves an empty result.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        StateEventAuditDO DO = null;
                        StateEventAuditDataStruct DS = null;
                        // Cache handles omit the database name, so the logical database prefix is
                        // added before looking objects up in the transaction cache.
                        String cachePrefix = getLogicalDatabase() + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (StateEventAuditDataStruct) cacheHits.get(i);
                            // An object found in the transaction cache reflects this transaction's
                            // changes; otherwise one is built from the cached data struct's id.
                            if (transaction != null && ((CachedDBTransaction) transaction).getTransactionCache() != null && !loadData) {
                                DO = (StateEventAuditDO) ((CachedDBTransaction) transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) findInTransactionCache = true;
                            }
                            if (!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);

                            // Duplicate handles are dropped when unique is set; the Vector lookup
                            // is linear in the result size.
                            if (unique) {
                                String uniqueHandle = cachePrefix + DS.get_Handle();
                                if (!uniqueResults.contains(uniqueHandle)) {
                                    uniqueResults.add(uniqueHandle);
                                    // Objects are stored directly rather than in DOShell wrappers,
                                    // which is why readDOs switches the copy loop below.
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            } else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }
                        // Tells the copy loop that results.DOs holds StateEventAuditDO objects
                        // instead of DOShell wrappers.
                        readDOs = true;
                    }
               }

            if (results != null) {

        // Checked after every path, cache ones included, so requireUniqueInstance is enforced
        // whatever the result's source.
        if (results.DOs.size() > 1 && uniqueInstance) {
          throw new NonUniqueQueryException("Too many\trows returned from database");
        }

        // DOs is rebuilt from whichever list the chosen path filled, with order preserved.
        DOs = new StateEventAuditDO[results.DOs.size()];
        if (readDOs) {
          for (int i = 0; i < results.DOs.size(); i++) {
            DOs[i] = (StateEventAuditDO) results.DOs.elementAt(i);
          }
        } else {
          for (int i = 0; i < results.DOs.size(); i++) {
            DOs[i] = (StateEventAuditDO) ( (DOShell) results.DOs.elementAt(i)).
                dataObject;
          }
        }

        // Positions getNextDO at the first element.
        arrayIndex = 0;
            } else {
                    // If no result object was built, DOs is an empty array so that getNextDO
                    // returns null instead of failing.
                    DOs = new StateEventAuditDO[0];
            }

            // Object-id shortcut queries and general queries feed separate counters and average
            // times. A shortcut query counts as one object for the average.
            if(isQueryByOId && !hasNonOidCond ){
                StateEventAuditDO.statistics.incrementQueryByOIdNum();
                
                StateEventAuditDO.statistics.updateQueryByOIdAverageTime(
                (int) queryTime,
                1
                );
                
            }else{
                StateEventAuditDO.statistics.incrementQueryNum();
                StateEventAuditDO.statistics.updateQueryAverageTime(
                (int) queryTime
                );
            }
        }
        catch (java.sql.SQLException se) {

            // SQL errors are wrapped as DataObjectException. A missing SQLState and the specific
            // state and code pairs tested here get their own messages; all others get a generic
            // one.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);

            } else if (se.getSQLState().startsWith("02") &&
                   se.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);

            } else if (se.getSQLState().equals("S1000") &&
                   se.getErrorCode() == -268) {
                throw new DataObjectException("Integrity constraint\tviolation", se);

            } else {
                throw new DataObjectException("Data Object\tError", se);

            }
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);

        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);

        }
    finally {
            // The database query is released even when reading fails. Cache-only paths never
            // create one, so the null check is needed.
            if (null != dbQuery) {
                dbQuery.release();
            }
        }
    }

  /**
   * The cap is stored locally for cache completeness checks and also passed to the builder so that
   * the SQL itself is limited.
   */
  public void setMaxRows(int maxRows)
          throws DataObjectException, NonUniqueQueryException{
    this.maxDBrows = maxRows;
    builder.setMaxRows(maxRows);
  }

  public int getMaxRows(){
    return this.maxDBrows;
  }

  public boolean isOrderRelevant() {
    return orderRelevant;
  }

  public void setOrderRelevant(boolean newOrderRelevant) {
    orderRelevant = newOrderRelevant;
  }

  /**
   * Turns a cached list of handle strings into DOShell objects in the same order. Each handle is
   * looked up first in the transaction cache (unless loadData), then in the table cache. Handles
   * found in neither keep an empty shell and are also listed in result.lazy for getQueryByOIds.
   */
  public QueryResult getCachedResults(QueryResult result) throws DataObjectException{

    Vector tempVec = result.DOs;
    // A result without a handle list yields null.
    if(tempVec==null) return null;
    result.DOs = new Vector();
    result.lazy = new Vector();
    DOShell shell = null;
    StateEventAuditDO cacheDO = null;
    StateEventAuditDataStruct cacheDS = null;
    String handle = "";
    String cachePrefix = getLogicalDatabase() + ".";


    for(int i=0; i<tempVec.size(); i++){

        // Null entries in the cached list are skipped and leave no shell.
        if (tempVec.get(i) != null) {
          cacheDO = null;
          cacheDS = null;
          handle = (String) tempVec.get(i);
          shell = new DOShell(handle);

          if (transaction != null && ((CachedDBTransaction) transaction).getTransactionCache() !=
              null && !loadData) {
            // Errors from the transaction cache are swallowed, and the lookup falls through to the
            // table cache.
            try {
              cacheDO = (StateEventAuditDO)((CachedDBTransaction) transaction).
                  getTransactionCache().getDOByHandle(cachePrefix + handle);
            }
            catch (Exception e) {
            }
          }
          if (cacheDO == null) {
            cacheDS = (StateEventAuditDataStruct) StateEventAuditDO.cache.
                getDataStructByHandle(cachePrefix + handle);
            if (cacheDS != null) {
              // A failure to build the object from its cached data struct is swallowed too; the
              // handle then ends up in the lazy list.
              try {
                cacheDO = StateEventAuditDO.ceInternal(cacheDS.get_OId(),transaction);
              }
              catch (Exception e) {
              }
            }
          }

          if (cacheDO == null) {
            result.lazy.add(shell);
          }
          else
            shell.dataObject = cacheDO;
          // Every non-null handle yields a shell in DOs, filled or not, so the positions match the
          // cached order.
          result.DOs.add(shell);

       }

    }

    return result;

  }

  /**
   * Runs the query on first use and returns the whole result array. Later calls return the same
   * array until reset is called.
   */
  public StateEventAuditDO[] getDOArray()
          throws DataObjectException, NonUniqueQueryException{

    if(needToRun) runQuery();

    return DOs;

  }

  /**
   * Runs the query on first use, then returns one object per call, and null once the array is
   * exhausted.
   */
  public StateEventAuditDO getNextDO()
          throws DataObjectException, NonUniqueQueryException{

    if(needToRun) runQuery();

    if(null == DOs) return null;

    if(arrayIndex < DOs.length) return DOs[arrayIndex++];

    return null;
  }

  /**
   * Adds an equality condition on the primary key. The first call arms the single-object shortcut
   * through currentHandle; a second call sets hasNonOidCond, so runQuery uses the general path.
   */
  public void setQueryOId(ObjectId oid){
      String handle = getLogicalDatabase() + "." + oid.toString();
                // With the whole table cached, every entry whose cache handle differs from the
                // requested one is dropped; entries whose handle lookup fails stay.
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
          StateEventAuditDataStruct DS = null;
          for (int i = 0; i < cacheHits.size(); i++) {
              DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);
              String cacheHandle = null;
              try {
                  cacheHandle = DS.get_CacheHandle();
              } catch (Exception e) {
              }
              if (cacheHandle != null && !cacheHandle.equals(handle))
                  cacheHits.removeElementAt(i--);
          }
      }
      if(isQueryByOId){
          hasNonOidCond = true;
      }else{
          this.currentHandle =  handle;
      }
    this.isQueryByOId = true;
      try {
          Condition cond = new Condition(StateEventAuditDataStruct.COLUMN_OID,
                                         handle,
                                         "=");
          // A failure to record the condition is only logged. The WHERE clause below is still
          // added, so the database path stays correct.
          queryItem.addCond(cond);
      }
      catch (Exception e) {
          DODS.getLogChannel().write(7,
  " StateEventAuditQuery class\n : condition are not added");
      }


    builder.addWhere(StateEventAuditDO.PrimaryKey,oid.toBigDecimal(),"=");

  }

    /**
     * Parses the handle string into an ObjectId. A malformed handle throws ObjectIdException
     * before any condition is added.
     */
    public void setQueryHandle(String handle) throws ObjectIdException{
    ObjectId oid =  new ObjectId(handle);
    setQueryOId(oid);
   }

  public void requireUniqueInstance(){
    uniqueInstance = true;
  }

  /**
   * reset clears this flag, so set it after any reset and before the query runs.
   */
  public void setLoadData(boolean newValue){
    loadData = newValue;
  }

  /**
   * Reports true when loadData is set, and also when lazy loading or caching is active, even
   * though the flag itself may be false.
   */
  public boolean getLoadData() {
      if (loadData)
          return true;

      return StateEventAuditDO.getConfigurationAdministration().
          getTableConfiguration().isLazyLoading() || isCaching();
  }

   /**
    * Clears per-query state and, when the whole table is cached, takes a fresh snapshot of all
    * cached data structs for later conditions to narrow.
    */
   public void reset() {
        // When the cache has grown past the configured full-cache count limit, the class-wide
        // isFullCacheNeeded flag is switched off, so this and later queries stop using the
        // full-table cache paths.
        if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded
            && StateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0
            && StateEventAuditDO.cache.getCacheAdministration(0).getCacheSize() >
            StateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit())
            StateEventAuditDO.isFullCacheNeeded = false;
        if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
            Map m = null;
          // The snapshot is copied under the cache's lock so the Vector is not built from a map
          // being changed concurrently.
          synchronized(StateEventAuditDO.cache){
              m = StateEventAuditDO.cache.getCacheContent();
              if (m != null)
                  cacheHits = (new Vector(m.values()));
              else
                  cacheHits = new Vector();
          }

      }
      DOs = null;
        this.uniqueInstance = false;
      needToRun = true;
        isQueryByOId = false;
      hasNonOidCond = false;
      loadData = false;
      // Clears the builder's clauses; conditions added before reset are gone from both the SQL and
      // the cache item created below.
      builder.reset();
      // A new cache item is created only at caching level 2; at other levels the previous item, or
      // null, is kept.
      if (StateEventAuditDO.cache.getLevelOfCaching()==2) {
          queryItem = StateEventAuditDO.cache.newQueryCacheItemInstance(logicalDatabase);
      }
    }

  private boolean exactFlag(boolean exact){
    return exact;
  }

  public String convertUserSearchValue(String userSearchValue){
    return builder.convertUserSearchValue(userSearchValue);
  }

  public boolean containsWildcards(String dbSearchValue){
    return builder.containsWildcards(dbSearchValue);
  }

    public void  set_CursorType(int i, int j){
    builder.setCursorType(i, j);
    }

    /**
     * Stored here and applied to the builder in executeQuery; a negative value means the builder
     * default, as the getter shows.
     */
    public void set_FetchSize(int i){
    iCurrentFetchSize = i;
    }
    public int get_FetchSize(){
    return (iCurrentFetchSize < 0? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize);
    }
    public int get_QueryTimeout(){
    return iCurrentQueryTimeout;
    }
    /**
     * A negative timeout is replaced by the builder default at once, so the getter never returns a
     * negative value.
     */
    public void set_QueryTimeout(int i){
            iCurrentQueryTimeout = (i < 0? QueryBuilder.getDefaultQueryTimeout() : i);

    }
  /**
   * Runs a count(*) query with the current conditions. The select clause is swapped temporarily
   * and restored in finally, even on failure, so a later runQuery selects its normal columns.
   */
  public int selectCount()
    throws java.sql.SQLException, DatabaseManagerException{
    int rowCount = 0;
    String tempClause = builder.getSelectClause();
    builder.setSelectClause(" count(*) as \"counter\" ");
    DBQuery dbQuery = null;
    try {
      dbQuery = StateEventAuditDO.createQuery(transaction);
      // query calls back executeQuery, which stores resultSet for the two reads that follow.
      dbQuery.query(this);
      resultSet.next();
      rowCount = resultSet.getInt("counter");
    } finally {
      if (null != dbQuery)
        dbQuery.release();
      builder.close();
      // resultSet is cleared so a later read cannot use this count's result set.
      resultSet = null;
      builder.setSelectClause(tempClause);
    }
    return rowCount;
    }

    /**
     * Counts rows without loading them only when the query has not run and no databaseLimit is
     * set. Otherwise it runs the query and returns the array length, which databaseLimit caps.
     */
    public int getCount()  throws NonUniqueQueryException, DataObjectException, java.sql.SQLException, DatabaseManagerException{
      int rowCount = 0;
      if(needToRun && databaseLimit==0){
        rowCount = selectCount();
      }else{
        if(needToRun) runQuery();
        rowCount = DOs.length;
      }
    return rowCount;
    }

    /**
     * Replaces the map of referenced objects; the setQuery methods for reference columns recreate
     * it if it is null.
     */
    protected void setRefs(HashMap queryRefs) {
        refs = queryRefs;
    }

  /**
   * Callback from DBQuery.query: applies the stored fetch size and timeout to the builder,
   * executes on the given connection, and keeps the result set for the caller's row loop.
   */
  public ResultSet executeQuery(DBConnection conn) throws java.sql.SQLException
  {
    builder.setCurrentFetchSize(iCurrentFetchSize);
    builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
    resultSet = builder.executeQuery(conn);
    return resultSet;
  }

  /**
   * Rows are read by runQuery, not through this callback, so any call fails.
   */
  public Object next(ResultSet rs) throws SQLException, ObjectIdException
  {
    throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
  }



  /**
   * Decides whether rows are cached. Percentage -1 means no and 0 means yes; otherwise it answers
   * yes when used percent exceeds the configured percentage times 100 (example: 0.5 gives a
   * threshold of 50, and 60 used gives true). A statistics failure counts as no.
   */
  private boolean isCaching(){
    double cachePercentage = StateEventAuditDO.cache.getCachePercentage();
    double usedPercentage = 0;
    if(cachePercentage==-1){
      return false;
    }else if(cachePercentage==0){
      return true;
    }else{
      try{
        usedPercentage = StateEventAuditDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
      }catch(Exception ex){
        return false;
      }
      if(usedPercentage>StateEventAuditDO.cache.getCachePercentage()*100){
        return true;
      }else{
        return false;
      }
    }
  }

    private static CachedDBTransaction asCachedTransaction(DBTransaction dbt){
      return (CachedDBTransaction)dbt;
    }

  /**
   * When the table is configured as case-sensitive, each listed operator is replaced by its
   * upper-case form, and "%xxxx" by "="; otherwise, and for any other operator, the value is
   * returned unchanged.
   */
  private  String fixCaseSensitiveCondition(String cmp_op){
    if(StateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()){
      if(cmp_op.equals("%x%")){
        return "%X%";
      }else if(cmp_op.equals("x%")){
        return "X%";
      }else if(cmp_op.equals("%x")){
        return "%X";
      }else if(cmp_op.equals("%xxxx")){
        return "=";
      }else if(cmp_op.equals("x")){
        return "X";
      }else if(cmp_op.equals("u")){
        return "U";
      }
    }
    return cmp_op;
  }


//---------------------------UTCTime---------------------------------
  public void setQueryUTCTime(String x, String cmp_op) throws DataObjectException,QueryException{

    // Adds a UTCTime condition. It records the condition for the query cache, narrows cacheHits in
    // memory when the whole table is cached, and always adds the WHERE clause. The other setQuery
    // methods below follow the same steps for their columns.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 // Any column condition disables the single-object shortcut in runQuery.
                 hasNonOidCond = true;

    // The operator is normalized before it is used in the Condition, in the operator checks and in
    // the WHERE clause, so all three agree.
    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_UTCTIME,x,cmp_op);
        queryItem.addCond(cond);

    // For the operators x, X, u and U, no in-memory filtering is done; hitDb is set instead, so
    // the database decides.
    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            // The transaction's copy of an object is compared when present, so uncommitted changes
            // affect which cached rows match.
            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getUTCTime();

      // Rows failing the comparison are removed; i is decremented so the element shifted into this
      // slot is checked next.
      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            // The handle value is not used here. A DatabaseManagerException from loading it is
            // turned into a DataObjectException before the row is removed.
            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    // The SQL condition is added in every case, so the database path gives the same answer as the
    // in-memory filtering.
    builder.addWhere(StateEventAuditDO.UTCTime,x,cmp_op);
  }

  public void setQueryUTCTime(String x) throws DataObjectException,QueryException{
    setQueryUTCTime(x, "=");
  }

  /**
   * Ordering marks the query as complex (hitDb), which rules out the full-table cache answer and
   * the simple cache list. true sorts ascending, false descending.
   */
  public void addOrderByUTCTime(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("UTCTime",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByUTCTime(){
    hitDb = true;
    builder.addOrderByColumn("UTCTime","ASC");
  }

  /**
   * Converts a user search value with the builder's wildcard settings, then applies it as a
   * database match.
   */
  public void setUserMatchUTCTime(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchUTCTime(y);
  }

  /**
   * A value with no wildcards and no appended wildcard becomes an equality condition, keeping
   * cache filtering. Otherwise a match clause is added and hitDb is set, leaving the match to the
   * database.
   */
  public void setDBMatchUTCTime(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryUTCTime(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.UTCTime,x);
               hitDb = true;
            }
    }

//---------------------------TheType---------------------------------
  public void setQueryTheType(EventTypeDO x, String cmp_op) throws DataObjectException,QueryException{

    // Like setQueryUTCTime, but the value is a referenced EventTypeDO. It must belong to this
    // query's transaction when both have one, and it is registered in refs so that rows read later
    // reuse this instance.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    EventTypeDO m = null;
    String cachePrefix = getLogicalDatabase() + ".";
     // A reference from a different transaction is rejected before any state changes.
     if (transaction != null && x != null && x.get_transaction() != null && !transaction.
        equals(x.get_transaction())){
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }

    if (refs==null) refs = new HashMap();
    if (x!=null){
      // The key is the logical database prefix plus the referenced object's id, the same handle
      // format used for cache lookups.
      refs.put(cachePrefix + x.get_OId(),x);
    }
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // A referenced CoreDO is recorded by its data struct, so the cache compares stored data;
        // null is recorded as is.
        if (x == null || !(x instanceof CoreDO))  {
            cond = new Condition(StateEventAuditDataStruct.COLUMN_THETYPE,x,cmp_op);
        } else {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(StateEventAuditDataStruct.COLUMN_THETYPE,xDataStruct,cmp_op);
        }

        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getTheType();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    // The referenced object itself is passed to the builder's WHERE clause.
    builder.addWhere(StateEventAuditDO.TheType,x,cmp_op);
  }

  public void setQueryTheType(EventTypeDO x) throws DataObjectException,QueryException{
    setQueryTheType(x, "=");
  }

  /**
   * Ordering by the reference column also sets hitDb.
   */
  public void addOrderByTheType(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("TheType",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByTheType(){
    hitDb = true;
    builder.addOrderByColumn("TheType","ASC");
  }

//---------------------------ActivityId---------------------------------
  public void setQueryActivityId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ActivityId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_ACTIVITYID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getActivityId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ActivityId,x,cmp_op);
  }

  public void setQueryActivityId(String x) throws DataObjectException,QueryException{
    setQueryActivityId(x, "=");
  }

  /**
   * Ordering by ActivityId sets hitDb; true sorts ascending, false descending.
   */
  public void addOrderByActivityId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ActivityId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByActivityId(){
    hitDb = true;
    builder.addOrderByColumn("ActivityId","ASC");
  }

  public void setUserMatchActivityId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchActivityId(y);
  }

  /**
   * Without wildcards this falls back to setQueryActivityId with "=", so the full-table cache can
   * still answer; with wildcards the database must match.
   */
  public void setDBMatchActivityId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryActivityId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ActivityId,x);
               hitDb = true;
            }
    }

//---------------------------ActivityName---------------------------------
  public void setQueryActivityName(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ActivityName.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_ACTIVITYNAME,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getActivityName();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ActivityName,x,cmp_op);
  }

  public void setQueryActivityName(String x) throws DataObjectException,QueryException{
    setQueryActivityName(x, "=");
  }

  public void addOrderByActivityName(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ActivityName",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByActivityName(){
    hitDb = true;
    builder.addOrderByColumn("ActivityName","ASC");
  }

  public void setUserMatchActivityName(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchActivityName(y);
  }

  /**
   * Equality when the value has no wildcards; otherwise a database match clause with hitDb set.
   */
  public void setDBMatchActivityName(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryActivityName(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ActivityName,x);
               hitDb = true;
            }
    }

//---------------------------ProcessId---------------------------------
  public void setQueryProcessId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ProcessId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PROCESSID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getProcessId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ProcessId,x,cmp_op);
  }

  public void setQueryProcessId(String x) throws DataObjectException,QueryException{
    setQueryProcessId(x, "=");
  }

  public void addOrderByProcessId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ProcessId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByProcessId(){
    hitDb = true;
    builder.addOrderByColumn("ProcessId","ASC");
  }

  public void setUserMatchProcessId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchProcessId(y);
  }

  /**
   * Without wildcards this falls back to an equality condition through setQueryProcessId;
   * otherwise a database match clause with hitDb set.
   */
  public void setDBMatchProcessId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryProcessId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ProcessId,x);
               hitDb = true;
            }
    }

//---------------------------ProcessName---------------------------------
  public void setQueryProcessName(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ProcessName.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PROCESSNAME,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getProcessName();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ProcessName,x,cmp_op);
  }

  public void setQueryProcessName(String x) throws DataObjectException,QueryException{
    setQueryProcessName(x, "=");
  }

  public void addOrderByProcessName(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ProcessName",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByProcessName(){
    hitDb = true;
    builder.addOrderByColumn("ProcessName","ASC");
  }

  public void setUserMatchProcessName(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchProcessName(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchProcessName(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryProcessName(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ProcessName,x);
               hitDb = true;
            }
    }

//---------------------------ProcessDefinitionName---------------------------------
  public void setQueryProcessDefinitionName(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ProcessDefinitionName.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PROCESSDEFINITIONNAME,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getProcessDefinitionName();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ProcessDefinitionName,x,cmp_op);
  }

  public void setQueryProcessDefinitionName(String x) throws DataObjectException,QueryException{
    setQueryProcessDefinitionName(x, "=");
  }

  public void addOrderByProcessDefinitionName(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionName",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByProcessDefinitionName(){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionName","ASC");
  }

  public void setUserMatchProcessDefinitionName(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchProcessDefinitionName(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchProcessDefinitionName(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryProcessDefinitionName(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ProcessDefinitionName,x);
               hitDb = true;
            }
    }

//---------------------------ProcessDefinitionVersion---------------------------------
  public void setQueryProcessDefinitionVersion(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ProcessDefinitionVersion; the value is compared as
    // a string.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PROCESSDEFINITIONVERSION,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getProcessDefinitionVersion();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ProcessDefinitionVersion,x,cmp_op);
  }

  public void setQueryProcessDefinitionVersion(String x) throws DataObjectException,QueryException{
    setQueryProcessDefinitionVersion(x, "=");
  }

  public void addOrderByProcessDefinitionVersion(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionVersion",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByProcessDefinitionVersion(){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionVersion","ASC");
  }

  public void setUserMatchProcessDefinitionVersion(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchProcessDefinitionVersion(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchProcessDefinitionVersion(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryProcessDefinitionVersion(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ProcessDefinitionVersion,x);
               hitDb = true;
            }
    }

//---------------------------ActivityDefinitionId---------------------------------
  public void setQueryActivityDefinitionId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ActivityDefinitionId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_ACTIVITYDEFINITIONID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getActivityDefinitionId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ActivityDefinitionId,x,cmp_op);
  }

  public void setQueryActivityDefinitionId(String x) throws DataObjectException,QueryException{
    setQueryActivityDefinitionId(x, "=");
  }

  public void addOrderByActivityDefinitionId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByActivityDefinitionId(){
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionId","ASC");
  }

  public void setUserMatchActivityDefinitionId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchActivityDefinitionId(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchActivityDefinitionId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryActivityDefinitionId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ActivityDefinitionId,x);
               hitDb = true;
            }
    }

//---------------------------ActivitySetDefinitionId---------------------------------
  public void setQueryActivitySetDefinitionId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ActivitySetDefinitionId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_ACTIVITYSETDEFINITIONID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getActivitySetDefinitionId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ActivitySetDefinitionId,x,cmp_op);
  }

  public void setQueryActivitySetDefinitionId(String x) throws DataObjectException,QueryException{
    setQueryActivitySetDefinitionId(x, "=");
  }

  public void addOrderByActivitySetDefinitionId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ActivitySetDefinitionId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByActivitySetDefinitionId(){
    hitDb = true;
    builder.addOrderByColumn("ActivitySetDefinitionId","ASC");
  }

  public void setUserMatchActivitySetDefinitionId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchActivitySetDefinitionId(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchActivitySetDefinitionId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryActivitySetDefinitionId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ActivitySetDefinitionId,x);
               hitDb = true;
            }
    }

//---------------------------ProcessDefinitionId---------------------------------
  public void setQueryProcessDefinitionId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to ProcessDefinitionId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PROCESSDEFINITIONID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getProcessDefinitionId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.ProcessDefinitionId,x,cmp_op);
  }

  public void setQueryProcessDefinitionId(String x) throws DataObjectException,QueryException{
    setQueryProcessDefinitionId(x, "=");
  }

  public void addOrderByProcessDefinitionId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByProcessDefinitionId(){
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionId","ASC");
  }

  public void setUserMatchProcessDefinitionId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchProcessDefinitionId(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchProcessDefinitionId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryProcessDefinitionId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.ProcessDefinitionId,x);
               hitDb = true;
            }
    }

//---------------------------PackageId---------------------------------
  public void setQueryPackageId(String x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryUTCTime, applied to PackageId.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    String m = null;
    String cachePrefix = getLogicalDatabase() + ".";
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(StateEventAuditDataStruct.COLUMN_PACKAGEID,x,cmp_op);
        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getPackageId();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.PackageId,x,cmp_op);
  }

  public void setQueryPackageId(String x) throws DataObjectException,QueryException{
    setQueryPackageId(x, "=");
  }

  public void addOrderByPackageId(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("PackageId",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByPackageId(){
    hitDb = true;
    builder.addOrderByColumn("PackageId","ASC");
  }

  public void setUserMatchPackageId(String x) throws DataObjectException,QueryException{
    String y = convertUserSearchValue(x);
    setDBMatchPackageId(y);
  }

  /**
   * Equality without wildcards, otherwise a database match clause with hitDb set.
   */
  public void setDBMatchPackageId(String x) throws DataObjectException,QueryException{
           if (!containsWildcards(x) &&
       !builder.getUserStringAppendWildcard()) {
                setQueryPackageId(x, "=");
            } else {
                                 builder.addMatchClause(StateEventAuditDO.PackageId,x);
               hitDb = true;
            }
    }

//---------------------------OldProcessState---------------------------------
  public void setQueryOldProcessState(ProcessStateEventAuditDO x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryTheType, for the OldProcessState reference: transaction check,
    // registration in refs, data-struct condition, in-memory filtering and WHERE clause.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    ProcessStateEventAuditDO m = null;
    String cachePrefix = getLogicalDatabase() + ".";
     if (transaction != null && x != null && x.get_transaction() != null && !transaction.
        equals(x.get_transaction())){
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }

    if (refs==null) refs = new HashMap();
    if (x!=null){
      refs.put(cachePrefix + x.get_OId(),x);
    }
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        if (x == null || !(x instanceof CoreDO))  {
            cond = new Condition(StateEventAuditDataStruct.COLUMN_OLDPROCESSSTATE,x,cmp_op);
        } else {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(StateEventAuditDataStruct.COLUMN_OLDPROCESSSTATE,xDataStruct,cmp_op);
        }

        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getOldProcessState();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.OldProcessState,x,cmp_op);
  }

  public void setQueryOldProcessState(ProcessStateEventAuditDO x) throws DataObjectException,QueryException{
    setQueryOldProcessState(x, "=");
  }

  /**
   * Ordering by OldProcessState sets hitDb.
   */
  public void addOrderByOldProcessState(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("OldProcessState",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByOldProcessState(){
    hitDb = true;
    builder.addOrderByColumn("OldProcessState","ASC");
  }


//---------------------------NewProcessState---------------------------------
  public void setQueryNewProcessState(ProcessStateEventAuditDO x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryTheType, for the NewProcessState reference.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    ProcessStateEventAuditDO m = null;
    String cachePrefix = getLogicalDatabase() + ".";
     if (transaction != null && x != null && x.get_transaction() != null && !transaction.
        equals(x.get_transaction())){
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }

    if (refs==null) refs = new HashMap();
    if (x!=null){
      refs.put(cachePrefix + x.get_OId(),x);
    }
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        if (x == null || !(x instanceof CoreDO))  {
            cond = new Condition(StateEventAuditDataStruct.COLUMN_NEWPROCESSSTATE,x,cmp_op);
        } else {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(StateEventAuditDataStruct.COLUMN_NEWPROCESSSTATE,xDataStruct,cmp_op);
        }

        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getNewProcessState();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.NewProcessState,x,cmp_op);
  }

  public void setQueryNewProcessState(ProcessStateEventAuditDO x) throws DataObjectException,QueryException{
    setQueryNewProcessState(x, "=");
  }

  /**
   * Ordering by NewProcessState sets hitDb.
   */
  public void addOrderByNewProcessState(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("NewProcessState",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByNewProcessState(){
    hitDb = true;
    builder.addOrderByColumn("NewProcessState","ASC");
  }


//---------------------------OldActivityState---------------------------------
  public void setQueryOldActivityState(ActivityStateEventAuditDO x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryTheType, for the OldActivityState reference.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    ActivityStateEventAuditDO m = null;
    String cachePrefix = getLogicalDatabase() + ".";
     if (transaction != null && x != null && x.get_transaction() != null && !transaction.
        equals(x.get_transaction())){
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }

    if (refs==null) refs = new HashMap();
    if (x!=null){
      refs.put(cachePrefix + x.get_OId(),x);
    }
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        if (x == null || !(x instanceof CoreDO))  {
            cond = new Condition(StateEventAuditDataStruct.COLUMN_OLDACTIVITYSTATE,x,cmp_op);
        } else {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(StateEventAuditDataStruct.COLUMN_OLDACTIVITYSTATE,xDataStruct,cmp_op);
        }

        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getOldActivityState();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.OldActivityState,x,cmp_op);
  }

  public void setQueryOldActivityState(ActivityStateEventAuditDO x) throws DataObjectException,QueryException{
    setQueryOldActivityState(x, "=");
  }

  /**
   * Ordering by OldActivityState sets hitDb.
   */
  public void addOrderByOldActivityState(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("OldActivityState",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByOldActivityState(){
    hitDb = true;
    builder.addOrderByColumn("OldActivityState","ASC");
  }


//---------------------------NewActivityState---------------------------------
  public void setQueryNewActivityState(ActivityStateEventAuditDO x, String cmp_op) throws DataObjectException,QueryException{

    // Same steps as setQueryTheType, for the NewActivityState reference.
    boolean findInTransactionCache = false;
    StateEventAuditDO DO = null;
    StateEventAuditDataStruct DS = null;
    ActivityStateEventAuditDO m = null;
    String cachePrefix = getLogicalDatabase() + ".";
     if (transaction != null && x != null && x.get_transaction() != null && !transaction.
        equals(x.get_transaction())){
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }

    if (refs==null) refs = new HashMap();
    if (x!=null){
      refs.put(cachePrefix + x.get_OId(),x);
    }
                 hasNonOidCond = true;

    cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        if (x == null || !(x instanceof CoreDO))  {
            cond = new Condition(StateEventAuditDataStruct.COLUMN_NEWACTIVITYSTATE,x,cmp_op);
        } else {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(StateEventAuditDataStruct.COLUMN_NEWACTIVITYSTATE,xDataStruct,cmp_op);
        }

        queryItem.addCond(cond);

    if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("u") && !cmp_op.equals("U")){

      if(StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded){

        for(int i=0; i<cacheHits.size(); i++){

      try{

            findInTransactionCache = false;
            DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);

            if(transaction!=null && asCachedTransaction(transaction).getTransactionCache()!=null){
              DO = (StateEventAuditDO)asCachedTransaction(transaction).getTransactionCache().
              getDOByHandle(cachePrefix + DS.get_Handle());
              if(DO!=null) findInTransactionCache = true;
      }

            if(!findInTransactionCache) DO = StateEventAuditDO.ceInternal(DS.get_OId(),transaction);
      }catch(Exception ex){
         throw new DataObjectException("Error in query member stuff", ex);
      }

      m = DO.getNewActivityState();

      if(!QueryBuilder.compare(m,x,cmp_op)){

        try{

            DO.get_CacheHandle();
            cacheHits.removeElementAt(i--);

        }catch(DatabaseManagerException e){
          throw new DataObjectException("Error in loading data object's handle.");
        }

      }

    }//for

  }

    } else {
                 hitDb = true;
             }
    builder.addWhere(StateEventAuditDO.NewActivityState,x,cmp_op);
  }

  public void setQueryNewActivityState(ActivityStateEventAuditDO x) throws DataObjectException,QueryException{
    setQueryNewActivityState(x, "=");
  }

  /**
   * Ordering by NewActivityState sets hitDb.
   */
  public void addOrderByNewActivityState(boolean direction_flag){
    hitDb = true;
    builder.addOrderByColumn("NewActivityState",(direction_flag?"ASC":"DESC"));
  }

  public void addOrderByNewActivityState(){
    hitDb = true;
    builder.addOrderByColumn("NewActivityState","ASC");
  }

    
  /**
   * Callers may change the SQL directly through the builder, so the query is marked complex and
   * the full-table cache answer, which only reflects conditions applied in memory, is ruled out.
   */
  public QueryBuilder getQueryBuilder(){
    hitDb = true;
    return builder;
  }

  /**
   * OR changes how conditions combine. The in-memory narrowing of cacheHits removes every row that
   * fails each condition, so hitDb is set and the full-table cache answer is ruled out.
   */
  public void or() {
    hitDb = true;
    builder.addWhereOr();
  }

  /**
   * Grouping is only handled by the SQL, so hitDb is set, as for OR.
   */
  public void openParen() {
    hitDb = true;
    builder.addWhereOpenParen();
  }

  /**
   * Closes the group opened by openParen; it also sets hitDb.
   */
  public void closeParen() {
    hitDb = true;
    builder.addWhereCloseParen();
  }
}
