/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.dods.builder.generator.query;

/** A column of a table, as a query names it. */
public class RDBColumn {
    private final String table;
    private final String name;

    public RDBColumn(String table, String name) {
        this.table = table;
        this.name = name;
    }

    public String getFullColumnName() {
        return table + "." + name;
    }
}
