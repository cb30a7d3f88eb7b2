/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import org.enhydra.dods.cache.TransactionCache;

/** A transaction that knows the data objects it holds, so queries can hand out the same ones. */
public interface CachedDBTransaction extends DBTransaction {
    boolean getAutoWrite();

    void dontAggregateDOModifications();

    TransactionCache getTransactionCache();
}
