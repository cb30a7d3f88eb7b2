/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/** An update or delete that touched no row: the row is gone or holds a newer version. */
public class DBRowUpdateException extends SQLException {
    public DBRowUpdateException(String message) {
        super(message);
    }
}
