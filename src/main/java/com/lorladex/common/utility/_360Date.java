package com.lorladex.common.utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A readable/writable Date class 
 *
 */

public class _360Date implements _360DateIfc, Serializable, Comparable 
{
	
	
	static final long serialVersionUID = -1292808691004933495L;
	public static String revisionNumber = "$Revision: 4$";
	
	/**
	 * month is 1-based (January is 1), unlike Calendar.MONTH, so it is shifted by 1 at every
	 * Calendar boundary. The setters do not validate any field.
	 */
	protected int year = 0;
	protected int month = 0;
	protected int day = 0;
	protected int hour = 0;
	protected int minute = 0;
	protected int second = 0;
	protected int millisecond = 0;
	/**
	 * One of the TYPE_* constants. It selects which fields equals, toGregorianCalendar and
	 * fromGregorianCalendar use.
	 */
	protected int type = 0;
	/**
	 * HH is the 24-hour clock, and SSSS pads to four digits. For example, 13:05:07.042 prints
	 * as "13:05:07.0042".
	 */
	protected static String DEFAULT_FORMAT = "MM/dd/yyyy HH:mm:ss.SSSS";
    public static String FORMAT_MMDDYYYY = "MM/dd/yyyy";
    
	/**
	 * _360Date class constructor.
	 */
	public _360Date()
	{
		super();
		
		// A new object starts as the current local date and time, with all fields set.
		initialize(TYPE_DATE_TIME);
	}

	/**
	 * Initialize date to current time
	 */
	public void initialize()
	{
		initialize(TYPE_DATE_TIME);
	}
	
	/**
	 * Initialize date to current time with type
	 */
	public void initialize(int t)
	{
		GregorianCalendar cal = new GregorianCalendar();
		type = t;
		fromGregorianCalendar(cal);
	}


	/**
	 * Initialize date
	 * 
	 * @param y year, a 4-digit year
	 * @param m month
	 * @param d day
	 */
	public void initialize(int y, int m, int d)
	{
		// This leaves type and the time fields untouched.
		year = y;
		month = m;
		day = d;
	}

	/**
	 * Initialize date
	 * 
	 * @param y year, a 4-digit year
	 * @param m month, January is month 1
	 * @param d day
	 * @parm dateType TYPE_DATE_TIME, TYPE_DATE_ONLY, TYPE_TIME_ONLY, TYPE_DATE_YEAR_OPTIONAL
	 */
	public void initialize(int y, int m, int d, int dateType)
	{
		// Filling the current time first means the time fields keep the clock's values unless
		// dateType is TYPE_DATE_ONLY, which zeroes them.
		initialize(dateType);
		year = y;
		month = m;
		day = d;
	}

	/**
	 * Initialize date and time
	 * 
	 * @param y year, a 4-digit year
	 * @param m month, January is month 1
	 * @param d day
	 * @param h hour
	 * @param mm minute
	 * @param s second
	 */
	public void initialize(int y, int m, int d, int h, int mm, int s)
	{
		initialize(y,m,d);
		hour = h;
		minute = mm;
		second = s;
		// Milliseconds are forced to 0, giving whole-second precision.
		setMillisecond(0);
	}


    /**
     * Build a _360Date object from java.util.Date
     */
    public void initialize(Date d)
    {
       
        GregorianCalendar cal = new GregorianCalendar();
        // The type is not changed. All seven fields are copied in the default time zone.
        cal.setTime(d);

        setYear(cal.get(Calendar.YEAR));
        setMonth(cal.get(Calendar.MONTH) + 1);
        setDay(cal.get(Calendar.DATE));
        setHour(cal.get(Calendar.HOUR_OF_DAY));
        setMinute(cal.get(Calendar.MINUTE));
        setSecond(cal.get(Calendar.SECOND));
        setMillisecond(cal.get(Calendar.MILLISECOND));
    }
	
