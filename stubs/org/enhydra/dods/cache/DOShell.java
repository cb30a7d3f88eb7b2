/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDO;

/** A query result row: its object id, and the data object once it is loaded. */
public class DOShell {
    public String handle;
    public Object dataObject;

    public DOShell(CoreDO dataObject) {
        this.dataObject = dataObject;
        this.handle = dataObject.get_OId().toString();
    }

    public DOShell(String handle) {
        this.handle = handle;
    }
}
