/*
 * Builds, runs and caches queries that return GroupLinkDO objects for rows of GroupGroupTable.
 * Callers add conditions through the setQuery…, addOrderBy…, or and paren methods. These feed
 * three things at once: the SQL in the QueryBuilder, the Condition list of a QueryCacheItem, and,
 * while the full cache is in use, an in-memory narrowing of the cacheHits snapshot. The first
 * getNextDO, getDOArray or getCount call runs runQuery once. It answers from the transaction
 * cache, the data-struct cache, the query cache or the database, in that order of preference, and
 * stores the result in an array that getNextDO walks. reset clears the conditions so the object
 * can be reused.
 */
package com.zaldavan.workflow.usergroup.data;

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
 * DBQuery.query(this) calls back executeQuery, which stores the ResultSet that runQuery and
 * selectCount then read; the query object therefore stays bound to one result set at a time.
 */
public class GroupLinkQuery implements ExtendedQuery {

  /**
   * Holds the SQL being built: select clause, where conditions, order-by, fetch size and timeout;
   * reset and selectCount modify it in place.
   */
  private QueryBuilder builder;
  private String logicalDatabase;
  /**
   * Set only by executeQuery and read right after dbQuery.query(this); selectCount nulls it again
   * when it finishes.
   */
  private ResultSet resultSet = null;
  /**
   * Set by requireUniqueInstance; runQuery then uses fetch size 1 and throws
   * NonUniqueQueryException when more than one DO results.
   */
  private boolean uniqueInstance = false;
  /**
   * When true, transaction-cache lookups are skipped and all columns are selected instead of only
   * oid and version, so data is read from the database.
   */
  private boolean loadData = false;

  /**
   * Result of the last runQuery; null after reset, and arrayIndex is the cursor that getNextDO
   * advances through it.
   */
  private GroupLinkDO DOs[] = null;
  private int arrayIndex = -1;
  /**
   * True after reset; runQuery clears it so the result is computed only once until the next reset.
   */
  private boolean needToRun = true;

  /**
   * Snapshot of the data structs in the full DO cache, taken in reset; each condition method
   * removes entries that fail its condition, so what remains is the in-memory answer.
   */
  private Vector cacheHits = null;

  /**
   * The first setQueryOId sets isQueryByOId and currentHandle; a second OId call or any column
   * condition sets hasNonOidCond, which disables the single-handle shortcut in runQuery.
   */
  private boolean isQueryByOId = false;
  private boolean hasNonOidCond = false;
  /**
   * hitDb is set by conditions the in-memory filter cannot evaluate (ordering, or, parens, raw
   * builder access, x/X/u/U operators) and routes the query to the complex query cache; userHitDb
   * forces a database read even when cache results exist.
   */
  private boolean hitDb = false;
  private boolean userHitDb = false;
  /**
   * Row cap passed to the builder by setMaxRows; 0 means none, and runQuery also uses it to judge
   * whether a cached result is complete.
   */
  private int maxDBrows = 0;
  /**
   * When false, runQuery may use a cached query result even if that cached query has been marked
   * modified.
   */
  private boolean orderRelevant = true;

  /**
   * Collects this query's conditions, row data and run time so the DO cache can store it; created
   * in reset only when caching level is 2.
   */
  private QueryCacheItem queryItem = null;

  /**
   * Handle "<logicalDatabase>.<oid>" from the first OId condition, used for the cache lookups in
   * the OId shortcut.
   */
  private String currentHandle = null;

  /**
   * Maps "<logicalDatabase>.<oid>" to referenced GroupDO objects; it is passed to ceInternal when
   * rows are turned into DOs.
   */
  private HashMap refs = new HashMap();

  /**
   * -1 means the builder's default fetch size (see get_FetchSize); the timeout is applied to the
   * builder on every executeQuery.
   */
  private int iCurrentFetchSize = -1;
  private int iCurrentQueryTimeout = 0;

  /**
   * May be null; then no transaction cache is consulted and DOs created from rows are logged when
   * transaction checking is on.
   */
  DBTransaction transaction = null;

  /**
   * Milliseconds allowed for reading rows and lazily loading DOs; 0 disables the check.
   */
  private int queryTimeLimit = 0;

  /**
   * Configures the query for the transaction's database, or for the DO's default logical database
   * when transaction is null. An unknown vendor or any exception falls back to the default
   * database, so logicalDatabase is always set before reset builds the cache item for it.
   */
  public GroupLinkQuery(DBTransaction transaction) {
  
    builder = new QueryBuilder("GroupGroupTable",  GroupLinkDO.columnsNameString);

    Integer tmpInt = GroupLinkDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
    if (tmpInt != null) {
      queryTimeLimit = tmpInt.intValue();
    } else {
      queryTimeLimit = 0;
    }

    String dbName = null;
    if (transaction != null) {
      dbName = transaction.getDatabaseName();
    } else {
      dbName = GroupLinkDO.get_logicalDBName();
    }

    try {
      this.transaction = transaction;
      String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
      if (vendor != null) {
        builder.setDatabaseVendor(vendor);
        this.logicalDatabase = dbName;
      } else {
        builder.setDatabaseVendor();
        this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }
    } catch(Exception excep) {
      builder.setDatabaseVendor();
      this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
    }
    // Turns off automatic wildcard appending and trimming, so user strings are matched as given
    // unless the caller changes these flags.
    builder.setUserStringAppendWildcard(false);
    builder.setUserStringTrim(false);
    // Must run after logicalDatabase is set, because the QueryCacheItem is created for that
    // database and cacheHits is filled here.
    reset();
  }

  public String getLogicalDatabase() {
    return this.logicalDatabase;
  }

  public PreparedStatement getStatement() {
    return builder.getStatement();
  }

