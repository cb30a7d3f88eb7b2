/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.io.Serializable;
import java.math.BigDecimal;

/** A data object's id: a whole decimal number. */
public class ObjectId implements Serializable {
    private final BigDecimal value;

    public ObjectId(BigDecimal value) {
        this.value = value;
    }

    public ObjectId(String value) throws ObjectIdException {
        try {
            this.value = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw new ObjectIdException("Not an object id: " + value, e);
        }
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public String toString() {
        return value.toPlainString();
    }

    public boolean equals(Object o) {
        return o instanceof ObjectId && ((ObjectId) o).value.compareTo(value) == 0;
    }

    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }
}
