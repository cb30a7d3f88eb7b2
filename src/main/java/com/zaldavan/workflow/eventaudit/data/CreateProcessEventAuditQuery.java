/*
 * Builds and runs queries over the CreateProcessEventAudits table and returns
 * CreateProcessEventAuditDO objects. It answers from the transaction cache, the table cache or an
 * earlier cached result where it can, and from the database otherwise. Callers add conditions
 * through the setQuery, setDBMatch, setUserMatch and addOrderBy methods; each setQuery call writes
 * a where clause into the shared QueryBuilder, records a Condition on the query cache item and,
 * when the whole table is cached, narrows the in-memory cacheHits list the same way. The first
 * getNextDO, getDOArray or getCount call runs runQuery once, which picks a source, fills the DOs
 * array and resets the cursor. Conditions the in-memory list cannot apply set hitDb, which keeps
 * runQuery off the full-cache path until the object is discarded, because reset leaves it set.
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
 * Implements ExtendedQuery so a DBQuery can call back into executeQuery with a connection; rows
 * are then read by runQuery from the resultSet field, not through next(ResultSet).
 */
public class CreateProcessEventAuditQuery
    implements ExtendedQuery
{
    /**
     * Collects every where, match, order and select clause added here; reset calls builder.reset,
     * and selectCount swaps its select clause for a count and puts the old one back afterwards.
     */
    private QueryBuilder     builder;                           // The QueryBuilder object
    /**
     * Also the prefix of every cache handle built in this class: a handle is this name, a dot,
     * then the object id, as setQueryOId and getCachedResults both build it.
     */
    private String           logicalDatabase;                   // The name of the database
    /**
     * Assigned only by executeQuery, which DBQuery.query calls back, and read by runQuery and
     * selectCount right after that call returns; selectCount sets it back to null when done.
     */
    private ResultSet        resultSet           = null;        // The result of
                                                                 // executing
                                                                 // query
    private boolean          uniqueInstance      = false;       // Set to true
                                                                 // when looking
                                                                 // for unique
                                                                 // instance
    private boolean          loadData            = false;       // Set to true when
                                                                 // all data is
                                                                 // necessary
    private CreateProcessEventAuditDO[]  DOs                = null;        // The results
                                                                 // of the executed
                                                                 // query
    private int              arrayIndex          = -1;          // The current
                                                                 // position in
                                                                 // the DOs array
    private boolean          needToRun           = true;        // Indicates if
                                                                 // the query has
                                                                 // to run
    private Vector<CreateProcessEventAuditDataStruct> cacheHits           = null;        // Will hold
                                                                 // elements of
                                                                 // the Cache
                                                                 // for quicker
                                                                 // searching
    private boolean          isQueryByOId        = false;       // Indicates if
                                                                 // this is
                                                                 // query by OId
    private boolean          hasNonOidCond       = false;       // Indicates if
                                                                 // query has Non
                                                                 // OId Condition
    private boolean          hitDb               = false;       // Indicates
                                                                 // when query
                                                                 // hits db
    private boolean          userHitDb           = false;       // Indicates
                                                                 // when user
                                                                 // wants to hit
                                                                 // db
    private int              maxDBrows           = 0;           // max number of
                                                                 // rows to be
                                                                 // returned by
                                                                 // query
    private boolean          orderRelevant       = true;        // specifies if
                                                                 // order is
                                                                 // relevant or
                                                                 // not.
    private QueryCacheItem   queryItem           = null;        // holds data
                                                                 // about the
                                                                 // query for
                                                                 // retrieving
                                                                 // from cache or
                                                                 // adding to
                                                                 // cache
    private String           currentHandle       = null;        // the Handle of
                                                                 // the DataObject
    private HashMap          refs                = new HashMap(); // referenced
                                                                 // DOs

    private int              iCurrentFetchSize   = -1;          // Batch fetch
                                                                 // size
    private int              iCurrentQueryTimeout= 0;           // Maximal time,
                                                                // the driver
                                                                // should wait
                                                                // for query
                                                                // execute
    DBTransaction transaction = null;
    /**
     * Milliseconds a row-reading loop or a by-OId batch may run, measured from the start of
     * runQuery, before it throws; 0 turns the check off. A null value in the table configuration
     * is read as 0 by the constructor.
     */
    private int queryTimeLimit = 0;
    
    // Constructor
    public CreateProcessEventAuditQuery(DBTransaction dbTrans)
    {
        // The table name and the full column list given here are the starting point; runQuery
        // later replaces the select clause with either all columns or just the object id and
        // version.
        builder = new QueryBuilder("CreateProcessEventAudits", CreateProcessEventAuditDO.columnsNameString);
        // set query time limit
        Integer tmpInt = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();        
        // A null time limit from the configuration means no limit at all.
        if (tmpInt != null)
            queryTimeLimit = tmpInt.intValue();
        else
            queryTimeLimit = 0;
        
        // A transaction fixes the database the query runs against; without one the data object's
        // own logical database name is used.
        String dbName = null;
        if ( dbTrans != null ) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = CreateProcessEventAuditDO.get_logicalDBName();
        }

        try
        {
            // The transaction is stored even when null; runQuery, getCachedResults and every
            // condition setter test it for null before using its cache.
            transaction = dbTrans;
            // A vendor type for the name sets the SQL dialect; no vendor, or any exception during
            // the lookup, falls back to the default database and the default dialect.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType( dbName );
            if (vendor != null) {
                builder.setDatabaseVendor( vendor );
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        }
        catch (Exception e)
        {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        builder.setUserStringAppendWildcard(false);//We do not append wildcard "%"  on the end of string by match LIKE
        builder.setUserStringTrim(false);//We do not  not trim space before and the end of string by match LIKE
        // reset must run after logicalDatabase is set, because it creates the query cache item for
        // that database and snapshots the table cache into cacheHits.
        reset();
    }

    // Returns the logical database name
    public String getLogicalDatabase() { return logicalDatabase; }

    public PreparedStatement getStatement() { return builder.getStatement(); }

    // Sets the logical database
    public void setLogicalDatabase(String dbName)
            throws SQLException, DatabaseManagerException
    {
        // Same vendor choice as the constructor, except that exceptions from the lookup reach the
        // caller instead of falling back to the default database.
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor( vendor );
            logicalDatabase = dbName;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        // Resetting drops every condition, order and result gathered so far and builds a new query
        // cache item for the new database, so this belongs before any condition is added.
        reset();
    }


    /**
     * When true, rows whose handle was already seen are skipped on the database path, in the
     * full-cache list and in the query-cache lookup, and readSkip then counts distinct handles
     * only.
     */
    private boolean unique = false;
    public void setUnique(boolean newUnique) { unique = newUnique; }
    public boolean getUnique() { return unique; }

    /**
     * Number of leading matching rows to drop; any value other than 0 rules out the full-cache
     * path, and on the query-cache path that many entries are removed from the cached list before
     * use.
     */
    private int readSkip = 0;
    public void setReadSkip(int newReadSkip) { readSkip = newReadSkip; }
    public int getReadSkip() { return readSkip; }

    /**
     * Most DOs a run collects, with 0 meaning no limit. A nonzero value rules out the full-cache
     * path and makes the query-cache lookup ask for one row beyond readSkip plus this limit, so
     * the extra row shows whether more exist.
     */
    private int databaseLimit = 0;
    public void setDatabaseLimit(int newLimit) { databaseLimit = newLimit; }
    public int getDatabaseLimit() { return databaseLimit; }

    /**
     * Set to true by runQuery when more rows matched than databaseLimit allowed; it is set back to
     * false only on the query-cache path when the cached result is not used, and reset leaves it
     * alone.
     */
    private boolean databaseLimitExceeded = false;
    public boolean getDatabaseLimitExceeded() { return databaseLimitExceeded;}

    /**
     * Sets userHitDb, which makes runQuery ignore every cache-served result and read from the
     * database; unlike hitDb it does not change which query-cache bucket is used, and reset does
     * not clear it.
     */
    public void hitDatabase() {
        userHitDb = true;
    }

    /**
     * Passed straight to the builder, which convertUserSearchValue and containsWildcards also
     * delegate to, so these settings shape how the setUserMatch and setDBMatch methods treat a
     * value.
     */
    public void setUserStringWildcard(String newUserStringWildcard) { builder.setUserStringWildcard(newUserStringWildcard); }

    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) { builder.setUserStringSingleWildcard(newUserStringSingleWildcard); }

    /**
     * @param newUserStringSingleWildcardEscape The userStringSingleWildcardEscape to set.
     */
    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) { builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape); }

    /**
     * @param newUserStringWildcardEscape The userStringWildcardEscape to set.
     */
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) { builder.setUserStringWildcardEscape(newUserStringWildcardEscape); }

    /**
     * @param userStringAppendWildcard The userStringAppendWildcard to set.
     */
    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) { builder.setUserStringAppendWildcard(userStringAppendWildcard); }

    /**
     * @param userStringTrim The userStringTrim to set.
     */
    public void setUserStringTrim(boolean userStringTrim) { builder.setUserStringTrim(userStringTrim); }

    /**
     * @return Returns the userStringWildcard.
     */
    public String getUserStringWildcard(){ return builder.getUserStringWildcard(); }

    /**
     * @return Returns the userStringSingleWildcard.
     */
    public String getUserStringSingleWildcard(){ return builder.getUserStringSingleWildcard(); }

    /**
     * @return Returns the userStringSingleWildcardEscape.
     */
    public String getUserStringSingleWildcardEscape(){ return builder.getUserStringSingleWildcardEscape(); }

    /**
     * @return Returns the userStringWildcardEscape.
     */
    public String getUserStringWildcardEscape() { return builder.getUserStringWildcardEscape(); }

    /**
     * @return Returns the userStringAppendWildcard.
     */
    public boolean getUserStringAppendWildcard() { return builder.getUserStringAppendWildcard(); }

    /**
     * @return Returns the userStringTrim.
     */
    public boolean getUserStringTrim() { return builder.getUserStringTrim(); }


    // Loads the DOs of the given shells one by one by their OId
    private void getQueryByOIds(Vector<DOShell> DOs, Date mainQueryStartTime)
        throws DataObjectException
    {
        // Loads each lazy shell's DO with its own unique-instance query by handle and stores it in
        // shell.dataObject, so the shells keep their order; an empty list returns at once and
        // leaves the by-OId statistics unchanged.
        if (DOs.size() == 0) return;
        CreateProcessEventAuditDO DO = null;
        DOShell shell = null;
        CreateProcessEventAuditQuery tmpQuery = null;
        // Times the whole batch for the average statistics, while the time limit inside the loop
        // counts from mainQueryStartTime, the start of the enclosing runQuery.
        Date startQueryTime = new Date();
        long queryTime = 0;

        boolean queryTimeLimitError = false;
        
        for (int i = 0; i < DOs.size(); i++)
        {
            shell = DOs.elementAt(i);
            // Each nested query shares this transaction, so its lookups see the same transaction
            // cache, and its constructor runs reset, which takes a fresh cache snapshot for that
            // nested query.
            tmpQuery = new CreateProcessEventAuditQuery(transaction);
            try
            {
                tmpQuery.setQueryHandle(shell.handle);
                // With a unique instance required, the nested run throws NonUniqueQueryException
                // if the handle matches more than one row.
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                // Elapsed time counts from the outer query's start: with a 1000 ms limit and 900
                // ms already spent before this batch, only about 100 ms remain for all the lookups
                // together.
                long passedQueryTime = currentQueryTime.getTime()-mainQueryStartTime.getTime();
                if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    DODS.getLogChannel().write(4, "Froced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    DODS.getLogChannel().write(7,"Froced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+tmpQuery.getQueryBuilder().getSQLwithParms());
                    // The flag lets the catch below tell this interrupt apart from other failures,
                    // since both land in the same catch block.
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                
                // A missing DO throws inside the try, so the catch below rewraps it like any other
                // failure.
                if (null == DO)
                    throw new DataObjectException("CreateProcessEventAuditDO DO not found for id=" + shell.handle);
            }
            catch (Exception e)
            {
                // Only the time-limit interrupt keeps its own message; every other exception here,
                // including the not-found case above and NonUniqueQueryException, leaves with the
                // message Duplicate ObjectId.
                if (queryTimeLimitError)
                    throw new DataObjectException(e.getMessage());

                throw new DataObjectException("Duplicate ObjectId");
            }
            // Filling the shell in place is what lets runQuery's later copy of results.DOs see the
            // loaded DO.
            shell.dataObject = DO;
        }
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // Reports the batch as one total time over the number of lookups, for example 20 ms for 4
        // shells.
        CreateProcessEventAuditDO.statistics.updateQueryByOIdAverageTime((int) queryTime, DOs.size());
    }

    // Runs the query, creates the needed DOs and sets flags and variables
    private void runQuery() throws DataObjectException, NonUniqueQueryException
    {
        // Boolean flag indicating query ran
        needToRun = false;
        // Index into the returned DOs
        arrayIndex = -1;

        // The results of the query
        DBQuery dbQuery = null;



        // execution time calculation
        Date startQueryTime = new Date();
        // queryTime stays 0 unless the database path runs, so runs served from a cache feed a zero
        // time into the statistics at the end.
        long queryTime = 0;

        // Marks that results.DOs holds the DOs themselves, as the full-cache path stores them,
        // rather than DOShell wrappers; the final copy into the DOs array casts according to this
        // flag.
        boolean readDOs = false;
        // Stays true unless a transaction asks to prevent cache queries.
        boolean canUseQueryCache = true;

        CacheStatistics stat = null;

        // Set when a cache lookup produced the results; together with userHitDb it decides whether
        // the database is queried after the three-way choice below.
        boolean resultsFromQCache = false;
        // The existing query cache entry for the same SQL key, if any; after a database read it is
        // weighed against the new queryItem to decide which one the cache keeps.
        QueryCacheItem queryCachedItem = null;

        // Union joins are rejected before any cache or database work is done.
        if ( builder.isUnionTableJoin() ) {
            throw new DataObjectException( "Could not use 'UNION [ALL]' statement in query witch retrieve data object." );
        }

        // A cached transaction with auto-write on is written before the query runs; a write
        // failure is printed and turned into a DataObjectException, so the query never runs
        // against an unwritten transaction.
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            if (((CachedDBTransaction) transaction).getAutoWrite())
			{
                try
				{
                    transaction.write();
                }
				catch (SQLException sqle)
				{
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: "+sqle);
                }
			}        	
            ((CachedDBTransaction) transaction).dontAggregateDOModifications();
        }

        // Every SQLException, ObjectIdException and DatabaseManagerException from this body is
        // mapped to a DataObjectException by the catches at the end, and the finally releases the
        // DBQuery on every exit.
        try
        {

            // Results of the query
            QueryResult results = null;
            DOShell shell = null;
            

            // retrieving from cache using OId
            if (isQueryByOId && ! hasNonOidCond )
            {
                
                
                // By-OId path: taken only when setQueryOId was called once and nothing else was
                // added, since a second OId call also sets hasNonOidCond; the fetch size is 1
                // because at most one row can match an object id.
                builder.setCurrentFetchSize(1);
                results=new QueryResult();
                // currentHandle already carries the logical database prefix, as setQueryOId builds
                // it.
                if ( currentHandle != null ) {
                    // looking in the transaction cache
                    if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null) && !loadData) {
                        // The transaction cache is consulted first, but only while loadData is
                        // false.
                        CreateProcessEventAuditDO DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle( currentHandle );
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    // If the transaction cache missed, the table cache is tried; when both miss,
                    // resultsFromQCache stays false and the database path below replaces results
                    // with its own.
                    if ( !resultsFromQCache )
                    {
                        CreateProcessEventAuditDataStruct DS = (CreateProcessEventAuditDataStruct) CreateProcessEventAuditDO.cache.getDataStructByHandle(currentHandle);
                        // A cached data struct is used unless it is empty and loadData asks for
                        // full data; only when both DS.isEmpty and loadData are true is it passed
                        // over.
                        if (DS != null && (!DS.isEmpty || !loadData)) {
                            // ceInternal supplies the DO for the cached object id within this
                            // transaction.
                            CreateProcessEventAuditDO DO = CreateProcessEventAuditDO.ceInternal( DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
                
            }
            // retrieving from cache with conditions
            else if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded && ! hitDb && maxDBrows == 0
                               && databaseLimit == 0 && readSkip == 0 && ! builder.isMultiTableJoin())
            {
                // Full-cache path: the whole table is in memory and the setters have already
                // narrowed cacheHits, so nothing is looked up here; it needs no hitDb condition,
                // no row limits, no skip and no join, the same test that is repeated before
                // cacheHits is read.
                resultsFromQCache = true;
            }
            // retrieving from cache or performing the query on the database depending
            //   to the competition of conditions to those in the cache
            else
            {
                // Calculate cache hit for query (simple/multijoin query statistics)
                if (CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2)
                {
                    // At caching level 2 each run counts one cache access in the statistics slot
                    // kept for its kind: multi-join first, then queries with hitDb set, then
                    // simple ones; the hit counters further down follow the same order.
                    if (builder.isMultiTableJoin())
                    {
                        stat = null;
                        stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(3);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    }
                    else if (hitDb)
                    {
                        stat = null;
                        stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(2);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);

                    }
                    else
                    {
                        stat = null;
                        stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(1);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    }
                }


                // looking in the cache
                if(transaction != null) {
                    // A transaction may veto the query cache; with no transaction the query cache
                    // stays allowed.
                    canUseQueryCache = ! transaction.preventCacheQueries();
                }

                if (CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                    // The SQL text with its parameters filled in is the key for the query cache,
                    // looked up under the logical database.
                    String queryID = builder.getSQLwithParms();

                    int resNum = 0;
                    int evaluateNo = 0;

                    // The bucket is chosen in the same order as the statistics: multi-join, then
                    // hitDb for complex queries, then simple.
                    if (builder.isMultiTableJoin()) {
                        queryCachedItem = CreateProcessEventAuditDO.cache.getMultiJoinQueryCacheItem(logicalDatabase, queryID);
				    } else if (hitDb) {
					    queryCachedItem = CreateProcessEventAuditDO.cache.getComplexQueryCacheItem(logicalDatabase, queryID);
				    } else {
                        queryCachedItem = CreateProcessEventAuditDO.cache.getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }
					// The fresh queryItem created by reset takes the same key, so it can join or
					// replace the cached entry later in this run.
					queryItem.setQueryId(queryID);


                    // adding the curent query to cache as incomplete result query.
                    // later it will be updated if it returns complete result or will be modified if it will hit the db.
                    if (queryCachedItem == null) {
                        // With no entry yet, the new item is registered before the read; it is the
                        // same object the database loop fills through queryItem.add, so it holds
                        // rows from the first match on even when readSkip is set.
                        if (builder.isMultiTableJoin())
                            CreateProcessEventAuditDO.cache.addMultiJoinQuery(queryItem);
                        else if (hitDb)
                            CreateProcessEventAuditDO.cache.addComplexQuery(queryItem);
                        else
                            CreateProcessEventAuditDO.cache.addSimpleQuery(queryItem);

                    } else if ( ! isOrderRelevant() || queryCachedItem.isModifiedQuery() == false) {// check exists similar and get results.

                        // Collect multi-join/simple query statistics data.
                        if (builder.isMultiTableJoin()) {
                            // An existing entry is reused when order does not matter or the entry
                            // is not marked modified; that counts as a hit in the same slot the
                            // access was counted in.
                            stat = null;
                            stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(3);
                            if (stat != null)
                                stat.incrementCacheHitsNum(1);
                        } else if (hitDb) {
                            stat = null;
                            stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(2);
                            if (stat != null)
                                stat.incrementCacheHitsNum(1);
                        } else {
                            stat = null;
                            stat = CreateProcessEventAuditDO.statistics.getCacheStatistics(1);
                            if (stat != null)
                                stat.incrementCacheHitsNum(1);
                        }

                        // limitOfRes asks the cache for one row beyond what is needed: with
                        // readSkip 10 and databaseLimit 20 it is 31, and with no databaseLimit it
                        // is 0, meaning no limit.
                        int limitOfRes;
                        if (databaseLimit == 0)
                            limitOfRes = 0;
                        else
                        	//We read plus one row from database to check whether there are more than one
                        	limitOfRes = readSkip + databaseLimit + 1;
                        
                        // The unique variants pass true so the cache drops duplicate handles
                        // itself and reports how many it skipped.
                        if (unique == false) {

                            if (builder.isMultiTableJoin())
                                results = CreateProcessEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            else if (hitDb)
                                results = CreateProcessEventAuditDO.cache.getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            else
                                results = CreateProcessEventAuditDO.cache.getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                        } else {
                            if (builder.isMultiTableJoin())
                                results = CreateProcessEventAuditDO.cache.getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            else if (hitDb)
                                results = CreateProcessEventAuditDO.cache.getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            else
                                results = CreateProcessEventAuditDO.cache.getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                        }

                        if (results != null) {

                            // resNum is taken before skipped rows are removed, so it still counts
                            // them, matching how limitOfRes was built.
                            resNum = results.DOs.size(); 

                            // excluding the skipped DOs
                            if (readSkip > 0) {
                                // Removing index 0 readSkip times drops the leading rows; when the
                                // list is no longer than readSkip, nothing is left.
                                if(results.DOs.size() > readSkip) 
                                    for (int i = 0; i < readSkip; i++)
                                        results.DOs.remove(0);
                                else
								   results.DOs.clear();
                            }
                            // The cached entries are handles; getCachedResults turns each into a
                            // DOShell and also lists in results.lazy the ones that no cache could
                            // supply.
                            results = getCachedResults( results );

							if (databaseLimit !=0 ) {
								// Continuing the example, 31 cached rows mean more exist than were
								// asked for: resNum drops to 30, the flag is set, and the shell at
								// index 20, the 21st after the 10 skipped, is removed so 20
								// remain.
								if ( resNum == readSkip + databaseLimit + 1 ) { //we found database limit + one extra row.
									resNum--;
									databaseLimitExceeded = true;
									//remove last element
									results.DOs.remove( databaseLimit );
								} else if ( resNum == readSkip + databaseLimit && !queryCachedItem.isCompleteResult() ) {
									// Exactly 30 rows from an entry not marked complete may be
									// only part of the matching rows, so the limit is reported as
									// exceeded here too.
									databaseLimitExceeded = true;
								}
							}


                            // The cached result is used only when it reached the requested limit,
                            // reached maxDBrows counting the duplicates the cache skipped, or is
                            // marked complete; otherwise the database path runs and the flag is
                            // cleared.
                            if ((databaseLimit != 0 && resNum == (readSkip + databaseLimit))
                                || (maxDBrows != 0 && resNum + results.skippedUnique == maxDBrows)
                                || queryCachedItem.isCompleteResult() == true ) { // if complete result or ....

                                // lets check what is faster - fetching by OId's or executing query in database.
                                int lazyTime = CreateProcessEventAuditDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();

                                if (lazyTime <= queryCachedItem.getTime()) {
                                    resultsFromQCache = true;
                                    // Loading the lazy shells completes results.DOs in place; a
                                    // timeout inside throws instead of falling back to the
                                    // database.
                                    getQueryByOIds(results.lazy, startQueryTime);
                                } else {
                                    // Choosing the database clears the flag because the read below
                                    // sets it again from the real rows.
                                    databaseLimitExceeded = false;
                                }
                            } else {
                                databaseLimitExceeded = false;
                            }
                        }
                    }
                }
            }
            // Cache results are used only if hitDatabase was not called; otherwise, or when no
            // cache path produced results, the database branch runs.
            if (! userHitDb && resultsFromQCache) {
                // Only the full-cache case builds its list here; for the by-OId and query-cache
                // paths results already holds DOShells and this block changes nothing.
                if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded && ! hitDb && maxDBrows == 0
                    && databaseLimit == 0 && readSkip == 0 && ! builder.isMultiTableJoin())
                {

                    results=new QueryResult();
                    // With readSkip required to be 0 on this path, the test only checks that
                    // cacheHits is not empty; an empty snapshot leaves the new QueryResult as
                    // constructed.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector<DOShell>();
                        CreateProcessEventAuditDO DO = null;
                        CreateProcessEventAuditDataStruct DS   = null;
                        String cachePrefix = getLogicalDatabase() + ".";

                        //			doing the queries on the cache, if needed
                        //       			an addition should be added to the condition
                        //       			when the dataobject is deleted from database
                        //       			but the cacheHits array is not repopulated
                        int resNumber = 0;
                        // Handles already taken, consulted only when unique is set, so duplicates
                        // in the snapshot collapse to their first occurrence.
                        Vector<String> uniqueResults = new Vector<String>();
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = cacheHits.get(i);                         
                            //looking in the cache ( not creating the DO here but if it exists in transaction or cache then we reuse it )
                            if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null) && !loadData) {
                                // A DO already in this transaction's cache is reused unless
                                // loadData is set; otherwise ceInternal supplies it from the
                                // cached object id.
                                DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.ceInternal( DS.get_OId(), transaction);
                            }
                            // skip duplicate handles when unique results are requested
                            if (unique) {
                                if (!uniqueResults.contains(cachePrefix + DS.get_Handle()))
								{
								    uniqueResults.add(cachePrefix + DS.get_Handle());
								    results.DOs.add(DO);
								    resNumber++;
								}
                            } else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }
                        // Marks the list as holding DOs directly, which the copy into the DOs
                        // array relies on.
                        readDOs = true;
                    }
                }
            } else {
                // Database path: the DBQuery from the data object class drives the call to
                // executeQuery and must be released, which the finally block does.
                dbQuery = CreateProcessEventAuditDO.createQuery(transaction);


                // Set fetch size to 1 if uniqueInstance flag is true
                // so querying for one element and then checking
                // to see if there are any more if so then a NonUniqueQuery
                // exists and a subclassed exception should be thrown
                if (uniqueInstance)
                {
                    // Unique-instance queries fetch one row at a time; the check for more than one
                    // result happens after reading.
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                int resultCount=0;
                boolean bHasMoreResults = false;

                
                // When lazy loading or partial caching applies and loadData is off, only the
                // object id and version columns are selected and DOs are built from those;
                // otherwise every column is selected and each row goes into the table cache. The
                // same three-part test is repeated in both loops, so a change to it must be made
                // in every copy.
                if (((CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching())) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                	builder.resetSelectedFields();
                	builder.setSelectClause("CreateProcessEventAudits."+CreateProcessEventAuditDO.get_OIdColumnName()+", CreateProcessEventAudits."+CreateProcessEventAuditDO.get_versionColumnName());
                } else {
                	builder.setSelectClause(CreateProcessEventAuditDO.columnsNameString);
                }
                // query calls back executeQuery on this object, which leaves the open result set
                // in resultSet.
                dbQuery.query(this);

                if (!unique) 
				{
                    // Counts every row read, skipped ones included; it appears only in the error
                    // log.
                    int iteration = 0;
				    try 
				    {             
    					// next() runs before the limit test, so at the limit it still advances one
    					// row and bHasMoreResults tells whether another exists: with databaseLimit
    					// 3 and 5 matching rows the loop stops after 3 with bHasMoreResults true.
    					while ( (bHasMoreResults = resultSet.next() ) && ((databaseLimit == 0 || results.DOs.size() < databaseLimit) ))
    					{
							Date currentQueryTime = new Date();
							long passedQueryTime = currentQueryTime.getTime()-startQueryTime.getTime();
							// The limit is checked per row from the start of runQuery; the
							// SQLException thrown has no SQL state, so after the log below it
							// reaches the caller as DataObjectException with the message Unknown
							// SQLException.
							if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
							    DODS.getLogChannel().write(4, "Froced query interrupt, query time limit exceeded (errID=10).");
							    DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
							    throw new SQLException("Froced query interrupt (errID=10).");
							}
    					    
			                CreateProcessEventAuditDO newDO;
			                if (((CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching())) && !builder.getPreventPrimaryKeySelect() && !loadData) {
			                	// A lazy row gives only an object id and version; ceInternal
			                	// supplies the DO for that id, using refs for referenced objects,
			                	// and the version read from the row is set on it.
			                	newDO = CreateProcessEventAuditDO.ceInternal( new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), refs, transaction);
			                	newDO.set_Version(resultSet.getInt(CreateProcessEventAuditDO.get_versionColumnName()));
			                }
			                else {
			                	// A full row lets ceInternal build the DO from the current result
			                	// set row.
			                	newDO = CreateProcessEventAuditDO.ceInternal( resultSet, refs, transaction);
			                }

		                    // check for dataObjects created without transaction
		                    // context
		                    if (transaction == null && newDO != null && newDO.isTransactionCheck())
		                    {
		                        // A DO made without a transaction while its transaction check is
		                        // on is logged, followed by a stack trace of the current call.
		                        DODS.getLogChannel().write(4,
													"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() +
															" CreateProcessEventAuditDO class, oid: " + newDO.get_Handle() + ", version: " +
															newDO.get_Version() + " \n");
                        new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));  
		                    }
		
		                    // Adding the read result to the Query Cache Item
		                    if ( queryItem !=null ) {                   
		                        // Every row read, including ones dropped by readSkip, goes into
		                        // the query cache item, so the cached list starts at the first
		                        // matching row.
		                        queryItem.add((CreateProcessEventAuditDataStruct) newDO.originalData_get());
		                    }
		
		                    // Only fully read rows are added to the table cache; lazily read rows
		                    // are not added here.
		                    if (((CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching())) && !builder.getPreventPrimaryKeySelect() && !loadData) {}
			                else {
			                	CreateProcessEventAuditDO.addToCache((CreateProcessEventAuditDataStruct) newDO.originalData_get());
			                }
		
			                // resultCount counts from zero, so with readSkip 2 the first two rows
			                // are read and cached but not returned.
			                if ( resultCount >= readSkip )
			                {
			                	shell = new DOShell(newDO);                                                                        
			                	results.DOs.add(shell);
			                }
			                resultCount++;
                            iteration++;
    					}
				    }
				    catch(SQLException e)
				    {
				        // Read errors, the time-limit interrupt included, are logged with the
				        // number of rows reached and rethrown for the outer catch to map.
				        DODS.getLogChannel().write(3,
								    "(SQLError):(ReadingResultSet):(errID=50):(" +
								    	e.getMessage() +
								    	")"
								   );
		                DODS.getLogChannel().write(7,
												   "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration +
												   		") sql = " + builder.getSQLwithParms());
		                throw e;
				    }
				}
				else 
				{
                    int iteration = 0;
                    // Unique branch: handles already returned are kept in this set so repeats are
                    // dropped; readSkip + databaseLimit is only its initial capacity.
                    HashSet hsResult = new HashSet(readSkip+databaseLimit);
                    try
                    {
		    			// Same limit and look-ahead rule as the loop above; results.DOs gains only
		    			// distinct handles, so duplicates never count toward databaseLimit.
		    			while ( (bHasMoreResults = resultSet.next() ) && ((databaseLimit == 0 || results.DOs.size() < databaseLimit) ))
		    			{
							Date currentQueryTime = new Date();
							long passedQueryTime = currentQueryTime.getTime()-startQueryTime.getTime();
							if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
							    DODS.getLogChannel().write(4, "Froced query interrupt, query time limit exceeded (errID=20).");
							    DODS.getLogChannel().write(7,"Froced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
							    throw new SQLException("Froced query interrupt (errID=20).");
							}						
							
			                CreateProcessEventAuditDO newDO;
			                if (((CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching())) && !builder.getPreventPrimaryKeySelect() && !loadData) {
			                	newDO = CreateProcessEventAuditDO.ceInternal( new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), refs, transaction);
			                	newDO.set_Version(resultSet.getInt(CreateProcessEventAuditDO.get_versionColumnName()));
			                }
			                else {
			                	newDO = CreateProcessEventAuditDO.ceInternal( resultSet, refs, transaction);
			                }
		
		
			                // check for dataObjects created without transaction
			                // context
							if (transaction == null && newDO != null && newDO.isTransactionCheck()) {
								DODS.getLogChannel().write(
										4,
										"DO without transaction context is created : Database: " +
														newDO.get_OriginDatabase() + " CreateProcessEventAuditDO class, oid: " +
												newDO.get_Handle() + ", version: " +
														newDO.get_Version() + " \n");
								new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
							}

			                if (queryItem !=null ) {
		                        queryItem.add((CreateProcessEventAuditDataStruct) newDO.originalData_get());
			                }
		
		
			                if (((CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching())) && !builder.getPreventPrimaryKeySelect() && !loadData) {}
			                else {
			                	CreateProcessEventAuditDO.addToCache((CreateProcessEventAuditDataStruct) newDO.originalData_get());
			                }
		
		                    // Repeated rows still reach the query cache item and the table cache
		                    // above, but only the first row per handle counts for readSkip and is
		                    // returned.
		                    if( ! hsResult.contains( newDO.get_Handle() ) ) {
		                        hsResult.add(newDO.get_Handle());
		
			                    if (resultCount >= readSkip)
			                    {
									shell = new DOShell(newDO);                                                                        
									results.DOs.add(shell);
			                    }
			                    resultCount++;
		                    }
		                    iteration++;
		    			}
                    }
				    catch(SQLException e)
				    {
				        // Logged like the non-unique loop, under its own error id, then rethrown.
				        DODS.getLogChannel().write(3,
								    "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
		                DODS.getLogChannel().write(7,
															 "(SQLError):(ReadingResultSet):(errID=40):(element-at:" +
															 		iteration + ") sql = " + builder.getSQLwithParms());
		                throw e;
				    }

				}
                // Exactly databaseLimit DOs with a row still waiting means the limit cut the
                // result, so the result set is closed early and the flag set; with databaseLimit 0
                // the loop only ends once next() returns false, so this never holds then.
                if ( results.DOs.size() == databaseLimit && bHasMoreResults ) {
                	resultSet.close();
                	databaseLimitExceeded = true;
                }

                // mark the query cache item as complete when all rows were read
                if (maxDBrows > 0) {
                    // With maxDBrows set, the item is complete only if the rows ran out while a
                    // databaseLimit below maxDBrows was in force; without maxDBrows, running out
                    // of rows is enough.
                    if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else if (!bHasMoreResults) {
                    queryItem.setCompleteResult(true);
                }

                Date stopQueryTime = new Date();
                // queryTime covers the whole run so far, cache lookups and the database read
                // included.
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if (queryItem != null) {
                    queryItem.setTime((int) queryTime);
                    if (queryCachedItem != null) {
                        // When a cached entry existed, the old one is kept if the new item is
                        // incomplete, the old one is still usable and it holds at least as many
                        // results; otherwise the new item is added to its bucket.
                        if (!queryItem.isCompleteResult() && (!queryCachedItem.isModifiedQuery() || !isOrderRelevant())
                                && queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
                            // The kept entry is marked complete when it holds fewer results than
                            // both readSkip + databaseLimit and maxDBrows; with both limits at 0
                            // no count is below them, so nothing is marked here then.
                            if (queryCachedItem.getResultNum() < readSkip + databaseLimit
                                    && queryCachedItem.getResultNum() < maxDBrows) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else if (builder.isMultiTableJoin()) {
                            CreateProcessEventAuditDO.cache.addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            CreateProcessEventAuditDO.cache.addComplexQuery(queryItem);
                        } else {
                            CreateProcessEventAuditDO.cache.addSimpleQuery(queryItem);
                        }
                        // Example: readSkip 0, databaseLimit 50, maxDBrows 100 and 12 results give
                        // 12 < 50 and 12 < 100, so the new item is marked complete.
                        if (queryItem.getResultNum() < readSkip + databaseLimit && queryItem.getResultNum() < maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }

                // log queries slower than the table's maximal execute time
                int maxExecuteTime = CreateProcessEventAuditDO.cache.getTableConfiguration().getMaxExecuteTime();
                // Logs the SQL when the run exceeded the table's configured maximum execute time;
                // a value of 0 turns this off.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    DODS.getLogChannel().write(4,
                            "sql = " + builder.getSQLwithParms() +
                            " execute time = " + queryTime + "max table execute time = " +
                            maxExecuteTime);
                }
            }
            if (results != null)
            {
                // Throw exception if too many rows are returned when unique is
                // specified
                if (results.DOs.size() > 1 && uniqueInstance)
                {
                    // A unique-instance query with two or more results fails here, after its rows
                    // were already read and cached.
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                // The array is sized to the result count and filled in order; arrayIndex 0 then
                // starts getNextDO at the first element.
                DOs = new CreateProcessEventAuditDO[results.DOs.size()];

                // The full-cache path stored DOs; the other paths stored DOShells whose dataObject
                // was filled by a cache lookup, getQueryByOIds or the database loop.
                if(readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++)
                    {
                        DOs[i] = (CreateProcessEventAuditDO) results.DOs.elementAt(i);
                    }
                } else {

                    for (int i = 0; i < results.DOs.size(); i++)
                    {
                        DOs[i] = (CreateProcessEventAuditDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                    }
                }

                // Set position of array to the beginning
                arrayIndex = 0;
            }
            else
            {
                DOs = new CreateProcessEventAuditDO[0];
            }

            // Query used ID and no other kind of condition
            if (isQueryByOId && ! hasNonOidCond )
            {
                // Update the average time taken for queries by ObjectId
                CreateProcessEventAuditDO.statistics.incrementQueryByOIdNum();
                // By-OId runs update the by-OId average with this run's time as one lookup.
                CreateProcessEventAuditDO.statistics.updateQueryByOIdAverageTime((int) queryTime, 1);
            }
            else
            {
                // Update global statistics
                CreateProcessEventAuditDO.statistics.incrementQueryNum();
                // Every other run updates the general query count and average time.
                CreateProcessEventAuditDO.statistics.updateQueryAverageTime((int) queryTime);
            }
        }
        catch (SQLException se)
        {
            // An SQLException without SQL state, such as the time-limit interrupts thrown above,
            // gets the generic message.
            if (null == se.getSQLState())
            {
                throw new DataObjectException("Unknown SQLException", se);
            }

            // no UPDATE or DELETE taking place
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100)
            {
                // The state prefix and vendor error code pairs here choose only the message; every
                // branch throws a DataObjectException carrying the original exception.
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            }
            // constraint violation
            else if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268)
            {
                throw new DataObjectException("Integrity constraint\tviolation", se);
            }
            else
            {
                throw new DataObjectException("Data Object\tError", se);
            }
        }
        catch (ObjectIdException oe)
        {
            throw new DataObjectException("Object ID Error", oe);
        }
        catch (DatabaseManagerException de )
        {
            throw new DataObjectException("Database connection\tError", de);
        }
        finally
        {
            // Releasing the DBQuery runs on every exit, including the exceptions thrown above.
            if (null != dbQuery)
            {
                dbQuery.release();
            }
        }
    }

    /**
     * set maximal number of rows to return
     * @param maxRows     max no. of rows.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException
    {
        // maxDBrows is kept here as well as in the builder, because runQuery uses it to decide
        // whether the full-cache or query-cache path may answer and when a cached result counts as
        // complete.
        this.maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    public int getMaxRows()
    {
        return maxDBrows;
    }

    /**
     * When order is not relevant, a cached query entry marked modified may still be reused.
     */
    public boolean isOrderRelevant() { return orderRelevant; }
    public void setOrderRelevant(boolean newOrderRelevant) { this.orderRelevant=newOrderRelevant; }

    // here we check data from cache, and query cache structure to create and populate complete vector

    public QueryResult getCachedResults( QueryResult result ) throws DataObjectException {
        // Takes a result whose DOs are handle strings and rebuilds it: each non-null handle
        // becomes a DOShell filled from the transaction cache or the table cache when possible,
        // and otherwise also listed in result.lazy; a null DOs vector returns null.
        Vector tempVec = result.DOs;
        if (tempVec == null) return null;

        // Both lists are replaced, so any earlier lazy entries are dropped and null handles simply
        // vanish from the result.
        result.DOs=new Vector<DOShell>();
        result.lazy=new Vector<DOShell>();

        DOShell shell = null;
        CreateProcessEventAuditDO cacheDO = null;
        CreateProcessEventAuditDataStruct cacheDS = null;
        String handle = "";
        // Cache keys are the logical database name, a dot and the handle, matching the handles
        // setQueryOId builds.
        String cachePrefix = getLogicalDatabase() + ".";
        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;

                handle = (String) tempVec.get(i);

                shell = new DOShell(handle);

                // looking in the transaction cache
                if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null) && !loadData) {
                    // A failing transaction-cache lookup is swallowed; it only means the table
                    // cache is tried next.
                    try {
                        cacheDO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                    } catch (Exception eee) {
                        // not yet in transaction
                    }
                }
                // looking in the cache
                if (cacheDO == null) {
                    // The table cache is asked only when the transaction cache gave no DO, and a
                    // failure to build the DO from it is swallowed too.
                    cacheDS = (CreateProcessEventAuditDataStruct) CreateProcessEventAuditDO.cache.getDataStructByHandle(cachePrefix + handle);
                    if (cacheDS != null) {
                        try {
                            cacheDO = CreateProcessEventAuditDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception eee) {
                            // wasn't able to construct (due to connection error
                            // with logical database) or
                            // creating it by connection
                        }
                    }
                }

                if (cacheDO == null) { // not cached, load it later by OId
                    result.lazy.add(shell);
                } else {
                    shell.dataObject = cacheDO;
                }
                // Every shell goes into result.DOs, loaded or lazy, so positions still match the
                // cached order.
                result.DOs.add(shell);
            }
        }
        return result;
    }


    /**
     * This is a convenience method to return the DO
     * array for cases in which users want to do their own array manipulation
     *
     * @return CreateProcessEventAuditDO[] array of DO objects
     */
    public CreateProcessEventAuditDO[] getDOArray()
        throws DataObjectException, NonUniqueQueryException
    {

        // Runs the query on first use only; later calls return the same array that getNextDO
        // walks.
        if (needToRun) runQuery();

        return DOs;
    }

    // Returns the next DO in the array
    public CreateProcessEventAuditDO getNextDO()
        throws DataObjectException, NonUniqueQueryException
    {
        // Shares the array and cursor with getDOArray; past the last element it returns null.
        if (needToRun) runQuery();
        if (null == DOs) return null;
        if (arrayIndex < DOs.length)
        {
            // Post-increment returns the current element and moves the cursor to the next one.
            return DOs[arrayIndex++];
        }

        return null;
    }

    // Sets the ObjectId of the query, removing any CacheHits with different
    // objectIds
    public void setQueryOId(ObjectId oid)
    {
        // The handle is the logical database name, a dot and the id, the same form the cache
        // lookups use.
        String handle = getLogicalDatabase() + "." + oid.toString();

        // With the whole table cached, cacheHits is narrowed to entries whose cache handle equals
        // this one; an entry whose handle cannot be read is kept.
        if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
        {
            CreateProcessEventAuditDataStruct DS;
            for (int i = 0; i < cacheHits.size(); i++)
            {
                DS = cacheHits.elementAt(i);
                String cacheHandle = null;
                try
                {
                    cacheHandle = DS.get_CacheHandle();
                }
                catch (Exception e)
                {
                    cacheHandle = null;
                }
                if (cacheHandle != null && ! cacheHandle.equals(handle))
                {
                    // Decrementing i after removal keeps the loop on the element that slid into
                    // this index.
                    cacheHits.removeElementAt(i--);
                }
            }
        }

        // A second object-id condition makes the query a general one, so runQuery no longer takes
        // the by-OId cache path; currentHandle keeps the first handle.
        if (isQueryByOId)
        {
            // More than one query by OId is set
            hasNonOidCond = true;
        }
        else
        {
            currentHandle = handle;
        }
        isQueryByOId= true;
        // Recording the condition on the query cache item may fail; that is only logged and the
        // where clause below is still added.
        try{       
		//Setting query item
       		Condition cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_OID, handle, "=");
        	queryItem.addCond(cond);
       	}catch(Exception e){
	    	DODS.getLogChannel().write(7," CreateProcessEventAuditQuery class\n : condition are not added");
       	}
        
        // The database condition is the primary key equal to the id's decimal value.
        builder.addWhere(CreateProcessEventAuditDO.PrimaryKey,
                         oid.toBigDecimal(),
                         "=");
    }

    // Sets the query handle of the query, calls the set ObjectId method
    public void setQueryHandle(String handle)
        throws ObjectIdException
    {
        // The handle string is parsed into an ObjectId; a string that cannot be parsed throws
        // ObjectIdException before any state changes.
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }

    public void requireUniqueInstance()
    {
        // Makes runQuery fetch one row at a time and throw NonUniqueQueryException when more than
        // one result comes back; reset clears it.
        uniqueInstance = true;
    }

    public void setLoadData(boolean newValue)
    {
        // True forces full rows from the database and skips reuse of transaction-cache DOs; reset
        // sets it back to false.
        loadData = newValue;
    }

    public boolean getLoadData()
    {
    	// Also reports true when lazy loading or caching is in effect although loadData itself is
    	// false, so it is not a plain getter for the field.
    	if (loadData) return true;
    	
        return CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching();
    }

    // Clears the Where object and the needToRun flag and populates the cacheHits array if needed
    public void reset()
    {
        // If the table cache has grown past the configured full-cache count limit,
        // isFullCacheNeeded is turned off on the data object class, which ends the full-cache path
        // and cacheHits filtering for every later query of this table; a limit of 0 skips this
        // check.
        if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded && CreateProcessEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 && CreateProcessEventAuditDO.cache.getCacheAdministration(0).getCacheSize() > CreateProcessEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit())
        {
            CreateProcessEventAuditDO.isFullCacheNeeded = false;
        }

        if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
        {
            Map m = null;

            // The snapshot is taken while holding the cache's lock, and cacheHits is a new vector,
            // so the setters can shrink it without changing the cache itself.
            synchronized (CreateProcessEventAuditDO.cache)
            {
                m = CreateProcessEventAuditDO.cache.getCacheContent();
                if (m != null)
                {
                    this.cacheHits = new Vector<CreateProcessEventAuditDataStruct>(m.values());
                }
                else
                {
                    this.cacheHits = new Vector<CreateProcessEventAuditDataStruct>();
                }
            }
        }

        // Results and the per-run flags are cleared; hitDb, userHitDb, readSkip, databaseLimit,
        // maxDBrows, unique, orderRelevant and refs keep their values.
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        // A new query cache item is made only at caching level 2; at other levels queryItem keeps
        // whatever it held before.
        if (CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2) {
				queryItem = CreateProcessEventAuditDO.cache.newQueryCacheItemInstance(logicalDatabase); //Query item for query cache.
        }
    }

    private boolean exactFlag(boolean exact)
    {
        // Returns its argument unchanged.
        return exact;
    }

    // Called by base query to execute builder query
    public ResultSet executeQuery(DBConnection conn)
        throws SQLException
    {
        // Fetch size and timeout are pushed into the builder just before execution, so
        // set_FetchSize and set_QueryTimeout take effect on the next run; -1 and 0 are the stored
        // defaults.
        builder.setCurrentFetchSize( iCurrentFetchSize );
        builder.setCurrentQueryTimeout( iCurrentQueryTimeout );
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    public Object next(ResultSet rs)
        throws SQLException, ObjectIdException
    {
        // Always throws: rows are read by runQuery from resultSet, not through this ExtendedQuery
        // callback.
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }

    /**
     * 	This method manipulates the user's search value and returns
     *  the search value as it would be found in the database.
     */
    public String convertUserSearchValue(String userSearchValue)
    {
    	// Delegates to the builder, using the wildcard and trim settings configured through the
    	// setters above.
    	return builder.convertUserSearchValue(userSearchValue);
    }

    /**
     *  This method determines whether the search string from
     * 	the user contains any of the wildcards.
     */
    public boolean containsWildcards(String dbSearchValue)
    {
    	return builder.containsWildcards(dbSearchValue);
    }

    /**
     * 	Gives the number of records matching the query
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
    {
        int rowCount = 0;
        // Before a run and without a databaseLimit, a separate count(*) query is sent and no DOs
        // are built, and that count ignores readSkip; otherwise the query runs once and the array
        // length is returned, so with databaseLimit 20 the count is at most 20.
        if (needToRun && databaseLimit == 0)
        {
            rowCount = selectCount();
        }
        else
        {
            if (needToRun) runQuery();
            rowCount = DOs.length;
        }
        return rowCount;
    }
    
    /**
     * Replaces the map of referenced DOs passed to ceInternal for each database row;
     * setQueryTheType adds entries to the same map.
     */
    protected void setRefs(HashMap queryRefs) {
        refs=queryRefs;
    }
    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }
    public void set_FetchSize(int iCurrentFetchSizeIn) {
        this.iCurrentFetchSize = iCurrentFetchSizeIn;
    }
    public int get_FetchSize() {
        // A negative fetch size, such as the initial -1, reports the builder's default instead.
        return iCurrentFetchSize < 0? QueryBuilder.getDefaultFetchSize():iCurrentFetchSize ;
    }
    public int get_QueryTimeout() {
        return this.iCurrentQueryTimeout;
    }
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        // A negative timeout is replaced by the builder's default when stored, whereas a negative
        // fetch size is kept and only converted when read.
        this.iCurrentQueryTimeout = iQueryTimeoutIn < 0? QueryBuilder.getDefaultQueryTimeout(): iQueryTimeoutIn;
    }
    
    public int selectCount()
        throws SQLException, DatabaseManagerException
    {
        int rowCount = 0;

        // The current select clause is saved and restored in the finally, so a count leaves the
        // clause runQuery will set untouched.
        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery dbQuery = null;
        try
        {
            dbQuery = CreateProcessEventAuditDO.createQuery(transaction);
            // query calls back executeQuery, which sets resultSet; the single row's counter column
            // gives the count.
            dbQuery.query(this);
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        }
        finally
        {
            if (null != dbQuery)
                dbQuery.release();
            // The builder is closed and resultSet cleared on every exit, so a later runQuery
            // starts with a fresh result set.
            builder.close();
            resultSet = null;
            builder.setSelectClause(tempClause);
        }

        return rowCount;
    }

    private boolean isCaching() {
        // The result chooses the lazy read path in runQuery and feeds getLoadData.
        double cachePercentage = CreateProcessEventAuditDO.cache.getCachePercentage();

        double usedPercentage = (double) 0;

        // -1 means no caching, 0 means full caching
        if( cachePercentage == -1.0 ) {
            return false;
        }
        if (cachePercentage == 0.0) {
            return true;
        }

        // If the usage statistics cannot be read, caching is reported as off.
        try{
            usedPercentage = CreateProcessEventAuditDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
        }catch(Exception ex) {
            return false;
        }

        // Example: a cache percentage of 0.5 gives a threshold of 50, so 60 percent used returns
        // true and 40 returns false.
        if (usedPercentage > (100 * CreateProcessEventAuditDO.cache.getCachePercentage())) {
            return true;
        }

        return false;
    }

    private static CachedDBTransaction _tr_(DBTransaction dbt) {

        // Casts without a type check, so every caller must hold a CachedDBTransaction.
        return (CachedDBTransaction) dbt;
    }

	private String fixCaseSensitiveCondition( String cmp_op ) {
		// Only on a case-sensitive table are the lowercase operator codes swapped for their
		// uppercase forms and %xxxx turned into =; any other operator, and every operator on a
		// case-insensitive table, comes back unchanged.
		if (CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive())
		{
			if (cmp_op.equals("%x%")) {
				cmp_op="%X%";
			}
			else if (cmp_op.equals("x%")) {
				cmp_op="X%";
			}
			else if (cmp_op.equals("%x")) {
				cmp_op="%X";
			}
			else if (cmp_op.equals("%xxxx")) {
				cmp_op="=";
			}
			else if (cmp_op.equals("x")) {
				cmp_op="X";
			}
			else if (cmp_op.equals("u")) {
				cmp_op="U";
			}
		}
		return cmp_op;
	}
	
	public void setQueryUTCTime( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    // Adds a UTCTime condition in three places: the query cache item, the cacheHits list when
	    // the whole table is cached, and the builder's where clause.
	    final String cachePrefix = getLogicalDatabase() + ".";
		// Any such condition rules out the by-OId cache path in runQuery.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_UTCTIME,x,cmp_op);

		queryItem.addCond(cond);


		// For the x, X, u and U operators no in-memory filtering is done and hitDb is set instead,
		// which moves the query to the complex query-cache bucket and off the full-cache path.
		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						// Each cached entry is compared through its DO, taken from the transaction
						// cache when present, else built from the cached object id; any failure
						// doing so aborts the whole call.
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    String m  = DO.getUTCTime();
					// Entries whose UTCTime fails QueryBuilder.compare with the operator the
					// database will use are dropped; get_CacheHandle runs first so an error there
					// throws before removal.
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							// i-- keeps the entry that moved into this index from being skipped.
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The where clause is added in every case, so the database path applies the same filter.
		builder.addWhere(CreateProcessEventAuditDO.UTCTime, x, cmp_op);
	}

	public void setQueryUTCTime( String x )
		throws DataObjectException, QueryException
	{
		// Defaults the comparison to equality.
		setQueryUTCTime( x, "=" );
	}

	public void addOrderByUTCTime( boolean direction_flag )
	{
		// The in-memory list cannot be ordered, so hitDb is set; true sorts ascending, false
		// descending.
		hitDb = true;
		builder.addOrderByColumn("UTCTime", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByUTCTime()
	{
		hitDb = true;
		builder.addOrderByColumn( "UTCTime", "ASC");
	}


	public void setUserMatchUTCTime(String x)
		throws DataObjectException, QueryException
	{
		// The user value is first converted by the builder's wildcard rules, then handled as a
		// database match value.
		String y = convertUserSearchValue(x);
		setDBMatchUTCTime(y);
	}

	public void setDBMatchUTCTime(String x)
		throws DataObjectException, QueryException
	{
        // Without wildcards, and with no wildcard appended, the match becomes an equality
        // condition that also narrows cacheHits; otherwise a match clause is added and hitDb set,
        // since patterns are not applied to the in-memory list.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryUTCTime(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.UTCTime, x);
            hitDb = true;
        }
	}
	public void setQueryTheType( EventTypeDO x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// check reference DO
		if (transaction != null && x != null && x.get_transaction() != null && ! transaction.equals(x.get_transaction())) {
			throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
		}
		 // The referenced DO is registered in refs under its prefixed object id, the same map
		 // runQuery hands to ceInternal for each row.
		 if (refs==null) { refs=new HashMap(); }
		 if ( x !=null ) {
		 	refs.put( cachePrefix + x.get_OId(), x );
		 }		
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		
		// For a CoreDO the condition stores its data struct, otherwise x itself, which covers a
		// null reference.
		if ( x != null && x instanceof CoreDO ) {
			CoreDataStruct xDataStruct = ((CoreDO)x).get_DataStruct();
			cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_THETYPE, xDataStruct, cmp_op);
		} else {
			cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_THETYPE,x,cmp_op);
		}
		queryItem.addCond(cond);
		
		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Compares each cached DO's referenced EventTypeDO with x using the same
                    // operator as the where clause.
                    EventTypeDO m  = DO.getTheType();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The where clause receives the EventTypeDO itself; how it is bound is left to the
		// builder.
		builder.addWhere(CreateProcessEventAuditDO.TheType, x, cmp_op);
	}

	public void setQueryTheType( EventTypeDO x )
		throws DataObjectException, QueryException
	{
		// Equality form of the TheType condition.
		setQueryTheType( x, "=" );
	}

	public void addOrderByTheType( boolean direction_flag )
	{
		// Ordering by this column sets hitDb like every addOrderBy method.
		hitDb = true;
		builder.addOrderByColumn("TheType", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByTheType()
	{
		hitDb = true;
		builder.addOrderByColumn( "TheType", "ASC");
	}


	public void setQueryProcessId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// Same three-part pattern as setQueryUTCTime, for the ProcessId column.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PROCESSID,x,cmp_op);

		queryItem.addCond(cond);


		// Operators x, X, u and U skip the in-memory filter and set hitDb.
		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // The cached DO's ProcessId is compared with x by the same rule the SQL uses.
                    String m  = DO.getProcessId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL whether or not cacheHits was filtered.
		builder.addWhere(CreateProcessEventAuditDO.ProcessId, x, cmp_op);
	}

	public void setQueryProcessId( String x )
		throws DataObjectException, QueryException
	{
		setQueryProcessId( x, "=" );
	}

	public void addOrderByProcessId( boolean direction_flag )
	{
		// Sorting by ProcessId cannot be done on cacheHits, so hitDb is set.
		hitDb = true;
		builder.addOrderByColumn("ProcessId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByProcessId()
	{
		hitDb = true;
		builder.addOrderByColumn( "ProcessId", "ASC");
	}


	public void setUserMatchProcessId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchProcessId(y);
	}

	public void setDBMatchProcessId(String x)
		throws DataObjectException, QueryException
	{
        // An exact value narrows cacheHits through setQueryProcessId; a pattern only reaches SQL
        // and sets hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryProcessId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.ProcessId, x);
            hitDb = true;
        }
	}
	public void setQueryProcessName( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// ProcessName condition, handled like the other string columns: cache item, cacheHits when
		// fully cached, then SQL.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PROCESSNAME,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose ProcessName fails the comparison are removed from the
                    // snapshot.
                    String m  = DO.getProcessName();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The database applies the same ProcessName filter.
		builder.addWhere(CreateProcessEventAuditDO.ProcessName, x, cmp_op);
	}

	public void setQueryProcessName( String x )
		throws DataObjectException, QueryException
	{
		setQueryProcessName( x, "=" );
	}

	public void addOrderByProcessName( boolean direction_flag )
	{
		// Ordering forces hitDb, so the full-cache path is no longer taken.
		hitDb = true;
		builder.addOrderByColumn("ProcessName", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByProcessName()
	{
		hitDb = true;
		builder.addOrderByColumn( "ProcessName", "ASC");
	}


	public void setUserMatchProcessName(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchProcessName(y);
	}

	public void setDBMatchProcessName(String x)
		throws DataObjectException, QueryException
	{
        // Equality when the value has no wildcards and none is appended, otherwise a match clause
        // with hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryProcessName(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.ProcessName, x);
            hitDb = true;
        }
	}
	public void setQueryProcessDefinitionName( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// ProcessDefinitionName condition; hasNonOidCond rules out the by-OId cache path.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PROCESSDEFINITIONNAME,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Compares the cached DO's ProcessDefinitionName with x, removing entries that
                    // fail.
                    String m  = DO.getProcessDefinitionName();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The SQL condition is added in every case.
		builder.addWhere(CreateProcessEventAuditDO.ProcessDefinitionName, x, cmp_op);
	}

	public void setQueryProcessDefinitionName( String x )
		throws DataObjectException, QueryException
	{
		setQueryProcessDefinitionName( x, "=" );
	}

	public void addOrderByProcessDefinitionName( boolean direction_flag )
	{
		// Sorting by ProcessDefinitionName requires the database, hence hitDb.
		hitDb = true;
		builder.addOrderByColumn("ProcessDefinitionName", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByProcessDefinitionName()
	{
		hitDb = true;
		builder.addOrderByColumn( "ProcessDefinitionName", "ASC");
	}


	public void setUserMatchProcessDefinitionName(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchProcessDefinitionName(y);
	}

	public void setDBMatchProcessDefinitionName(String x)
		throws DataObjectException, QueryException
	{
        // Pattern values go to SQL only and set hitDb; plain values use
        // setQueryProcessDefinitionName.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryProcessDefinitionName(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.ProcessDefinitionName, x);
            hitDb = true;
        }
	}
	public void setQueryProcessDefinitionVersion( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// ProcessDefinitionVersion is compared as a string, like the other columns here.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PROCESSDEFINITIONVERSION,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose ProcessDefinitionVersion fails QueryBuilder.compare leave the
                    // snapshot.
                    String m  = DO.getProcessDefinitionVersion();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL in every case.
		builder.addWhere(CreateProcessEventAuditDO.ProcessDefinitionVersion, x, cmp_op);
	}

	public void setQueryProcessDefinitionVersion( String x )
		throws DataObjectException, QueryException
	{
		setQueryProcessDefinitionVersion( x, "=" );
	}

	public void addOrderByProcessDefinitionVersion( boolean direction_flag )
	{
		// Ordering by ProcessDefinitionVersion sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("ProcessDefinitionVersion", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByProcessDefinitionVersion()
	{
		hitDb = true;
		builder.addOrderByColumn( "ProcessDefinitionVersion", "ASC");
	}


	public void setUserMatchProcessDefinitionVersion(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchProcessDefinitionVersion(y);
	}

	public void setDBMatchProcessDefinitionVersion(String x)
		throws DataObjectException, QueryException
	{
        // Plain values become equality conditions; wildcard values become a match clause with
        // hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryProcessDefinitionVersion(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.ProcessDefinitionVersion, x);
            hitDb = true;
        }
	}
	public void setQueryProcessDefinitionId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// ProcessDefinitionId condition, recorded on the cache item before any filtering.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PROCESSDEFINITIONID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Cached entries are checked against the ProcessDefinitionId value with the
                    // given operator.
                    String m  = DO.getProcessDefinitionId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The where clause repeats the filter for the database path.
		builder.addWhere(CreateProcessEventAuditDO.ProcessDefinitionId, x, cmp_op);
	}

	public void setQueryProcessDefinitionId( String x )
		throws DataObjectException, QueryException
	{
		setQueryProcessDefinitionId( x, "=" );
	}

	public void addOrderByProcessDefinitionId( boolean direction_flag )
	{
		// Sorting by ProcessDefinitionId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("ProcessDefinitionId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByProcessDefinitionId()
	{
		hitDb = true;
		builder.addOrderByColumn( "ProcessDefinitionId", "ASC");
	}


	public void setUserMatchProcessDefinitionId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchProcessDefinitionId(y);
	}

	public void setDBMatchProcessDefinitionId(String x)
		throws DataObjectException, QueryException
	{
        // A value with no wildcards goes through setQueryProcessDefinitionId so cacheHits is
        // narrowed too.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryProcessDefinitionId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.ProcessDefinitionId, x);
            hitDb = true;
        }
	}
	public void setQueryPackageId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PackageId condition; like every setQuery method it marks the query as having a non-OId
		// condition.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PACKAGEID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PackageId fails the comparison are dropped from cacheHits.
                    String m  = DO.getPackageId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The database applies the same PackageId filter.
		builder.addWhere(CreateProcessEventAuditDO.PackageId, x, cmp_op);
	}

	public void setQueryPackageId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPackageId( x, "=" );
	}

	public void addOrderByPackageId( boolean direction_flag )
	{
		// Ordering by PackageId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PackageId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPackageId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PackageId", "ASC");
	}


	public void setUserMatchPackageId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPackageId(y);
	}

	public void setDBMatchPackageId(String x)
		throws DataObjectException, QueryException
	{
        // Patterns reach SQL only and set hitDb; exact values also filter the snapshot.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPackageId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PackageId, x);
            hitDb = true;
        }
	}
	public void setQueryPActivityId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PActivityId condition, added in the same three places as the other columns.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PACTIVITYID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // The cached DO's PActivityId is compared with x, and entries that fail are
                    // removed.
                    String m  = DO.getPActivityId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL regardless of the operator.
		builder.addWhere(CreateProcessEventAuditDO.PActivityId, x, cmp_op);
	}

	public void setQueryPActivityId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPActivityId( x, "=" );
	}

	public void addOrderByPActivityId( boolean direction_flag )
	{
		// Sorting by PActivityId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PActivityId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPActivityId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PActivityId", "ASC");
	}


	public void setUserMatchPActivityId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPActivityId(y);
	}

	public void setDBMatchPActivityId(String x)
		throws DataObjectException, QueryException
	{
        // Equality for plain values, match clause plus hitDb for patterns.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPActivityId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PActivityId, x);
            hitDb = true;
        }
	}
	public void setQueryPProcessId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PProcessId condition; the x, X, u and U operators skip filtering below.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPROCESSID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PProcessId fails QueryBuilder.compare are dropped.
                    String m  = DO.getPProcessId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The same condition goes to the database.
		builder.addWhere(CreateProcessEventAuditDO.PProcessId, x, cmp_op);
	}

	public void setQueryPProcessId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPProcessId( x, "=" );
	}

	public void addOrderByPProcessId( boolean direction_flag )
	{
		// Ordering by PProcessId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PProcessId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPProcessId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PProcessId", "ASC");
	}


	public void setUserMatchPProcessId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPProcessId(y);
	}

	public void setDBMatchPProcessId(String x)
		throws DataObjectException, QueryException
	{
        // Plain values are handled by setQueryPProcessId, patterns by a match clause with hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPProcessId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PProcessId, x);
            hitDb = true;
        }
	}
	public void setQueryPProcessName( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PProcessName condition, recorded on the cache item first.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPROCESSNAME,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // The cached DO's PProcessName decides whether the entry stays in cacheHits.
                    String m  = DO.getPProcessName();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL in every case.
		builder.addWhere(CreateProcessEventAuditDO.PProcessName, x, cmp_op);
	}

	public void setQueryPProcessName( String x )
		throws DataObjectException, QueryException
	{
		setQueryPProcessName( x, "=" );
	}

	public void addOrderByPProcessName( boolean direction_flag )
	{
		// Sorting by PProcessName sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PProcessName", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPProcessName()
	{
		hitDb = true;
		builder.addOrderByColumn( "PProcessName", "ASC");
	}


	public void setUserMatchPProcessName(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPProcessName(y);
	}

	public void setDBMatchPProcessName(String x)
		throws DataObjectException, QueryException
	{
        // Without wildcards this becomes an equality condition; otherwise SQL alone applies the
        // pattern.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPProcessName(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PProcessName, x);
            hitDb = true;
        }
	}
	public void setQueryPProcessDefinitionName( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PProcessDefinitionName condition, following the shared three-part pattern.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPROCESSDEFINITIONNAME,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PProcessDefinitionName fails the comparison leave the
                    // snapshot.
                    String m  = DO.getPProcessDefinitionName();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The database repeats the filter.
		builder.addWhere(CreateProcessEventAuditDO.PProcessDefinitionName, x, cmp_op);
	}

	public void setQueryPProcessDefinitionName( String x )
		throws DataObjectException, QueryException
	{
		setQueryPProcessDefinitionName( x, "=" );
	}

	public void addOrderByPProcessDefinitionName( boolean direction_flag )
	{
		// Ordering by PProcessDefinitionName sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PProcessDefinitionName", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPProcessDefinitionName()
	{
		hitDb = true;
		builder.addOrderByColumn( "PProcessDefinitionName", "ASC");
	}


	public void setUserMatchPProcessDefinitionName(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPProcessDefinitionName(y);
	}

	public void setDBMatchPProcessDefinitionName(String x)
		throws DataObjectException, QueryException
	{
        // Plain values narrow cacheHits; patterns set hitDb and go to SQL only.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPProcessDefinitionName(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PProcessDefinitionName, x);
            hitDb = true;
        }
	}
	public void setQueryPProcessDefinitionVersion( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PProcessDefinitionVersion condition; it rules out the by-OId cache path.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPROCESSDEFINITIONVERSION,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Cached entries are compared on PProcessDefinitionVersion with the given
                    // operator.
                    String m  = DO.getPProcessDefinitionVersion();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL in every case.
		builder.addWhere(CreateProcessEventAuditDO.PProcessDefinitionVersion, x, cmp_op);
	}

	public void setQueryPProcessDefinitionVersion( String x )
		throws DataObjectException, QueryException
	{
		setQueryPProcessDefinitionVersion( x, "=" );
	}

	public void addOrderByPProcessDefinitionVersion( boolean direction_flag )
	{
		// Sorting by PProcessDefinitionVersion sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PProcessDefinitionVersion", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPProcessDefinitionVersion()
	{
		hitDb = true;
		builder.addOrderByColumn( "PProcessDefinitionVersion", "ASC");
	}


	public void setUserMatchPProcessDefinitionVersion(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPProcessDefinitionVersion(y);
	}

	public void setDBMatchPProcessDefinitionVersion(String x)
		throws DataObjectException, QueryException
	{
        // Equality for plain values, a match clause with hitDb for patterns.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPProcessDefinitionVersion(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PProcessDefinitionVersion, x);
            hitDb = true;
        }
	}
	public void setQueryPActivityDefinitionId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PActivityDefinitionId condition, recorded on the query cache item before filtering.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PACTIVITYDEFINITIONID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PActivityDefinitionId fails QueryBuilder.compare are removed.
                    String m  = DO.getPActivityDefinitionId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The where clause repeats the filter for the database path.
		builder.addWhere(CreateProcessEventAuditDO.PActivityDefinitionId, x, cmp_op);
	}

	public void setQueryPActivityDefinitionId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPActivityDefinitionId( x, "=" );
	}

	public void addOrderByPActivityDefinitionId( boolean direction_flag )
	{
		// Ordering by PActivityDefinitionId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PActivityDefinitionId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPActivityDefinitionId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PActivityDefinitionId", "ASC");
	}


	public void setUserMatchPActivityDefinitionId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPActivityDefinitionId(y);
	}

	public void setDBMatchPActivityDefinitionId(String x)
		throws DataObjectException, QueryException
	{
        // Plain values go through setQueryPActivityDefinitionId; patterns only reach SQL.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPActivityDefinitionId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PActivityDefinitionId, x);
            hitDb = true;
        }
	}
	public void setQueryPActivitySetDefinitionId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PActivitySetDefinitionId condition, following the same pattern.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PACTIVITYSETDEFINITIONID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // The cached DO's PActivitySetDefinitionId decides whether the entry stays.
                    String m  = DO.getPActivitySetDefinitionId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL in every case.
		builder.addWhere(CreateProcessEventAuditDO.PActivitySetDefinitionId, x, cmp_op);
	}

	public void setQueryPActivitySetDefinitionId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPActivitySetDefinitionId( x, "=" );
	}

	public void addOrderByPActivitySetDefinitionId( boolean direction_flag )
	{
		// Sorting by PActivitySetDefinitionId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PActivitySetDefinitionId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPActivitySetDefinitionId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PActivitySetDefinitionId", "ASC");
	}


	public void setUserMatchPActivitySetDefinitionId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPActivitySetDefinitionId(y);
	}

	public void setDBMatchPActivitySetDefinitionId(String x)
		throws DataObjectException, QueryException
	{
        // Exact values become equality conditions; patterns set hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPActivitySetDefinitionId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PActivitySetDefinitionId, x);
            hitDb = true;
        }
	}
	public void setQueryPProcessDefinitionId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PProcessDefinitionId condition, recorded on the cache item first.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPROCESSDEFINITIONID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PProcessDefinitionId fails the comparison leave cacheHits.
                    String m  = DO.getPProcessDefinitionId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// The database applies the same filter.
		builder.addWhere(CreateProcessEventAuditDO.PProcessDefinitionId, x, cmp_op);
	}

	public void setQueryPProcessDefinitionId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPProcessDefinitionId( x, "=" );
	}

	public void addOrderByPProcessDefinitionId( boolean direction_flag )
	{
		// Ordering by PProcessDefinitionId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PProcessDefinitionId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPProcessDefinitionId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PProcessDefinitionId", "ASC");
	}


	public void setUserMatchPProcessDefinitionId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPProcessDefinitionId(y);
	}

	public void setDBMatchPProcessDefinitionId(String x)
		throws DataObjectException, QueryException
	{
        // Plain values narrow the snapshot too; patterns go to SQL with hitDb.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPProcessDefinitionId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PProcessDefinitionId, x);
            hitDb = true;
        }
	}
	public void setQueryPPackageId( String x, String cmp_op )
		throws DataObjectException, QueryException
	{
	    final String cachePrefix = getLogicalDatabase() + ".";
		// PPackageId condition, the last column handled by the shared pattern.
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = null;
		cond = new Condition(CreateProcessEventAuditDataStruct.COLUMN_PPACKAGEID,x,cmp_op);

		queryItem.addCond(cond);


		if ( ! ((cmp_op.equals("x")) || (cmp_op.equals("X"))
				|| (cmp_op.equals("U")) || (cmp_op.equals("u")) ))
		{
			if (CreateProcessEventAuditDO.cache.isFull() && CreateProcessEventAuditDO.isFullCacheNeeded)
			{
				CreateProcessEventAuditDO DO = null;
				CreateProcessEventAuditDataStruct DS = null;
				for (int i = 0; i < cacheHits.size(); i++)
				{
					try
					{
					    boolean findInTransactionCache = false;
						DS = cacheHits.elementAt(i);
						if ((transaction != null) && (_tr_(transaction).getTransactionCache() != null)) {
                            DO = (CreateProcessEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) findInTransactionCache = true;
                        }
					    if (!findInTransactionCache) DO = CreateProcessEventAuditDO.ceInternal(DS.get_OId(), transaction);
					}
					catch (Exception ex)
					{
						throw new DataObjectException("Error in query member stuff", ex);
					}
                    // Entries whose PPackageId fails QueryBuilder.compare are dropped.
                    String m  = DO.getPPackageId();
					if (!QueryBuilder.compare(m, x, cmp_op))
					{
						try
						{
							DO.get_CacheHandle();
							cacheHits.removeElementAt(i--);
						}
						catch (DatabaseManagerException e)
						{
							throw new DataObjectException("Error in loading data object's handle.");
						}
					}
				}
			}
		}
		else
		{
			hitDb = true;
		}
		// Added to the SQL in every case.
		builder.addWhere(CreateProcessEventAuditDO.PPackageId, x, cmp_op);
	}

	public void setQueryPPackageId( String x )
		throws DataObjectException, QueryException
	{
		setQueryPPackageId( x, "=" );
	}

	public void addOrderByPPackageId( boolean direction_flag )
	{
		// Sorting by PPackageId sets hitDb.
		hitDb = true;
		builder.addOrderByColumn("PPackageId", (direction_flag) ? "ASC" : "DESC");
	}

	public void addOrderByPPackageId()
	{
		hitDb = true;
		builder.addOrderByColumn( "PPackageId", "ASC");
	}


	public void setUserMatchPPackageId(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPPackageId(y);
	}

	public void setDBMatchPPackageId(String x)
		throws DataObjectException, QueryException
	{
        // Equality for plain values, a match clause with hitDb for patterns.
        if (!containsWildcards(x) && ! builder.getUserStringAppendWildcard())
            setQueryPPackageId(x, "=");
        else
        {
            builder.addMatchClause(CreateProcessEventAuditDO.PPackageId, x);
            hitDb = true;
        }
	}
	public QueryBuilder getQueryBuilder()
	{
		// Handing out the builder sets hitDb, because clauses added to it directly reach neither
		// cacheHits nor the query cache conditions.
		hitDb = true;
		return builder;
	}
	public void or()
	{
		// An OR cannot be applied to cacheHits, which the setters only narrow condition by
		// condition, so hitDb keeps runQuery off the full-cache path.
		hitDb = true;
		builder.addWhereOr();
	}
	public void openParen()
	{
		// Grouping exists only in SQL, so hitDb is set here as well.
		hitDb = true;
		builder.addWhereOpenParen();
	}
	public void closeParen()
	{
		// Closing a group sets hitDb for the same reason as opening one.
		hitDb = true;
		builder.addWhereCloseParen();
	}
}
