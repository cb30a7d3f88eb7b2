/*
 * Carries a time value and three companion fields, all public and zero by default, and converts
 * the time to a JDBC Timestamp.
 */
package com.zaldavan.workflow.api.client.timebase;

import java.sql.Timestamp;

public final class UtcT {

	public long time = 0;
	public int inacclo = 0;
	public short inacchi = 0;
	public short tdf = 0;

	public UtcT() {
	}

	public UtcT(final long time, final int inacclo, final short inacchi, final short tdf) {
		this.time = time;
		this.inacclo = inacclo;
		this.inacchi = inacchi;
		this.tdf = tdf;
	}

	public long getTime() {
		return time;
	}

	public int getInacclo() {
		return inacclo;
	}

	public short getInacchi() {
		return inacchi;
	}

	public short getTdf() {
		return tdf;
	}

	/**
	 * Only time is used here, read as epoch milliseconds.
	 */
	public Timestamp getTimestamp() {
		return new Timestamp(time);
	}

}
