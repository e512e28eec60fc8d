package com.lorladex.common.utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The implementation class for a time.
 */

public class _360Time extends _360Date implements _360TimeIfc, _360TimeConstantsIfc, Serializable 
{
	
	static final long serialVersionUID = 5719968787943516497L;
	public static String revisionNumber = "$Revision: 3$";
	
	/**
	 * This hides _360Date.DEFAULT_FORMAT and is used by toString and get_360Time. HH is the
	 * 24-hour clock, so hour 13 prints as "13".
	 */
	public static String DEFAULT_FORMAT = "HH:mm:ss.SSSS";
    public static String DEFAULT_FORMAT_NO_MS = "HH:mm:ss";

	/**
	 * Creates an empty time object 
	 */
	public _360Time()
	{
		super();
		// super() has filled the current date and time. Changing the type keeps those field
		// values.
		setType(TYPE_TIME_ONLY);
	}
	
	/**
	 * Creates a time object
	 * 
	 * @param h hour
	 * @param m minute
	 * @param s second
	 */
	public _360Time(int h, int m, int s)
	{
		super();
		setType(TYPE_TIME_ONLY);
		setHour(h);
		setMinute(m);
		setSecond(s);
		setMillisecond(0);
	}

	/**
	 * Construct a _360Time object from date
	 * 
	 * @param d The date object
	 */
	public _360Time(Date d)
	{
		super();
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(d);
		setYear(0);
		setMonth(0);
		setDay(0);
		setHour(c.get(Calendar.HOUR_OF_DAY));
		setMinute(c.get(Calendar.MINUTE));
		setSecond(c.get(Calendar.SECOND));
		setMillisecond(c.get(Calendar.MILLISECOND));
	}

	/**
	 * _360Time class constructor from _360Date.
	 */
	public _360Time(_360Date d)
	{
		super();
		setYear(0);
		setMonth(1);
		setDay(1);
		
		// Only the time-of-day fields are copied from d.
		setHour(d.getHour());
		setMinute(d.getMinute());
		setSecond(d.getSecond());
		setMillisecond(d.getMillisecond());
	}
	
	
	/**
	 * Clone this object.
	 */
	public Object clone()
	{
		_360Time d = new _360Time();
		setCloneAttributes(d);
		return(d);
	}
	
	/**
	 * This overloads rather than overrides the _360Date version, since the parameter type differs.
	 * It only delegates.
	 */
	protected void setCloneAttributes(_360Time newClass)
	{
		super.setCloneAttributes(newClass);		
		return;
	}
	
	/**
	 * Builds the _360Time object from a GregorianCalendar
	 * 
	 * @param cal The Gregorian Calendar
	 */
	public void fromGregorianCalendar(GregorianCalendar cal) {
		// Date fields and type are left untouched, so add and roll wrap within the day. For
		// example, adding 1 HOUR to 23:30 gives 00:30.
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		second = cal.get(Calendar.SECOND);
		millisecond = cal.get(Calendar.MILLISECOND);
	}
	
	/** 
	 * Determines if two objects are equal
	 * 
	 * @param when The reference object with which to compare.
	 * @return true if the times match
	 */
	public boolean equals(Object when)  {
		boolean r_c = false;
	
		try {
			_360Time date = (_360Time)when;
			// Only time of day is compared. A plain _360Date argument fails the cast, so equals
			// returns false.
			if ((hour == date.getHour()) &&
					(minute == date.getMinute()) &&
					(second == date.getSecond()) &&
					(millisecond == date.getMillisecond())) {
				r_c = true;
			}
		} 
		catch (Exception e) {
			r_c = false;
		}
		
		return(r_c);
	}
	
	/**
	 * Returns a hash code from the time of day, the fields that equals compares.
	 */
	public int hashCode() {
		return(((hour * 60 + minute) * 60 + second) * 1000 + millisecond);
	}

	/**
	 * Get the equivalent GregorianCalendar object for this _360Time.
	 * 
	 * @return the GregorianCalendar equivalent for this _360Time
	 */
	public GregorianCalendar toGregorianCalendar()
	{		
		GregorianCalendar cal = null;

		// Every time is anchored to the same day, so before and after compare time of day
		// regardless of the date fields.
		cal = new GregorianCalendar(0, 0, 1, hour, minute, second);
		cal.set(Calendar.MILLISECOND, millisecond);
		return(cal);
	}

	/** 
	 * Take in a string and build a _360Time object from it.
	 *  
	 * @param value String containing time
	 * 			based on DEFAULT_FORMAT
	 * 
	 * @return _360Time return time
	 */
	public static _360Time get_360Time(String value) {
		return(get_360Time(value, DEFAULT_FORMAT));
	}
	
	/** 
	 * Take in a string and build a _360Time object from it.
	 *  
	 * @param value String containing time
	 *              based on DEFAULT_FORMAT_NO_MS
     * 
	 * @return _360Time return time
	 */
	public static _360Time get_360TimeNoMs(String value) {
		return(get_360Time(value, DEFAULT_FORMAT_NO_MS));
	}	
    
	/** 
	 * Take in a string and build a _360Time object from it.
	 *  
	 * @param value String containing time
	 * 
	 * @param format 
	 * 			format of the time based 
	 * 			on java.text.SimpleDateFormat
	 * 
	 * @return _360Time from the string, or null if it cannot be parsed
	 */
	public static _360Time get_360Time(String value, String format) {
		_360Time returnTime = null;
		// Empty input gives midnight (00:00:00.000), while unparseable input gives null.
		if (Util.isEmpty(value)) {
			returnTime = new _360Time(0,0,0);
		}
		else {
			DateFormat form = new SimpleDateFormat(format);
			// Parsing with a ParsePosition does not throw, and trailing text is ignored. Only the
			// time-of-day fields of the result are kept.
			Date dTime = form.parse(value,new ParsePosition(0));
	
			if (dTime != null) {
				returnTime = new _360Time(dTime);
			}
		}
		return(returnTime);
	}
	
	/**
	 * Builds the verbose string of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toVerboseString()
	{
		StringBuffer strResult = new StringBuffer("Class:  _360Time (Revision ");
		strResult.append(getRevisionNumber())
				.append(") @")
				.append(hashCode())
				.append(Util.EOL)
				.append("Hour:                            [")
				.append(hour)
				.append("]")
				.append(Util.EOL)
				.append("Minute:                          [")
				.append(minute)
				.append("]")
				.append(Util.EOL)
				.append("Second:                          [")
				.append(second)
				.append("]")
				.append(Util.EOL)
				.append("Millisecond:                     [")
				.append(millisecond)
				.append("]");
			
		return strResult.toString();
	}
	
	
	/**
	 * Set _360Time object to a standard string.
	 * 
	 * @return formatted string.
	 */
	public String toString() {
		return(toFormattedString(DEFAULT_FORMAT));
	}

	/**
	 * @return the revision number of the class
	 */
	public String getRevisionNumber()
	{
		return new StringBuffer().append(revisionNumber).append(" Type = ").append(type).toString();
	}

}