	/**
	 * Returns a GregorianCalendar holding all date and time fields.
	 * 
	 * @return a GregorianCalendar representing the date
	 */
	 public Calendar calendarValue()
	 {
	 	// This uses every field whatever the type. The lenient calendar normalizes out-of-range
	 	// values; for example, month 0 becomes December of the year before.
	 	GregorianCalendar cal = new GregorianCalendar(year, month-1, day, hour, minute, second);
	 	cal.set(Calendar.MILLISECOND,millisecond);
	 	return(cal);
	 }
	 

	/**
	 * Gets the date value for a _360DateIfc object.
	 *
	 * @return Date
	 */
	public Date dateValue()
	{
		return(calendarValue().getTime());
	}	


	/** 
	 * Determines if two objects are equal
	 * 
	 * @param when The reference object with which to compare.
	 * @return true if the dates are equal based on format
	 */
	public boolean equals(Object when)
	{
		// Determine compare format based on the type
		boolean r_c = false;

		try {
			// A null or non-_360Date argument throws here and is caught below, so equals returns
			// false.
			_360Date date = (_360Date)when;
			if (getType() == date.getType()) {
				type = getType();
				switch (type)
				{
					case TYPE_DATE_ONLY: 
						r_c = (getYear() == date.getYear() &&
							   getMonth() == date.getMonth() && 
							   getDay() == date.getDay());
						break;
					case TYPE_TIME_ONLY:
						r_c = (getHour() == date.getHour() &&
							   getMinute() == date.getMinute() && 
							   getSecond() == date.getSecond() && 
							   getMillisecond() == date.getMillisecond());
						break;
					// Year and time fields are ignored for this type.
					case TYPE_DATE_YEAR_OPTIONAL:
						r_c = (getMonth() == date.getMonth() && 
							   getDay() == date.getDay());
						break;
					// Unknown types compare all seven fields, the same as TYPE_DATE_TIME.
					case TYPE_DATE_TIME:
					default:
						r_c = (getYear() == date.getYear() &&
							   getMonth() == date.getMonth() && 
							   getDay() == date.getDay() && 
							   getHour() == date.getHour() && 
							   getMinute() == date.getMinute() && 
							   getSecond() == date.getSecond() &&
							   getMillisecond() == date.getMillisecond());
		
				} // end switch
			} // end if type
			else r_c = false;
		}
		catch (Exception e) {
			r_c = false;
		}
		
		return(r_c);
	}
	
	/**
	 * Returns a hash code from the fields that equals compares for this date's type, so equal
	 * dates hash alike.
	 */
	public int hashCode()
	{
		int dateHash = (getYear() * 13 + getMonth()) * 32 + getDay();
		int timeHash = ((getHour() * 60 + getMinute()) * 60 + getSecond()) * 1000 + getMillisecond();
		switch (getType())
		{
			case TYPE_DATE_ONLY:
				return(dateHash);
			case TYPE_TIME_ONLY:
				return(timeHash);
			case TYPE_DATE_YEAR_OPTIONAL:
				return(getMonth() * 32 + getDay());
			default:
				return(dateHash * 31 + timeHash);
		}
	}

	/** 
	 * Check if this date is after when
	 *  
	 * @param when reference date to compare
	 * 			
	 * @return boolean true if this date is after when
	 */
	public boolean after(_360Date when) {
		// Throws NullPointerException if either type is outside the TYPE_* constants, because
		// toGregorianCalendar then returns null.
		GregorianCalendar startTime = toGregorianCalendar();
		GregorianCalendar endTime = when.toGregorianCalendar();
		return startTime.after(endTime);
	}

	/** 
	 * Check if this date is before when
	 *  
	 * @param when reference date to compare
	 * 			
	 * @return boolean true if this date is before when
	 */
	public boolean before(_360Date when) {
		GregorianCalendar startTime = toGregorianCalendar();
		GregorianCalendar endTime = when.toGregorianCalendar();
		return startTime.before(endTime);
	}

	/*
	 * Rolls a field
	 * <p>
	 * <b>Pre-conditions</b>
	 * <p>
	 * <b>Post-conditions</b>
	 *    <li> The field has been modified
	 * <p> 
	 */
	public void roll(int field,boolean up)
	{	GregorianCalendar cal = toGregorianCalendar();
		// Roll changes one field without carrying into larger fields. Fields the type does not
		// keep are then reset by fromGregorianCalendar.
		cal.roll(field,up);
		fromGregorianCalendar(cal);
	}

