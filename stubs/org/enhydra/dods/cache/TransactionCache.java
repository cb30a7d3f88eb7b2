/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDO;

/** The data objects a transaction holds, by cache handle. */
public interface TransactionCache {
    CoreDO getDOByHandle(String handle);
}
