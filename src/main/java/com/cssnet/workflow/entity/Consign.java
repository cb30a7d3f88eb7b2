package com.cssnet.workflow.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A consignment's time, as milliseconds and as text.
 */
public class Consign
{
    private long fromDateLong;

    public void setFromDateLong(long fromDateLong)
    {
        this.fromDateLong = fromDateLong;
    }

    /** The time as "yyyy-MM-dd HH:mm:ss" in the local time zone. */
    public String getFromDateStr()
    {
        // A new SimpleDateFormat on each call, so no formatter instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(fromDateLong));
    }
}
