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
 * Contains methods to do database-specific conversions that are not supported by
 * the JDBC specification This is variant is for PostGreSQL.
 * <P>
 */
public class PostgresqlHelper
    extends BaseJdbcHelper
    implements JdbcHelper
{

    // format for non-specific credit card expiration date format
    /** format for non-specific credit card expiration date format **/
    public static final String CREDIT_CARD_EXPIRATION_DATE_FORMAT = "MM/YYYY";

    /**
     * Converts a _360Time object to the SQL String format for time data. The
     * formatted time is enclosed in single quotes.
     * 
     * @param eTime
     * @return String in SQL time format
     */
    public String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        // eTime must not be null. Only its formatted text is wrapped in single quotes, which makes
        // it a SQL literal.
        return new StringBuffer().append("'").append(eTime.toFormattedString(SQL_TIME_FORMAT))
                .append("'").toString();
    }

    /**
     * Converts a Date object to string representation of date. The format is:
     * <.... DateFormat( yyyy-MM-dd ).format ...>
     *
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToDateFormatString(Date dateIn)
    {
        // A null date becomes the current time, so this never yields NULL. The timestamp methods
        // emit NULL instead.
        if (dateIn == null)
        {
            dateIn = new Date();
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // must not become a shared field. Output uses the default time zone, e.g. '2007-06-01'.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        dateSQL = "'" + dateSQL + "'";
        return dateSQL;
    }

    /**
     * Converts a Date object to the representation of the actual date format in
     * the database. The format is: <'1902-10-7'>
     * 
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToSQLDateString(Date dateIn)
    {
        // A null date becomes the current time. The output is the same as dateToDateFormatString.
        if (dateIn == null)
        {
            dateIn = new Date();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        dateSQL = "'" + dateSQL + "'";
        return dateSQL;
    }

    /**
     * Converts a _360Date object to the representation of the actual date
     * format in the database. The format is: <'1902-10-7'>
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
        dateSQL = "'" + dateSQL + "'";
        return dateSQL;
    }

    /**
     * Converts a Date to the String representation of a date. The format is
     * <'1902-10-7'>.
     * 
     * @param dateIn
     * @return String in SQL date format
     */
    public String dateToSQLDateFunction(Date dateIn)
    {
        return dateToSQLDateString(dateIn);
    }

    /**
     * Converts a _360Date to the String representation of a date. The format is
     * <'1902-10-7'>.
     * 
     * @param dateUse
     * @return String in SQL date format
     */
    public String dateToSQLDateFunction(_360DateIfc dateUse)
    {
        return dateToSQLDateString(dateUse);
    }

    /**
     * Converts a _360Date to SQL format representation of a timestamp. The
     * format is <'1902-10-07 17:37:12'>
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
            // NULL is left unquoted so it can be placed directly into a statement as the SQL null
            // value.
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.dateValue().getTime());

            // drop the fractional seconds
            int end = sqlTimestamp.toString().indexOf(".");

            // Timestamp.toString() always has a '.' before the fraction, so end is never -1. For
            // example, 2007-06-01 17:37:12.0 becomes '2007-06-01 17:37:12'.
            value = new StringBuffer().append("'").append(
            	sqlTimestamp.toString().substring(0, end)).append("'").toString();
        }

        return value;
    }

    /**
     * Converts a Java Date to SQL format representation of a timestamp. The
     * format is <'1902-10-07 17:37:12'>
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
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.getTime());

            // drop the fractional seconds
            int end = sqlTimestamp.toString().indexOf(".");

            // This is the same truncation as the _360DateIfc overload. Milliseconds are lost, so
            // values only match to the second.
            value = new StringBuffer().append("'").append(
            	sqlTimestamp.toString().substring(0, end)).append("'").toString();
        }

        return value;
    } 

    /**
     * date to sql timestamp function
     * @param dateIn
     * @return string
     */
    public String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * date to sql timestamp function
     * @param dateIn
	* @return string