	/*
	 * Adds a value to a field
	 * <p>
	 * <b>Pre-conditions</b>
	 * <p>
	 * <b>Post-conditions</b>
	 *    <li> The field has been modified
	 * <p> 
	 */
	public void add(int field,int amount)
	{	GregorianCalendar cal = toGregorianCalendar();
		// Add carries into larger fields. For example, adding 1 DATE to day 31 of month 1 gives
		// month 2, day 1.
		cal.add(field,amount);
		fromGregorianCalendar(cal);
	}

	/**
	 * Checks if _360Date is valid.
	 * 
	 * @return true if date is valid
	 */
	public boolean isValid()
	{
		boolean valid = false;
		
		switch (month)
		{
			case 2:  {  // February
				// Gregorian leap rule: 2000 is a leap year and 1900 is not. Only year, month and
				// day are checked, and a month outside 1..12 is invalid.
				if (year%4 == 0 && (year%100 != 0 || year%400 == 0)) {
					if (day > 0 && day <= 29) {
						valid = true;
					}
				} else {
					if (day > 0 && day <= 28) {
						valid = true;
					}
				}
			}
			break;
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12: { // 31 Days
				if (day > 0 && day <= 31) {
					valid = true;
				}
			}
			break;
			case 4:
			case 6:
			case 9:
			case 11: {
				if (day > 0 && day <= 30) {
					valid = true;
				}
			}
			break;
			
			default:
				valid = false;
		}
		return(valid);
	}

	/**
	 * Get the equivalent GregorianCalendar object for this _360Date.
	 * Returns null for an unknown type.
	 * 
	 * @return the GregorianCalendar equivalent for this _360Date
	 */
	public GregorianCalendar toGregorianCalendar()
	{		
		GregorianCalendar cal = null;

		
		// Based on the type set the values to null for 
		// nonspecified locations
		switch (type) 
		{
			case TYPE_DATE_TIME:
				cal = new GregorianCalendar(year, month-1, day, hour, minute, second);
				cal.set(Calendar.MILLISECOND, millisecond);
				break;
			case TYPE_DATE_ONLY:
				cal = new GregorianCalendar(year, month-1, day);
				break;
			case TYPE_TIME_ONLY:
				// Times are anchored to the same fixed day, so before and after compare by time of
				// day only.
				cal = new GregorianCalendar(0, 0, 1, hour, minute, second);
				cal.set(Calendar.MILLISECOND, millisecond);
				break;
			case TYPE_DATE_YEAR_OPTIONAL:
				// Year 0 is used so that comparisons depend on month and day only.
				cal = new GregorianCalendar(0, month-1, day);
				break;
			// Any other type yields null.
			default:
				break;
		}
		
		return(cal);
	}
	
