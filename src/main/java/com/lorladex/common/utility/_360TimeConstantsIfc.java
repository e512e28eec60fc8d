/*
 * Declares constants shared by the date and time classes: a day's length in milliseconds, and type
 * codes that choose which fields comparison and calendar conversion use.
 */
package com.lorladex.common.utility;

public interface _360TimeConstantsIfc {
	
	public static String revisionNumber = "$Revision: 3$";
	
	//------------------------------------------------------------------------
	// MILLISECONDS_IN_DAY is the number of milliseconds in a day
	//------------------------------------------------------------------------
	public static final long MILLISECONDS_IN_DAY = 1000*60*60*24;
	
	//------------------------------------------------------------------------
	// The date types
	//------------------------------------------------------------------------
	public static final int TYPE_DATE_TIME = 0;
	public static final int TYPE_DATE_ONLY = 1;
	/**
	 * Time-only values convert to January 1 of year 0, so only the clock fields matter.
	 */
	public static final int TYPE_TIME_ONLY = 2;
	/**
	 * Dates of this type are compared by month and day only.
	 */
	public static final int TYPE_DATE_YEAR_OPTIONAL = 3;

}
