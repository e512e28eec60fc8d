package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360Time;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SQL fragments built for Sybase ASA 7. Literals are wrapped in single quotes and bounds are
 * inserted verbatim, so every input must already be valid SQL text.
 */
public class SybaseASA7Helper extends BaseJdbcHelper implements JdbcHelper
{

    public SybaseASA7Helper()
    {
        super();
    }

    /**
     * _360Time to String.
     *
     * @param eTime _360Time Object
     * @return the string representation of the _360Time
     */
    public String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        // The formatted time is put between single quotes unchanged; eTime must not be null.
        return("'" + eTime.toFormattedString(SQL_TIME_FORMAT) + "'");
    }

    /**
    * dateToDateFormatString converter from java.util.Date to database SQL Date
    *
    * @param dateIn the java.util.Date to convert, should be in
    *                format used by JDBC
    * @return the converted string
    */
   public String dateToDateFormatString(Date dateIn)
   {
       // A null date becomes the current date, not SQL NULL. The timestamp methods do the
       // opposite.
       if (dateIn == null)
       {
           dateIn = new Date();
       }

       // A new formatter is made on every call because SimpleDateFormat is not thread-safe. It
       // formats in the default time zone.
       SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
       String dateSQL = df.format(dateIn);

       return("'" + dateSQL + "'");
   }

    /**
     * dateToSQLDateString converter from java.util.Date to database SQL Date
     *
     * @param dateIn the java.util.Date to convert, should be in
     *                format used by JDBC
     * @return the converted string
     */
    public String dateToSQLDateString(Date dateIn)
    {
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = df.format(dateIn);

        return("'" + dateSQL + "'");
    }

    /**
    * dateToSQLDateString converter from _360Date to database SQL Date
    *
    * @param dateUse the _360Date to convert, should be in
    *                format used by JDBC
    * @return the converted string
    */
   public String dateToSQLDateString(_360DateIfc dateUse)
   {
       Date dateIn = null;
       // A null date becomes the current date here too, to match the java.util.Date overload.
       if (dateUse == null)
       {
           dateIn = new Date();
       }
       else
       {
           dateIn = dateUse.dateValue();
       }

       SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
       String dateSQL = df.format(dateIn);
       return("'" + dateSQL + "'");
   }

    /**
     * Converts a date to a SQL Date string.
     *
     * @param   dateIn date
     * @return  the string representation of the date
     */
    public String dateToSQLDateFunction(java.util.Date dateIn)
    {
        return dateToSQLDateString(dateIn);
    }

    /**
     * Converts a date to a SQL Date string.
     *
     * @param   dateIn date
     * @return  the string representation of the date
     */
    public String dateToSQLDateFunction(_360DateIfc dateIn)
    {
        return dateToSQLDateString(dateIn);
    }

    /**
     * Converts  _360Date to the sql timestamp string.
     *
     * @param dateIn _360Date
     * @return the string representation of the date
     */
    public String dateToSQLTimestampString(_360DateIfc dateIn)
    {
        String value = null;
        // A null date gives the unquoted keyword NULL, so the result can stand in an INSERT or
        // UPDATE as is.
        if (dateIn == null)
        {
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.dateValue().getTime());
            // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so fractional seconds are
            // kept inside the quotes.
            value = "'" + sqlTimestamp + "'";
        }
        return(value);
    }

    /**
     * Converts a java date to sql timestamp string.
     *
     * @param dateIn java Date
     * @return the string representation of the date
     */
    public String dateToSQLTimestampString(Date dateIn)
    {
        String value = null;
        if (dateIn == null)
        {
            value = "NULL";
        } 
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.getTime());
            value = "'" + sqlTimestamp + "'";
        }
        return(value);
    }

    /**
     * Converts a _360Date instance to a SQL Timestamp string.
     *
     * @param   dateIn   date
     * @return  the string representation of the date
     */
    public String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * Converts a java date instance to a SQL Timestamp string.
     *
     * @param   dateIn   date
     * @return  the string representation of the date
     */
    public String dateToSQLTimestampFunction(Date dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * Gets SQL current time stamp Function. 
     *
     * @return the current time stamp
     */
    public String getSQLCurrentTimestampFunction()
    {
        // This is ASA syntax for the current date and time; other databases spell it differently.
        return("NOW(*)");
    }

    /**
     * Date from string.
     *
     * @param rs result set
     * @param index index
     * @return date time
     * @exception SQLException thrown if there is an error while talking to
     *                the database.
     */
    public java.util.Date getDateFromString(ResultSet rs, 
                                            int index) throws 
        SQLException
    {
        String dateString = JdbcUtilities.getSafeString(rs, index);
        
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // start with a yyyy-MM-dd date. Any text after the date is ignored.
        java.text.ParsePosition zeroPosition = new java.text.ParsePosition(0);
        java.util.Date dt = formatter.parse(dateString, zeroPosition);
        return(dt);
    }

    /**
     * Time to _360Time.
     *
     * @param rs result set
     * @param index index
     * @return time
     * @exception SQLException thrown if there is an error while talking to the database.
     */
    public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws 
            SQLException
    {
        String time = JdbcUtilities.getSafeString(rs, index);
        _360TimeIfc eysTime = timeStringTo_360Time(time);
        return(eysTime);
    }

    /**
     * Safely retrieves a _360Date from a SQL date string.
     *
     * @param rs result set
     * @param index index
     * @return date time
     * @exception SQLException thrown if there is an error while talking to
     *                the database.
     * @exception DataException thrown if the date string cannot be parsed
     */
    public _360DateIfc get_360DateFromString(ResultSet rs, 
                                               int index) throws 
        SQLException, DataException
    {
        _360DateIfc dt = null;
        
        String dateString = JdbcUtilities.getSafeString(rs, index);
        // A null or empty column value gives a null result rather than an exception.
        if (dateString != null && dateString.length() > 0)
        {
            // A fixed US locale makes parsing independent of the server's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US"));
            
            try
            {
                dt = CommonGateway.getFactory().get_360DateInstance();
                // SimpleDateFormat.parse throws ParseException when the text has no leading
                // yyyy-MM-dd date. The catch wraps that failure, and any factory failure, in a
                // DataException.
                dt.initialize(formatter.parse(dateString));
                dt.setType(_360DateIfc.TYPE_DATE_ONLY);
            }
            catch (Exception e)
            {
                throw new DataException(DataException.DATA_FORMAT, "Invalid date string", e);         
            }
        }
        return dt;
    }

    /**
     * Returns a string to check for a current date in a range.
     *
     * @param startDate start date
     * @param endDate end date
     * @return range check
     */
    public String currentDateRangeCheckingString(String startDate, 
                                                 String endDate)
    {
        // BETWEEN is inclusive at both ends. The bounds must be SQL date expressions, such as the
        // output of dateToSQLDateString.
        return ("CURRENT DATE BETWEEN " + startDate + " AND " + endDate);
    }

    /**
     * Returns a string to check for a current timestamp in a range.
     * The SQL string will consist of 'Timestamp BETWEEN XXX AND YYY' string.
     *
     * @param startTimestamp start timestamp
     * @param endTimestamp end timestamp
     * @return the string that can be embedded in a SQL statement to check for a timestamp range
     */
    public String currentTimestampRangeCheckingString(String startTimestamp,
                                                      String endTimestamp)
    {
        // The bounds must be SQL timestamp expressions, such as the output of
        // dateToSQLTimestampString. Both ends are inclusive.
        return ("NOW(*) BETWEEN " + startTimestamp + " AND " + endTimestamp);
    }

    /**
     * Returns a string to check for the current time in a range between the specified
     * start time and end time. The time is in the SQL String format HH:MM:SS,
     * which gets converted to an int value like HHMMSS and compared for the range specified.
     *
     * @param startTime start time
     * @param endTime end time
     * @return the string that can be embedded in a SQL statement to check for a timestamp range
     */
    public String currentTimeRangeCheckingString(String startTime, String endTime)
    {
        // Style 8 gives hh:mm:ss. The first STUFF deletes the colon at position 3, and the second
        // deletes the one now at position 5. For example, 14:05:30 becomes 140530.
        String currentTime = "CONVERT(INTEGER, STUFF(STUFF(CONVERT(VARCHAR(8), CURRENT TIME, 8), 3, 1, ''), 5, 1, ''))";
        // The bounds go straight into CONVERT(INTEGER, ...), so they must already convert to
        // HHMMSS numbers. A start later than the end, as across midnight, never matches.
        return (currentTime +
                        " >= CONVERT(INTEGER, " + startTime + ") AND " +
                        currentTime +
                        " <= CONVERT(INTEGER, " + endTime + ")");
    }

    /**
     * Converts a sql timestamp string to java date.
     *
     * @param dateString string
     * @return java date
     */
    public java.util.Date timestampStringToDate(String dateString)
    {
        java.util.Date  date = null;
        if (dateString != null && dateString.length() > 0)
        {
            // Timestamp.valueOf accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
            // IllegalArgumentException for anything else.
            Timestamp timestamp = Timestamp.valueOf(dateString);
            date = new java.util.Date(timestamp.getTime());
        }
        return date;
    }

    /**
     * Converts a sql Timestamp to a java Date instance.
     *
     * @param         timestamp Timestamp
     * @return        date
     */
    public java.util.Date timestampToDate(java.sql.Timestamp timestamp)
    {
        if(timestamp == null)
        {
            return null;
        }
        return new java.util.Date(timestamp.getTime());
    }

    /**
     * Converts a sql Timestamp to a _360Date instance.
     *
     * @param timestamp timestamp
     * @return _360Date
     */
    public _360DateIfc timestampTo_360Date(java.sql.Timestamp timestamp)
    {
        java.util.Date d = timestampToDate(timestamp);
        _360DateIfc returnDate = null;

        // A new factory instance is made on every call, so the returned dates are never shared.
        returnDate = CommonGateway.getFactory().get_360DateInstance();
        returnDate.initialize(d);

        return returnDate;
    }

    /**
     * Converts a sql timestamp string to a _360Date.
     *
     * @param dateString date string
     * @return  date
     */
    public _360DateIfc timestampStringTo_360Date(String dateString)
    {
        java.util.Date d = timestampStringToDate(dateString);
        _360DateIfc returnDate = null;

        returnDate = CommonGateway.getFactory().get_360DateInstance();
        returnDate.initialize(d);

        return returnDate;
    }

    /**
     * Returns the value unchanged; no cast is needed for this database.
     *
     * @param value value
     * @return the value
     */
    public String safeSQLCast(String value)
    {
        return value;
    }

    /**
     * The SQL Select part is generated in this method.
     *
     * @param  count count
     * @return  the string 
     */
    public String numberLimitingSelectPart(int count)
    {
        // This asks for one row more than count. For example, count 10 gives " TOP 11 ". The
        // fragment goes right after SELECT, so the WHERE and end parts add nothing.
        return " TOP " + (count+1) + " ";
    }

    /**
     * The SQL WHERE Clause part is generated in this method.
     *
     * @param  count count
     * @return  the string 
     */
    public String numberLimitingWhereClausePart(int count)
    {
        return "";
    }

    /**
     * The SQL part at the end of the SQL statement is generated in this method.
     *
     * @param  count count
     * @return the string 
     */
    public String numberLimitingEndPart(int count)
    {
        return "";
    }

    /**
     * Returns the string unchanged; empty strings need no conversion here.
     *
     * @param   subType    string
     * @return  string
     */
    public String emptyStringToSpaceString(String subType) 
    {
        return subType;
    }

    /**
     * Returns the string unchanged; space strings need no conversion here.
     *
     * @param   subType    string
     * @return  string
     */
    public String spaceStringToEmptyString(String subType) 
    {
        return subType;
    }

    /**
     * Wraps a string in the SQL UPPER function.
     *
     * @param   str    string
     * @return  string in upper case
     */
    public String convertToUpperCase(String str) 
    {
        return "UPPER(" + str + ")";
    }

    /**
     * Returns the buffer unchanged; no back slash escaping is needed here.
     *
     * @param index index
     * @param inputString string
     * @return the string
     */
    public StringBuffer backSlashChar(int index, StringBuffer inputString)
    {
        return inputString;
    }

    /**
     * Quotes a credit card expiration string for use in SQL.
     * @param           value   string
     * @return      the string
     */
    public String convertCreditCardExpirationStringToDate(String value)
    {
        // The value is quoted without conversion and must not be null.
        return "'".concat(value).concat("'");
    }
    
    /**
     * Converts a credit card expiration date to the MM/YYYY string format.
     * @param           value   string
     * @return      the string
     */
    public String convertCreditCardCardExpirationDateToString(String value)
    {
        // The month is not zero-padded. Month 3 gives "3/" followed by the four-digit year.
        return new StringBuffer().
        append("CAST(EXTRACT(MONTH FROM ")
        .append(value)
        .append(") AS VARCHAR(2)) || '/' || ")
        .append("CAST(EXTRACT(YEAR FROM ")
        .append(value)
        .append(" ) AS VARCHAR(4)) ")
        .toString();
    }
}
