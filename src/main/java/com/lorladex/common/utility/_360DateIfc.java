package com.lorladex.common.utility;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The interface for a _360Date.
 * 
 * 
 */

public interface _360DateIfc extends _360TimeConstantsIfc, Serializable 
{	
	
	/**
	 * The TYPE_* constants and MILLISECONDS_IN_DAY are inherited from _360TimeConstantsIfc.
	 */
	public void initialize();
	public void initialize(int t);
	/**
	 * Month is 1-based here, January being 1.
	 */
	public void initialize(int y, int m, int d);	
	public void initialize(int y, int m, int d, int t);
	public void initialize(int y, int m, int d, int h, int mm, int s);
    public void initialize(Date d);
	
	public Object clone();
	
	public Calendar calendarValue();
	
	public void fromGregorianCalendar(GregorianCalendar cal);
	
	/**
	 * Gets the date value for a _360DateIfc object.
	 *
	 * @return Date
	 */
	public Date dateValue();

	/** 
	 * Determines if two objects are equal
	 * 
	 * @param when The reference object with which to compare.
	 * @return true if the dates are equal based on format
	 */
	public boolean equals(Object when);

    /**
     * Comparison goes through toGregorianCalendar, so the date type decides which fields take
     * part.
     */
    public boolean after(_360DateIfc when);

	public boolean before(_360DateIfc when);
	
	public void roll(int field,boolean up);

	public void add(int field,int amount);
	/**
	 * Checks if _360Date is valid.
	 * @return true if date is valid
	 */
	public boolean isValid();
	
	public void setYear(int value);
	public int getYear();
	public void setMonth(int value);
	public int getMonth();
	public void setDay(int value);
	public int getDay();
	public void setHour(int value);
	public int getHour();
	public void setMinute(int value);
	public int getMinute();
	public void setSecond(int value);
	public int getSecond();
	public void setMillisecond(int value);
	public int getMillisecond();
	public void setType(int value);
	public int getType();

    public int daysRemaining();

    /**
     * Counts whole minutes and ignores seconds. The result is negative when endParm is earlier.
     */
    public long minutesBetween(_360DateIfc endParm);

    public String asISODate();

    public String toVerboseString();
    public String toFormattedString(String strDateFormat);
    public String toFormattedString();
    public String toString();

	public String getRevisionNumber();

    /**
     * Get the equivalent GregorianCalendar object for this _360Date.
     * 
     * @return the GregorianCalendar equivalent for this _360Date
     */
    public GregorianCalendar toGregorianCalendar();

}