	/**
	 * Builds the _360Date object from a GregorianCalendar
	 * 
	 * @param cal The Gregorian Calendar
	 */
	public void fromGregorianCalendar(GregorianCalendar cal)
	{
		// Fields the type does not cover are zeroed. TYPE_DATE_YEAR_OPTIONAL falls to the default
		// case and keeps the calendar's year.
		switch (type) 
		{
			case TYPE_DATE_ONLY:
				year = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH) + 1;
				day = cal.get(Calendar.DATE);
				hour = 0;
				minute = 0;
				second = 0;
				millisecond = 0;
				break;
			case TYPE_TIME_ONLY:	
				year = 0;
				month = 0;
				day = 0;
				hour = cal.get(Calendar.HOUR_OF_DAY);
				minute = cal.get(Calendar.MINUTE);
				second = cal.get(Calendar.SECOND);
				millisecond = cal.get(Calendar.MILLISECOND);
				break;
			default:
				year = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH) + 1;
				day = cal.get(Calendar.DATE);
				hour = cal.get(Calendar.HOUR_OF_DAY);
				minute = cal.get(Calendar.MINUTE);
				second = cal.get(Calendar.SECOND);
				millisecond = cal.get(Calendar.MILLISECOND);
				break;
		}

		return;
	}
	
	/**
	 * Check if this date is after when
	 *  
	 * @param when reference date to compare
	 * 			
	 * @return boolean true if this date is after when
	 */
	public boolean after(_360DateIfc when) {
		GregorianCalendar startTime = toGregorianCalendar();
		GregorianCalendar endTime = when.toGregorianCalendar();
		return startTime.after(endTime);
	}

	/**
	 * Check if this date is before when
	 *  
	 * @param when reference date to compare
	 * 			
	 * @return boolean true if this date is before when
	 */
	public boolean before(_360DateIfc when) {
		GregorianCalendar startTime = toGregorianCalendar();
		GregorianCalendar endTime = when.toGregorianCalendar();
		return startTime.before(endTime);
	}
	
	/**
	 * Accessors for the date and time fields.
	 */
	public void setYear(int value)
	{
		this.year = value;
	}
	public int getYear()
	{
		return(year);
	}
	public void setMonth(int value)
	{
		this.month = value;
	}
	public int getMonth()
	{
		return(month);
	}
	public void setDay(int value)
	{
		this.day = value;
	}
	public int getDay()
	{
		return(day);
	}
	public void setHour(int value)
	{
		this.hour = value;
	}
	public int getHour()
	{
		return(hour);
	}
	public void setMinute(int value)
	{
		this.minute = value;
	}
	public int getMinute()
	{
		return(minute);
	}
	public void setSecond(int value)
	{
		this.second = value;
	}
	public int getSecond()
	{
		return(second);
	}
	public void setMillisecond(int value)
	{
		this.millisecond = value;
	}
	public int getMillisecond()
	{
		return(millisecond);
	}
	public void setType(int value)
	{
		type = value;
	}
	public int getType()
	{
		return(type);
	}

	/** Return the number of days remaining to this date.
	 *
	 * 
	 * @return the difference in days
	 */
	public int daysRemaining()
	{	_360Date currentDate = new _360Date();
		currentDate.initialize(TYPE_DATE_ONLY);
		int targetDays = (int)(dateValue().getTime()/MILLISECONDS_IN_DAY);
		int currentDays = (int)(currentDate.dateValue().getTime()/MILLISECONDS_IN_DAY);
		return(targetDays - currentDays);
	}

	/**
	 * Counts the minutes from this date to another, ignoring seconds and
	 * milliseconds.
	 *
	 * @param endParm the end date
	 * @return minutes between the dates, negative if endParm is earlier
	 */
	public long minutesBetween(_360DateIfc endParm)
	{
		// The copies keep start.add below from changing this object. Seconds are copied but not
		// counted, and milliseconds drop to 0.
		_360DateIfc start = new _360Date();
		start.initialize(getYear(), getMonth(), getDay(), getHour(), getMinute(), getSecond());
		_360DateIfc end = new _360Date();
		end.initialize(endParm.getYear(), endParm.getMonth(), endParm.getDay(),
				endParm.getHour(), endParm.getMinute(), endParm.getSecond());

		// always count forward, remembering the sign
		boolean negative = false;
		// Swapping makes counting always go forward. The sign is restored on return.
		if (start.after(end))
		{
			_360DateIfc temp = start;
			negative = true;
			start = end;
			end = temp;
		}

		int startYear = start.getYear();
		int startMonth = start.getMonth();
		int startDay = start.getDay();
		int startHour = start.getHour();
		int startMinute = start.getMinute();
		int endYear = end.getYear();
		int endMonth = end.getMonth();
		int endDay = end.getDay();
		int endHour = end.getHour();
		int endMinute = end.getMinute();
		long minutes = 0L;

		while (true)
		{
			if (startYear == endYear && startMonth == endMonth && startDay == endDay
					&& startHour == endHour && startMinute == endMinute)
			{
				if (negative)
				{
					return(-minutes);
				}
				return(minutes);
			}
			// The step may be negative. For example, 10:50 to 11:05 first adds 5-50 = -45, then
			// the hour step adds 60, giving 15.
			if (startMinute != endMinute)
			{
				minutes += endMinute - startMinute;
				startMinute = endMinute;
				continue;
			}
			if (startHour != endHour)
			{
				minutes += 60 * (endHour - startHour);
				startHour = endHour;
				continue;
			}
			// advance one whole day
			minutes += 1440L;
			// new _360Date() is TYPE_DATE_TIME, so add keeps the time fields of start.
			start.add(Calendar.DATE, 1);
			startYear = start.getYear();
			startMonth = start.getMonth();
			startDay = start.getDay();
		}
	}


	/**
	 * Builds the verbose string of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toVerboseString()
	{
		StringBuffer strResult = new StringBuffer("Class:  EYSDate (Revision ");
		strResult.append(getRevisionNumber())
				.append(") @")
				.append(hashCode())
				.append(Util.EOL)
				.append("Year:                            [")
				.append(year)
				.append("]")
				.append(Util.EOL)
				.append("Month:                           [")
				.append(month)
				.append("]")
				.append(Util.EOL)
				.append("Day:                             [")
				.append(day)
				.append("]")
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
				.append("]")
				.append(Util.EOL)
				.append("Type:                            [")
				.append(type)
				.append("]");
		
		return strResult.toString();
	}
	

	/**
	 * @return the revision number of the class
	 */
	public String getRevisionNumber()
	{
		return new StringBuffer().append(revisionNumber).append(" Type = ").append(type).toString();
	}

	/**
	 * Compare this object to another.
	 * 
	 * @return a negative integer, zero, or a positive integer as this object
	 *		   is less than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object o)
	{
		// Compares field by field from year down to millisecond, regardless of type. For example,
		// equal years with months 3 and 5 give -2. A non-_360Date argument throws
		// ClassCastException.
		_360Date d = (_360Date)o;
		if (year == d.year)
		{
			if (month == d.month)
			{
				if (day == d.day)
				{
					if (hour == d.hour)
					{
						if (minute == d.minute)
						{
							if (second == d.second)
							{
								return(millisecond-d.millisecond);
							}
							else return(second-d.second);
						}
						else return(minute-d.minute);
					}
					else return(hour-d.hour);
				}
				else return(day-d.day);
			}
			else return(month-d.month);
		}
		else return(year-d.year);
	}


	/**
	 * Clone this object.
	 * 
	 * @return a copy of this object
	 */
	public Object clone()
	{
		// The new object starts at the current time, then every field, including type, is
		// overwritten.
		_360Date d = new _360Date();
		setCloneAttributes(d);
		return(d);
	}
	
	protected void setCloneAttributes(_360Date newClass)
	{
		newClass.setYear(year);
		newClass.setMonth(month);
		newClass.setDay(day);
		newClass.setHour(hour);
		newClass.setMinute(minute);
		newClass.setSecond(second);
		newClass.setType(type);
		newClass.setMillisecond(millisecond);
		
		return;
	}
    
    /**
     * @return Returns formated date in the ISO compliant form "YYYY-MM-DD"
     */
    public String asISODate()
    {
        // Each part is padded only to two digits: month 3 gives "03", while year 5 gives "05".
        String year = getString(getYear());
        String month = getString(getMonth());
        String day = getString(getDay());

        return year + "-" + month + "-" + day;
    }


    // private utility methods

    private static String getString(int i)
    {
        String s = Integer.toString(i);
        if (s.length() < 2)
        {
            s = "0" + s;
        }
        return s;
    }    


    public String toFormattedString(String strDateFormat) {
        // A new formatter is created per call because SimpleDateFormat instances hold mutable
        // state.
        DateFormat reqFormat = new SimpleDateFormat(strDateFormat);
        return reqFormat.format(dateValue());
    }


    /**
      *  Method to set a date into a format
      *  using the DEFAULT_FORMAT or MM/dd/yyyy HH:mm:ss.SSSS
      *
      *  @return String representation of the date
      */
    public String toFormattedString()
    {
        return(toFormattedString(DEFAULT_FORMAT));
    }                          

    /**
     *  Returns the dateValue as a string
     */
    public String toString() {
        // Date.toString renders in the default time zone.
        return dateValue().toString();
    }

}