*/
    public String dateToSQLTimestampFunction(Date dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * Retrieves a date from a resultSet by converting a Date string representation 
     * of yyyy-MM-dd into a a Date object. The string format should be
     * <'1902-10-7'> The date string is seperated by dashes. The ResultSet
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
        // Parsing with a ParsePosition returns null on failure instead of throwing. It also
        // ignores text after the date, so '2007-06-01 17:37:12' still yields midnight of June 1.
        Date dt = formatter.parse(dateString, zeroPosition);

        return dt;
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
                // Any failure while creating or parsing is reported as DATA_FORMAT, with
                // the cause kept.
                throw new DataException(DataException.DATA_FORMAT, "Invalid date string", e);
            }
        }
    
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
     * Retrieves a time from a resultSet by converting a time string
     * representation of HH:mm:ss, with or without a fraction of a second,
     * into a _360Time object. The ResultSet
     * object use positions that begin at 1.
     * 
     * @param rs
     * @param index
     * @return String in SQL time format
     * @exception SQLException
     */
    public _360TimeIfc timeTo_360Time(ResultSet rs, int index)
            throws SQLException
    {
        String time = JdbcUtilities.getSafeString(rs, index);
        _360TimeIfc eysTime = timeStringTo_360Time(time);
        return eysTime;
    }

    /**
     * Used to check to see if the current date is in a range given by the start
     * date and end date. Milliseconds are not included. The String representing
     * the Current date can be inserted between two strings that represent dates
     * which will define a range of dates.
     * 
     * @param startDate
     * @param endDate
     * @return String in valid SQL
     */
    public String currentDateRangeCheckingString(String startDate,
            String endDate)
    {
        // CURRENT_DATE has no time part, so both bounds are inclusive whole days. startDate and
        // endDate are inserted verbatim and must already be quoted literals or column expressions.
        return new StringBuffer().append("CURRENT_DATE >= ").append(
                startDate).append(" AND ").append("CURRENT_DATE <= ").append(
                endDate).toString();
    }

    /**
     * Used to check to see if the current time is in a range given by the start
     * time and end time. Milliseconds are not included. The String representing
     * the Current time can be inserted between two strings that represent time
     * which will define a range of times.
     * 
     * @param startTime
     * @param endTime
     * @return String in valid SQL
     */
    public String currentTimeRangeCheckingString(String startTime,
            String endTime)
    {
        // convert to number for range check

        // HH24MISS turns 17:37:12 into 173712, so times compare as integers. Bounds must be
        // readable by TO_NUMBER with '999999', e.g. '083000' for 08:30:00. A range that wraps past
        // midnight, with start greater than end, never matches.
        String currentTime = "TO_NUMBER(TO_CHAR(CURRENT_TIMESTAMP, 'HH24MISS'), '999999')";

        // HACK-NEED TO PUT IN COLUMN TRANSLATION METHODS

        return new StringBuffer().append(currentTime).append(" >= TO_NUMBER(").append(
                startTime).append(",'999999')").append(" AND ").append(
                currentTime).append(" <= TO_NUMBER(").append(
                endTime).append(",'999999')").toString();
    }

    /**
     * Used to check to see if the current date/time is in a range given by the
     * start date/time and end date/time. Milliseconds are not included.
     * 
     * @param startTimestamp
     * @param endTimestamp
     * @return String in valid SQL
     */
    public String currentTimestampRangeCheckingString(String startTimestamp,
            String endTimestamp)
    {
        // Both bounds are inclusive and inserted verbatim. They must already be timestamp literals
        // or column expressions.
        return new StringBuffer().append("CURRENT_TIMESTAMP >= ")
                .append(startTimestamp).append(" AND ").append(
                        "CURRENT_TIMESTAMP <= ").append(endTimestamp).toString();
    }

    /**
     * Converts a date where the representation is knows to be timestamp.
     * This should be used if the column is known to be in timestamp format.
     * A trailing time zone offset is removed, and a date without a time
     * gets midnight appended.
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
            // remove the time zone
            int zone = Math.max(dateString.lastIndexOf('-'), dateString.lastIndexOf('+'));
            if (zone > 18)
            {
                // The date's dashes sit at indexes 4 and 7, and yyyy-MM-dd HH:mm:ss ends at index
                // 18. A later dash or plus therefore starts a trailing offset:
                // '2007-06-01 17:37:12.5-05' and '2007-06-01 17:37:12.5+02' become
                // '2007-06-01 17:37:12.5'.
                dateString = dateString.substring(0, zone);
            }

        	// append 00:00:00.00 if not already present
        	if (dateString.length() < 11)
        	{
        		// Only a date-only value has 10 characters or fewer. '2007-06-01' becomes
        		// '2007-06-01 00:00:00.00', which Timestamp.valueOf accepts.
        		dateString = new StringBuffer().append(dateString).append(" 00:00:00.00").toString() ;
        	}
        	// Timestamp.valueOf throws IllegalArgumentException for any other layout.
        	Timestamp timestamp =
                Timestamp.valueOf(dateString);
            date = new Date(timestamp.getTime());
        }
        return date;
    }

    /**
     * Converts from timestamp object to date
     *
     * @param timestamp
     * @return date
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
     * Converts from Timestamp to _360DateIfc
     * @param timestamp
     * @return _360DateIfc
     */
    public _360DateIfc timestampTo_360Date(Timestamp timestamp)
    {
        // convert to string and then to date
        String timestampString = timestamp.toString();
        // timestamp must not be null, because toString() is called on it first. The value then
        // goes through the same string parsing as timestampStringTo_360Date.
        Date d = timestampStringToDate(timestampString);
        _360DateIfc returnDate = CommonGateway.getFactory().get_360DateInstance();
        returnDate.initialize(d);
        return returnDate;

    }

    /**
     * Converts from timestamp string representation to _360Date representation
     * @param dateString
     * @return _360DateIfc
     */
    public _360DateIfc timestampStringTo_360Date(String dateString)
    {
        // A null or empty string gives a null Date, which is still passed to initialize.
        Date date = timestampStringToDate(dateString);
        // convert to date then to _360Date
        _360DateIfc returnDate = CommonGateway.getFactory().get_360DateInstance();
        returnDate.initialize(date);
        return returnDate;
    }
    

    /**
     * This method casts a quoted string value to a datatype similar to
     * the one required for SQL server platforms.
     * @param value
     * @return value
     */
    public String safeSQLCast(String value)
    {
        // used to cast a quoted string value to a type.
        // the type depends on the database.
        String ret = new StringBuffer().append("CAST('").append(value).append(
        		"' as DECIMAL(13,2))").toString();
        // The value is quoted here, so callers pass it unquoted. For example, 12.5 becomes
        // CAST('12.5' as DECIMAL(13,2)). The SQL Server helper returns the value unchanged.
        return ret;
    }

    
    /**
     * This method is used by converters from Filters to limit 
     * the number of rows returned. Not needed for the
     * PostgreSQL implementation, returns an empty string.
     * @param count
     * @return sqlString
     */
    public String numberLimitingSelectPart(int count)
    {
        // PostgreSQL limits rows only through the end part, so this part and the where part are
        // empty.
        return "";
    }

    /**
     * This method is used by converters from Filters to limit 
     * the number of rows. Not needed for the PostgreSQL implementation,
     * returns an empty string.
     * @return sqlString
     * @param count
     */
    public String numberLimitingWhereClausePart(int count)
    {
        return "";
    }

    /**
     * This method is used by converters from Filters to limit 
     * the number of rows. Last part for PostgreSQL implementation.
     * @param count
     * @return sqlString
     */
    public String numberLimitingEndPart(int count)
    {
        // The leading space lets the clause be appended directly, e.g. count 50 gives ' LIMIT 50'.
        // Unlike the SQL Server TOP part, no extra row is requested.
        return new StringBuffer().append(" LIMIT ").append(count)
                .toString();

    }

    /**
     * Provides a means of working around empty string insertion in
     * PostgreSQL. This implementation returns the value unchanged.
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
     * PostgreSQL db. This implementation returns the value unchanged.
     * @param subType
     * @return emptyString
     */
    public String spaceStringToEmptyString(String subType)
    {
        return subType;
    }

    
    /**
     * utility method for converting a string to upper case for
     * PostgreSQL implementation
     * @param str
     * @return upperCaseString
     */
    public String convertToUpperCase(String str)
    {
        // str is a SQL expression, not a literal, so name becomes UPPER(name).
        return new StringBuffer().append("UPPER(").append(str).append(")").toString();
    }

    /**
     * method to insert backslashes for special characters in
     * PostgreSQL implementation
     * @param pos
     * @param sb
     * @return sb
     */
    public StringBuffer backSlashChar(int pos, StringBuffer sb)
    {
        // This changes and returns the caller's buffer. pos must be between 0 and sb.length(),
        // otherwise StringIndexOutOfBoundsException is thrown.
        sb.insert(pos, '\\');
        return sb;
    }

    /**
     * Converts credit cart expiration data in string from to date for manipulation
     * @param value
     * @return string
     */
    public String convertCreditCardExpirationStringToDate(String value)
    {
        // value must already be a quoted literal or a column. TO_DATE('06/2009', 'MM/YYYY') gives
        // June 1, 2009. MM/YYYY is a PostgreSQL template, not a SimpleDateFormat pattern.
        return new StringBuffer().append("TO_DATE(").append(value).append(", '").append(CREDIT_CARD_EXPIRATION_DATE_FORMAT).append("')").toString();
    }
    
    /**
     * Converts credit cart expiration data in db from date to string
     * @param value
     * @return string
     */
    public String convertCreditCardCardExpirationDateToString(String value)
    {
        // The month is not zero-padded, so June 2009 gives '6/2009'. value appears twice in the
        // output, so it must give the same result each time it is evaluated.
        return new StringBuffer().append("CAST(EXTRACT(MONTH FROM ").append(value).append(") AS VARCHAR(2)) || '/' ").append(
                "|| CAST(EXTRACT(YEAR FROM ").append(value).append(" ) AS VARCHAR(4)) ").toString();
    }

    /**
     * Return the string concatenation operator for the database engine.
     * 
     * @return String denoting the concatenation operator.
     */
    public String stringConcatenationOperator()
    {
        return ("||");
    }
}
