/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A query that a DBQuery runs on its connection. */
public interface ExtendedQuery {
    ResultSet executeQuery(DBConnection conn) throws SQLException;

    Object next(ResultSet rs) throws SQLException, ObjectIdException;
}