  /**
   * Same vendor resolution as the constructor, but a lookup exception propagates; because reset
   * follows, call this before adding conditions or they are lost.
   */
  public void setLogicalDatabase(String dbName) throws SQLException, DatabaseManagerException {
    String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
    if (vendor != null) {
      builder.setDatabaseVendor(vendor);
      this.logicalDatabase = dbName;
    } else {
      builder.setDatabaseVendor();
      this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
    }
    reset(); // remove any prior query
  }

  /**
   * When true, duplicate handles are returned once; duplicates neither count toward readSkip nor
   * occupy a result slot.
   */
  private boolean unique = false;
  public void setUnique(boolean newUnique) {
    unique = newUnique;
  }
  public boolean getUnique() {
    return unique;
  }

  /**
   * Number of leading results dropped before the first one returned; applied to both cached and
   * database results.
   */
  private int readSkip = 0;
  public void setReadSkip(int newReadSkip) {
    readSkip = newReadSkip;
  }
  public int getReadSkip() {
    return readSkip;
  }

  /**
   * Maximum number of results returned; 0 means no limit. Cache reads fetch one extra handle to
   * detect that more exist.
   */
  private int databaseLimit = 0;
  public void setDatabaseLimit(int newLimit) {
    databaseLimit = newLimit;
  }
  public int getDatabaseLimit() {
    return databaseLimit;
  }

  /**
   * Set by runQuery when more rows existed than databaseLimit allowed; it is not cleared by reset.
   */
  private boolean databaseLimitExceeded = false;
  public boolean getDatabaseLimitExceeded() {
    return databaseLimitExceeded;
  }

  // User wants to hit a database
  public void hitDatabase() {
    // Also survives reset, so every later run of this object reads from the database.
    userHitDb = true;
  }

