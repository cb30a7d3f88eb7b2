/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import org.enhydra.dods.cache.Condition;

/** A row of a table: its object id, version and the logical database it came from. */
public abstract class CoreDataStruct implements Cloneable {
    private ObjectId oid;
    private int version;

    public ObjectId get_OId() {
        return oid;
    }

    protected void set_OId(ObjectId oid) {
        this.oid = oid;
    }

    protected int get_Version() {
        return version;
    }

    protected void set_Version(int version) {
        this.version = version;
    }

    public abstract String get_Database();

    public abstract void set_Database(String dbName);

    public abstract String get_CacheHandle() throws DatabaseManagerException;

    public abstract boolean compareCond(Condition cond);

    /** A copy of the row that later changes to this one do not reach. */
    public CoreDataStruct copy() {
        try {
            return (CoreDataStruct) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
