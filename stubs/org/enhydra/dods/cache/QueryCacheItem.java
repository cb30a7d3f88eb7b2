/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDataStruct;

import java.util.ArrayList;
import java.util.List;

/** One query's conditions and the object ids of the rows it returned, in order. */
public class QueryCacheItem {
    private final String database;
    private String queryId;
    private final List<Condition> conditions = new ArrayList<Condition>();
    final List<String> handles = new ArrayList<String>();
    private boolean complete = false;
    private int time = 0;

    QueryCacheItem(String database) {
        this.database = database;
    }

    String getDatabase() {
        return database;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void addCond(Condition cond) {
        conditions.add(cond);
    }

    public void add(CoreDataStruct row) {
        handles.add(row.get_OId().toString());
    }

    public int getResultNum() {
        return handles.size();
    }

    public boolean isCompleteResult() {
        return complete;
    }

    public void setCompleteResult(boolean complete) {
        this.complete = complete;
    }

    /** Never: a cached query that a change may touch is dropped, not modified. */
    public boolean isModifiedQuery() {
        return false;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /** Whether the row meets every condition of the query. */
    boolean matches(CoreDataStruct row) {
        for (Condition c : conditions) {
            if (!row.compareCond(c)) {
                return false;
            }
        }
        return true;
    }
}