  /**
   * The wildcard setters and getters below only delegate to the builder; they affect how
   * convertUserSearchValue and string conditions are translated.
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
   * Fills each lazy DOShell by running a separate unique-instance query on its handle. Time is
   * measured against the main query's start, so the limit covers the whole runQuery, not each
   * lookup. An empty vector returns at once without touching statistics. Otherwise the per-object
   * average time is updated, which runQuery later uses to decide whether lazy loading beats
   * re-querying.
   */
  private void getQueryByOIds(Vector DOs, Date mainQueryStartTime) throws DataObjectException {
    if (0 == DOs.size()) return;

    GroupLinkDO DO = null;
    DOShell shell = null;
    GroupLinkQuery tmpQuery = null;
    Date currentQueryTime = null;
    Date startQueryTime = new Date();
    Date stopQueryTime = null;
    long queryTime = 0;       //unit: [ms]
    long passedQueryTime = 0; //unit: [ms]
    boolean queryTimeLimitError = false;
    for (int i=0; i<DOs.size(); i++) {
      shell = (DOShell)DOs.elementAt(i);
      // A fresh query per handle keeps this query's builder and state untouched while its own
      // results are being assembled.
      tmpQuery = new GroupLinkQuery(this.transaction);
      try {
        tmpQuery.setQueryHandle(shell.handle);
        tmpQuery.requireUniqueInstance();

        DO = tmpQuery.getNextDO();
        currentQueryTime = new Date();
        passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
        // Checked after each lookup: with a limit of 500 ms and 620 ms passed since
        // mainQueryStartTime, the loop stops and the error message is kept in the
        // DataObjectException.
        if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
          DODS.getLogChannel().write(4, "Froced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
          DODS.getLogChannel().write(7,"Froced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.getQueryBuilder().getSQLwithParms());
          queryTimeLimitError = true;
          throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
        }
        if (null == DO) {
          throw new DataObjectException("GroupLinkDO DO not found for id=" + shell.handle);
        }
      } catch(Exception e) {
        if (queryTimeLimitError) {
          throw new DataObjectException(e.getMessage());
        } else {
          throw new DataObjectException("Duplicate ObjectId");
        }
      }
      shell.dataObject = DO;
    }

    stopQueryTime = new Date();
    queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
    GroupLinkDO.statistics.updateQueryByOIdAverageTime((int) queryTime, DOs.size());
  }

  /**
   * Computes the result array in four possible ways: the single-handle shortcut, the full DO
   * cache, the query cache (with lazy loading of uncached DOs), or a database read. Any path that
   * yields no usable result falls through to the database branch. It also maintains
   * databaseLimitExceeded, feeds and registers the QueryCacheItem, and updates timing statistics.
   * Every SQLException is converted into a DataObjectException.
   */
  private void runQuery()
    throws DataObjectException, NonUniqueQueryException {
    // Cleared first so a failing run is not retried automatically by later getNextDO calls.
    needToRun = false;
    arrayIndex = -1;
    DBQuery dbQuery = null;
    Date currentQueryTime = null;
    Date startQueryTime = new Date();
    Date stopQueryTime = null;
    long queryTime = 0;       //unit: [ms]
    long passedQueryTime = 0; //unit: [ms]
    boolean readDOs = false;
    boolean canUseQueryCache = true;
    CacheStatistics stat = null;
    boolean resultsFromQCache = false;
    QueryCacheItem queryCachedItem = null;
    int limitOfRes = 0;

    if (this.builder.isUnionTableJoin()) {
      throw new DataObjectException ("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
    }

    // Write pending changes first if the transaction is set to auto-write
    if (this.transaction != null && this.transaction instanceof CachedDBTransaction) {
      if (((CachedDBTransaction)this.transaction).getAutoWrite()) {
        try {
          this.transaction.write();
        } catch (SQLException sqle) {
          sqle.printStackTrace();
          throw new DataObjectException("Couldn't write transaction: " + sqle);
        }
      }
      // Don't search Transaction Cache for modified DOs.
      ((CachedDBTransaction)this.transaction).dontAggregateDOModifications();
    }

    try {
      QueryResult results = null;
      DOShell shell = null;

      // Shortcut for a single OId condition and nothing else: the transaction cache is tried first
      // (unless loadData), then the data-struct cache. With loadData, an empty cached struct is
      // not accepted. If both miss, resultsFromQCache stays false and the database branch runs.
      if (isQueryByOId && !hasNonOidCond) {
        builder.setCurrentFetchSize(1);
        results = new QueryResult();
        if (currentHandle != null) {
          if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !loadData) {
            GroupLinkDO DO = (GroupLinkDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(currentHandle);
            if (DO != null) {
              shell = new DOShell(DO);
              results.DOs.add(shell);
              resultsFromQCache = true;
            }
          }

          if (!resultsFromQCache) {
            GroupLinkDataStruct DS = (GroupLinkDataStruct)GroupLinkDO.cache.getDataStructByHandle(currentHandle);
            if (DS != null && (!DS.isEmpty || !loadData)) {
              GroupLinkDO DO = GroupLinkDO.ceInternal(DS.get_OId(), transaction);
              shell = new DOShell(DO);
              results.DOs.add(shell);
              resultsFromQCache = true;
            }
          }
        }
      } else if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin()) {
        resultsFromQCache = true;
      } else {
        // Counts an access in the statistics kept for this query kind: multi-table join, complex
        // (hitDb) or simple.
        if (GroupLinkDO.cache.getLevelOfCaching() == 2) {
          if (builder.isMultiTableJoin()) {
            stat = null;
            stat = GroupLinkDO.statistics.getCacheStatistics(3);
            if (stat != null) {stat.incrementCacheAccessNum(1);}
          } else if (hitDb) {
            stat = null;
            stat = GroupLinkDO.statistics.getCacheStatistics(2);
            if (stat != null) {stat.incrementCacheAccessNum(1);}
          } else {
            stat = null;
            stat = GroupLinkDO.statistics.getCacheStatistics(1);
            if (stat != null) {stat.incrementCacheAccessNum(1);}
          }
        }

        if (this.transaction != null) {
          // The transaction may forbid query-cache use, which sends the query to the database
          // branch.
          canUseQueryCache = !this.transaction.preventCacheQueries();
        }

        if (GroupLinkDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
          // The SQL text with bound parameters is the query-cache key, so two queries match only
          // when their SQL and values are identical.
          String queryID = builder.getSQLwithParms();
          int resNum = 0;
          int evaluateNo = 0;
          if (builder.isMultiTableJoin()) {
            queryCachedItem = GroupLinkDO.cache.getMultiJoinQueryCacheItem(this.logicalDatabase, queryID);
          } else if (hitDb) {
            queryCachedItem = GroupLinkDO.cache.getComplexQueryCacheItem(this.logicalDatabase, queryID);
          } else {
            queryCachedItem = GroupLinkDO.cache.getSimpleQueryCacheItem(this.logicalDatabase, queryID);
          }

          queryItem.setQueryId(queryID);

          // On a miss, this run's queryItem is registered so the rows read from the database below
          // are stored under this key.
          if (queryCachedItem == null) {

            if (builder.isMultiTableJoin()) {
              GroupLinkDO.cache.addMultiJoinQuery(queryItem);
            } else if (hitDb) {
              GroupLinkDO.cache.addComplexQuery(queryItem);
            } else {
              GroupLinkDO.cache.addSimpleQuery(queryItem);
            }

          } else if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {

            if (builder.isMultiTableJoin()) {
              stat = null;
              stat = GroupLinkDO.statistics.getCacheStatistics(3);
              if (stat != null) {stat.incrementCacheHitsNum(1);}
            } else if (hitDb) {
              stat = null;
              stat = GroupLinkDO.statistics.getCacheStatistics(2);
              if (stat != null) {stat.incrementCacheHitsNum(1);}
            } else {
              stat = null;
              stat = GroupLinkDO.statistics.getCacheStatistics(1);
              if (stat != null) {stat.incrementCacheHitsNum(1);}
            }

            // One extra entry is requested to detect overflow: readSkip 10 and databaseLimit 20
            // give limitOfRes 31.
            if (databaseLimit == 0) {
              limitOfRes = 0; // Don't limit the cached results
            } else {
              limitOfRes = readSkip + databaseLimit + 1;
            }

            if (!unique) {
              if (builder.isMultiTableJoin()) {
                results = GroupLinkDO.cache.getMultiJoinQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows);
              } else if (hitDb) {
                results = GroupLinkDO.cache.getComplexQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows);
              } else {
                results = GroupLinkDO.cache.getSimpleQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows);
              }
            } else {
              if (builder.isMultiTableJoin()) {
                results = GroupLinkDO.cache.getMultiJoinQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows, true);
              } else if (hitDb) {
                results = GroupLinkDO.cache.getComplexQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows, true);
              } else {
                results = GroupLinkDO.cache.getSimpleQueryResults(this.logicalDatabase, queryID, limitOfRes, maxDBrows, true);
              }
            }

            // resNum keeps the count before skipping; skipping more than are present empties the
            // list instead of failing.
            if (results != null) {
              resNum = results.DOs.size();
              if (readSkip>0) {
                if (results.DOs.size()>readSkip) {
                  for (int i=0;i<readSkip;i++) {
                    results.DOs.remove(0);
                  }
                } else {
                  results.DOs.clear();
                }
              }
              // Turns the cached handles into shells, resolving those found in the caches and
              // listing the rest in results.lazy.
              results = getCachedResults(results);
              // Continuing the example, 31 handles means overflow, so resNum becomes 30 and the
              // surplus shell at index 20 after skipping is removed. Exactly 30 handles from an
              // incomplete cached result also counts as exceeded, since more rows may exist.
              if (databaseLimit != 0) {
                if (resNum == readSkip + databaseLimit + 1) {
                  resNum--;
                  databaseLimitExceeded = true;
                  results.DOs.remove(databaseLimit);
                } else if (resNum == readSkip + databaseLimit) {
                  if (!queryCachedItem.isCompleteResult()) {
                    databaseLimitExceeded = true;
                  }
                }
              }
              // The cache is trusted only if the limit or maxDBrows was filled, or the cached
              // result is complete. If so, the estimated lazy-load cost (average by-OId time ×
              // lazy count, e.g. 5 ms × 8 = 40 ms) must not exceed the cached query's recorded
              // time (e.g. 60 ms). Otherwise resultsFromQCache stays false, the database is
              // queried, and the exceeded flag is reset for that read.
              if ((databaseLimit != 0 && resNum == readSkip + databaseLimit) || 
                  (maxDBrows != 0 && resNum + results.skippedUnique == maxDBrows) ||
                  queryCachedItem.isCompleteResult()) {
                  int lazyTime = GroupLinkDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                  if (lazyTime <= queryCachedItem.getTime()) {
                    resultsFromQCache = true;
                    getQueryByOIds(results.lazy, startQueryTime);
                  } else {
                    databaseLimitExceeded = false;
                  }
              } else {
                databaseLimitExceeded = false;
              }
            }
          }
        }
      }

      // Reached with results already built by the OId shortcut or the query cache; only the
      // full-cache case still has to turn cacheHits into DOs here.
      if (!userHitDb && resultsFromQCache) {
        if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin()) {
          results = new QueryResult();
          // readSkip is 0 in this branch, so this only checks that cacheHits is non-empty;
          // otherwise results stays an empty QueryResult.
          if (readSkip < cacheHits.size()) {
            results.DOs = new Vector();
            GroupLinkDO DO = null;
            GroupLinkDataStruct DS = null;
            String cachePrefix = logicalDatabase + ".";
            int resNumber = 0;
            boolean findInTransactionCache;
            Vector uniqueResults = new Vector();
            for (int i=0;i<cacheHits.size();i++) {
              findInTransactionCache = false;
              DS = (GroupLinkDataStruct)cacheHits.get(i);
              if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !loadData) {
                // A DO held in the transaction cache is preferred, so the caller sees its
                // uncommitted changes rather than a fresh instance.
                DO = (GroupLinkDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                if (DO != null) {
                  findInTransactionCache = true;
                }
              }
              if (!findInTransactionCache) {
                DO = GroupLinkDO.ceInternal(DS.get_OId(), transaction);
              }
              if (unique) {
                // With unique set, handles already added are skipped, so each cached row
                // contributes at most one DO.
                if (!uniqueResults.contains(cachePrefix + DS.get_Handle()))  {
                  uniqueResults.add(cachePrefix + DS.get_Handle());
                  results.DOs.add(DO);
                  resNumber++;
                }
              } else {
                results.DOs.add(DO);
                resNumber++;
              }
            }
            // Marks that results.DOs holds DOs directly rather than DOShells, which changes the
            // copy loop after this block.
            readDOs = true;
          }
        }
      } else {
        // Database path: reads rows, creates DOs, records them in queryItem and adds them to the
        // cache when full rows were read.
        dbQuery = GroupLinkDO.createQuery(this.transaction);
        if (uniqueInstance) {
          builder.setCurrentFetchSize(1);
        }
        results = new QueryResult();
        int resultCount = 0;
        boolean bHasMoreResults = false;
        // With lazy loading or caching active, only oid and version are selected and DOs are
        // created from the oid; otherwise all columns are read and each row's data is added to the
        // DO cache.
        if ((GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
          builder.resetSelectedFields();
          builder.setSelectClause("GroupGroupTable." + GroupLinkDO.get_OIdColumnName() + ", GroupGroupTable." + GroupLinkDO.get_versionColumnName());
        } else {
          builder.setSelectClause(GroupLinkDO.columnsNameString);
        }
        dbQuery.query(this);

        if (!unique) {
          int iteration = 0;
          try {
            // next() runs before the limit test, so when the loop stops on the limit,
            // bHasMoreResults is true only if another row really exists.
            while ((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
              currentQueryTime = new Date();
              passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();

              // The SQLException thrown here is logged and rethrown by the catch below, then
              // mapped to a DataObjectException at the end of runQuery.
              if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
        DODS.getLogChannel().write(4, "Froced query interrupt, query time limit exceeded (errID=10).");
                DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                throw new SQLException("Froced query interrupt (errID=10).");
              }
              GroupLinkDO newDO = null;
              if ((GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                newDO = GroupLinkDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), refs, transaction);
                newDO.set_Version(resultSet.getInt(GroupLinkDO.get_versionColumnName()));
              } else {
                newDO = GroupLinkDO.ceInternal(resultSet, refs, transaction);
              }
              // Logs a stack trace when a DO is created outside any transaction while the DO asks
              // for transaction checking.
              if (this.transaction == null && newDO != null && newDO.isTransactionCheck()) {

                DODS.getLogChannel().write(4,"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " GroupLinkDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
              }
              // Every row read, skipped or not, is added to queryItem, so the cached query holds
              // the full result from the start.
              if (queryItem != null) {queryItem.add((GroupLinkDataStruct)newDO.originalData_get());}
              if ((GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
              } else {
                GroupLinkDO.addToCache((GroupLinkDataStruct)newDO.originalData_get());
              }
              // The first readSkip rows are counted but not returned: with readSkip 2, rows 0 and
              // 1 are dropped and row 2 becomes the first result.
              if (resultCount >= readSkip) {
                shell = new DOShell(newDO);
                results.DOs.add(shell);
              }
              resultCount++;
              iteration++;
             }
          } catch (SQLException e) {
            DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
            DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
            throw e;
          }
        } else {
          int iteration = 0;
          GroupLinkDO newDO = null;
          // hsResult tracks handles already seen, so a repeated row neither consumes a skip slot
          // nor becomes a result.
          HashSet hsResult = new HashSet(readSkip+databaseLimit);
          try {
            while ((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
              currentQueryTime = new Date();
              passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
              if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
        DODS.getLogChannel().write(4, "Froced query interrupt, query time limit exceeded (errID=20).");
                DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                throw new SQLException("Froced query interrupt (errID=20).");
              }
              if ((GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                newDO = GroupLinkDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), refs, transaction);
                newDO.set_Version(resultSet.getInt(GroupLinkDO.get_versionColumnName()));
              } else {
                newDO = GroupLinkDO.ceInternal(resultSet, refs, transaction);
              }
              if (this.transaction == null && newDO != null && newDO.isTransactionCheck()) {

                DODS.getLogChannel().write(4,"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " GroupLinkDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
              }
              if (queryItem != null) {queryItem.add((GroupLinkDataStruct)newDO.originalData_get());}
              if ((GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
              } else {
                GroupLinkDO.addToCache((GroupLinkDataStruct)newDO.originalData_get());
              }
              if (!hsResult.contains(newDO.get_Handle())) {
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
            DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
            DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
            throw e;
          }
        }
        // Filling the limit with rows still pending closes the result set early and reports the
        // overflow.
        if ((results.DOs.size() == databaseLimit) && bHasMoreResults) {
          resultSet.close();
          databaseLimitExceeded = true;
        }

        // The cached result is marked complete only when every row was read: without maxDBrows
        // whenever the set ran out, with it only if databaseLimit was also below maxDBrows.
        if (maxDBrows > 0) {
          if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
            queryItem.setCompleteResult(true);
          }
        } else {
          if (!bHasMoreResults) {
            queryItem.setCompleteResult(true);
          }
        }

        stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

        if (queryItem != null) {
          // Stores the run time, which the lazy-load cost check compares against on later cache
          // hits.
          queryItem.setTime((int) queryTime);
          if (queryCachedItem != null) {
             // An incomplete new result with no more rows than a usable cached one does not
             // replace it; the cached item may instead be marked complete. In any other case this
             // run's item is registered.
             if (!queryItem.isCompleteResult() &&
                 (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) &&
                 queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
               if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
                   queryCachedItem.getResultNum() < maxDBrows) {
                 queryCachedItem.setCompleteResult(true);
               }
             } else {
               if (builder.isMultiTableJoin()) {
                 GroupLinkDO.cache.addMultiJoinQuery(queryItem);
               } else if (hitDb) {
                 GroupLinkDO.cache.addComplexQuery(queryItem);
               } else {
                 GroupLinkDO.cache.addSimpleQuery(queryItem);
               }
             }
             if (queryItem.getResultNum() < readSkip + databaseLimit &&
                 queryItem.getResultNum() < maxDBrows) {
               queryItem.setCompleteResult(true);
             }
          }
        }

        // Queries slower than the table's configured maximum execute time are logged with their
        // SQL.
        int maxExecuteTime = GroupLinkDO.cache.getTableConfiguration().getMaxExecuteTime();
        if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {

          DODS.getLogChannel().write(4,"sql = " + builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
        }
      }

      if (results != null) {
        // More than one result under requireUniqueInstance fails instead of silently returning the
        // first.
        if (results.DOs.size() > 1 && uniqueInstance) {
          throw new NonUniqueQueryException("Too many\trows returned from database");
        }

        this.DOs = new GroupLinkDO[results.DOs.size()];
        if (readDOs) {
          for (int i=0;i < results.DOs.size();i++) {
            this.DOs[i] = (GroupLinkDO)results.DOs.elementAt(i);
          }
        } else {
          for (int i=0;i < results.DOs.size();i++) {
            this.DOs[i] = (GroupLinkDO)((DOShell)results.DOs.elementAt(i)).dataObject;
          }
        }
        // Only this branch resets the cursor to 0, so getNextDO starts at the first result.
        arrayIndex = 0;
      } else {
        this.DOs = new GroupLinkDO[0];
      }

      // Time goes into separate statistics for single-OId lookups and other queries; the OId
      // figure feeds the lazy-load estimate.
      if (isQueryByOId && !hasNonOidCond) {
        GroupLinkDO.statistics.incrementQueryByOIdNum();
        GroupLinkDO.statistics.updateQueryByOIdAverageTime((int) queryTime, 1);
      } else {
        GroupLinkDO.statistics.incrementQueryNum();
        GroupLinkDO.statistics.updateQueryAverageTime((int) queryTime);
      }
    } catch (SQLException se) {
      // SQL states are mapped to fixed DataObjectException messages, keeping the SQLException as
      // the cause; a null state gets its own message.
      if (null == se.getSQLState()) {
        throw new DataObjectException("Unknown SQLException", se);
      }
      if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100) {
        throw new DataObjectException("Update or delete\tDO is out of synch", se);
      } else if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268) {
        throw new DataObjectException("Integrity constraint\tviolation", se);
      } else {
        throw new DataObjectException("Data Object\tError", se);
      }
    } catch (ObjectIdException oe) {
      throw new DataObjectException("Object ID Error", oe);
    } catch (DatabaseManagerException de) {
      throw new DataObjectException("Database connection\tError", de);
    } finally {
      // Always releases the DBQuery, whether the run succeeded or threw.
      if (null != dbQuery) {
        dbQuery.release();
      }
    }
  }

  /**
   * Also caps the SQL via the builder; runQuery uses maxDBrows to judge whether cached results are
   * complete.
   */
  public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
    maxDBrows = maxRows;
    builder.setMaxRows(maxRows);
  }

  public int getMaxRows() {
    return maxDBrows;
  }

  public boolean isOrderRelevant() {
    return orderRelevant;
  }

  public void setOrderRelevant(boolean newOrderRelevant) {
    orderRelevant = newOrderRelevant;
  }
 
  /**
   * Turns a vector of handle strings into DOShells. Each handle is looked up in the transaction
   * cache (unless loadData), then in the data-struct cache. Lookup exceptions are swallowed,
   * leaving the shell unresolved and listed in result.lazy. Null entries are dropped, and a null
   * vector returns null.
   */
  public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
    Vector tempVec = result.DOs;
    if (tempVec == null) return null;
    
    result.DOs = new Vector();
    result.lazy = new Vector();
    
    DOShell shell = null;
    GroupLinkDO cacheDO = null;
    GroupLinkDataStruct cacheDS = null;
    String handle = "";
    String cachePrefix = logicalDatabase + ".";
    for (int i=0;i<tempVec.size();i++) {
      if (tempVec.get(i) != null) {
        cacheDO = null;
        cacheDS = null;
        handle = (String)tempVec.get(i);
        shell = new DOShell(handle);
        if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !loadData) {
          try {
            cacheDO = (GroupLinkDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
           } catch (Exception e) {}
          }
        if (cacheDO == null) {
          cacheDS = (GroupLinkDataStruct)GroupLinkDO.cache.getDataStructByHandle(cachePrefix + handle);
          if (cacheDS != null) {
            try {
              cacheDO = GroupLinkDO.ceInternal(cacheDS.get_OId(), transaction);
            } catch (Exception e) {}
          }
        }
        if (cacheDO == null) {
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
    * Get the resultSet as a Java Array.
    */
  public GroupLinkDO[] getDOArray()
    throws DataObjectException, NonUniqueQueryException {
    // Runs the query on first use and returns the same array afterwards until reset.
    if (needToRun) runQuery();
    return DOs;
  }

  /**
   * Gets the next query result from the array of DOs. Iterate through the
   * array until it returns null to get all the query results.<P>
    */
  public GroupLinkDO getNextDO()
    throws DataObjectException, NonUniqueQueryException {
    // A cursor past the end keeps returning null, so loops end on null.
    if (needToRun) runQuery();
    if (null == this.DOs) return null;
    if (arrayIndex < this.DOs.length) {
      return this.DOs[arrayIndex++];
    } else {
      return null;
    }
  }
  /**
   * Sets the object ID to query by.
   *
   * @param oid Object ID
   */
  public void setQueryOId(ObjectId oid) {
    // The handle "<logicalDatabase>.<oid>" is the key used by both caches.
    String handle = getLogicalDatabase() + "." + oid.toString();
    // Narrows the full-cache snapshot to the matching entry; entries whose cache handle cannot be
    // read are kept, and i-- keeps the index on the element moved into the removed slot.
    if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded) {
      GroupLinkDataStruct DS = null;
      for (int i=0;i<cacheHits.size();i++) {
        DS = (GroupLinkDataStruct)cacheHits.elementAt(i);
        String cacheHandle = null;
        try {
          cacheHandle = DS.get_CacheHandle();
        } catch (Exception e) {}
        if (cacheHandle != null && !cacheHandle.equals(handle)) {
          cacheHits.removeElementAt(i--);
        }
      }
    }
    // A second OId condition disables the single-handle shortcut instead of replacing
    // currentHandle.
    if (isQueryByOId) {
      hasNonOidCond = true;
    } else {
      this.currentHandle = handle;
    }
    isQueryByOId = true;
    
    try {
      Condition cond = new Condition(GroupLinkDataStruct.COLUMN_OID, handle, "=");
      this.queryItem.addCond(cond);
    } catch (Exception excep) {
      DODS.getLogChannel().write(7," GroupLinkQuery class\n : condition are not added");
    }
    
    // The builder condition is added even if recording the cache condition failed, so the SQL
    // still filters correctly.
    builder.addWhere(GroupLinkDO.PrimaryKey, oid.toBigDecimal(), "=");
  }

  /**
   * Sets the handle to query by.
   *
   * @param handle Handle
   * @exception ObjectIdException error in getting the handle
   */
  public void setQueryHandle(String handle) throws ObjectIdException {
    // Throws ObjectIdException when the string cannot be parsed as an ObjectId.
    ObjectId oid = new ObjectId(handle);
    setQueryOId(oid);
  }

  // Only one result is allowed
  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

  public void setLoadData(boolean newValue) {
    this.loadData = newValue;
  }
  public boolean getLoadData() {
    // Reports true when loading was requested, or when lazy loading or caching makes runQuery
    // select only keys.
    if (loadData) return true;
    return GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching();
  }

  /**
   * Resets the query so it can be reused.
   */
  public void reset() {
    // Stop using the full cache once it grows beyond the configured count limit
    if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded &&
        GroupLinkDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
        GroupLinkDO.cache.getCacheAdministration(0).getCacheSize() > GroupLinkDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
      GroupLinkDO.isFullCacheNeeded = false;
    }

    if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded) {
      Map m = null;
      synchronized (GroupLinkDO.cache) {
        m = GroupLinkDO.cache.getCacheContent();
        if (m != null) {
          cacheHits = new Vector(m.values());
        } else {
          cacheHits = new Vector();
        }
      }
    }
    DOs = null;
    uniqueInstance = false;
    needToRun = true;
    isQueryByOId = false;
    hasNonOidCond = false;
    loadData = false;
    builder.reset();
    if (GroupLinkDO.cache.getLevelOfCaching() == 2) {
      this.queryItem = GroupLinkDO.cache.newQueryCacheItemInstance(this.logicalDatabase);
    }
  }

  private boolean exactFlag(boolean exact) {
    return (exact);
  }

  /**
   * Applies the stored fetch size and timeout just before executing, and keeps the ResultSet for
   * runQuery or selectCount.
   */
  public ResultSet executeQuery(DBConnection dbConnection) throws SQLException {
    builder.setCurrentFetchSize(iCurrentFetchSize);
    builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
    resultSet = builder.executeQuery(dbConnection);
    return (resultSet);
  }

  public Object next(ResultSet resultSet) throws SQLException, ObjectIdException {
    // Always throws; results are read only through getNextDO or getDOArray.
    throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
  }

  public String convertUserSearchValue(String userSearchValue) {
    return builder.convertUserSearchValue(userSearchValue);
  }

  public boolean containsWildcards(String dbSearchValue) {
    return builder.containsWildcards(dbSearchValue);
  }

  public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
    int rowCount = 0;
    // Before the first run and with no databaseLimit, counts with SELECT count(*) without creating
    // DOs. Otherwise the count is the result array length, so readSkip and the limit reduce it.
    if (needToRun && databaseLimit == 0) {
      rowCount = selectCount();
    } else {
      if (needToRun) runQuery();
      rowCount = this.DOs.length;
    }
    return rowCount;
  }

  /**
   * Replaces the reference map used when rows are turned into DOs; the condition methods recreate
   * it if it is null.
   */
  protected void setRefs(HashMap queryRefs) {
    this.refs = queryRefs;
  }

  public void set_CursorType(int resultSetType,int resultSetConcurrency) {
    builder.setCursorType(resultSetType,resultSetConcurrency);
  }

  public void set_FetchSize(int iCurrentFetchSizeIn) {
    iCurrentFetchSize = iCurrentFetchSizeIn;
  }

  public int get_FetchSize() {
    // A negative setting means the builder's default fetch size.
    return iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize;
  }

  public int get_QueryTimeout() {
    return iCurrentQueryTimeout;
  }

  public void set_QueryTimeout(int iQueryTimeoutIn) {
    // A negative timeout is replaced by the builder's default when set, not when read.
    iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
  }

  /**
   * Temporarily swaps the select clause for count(*) and restores it in finally. It also closes
   * the builder and clears resultSet there, so the query stays usable and needToRun is unchanged.
   */
  public int selectCount() throws SQLException, DatabaseManagerException {
    int rowCount = 0;
    String tempClause = builder.getSelectClause();
    builder.setSelectClause(" count(*) as \"counter\" ");
    DBQuery dbQuery = null;
    try {
      dbQuery = GroupLinkDO.createQuery(this.transaction);
      dbQuery.query(this);
      resultSet.next();
      rowCount = resultSet.getInt("counter");
    } finally {
      if (null != dbQuery)
        dbQuery.release();
      builder.close();
      resultSet = null;
      builder.setSelectClause(tempClause);
    }
    return rowCount;
  }

  /**
   * A cache percentage of -1 disables caching and 0 always enables it. Otherwise caching is on
   * when the used percentage exceeds the setting times 100: a setting of 0.5 gives a threshold of
   * 50, and 60 used returns true. A statistics failure returns false.
   */
  private boolean isCaching() {
    double cachePercentage = GroupLinkDO.cache.getCachePercentage();
    double usedPercentage = 0;

    if (cachePercentage == -1) {
      return false; // Cache turned off
    }

    if (cachePercentage == 0) { // 0 means always cache
      return true;          
    }

    try {
      usedPercentage = GroupLinkDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
    } catch (Exception ex) {
      return false;
    }
    if (usedPercentage > GroupLinkDO.cache.getCachePercentage() * 100) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Casts to CachedDBTransaction for transaction-cache access.
   */
  private static CachedDBTransaction _tr_(DBTransaction dbt) {
    return (CachedDBTransaction)dbt;
  }

  /**
   * Only for a case-sensitive table: lower-case operator codes are replaced by their upper-case
   * forms and "%xxxx" by "="; any other operator is returned unchanged.
   */
  private String fixCaseSensitiveCondition(String cmp_op) {
    if (GroupLinkDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
      if (cmp_op.equals("%x%")) {
        cmp_op = "%X%";
      } else if (cmp_op.equals("x%")) {
        cmp_op = "X%";
      } else if (cmp_op.equals("%x")) {
        cmp_op = "%X";
      } else if (cmp_op.equals("%xxxx")) {
        cmp_op = "=";
      } else if (cmp_op.equals("x")) {
        cmp_op = "X";
      } else if (cmp_op.equals("u")) {
        cmp_op = "U";
      }
    }
    
    return cmp_op;
    
  }

  /**
   * Query by Sub_gid
   */
  public void setQuerySub_gid(GroupDO x, String cmp_op) throws DataObjectException, QueryException {
    String cachePrefix = logicalDatabase + ".";
    if (this.transaction != null && x != null && x.get_transaction() != null && !this.transaction.equals(x.get_transaction())) {
      throw new DataObjectException ("Referenced DO doesn't belong the same transaction.");
    }
    if (this.refs == null) {this.refs = new HashMap();}
    if (x != null) {
      this.refs.put(cachePrefix + x.get_OId(), x);
    }
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = null;
    if (x != null && (x instanceof CoreDO)) {
      CoreDataStruct xDataStruct = x.get_DataStruct();
      cond = new Condition(GroupLinkDataStruct.COLUMN_SUB_GID, xDataStruct, cmp_op);
    } else {
      cond = new Condition(GroupLinkDataStruct.COLUMN_SUB_GID, x, cmp_op);
    }
    this.queryItem.addCond(cond);

    if ( !cmp_op.equals("x") && !cmp_op.equals("X") && 
        !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded) {
        GroupLinkDO DO = null;
        GroupLinkDataStruct DS = null;
        boolean findInTransactionCache;
        for (int i=0;i<cacheHits.size();i++) {
          try {
            findInTransactionCache = false;
            DS = (GroupLinkDataStruct)cacheHits.elementAt(i);
            if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
              DO = (GroupLinkDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
              if (DO != null) {
                findInTransactionCache = true;
              }
            }
            if (!findInTransactionCache) {
              DO = GroupLinkDO.ceInternal(DS.get_OId(), this.transaction);
            }
          } catch (Exception excep) {
            throw new DataObjectException("Error in query member stuff", excep);
          }

          // Removing the failing entry and stepping i back keeps the loop on the element that
          // moved into this slot.
          GroupDO m= DO.getSub_gid();
          if(!QueryBuilder.compare(m, x, cmp_op)) {
            try {
              // A failure to obtain the cache handle aborts the condition with a
              // DataObjectException before anything is removed.
              DO.get_CacheHandle();
              cacheHits.removeElementAt(i--);
            } catch (DatabaseManagerException de) {
              throw new DataObjectException ("Error in loading data object's handle.");
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(GroupLinkDO.Sub_gid, x, cmp_op);
  }
  /**
   * Equality form of the Sub_gid condition.
   */
  public void setQuerySub_gid(GroupDO x) throws DataObjectException, QueryException {
    setQuerySub_gid(x,"=");
  }


  /**
   * Append group member by Sub_gid order by phrase to query
   */
  public void addOrderBySub_gid(boolean direction_flag) {
    // Ordering cannot be applied to the in-memory snapshot, so the query must be answered by the
    // database or the complex query cache.
    hitDb = true;
    builder.addOrderByColumn("sub_gid",direction_flag?"ASC":"DESC");
  }
  /**
   * Append group member by Sub_gid order by phrase to query
   */
  public void addOrderBySub_gid() {
    hitDb = true;
    builder.addOrderByColumn("sub_gid","ASC");
  }

  /**
   * Query by Groupid
   */
  public void setQueryGroupid(GroupDO x, String cmp_op) throws DataObjectException, QueryException {
    String cachePrefix = logicalDatabase + ".";
    if (this.transaction != null && x != null && x.get_transaction() != null && !this.transaction.equals(x.get_transaction())) {
      throw new DataObjectException ("Referenced DO doesn't belong the same transaction.");
    }
    if (this.refs == null) {this.refs = new HashMap();}
    if (x != null) {
      this.refs.put(cachePrefix + x.get_OId(), x);
    }
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = null;
    if (x != null && (x instanceof CoreDO)) {
      CoreDataStruct xDataStruct = x.get_DataStruct();
      cond = new Condition(GroupLinkDataStruct.COLUMN_GROUPID, xDataStruct, cmp_op);
    } else {
      cond = new Condition(GroupLinkDataStruct.COLUMN_GROUPID, x, cmp_op);
    }
    this.queryItem.addCond(cond);

    if ( !cmp_op.equals("x") && !cmp_op.equals("X") && 
        !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (GroupLinkDO.cache.isFull() && GroupLinkDO.isFullCacheNeeded) {
        GroupLinkDO DO = null;
        GroupLinkDataStruct DS = null;
        boolean findInTransactionCache;
        for (int i=0;i<cacheHits.size();i++) {
          try {
            findInTransactionCache = false;
            DS = (GroupLinkDataStruct)cacheHits.elementAt(i);
            if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
              DO = (GroupLinkDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
              if (DO != null) {
                findInTransactionCache = true;
              }
            }
            if (!findInTransactionCache) {
              DO = GroupLinkDO.ceInternal(DS.get_OId(), this.transaction);
            }
          } catch (Exception excep) {
            throw new DataObjectException("Error in query member stuff", excep);
          }

          GroupDO m= DO.getGroupid();
          if(!QueryBuilder.compare(m, x, cmp_op)) {
            try {
              DO.get_CacheHandle();
              cacheHits.removeElementAt(i--);
            } catch (DatabaseManagerException de) {
              throw new DataObjectException ("Error in loading data object's handle.");
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(GroupLinkDO.Groupid, x, cmp_op);
  }
  /**
   * Equality form of the Groupid condition.
   */
  public void setQueryGroupid(GroupDO x) throws DataObjectException, QueryException {
    setQueryGroupid(x,"=");
  }


  /**
   * Append group member by Groupid order by phrase to query
   */
  public void addOrderByGroupid(boolean direction_flag) {
    // Like the Sub_gid ordering, this sets hitDb because cacheHits carries no order.
    hitDb = true;
    builder.addOrderByColumn("groupid",direction_flag?"ASC":"DESC");
  }
  /**
   * Append group member by Groupid order by phrase to query
   */
  public void addOrderByGroupid() {
    hitDb = true;
    builder.addOrderByColumn("groupid","ASC");
  }


  public QueryBuilder getQueryBuilder() {
    // The caller may add arbitrary SQL through the builder, which the in-memory filter cannot
    // follow, so the database path is forced.
    hitDb = true;
    return this.builder;
  }

  public void or() {
    // In-memory filtering removes entries failing each condition in turn, which only models
    // conditions joined by AND, so OR and parentheses force the database path.
    hitDb = true;
    builder.addWhereOr();
  }

  public void openParen() {
    hitDb = true;
    builder.addWhereOpenParen();
  }

  public void closeParen() {
    hitDb = true;
    builder.addWhereCloseParen();
  }


}
