package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The purpose of this class is to statndardize SQL statements in database
 * specific ways. This helper is for Microsoft SQL Server relational database.
 */
public class SQLServerHelper
    extends BaseJdbcHelper
    implements JdbcHelper
{

    /**
     * Converts a Java Date to SQL format string for date. The format is
     * '1902-10-07' for Microsoft SQL Server.
     *
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToDateFormatString(Date dateIn)
    {
        // A null date becomes the current time, so this never yields NULL.
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Output uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        return "'" + dateSQL + "'";
    }
    
    /**
     * Converts a Date to SQL format string for date. The format is
     * '1902-10-07' for Microsoft SQL Server.
     *  
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToSQLDateString(Date dateIn)
    {
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        // Same output as dateToDateFormatString.
        return "'" + dateSQL + "'";
    } 
    
    /**
     * Converts a _360Date to SQL format string for date. The format is
     * '1902-10-07' for Microsoft SQL Server.
     *  
     * @param dateUse
     * @return String in SQL date format
     */
    public String dateToSQLDateString(_360DateIfc dateUse)
    {
        Date dateIn = null;
        // Null falls back to the current date, matching the Date overload.
        if (dateUse == null)
        {
            dateIn = new Date();
        }
        else
        {
            dateIn = dateUse.dateValue();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        return "'" + dateSQL + "'";
    } 
    	
    /**
	 * Retrieves a time from a resultSet by converting its string
	 * representation into a _360Time object.
	 * @param rs
	 * @param index
	 * @return time
	 */
    public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws SQLException
    {
        String time = JdbcUtilities.getSafeString(rs, index);
        _360TimeIfc eysTime = timeStringTo_360Time(time);
        return eysTime;
    }

    /**
     * Get a _360Date object as the date string yyyy-MM-dd received from the result set.
     * @param rs
     * @param index
     * @return
     * @throws SQLException
     * @throws DataException
     *
     */
    public _360DateIfc get_360DateFromString(ResultSet rs, int index) throws SQLException, DataException
    {	
    	_360DateIfc dt = null;
    	String dateString = JdbcUtilities.getSafeString(rs, index);
    	// A null or empty column value yields null, not an exception.
    	if (dateString != null && dateString.length() > 0)
    	{
            // The fixed en-US locale keeps parsing independent of the JVM default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US"));
            try
            {
                dt = CommonGateway.getFactory().get_360DateInstance();
                dt.initialize(formatter.parse(dateString));
                dt.setType(_360DateIfc.TYPE_DATE_ONLY);
            }
            catch (Exception e) {
		        // Any failure is reported as DATA_FORMAT, with the cause kept.
		        throw new DataException(DataException.DATA_FORMAT, "Invalid date string", e);
			}
    	}
    
    	return dt;
    }

    /**
     * Converts from Timestamp to _360DateIfc
     * @param timestamp
     * @return
     *
     */
    public _360DateIfc timestampTo_360Date(Timestamp timestamp)
    {
        // This converts the Timestamp directly, without the string route the PostgreSQL helper
        // takes.
        Date d = timestampToDate(timestamp);
        _360DateIfc returnDate = CommonGateway.getFactory().get_360DateInstance();
        returnDate.initialize(d);
        return returnDate;
    }

    /**
     * Converts from timestamp string representation to _360Date representation
     * @param dateString
     * @return
     *
     */
    public _360DateIfc timestampStringTo_360Date(String dateString)
    {
        Date date = timestampStringToDate(dateString);
        // convert to date then to _360Date
        _360DateIfc returnDate = CommonGateway.getFactory().get_360DateInstance();
        // A null or empty string gives a null Date, which is still passed to initialize.
        returnDate.initialize(date);
        return returnDate;
    }

    /**
     * Converts a _360Time object to the SQL String format for time data. The
     * formatted time is enclosed in single quotes.
     * 
     * @param eTime
     * @return time
     */
    public String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        // eTime must not be null.
        return new StringBuffer().append("'").append(eTime.toFormattedString(SQL_TIME_FORMAT)).append("'").toString();
    }

    /**
     * Converts a Date object to the representation of the actual date format in
     * the database. The format is: <'2007-06-01'> for Microsoft SQL Server
     * 
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToSQLDateFunction(Date dateIn)
    {
        return dateToSQLDateString(dateIn);
    }

    /**
     * Converts a _360Date object to the representation of the actual date
     * format in the database. The format is: <'2007-06-01'> for Microsoft SQL
     * Server
     *
     * @param dateUse
     * @return String in SQL date format
     */
    public String dateToSQLDateFunction(_360DateIfc dateUse)
    {
        return dateToSQLDateString(dateUse);
    }
    
    /**
     * Converts a Java Date to SQL format representation of a timestamp. The
     * format is <'2007-06-01 17:37:12.0'> for Microsoft SQL Server
     *
     * @param dateIn
     * @return String in SQL timestamp format
     */
    public String dateToSQLTimestampString(Date dateIn)
    {
        String value = null;

        // If the date field is null use the SQL null value of NULL
        if (dateIn == null)
        {
            // NULL is left unquoted so it can be placed directly into a statement.
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.getTime());
            // The fraction is kept here, unlike in the PostgreSQL helper, so the value becomes
            // '2007-06-01 17:37:12.0'.
            value = new StringBuffer().append("'").append(sqlTimestamp).append("'").toString();
        }

        return value;
    } 
    
    /**
     * Converts a _360Date to SQL format representation of a timestamp. The
     * format is <'2007-06-01 17:37:12.0'> for Microsoft SQL Server
     *
     * @param dateIn
     * @return String in SQL timestamp format
     */
    public String dateToSQLTimestampString(_360DateIfc dateIn)
    {
        String value = null;

        // If the date field is null use the SQL null value of NULL
        if (dateIn == null)
        {
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.dateValue().getTime());
            value = new StringBuffer().append("'").append(sqlTimestamp).append("'").toString();
        }

        return value;
    }
    
    /**
     * Converts a Java _360Date to SQL format representation of a timestamp. The
     * format is <'2007-06-01 17:37:12.0'> for Microsoft SQL Server
     *
     * @param dateIn
     * @return String in SQL timestamp format
     */
    public String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * Converts a Java Date to SQL format representation of a timestamp. The
     * format is <'2007-06-01 17:37:12.0'> for Microsoft SQL Server
     *
     * @param dateIn
     * @return String in SQL timestamp format
     */
    public String dateToSQLTimestampFunction(Date dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * Retrieves a date from a resultSet by converting a Date string representation 
     * of yyyy-MM-dd into a a Date object. The string format should be
     * <'2007-06-11'> The date string is seperated by dashes. The ResultSet
     * object use positions that begin at 1.
     *
     * @param rs
     * @param index
     * @return String in SQL date format
     * @exception SQLException
     */
    public Date getDateFromString(ResultSet rs, int index) throws SQLException
    {
        String dateString = JdbcUtilities.getSafeString(rs, index);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition zeroPosition = new ParsePosition(0);
        // Parsing returns null on failure instead of throwing, and ignores text after the date.
        Date dt = formatter.parse(dateString, zeroPosition);

        return dt;
    }

    /**
     * Gets the SQL current timestamp function. The format is <CURRENT_TIMESTAMP>
     * which is used to insert the current database time.
     *
     * @return String value of 'CURRENT_TIMESTAMP'
     */
    public String getSQLCurrentTimestampFunction()
    {
        return "CURRENT_TIMESTAMP";
    }

    /**
     * Used to check to see if the current date is in a range given by the start
     * date and end date. Milliseconds are not included. The String representing
     * the Current date can be inserted between two strings that represent dates
     * which will define a range of dates for Microsoft.
     * 
     * @param startDate
     * @param endDate
     * @return String in valid SQL
     */
    public String currentDateRangeCheckingString(String startDate,
            String endDate)
    {
        // GETDATE() includes the time of day, so an end bound of '2007-06-01' means midnight at
        // the start of that day. BETWEEN includes both ends. Bounds are inserted verbatim.
        return new StringBuffer().append("GETDATE() BETWEEN ").append(startDate).append(" AND ").append(endDate).toString();
    }
    
    /**
     * Used to check to see if the current date/time is in a range given by the start
     * date/time and end date/time. Milliseconds are not included. The String representing
     * the Current timestamp can be inserted between two strings that represent timestamps
     * which will define a range. Both are inclusive.
     *
     * @param startTimestamp
     * @param endTimestamp
     * @return String in valid SQL
     */
    public String currentTimestampRangeCheckingString(String startTimestamp,
            String endTimestamp)
    {
        // Both bounds are inclusive and must already be timestamp literals or column expressions.
        return new StringBuffer().append("GETDATE() BETWEEN ").append(startTimestamp).append(" AND ").append(endTimestamp).toString();
    }

    /**
     * Used to check to see if the current time is in a range given by the start
     * time and end time. Milliseconds are not included. The String representing
     * the Current time can be inserted between two strings that represent time
     * which will define a range of times. Both are inclusive.
     */
    public String currentTimeRangeCheckingString(String startTime, String endTime)
    {
        // convert to number for range check

        // Style 8 gives hh:mi:ss, e.g. '17:37:12'. The first STUFF removes position 3, giving
        // '1737:12', and the second removes position 5, giving '173712'. That converts to 173712,
        // while 08:30:00 becomes 83000.
        String currentTime = "CONVERT(INTEGER, STUFF(STUFF(CONVERT(VARCHAR(8), GETDATE(), 8), 3, 1, ''), 5, 1, ''))";

        // HACK-NEED TO PUT IN COLUMN TRANSLATION METHODS

        // Bounds must convert to INTEGER. A range that wraps past midnight never matches.
        return new StringBuffer().append(currentTime).append(" >= CONVERT(INTEGER, ").append(startTime).append(") AND ").append(
                currentTime).append(" <= CONVERT(INTEGER, ").append(endTime).append(")").toString();
    }


    /**
     * Converts a date where the representation is knows to be timestamp.
     * This should be used if the column is known to be in timestamp format.
     * <p>
     * The method timestampToDate() should be used to convert from
     * a JDBC timestamp to Date.
     * 
     * @param dateString
     * @return Date
     */
    public Date timestampStringToDate(String dateString)
    {
        Date date = null;
        // Null or empty input returns null.
        if (dateString !=null &&
            dateString.length() > 0 )
        {
	    // There is no offset trimming or date-only padding here, so '2007-06-01' makes
	    // Timestamp.valueOf throw IllegalArgumentException.
	    Timestamp timestamp =
		Timestamp.valueOf(dateString);
     date = new Date(timestamp.getTime());
        }
        return date;
    }
    
    /**
     * Converts from Timestamp object to date
     * @param timestamp
     * @return
     *
     */
    public Date timestampToDate(Timestamp timestamp)
    {
        // A null timestamp gives null.
        if (timestamp == null)
        {
            return null;
        }
     
        return new Date(timestamp.getTime());
    }

   
    /**
     * The value is returned with no quoting or cast, so callers must supply a complete SQL
     * expression.
     */
    public String safeSQLCast(String value)
    {
    	return value;
    }
    
    /**
     * This method is used by converters from Filters to limit 
     * the number of rows returned for
     * SQL Server implementation.
     * @return sqlString
     * @param count
     */
    public String numberLimitingSelectPart(int count)
    {
    	// This requests one row more than count, so 50 yields ' TOP 51 '. The spaces on both sides
    	// let it sit between SELECT and the column list.
    	return new StringBuffer().append(" TOP ").append((count + 1)).append(" ").toString();
    }

    /** <p>
     * This method is used by converters from Filters to limit 
     * the number of rows. Not needed for the SQL Server implementation,
     * returns an empty string.
     */
    public String numberLimitingWhereClausePart(int count)
    {
	    // SQL Server limits rows only through TOP, so the where and end parts are empty.
	    return "";
    }

    /**
     * This method is used by converters from Filters to limit 
     * the number of rows. End part for Microsoft SQL Server implementation.
     *
     */
    public String numberLimitingEndPart(int count)
    {
    	return "";

    }

    /**
     * Provides a means of working around empty string insertion in
     * Microsoft SQL Server. This implementation returns the value unchanged.
     * @param subType
     * @return spaceString
     */
    public String emptyStringToSpaceString(String subType)
    {
        // Returns the same reference, null included.
        return subType;
    }

    /**
     * Provides a means of working around empty string insertion in
     * Microsoft SQL Server. This implementation returns the value unchanged.
     * @param subType
     * @return emptyString
     */
    public String spaceStringToEmptyString(String subType)
    {
        return subType;
    }
    
    /**
     * utility method for converting a string to upper case for
     * SQL Server implementation
     * @param str
     * @return upperCaseString
     */
    public String convertToUpperCase(String str)
    {
        // str is a SQL expression, not a literal.
        return new StringBuffer().append("UPPER(").append(str).append(")").toString();
    }

    /**
     * method to insert backslashes for special characters in
     * SQL Server implementation (not implemented here)
     * @param pos
     * @param sb
     * @return sb
     */
    public StringBuffer backSlashChar(int pos, StringBuffer sb)
    {
    	// sb is returned untouched and pos is ignored.
    	return sb;
    }

    /**
     * Converts credit cart expiration data in string form by
     * enclosing it in single quotes
     * @param value
     * @return string
     */
    public String convertCreditCardExpirationStringToDate(String value)
    {
   		// The value is only wrapped in quotes, with no conversion. A null value throws
   		// NullPointerException.
   		return "'".concat(value).concat("'");	
    }
    
    /**
     * Converts credit cart expiration data in db from date to
     * a month/year string
     * @param value
     * @return string
     */
    public String convertCreditCardCardExpirationDateToString(String value)
    {
    	// DATEPART does not zero-pad the month, so June 2009 gives '6/2009'. The tab is plain
    	// whitespace inside the expression.
    	return new StringBuffer().append("CONVERT(VARCHAR(2), DATEPART(Mm, ").append(value).append(")) + '/' +").append("\tCONVERT(VARCHAR(4), DATEPART(Yy, ").append(value).append("))").toString();
    }
}
