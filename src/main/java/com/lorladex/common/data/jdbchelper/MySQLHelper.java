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
 * MySQL helper implementation class.
 */
public class MySQLHelper extends BaseJdbcHelper implements JdbcHelper
{

    /**
     * The MySQL credit card expiration date format
     */
    public static final String CREDIT_CARD_EXPIRATION_DATE_FORMAT = "%m/%Y";

    /**
     * _360TimetoSQLTimeString - return SQL Time string, in ParameterizedSQLString
     * 
     * @param eTime _360TimeIfc
     * @return String
     */
    public String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        return new StringBuffer().append("'").append(eTime.toFormattedString(SQL_TIME_FORMAT)).append("'").toString();
    }

    /**
     * dateToDateFormatString - return SQL Date string, in ParameterizedSQLString
     * 
     * @param dateIn Date
     * @return String
     */
    public String dateToDateFormatString(Date dateIn)
    {
        // A null date means today, not SQL NULL, so callers cannot use null to write a NULL date.
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        // The formatter is created per call and is never shared between threads. It formats in the
        // JVM default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        dateSQL = new StringBuffer().append("'").append(dateSQL).append("'").toString();

        return dateSQL;
    }

    /**
     * dateToSQLDateString - return SQL Date string, in ParameterizedSQLString
     * 
     * @param dateIn Date
     * @return String
     */
    public String dateToSQLDateString(Date dateIn)
    {
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        dateSQL = new StringBuffer().append("'").append(dateSQL).append("'").toString();
        return dateSQL;
    }

    /**
     * dateToSQLDateString - return SQL Date string, in ParameterizedSQLString
     * 
     * @param dateUse
     *            _360DateIfc
     * @return String
     */
    public String dateToSQLDateString(_360DateIfc dateUse)
    {
        Date dateIn = null;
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
        dateSQL = new StringBuffer().append("'").append(dateSQL).append("'").toString();
        return dateSQL;
    }

    /**
     * dateToSQLDateFunction
     * 
     * @param dateIn Date
     * @return String
     */
    public String dateToSQLDateFunction(java.util.Date dateIn)
    {
        return dateToSQLDateString(dateIn);
    }

    /**
     * dateToSQLDateFunction
     * 
     * @param date
     *            _360DateIfc
     * @return String
     */
    public String dateToSQLDateFunction(_360DateIfc date)
    {
        return dateToSQLDateString(date);
    }

    /**
     * dateToSQLTimestampString - return SQL timestamp string, in ParameterizedSQLString
     * 
     * @param dateIn _360DateIfc
     * @return String
     */
    public String dateToSQLTimestampString(_360DateIfc dateIn)
    {
        String value = null;
        if (dateIn == null)
        {
            value = "NULL";
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.dateValue().getTime());
            // Strip the milliseconds and only store the seconds
            int end = sqlTimestamp.toString().indexOf(".");
            // The result is the quoted 'yyyy-mm-dd hh:mm:ss' literal with its delimiters kept. The
            // Date overload removes them.
            value = new StringBuffer().append("'").append(sqlTimestamp.toString().substring(0, end)).append("'")
                    .toString();
        }
        return value;
    }

    /**
     * dateToSQLTimestampString - return SQL timestamp string, in ParameterizedSQLString
     * 
     * @param dateIn Date
     * @return String
     */
    public String dateToSQLTimestampString(Date dateIn)
    {
        String value = null;
        StringBuffer s = new StringBuffer();
        // A null date gives the bare keyword NULL, unquoted, so it can be inserted straight into
        // the statement text.
        if (dateIn == null)
        {
            value = "NULL";
            s.append(value);
        }
        else
        {
            Timestamp sqlTimestamp = new Timestamp(dateIn.getTime());
            // Strip the milliseconds and only store the seconds
            int end = sqlTimestamp.toString().indexOf(".");
            // Timestamp.toString always contains a '.', since at least one fraction digit is
            // printed, so end is never -1 here. The kept prefix is yyyy-mm-dd hh:mm:ss, and the
            // single quotes stay at both ends.
            value = new StringBuffer().append("'").append(sqlTimestamp.toString().substring(0, end)).append("'")
                    .toString();
            // Drop the '-', ' ' and ':' delimiters, leaving the digits inside the quotes
            int begin = 0;
            end = 0;
            // Each indexOf starts from begin, so the delimiters must be consumed in layout order:
            // '-', '-', ' ', ':', ':'. The leading quote goes through with the first piece and the
            // closing quote with the last. The result is 14 digits between quotes:
            // 'yyyyMMddHHmmss'. This differs from the _360DateIfc overload, which keeps the
            // delimiters.
            s.append(value.substring(begin, end = value.indexOf("-", begin)));
            begin = end + "-".length();
            s.append(value.substring(begin, end = value.indexOf("-", begin)));
            begin = end + "-".length();
            s.append(value.substring(begin, end = value.indexOf(" ", begin)));
            begin = end + " ".length();
            s.append(value.substring(begin, end = value.indexOf(":", begin)));
            begin = end + ":".length();
            s.append(value.substring(begin, end = value.indexOf(":", begin)));
            begin = end + ":".length();
            s.append(value.substring(begin));
        }
        return s.toString();
    }

    /**
     * dateToSQLTimestampFunction
     * 
     * @param dateIn _360DateIfc
     * @return String
     */
    public String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        // Both Function variants only delegate to the String variants, so MySQL emits the same
        // text for either.
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * dateToSQLTimestampFunction
     * 
     * @param dateIn Date
     * @return String
     */
    public String dateToSQLTimestampFunction(Date dateIn)
    {
        return dateToSQLTimestampString(dateIn);
    }

    /**
     * getDateFromString
     * 
     * @param rs
     * @param index
     * @return Date
     */
    public Date getDateFromString(ResultSet rs, int index) throws SQLException
    {
        String dateString = JdbcUtilities.getSafeString(rs, index);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition zeroPosition = new ParsePosition(0);
        // With a ParsePosition the parse never throws. It returns null on failure and ignores any
        // text after the date, so a full timestamp string yields only its date part.
        Date dt = formatter.parse(dateString, zeroPosition);
        return dt;
    }

    /**
     * get_360DateFromString
     * 
     * @param rs
     * @param index
     * @return _360DateIfc
     */
    public _360DateIfc get_360DateFromString(ResultSet rs, int index) throws SQLException, DataException
    {
        _360DateIfc dt = null;

        String dateString = JdbcUtilities.getSafeString(rs, index);

        // A null or empty column gives null rather than an error. Any parse failure is rethrown as
        // DataException. The fixed en_US locale keeps the parse from depending on the JVM default
        // locale.
        if ((dateString != null) && (dateString.length() > 0))
        {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US"));

            try
            {
                dt = (CommonGateway.getFactory().get_360DateInstance());

                dt.initialize((formatter.parse(dateString)));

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
     * Return Current timestamp functions
     * 
     * @return String
     */
    public String getSQLCurrentTimestampFunction()
    {
        // The timestamp comes from the database server clock, not from the JVM.
        return "CURRENT_TIMESTAMP";
    }

    /**
     * timeTo_360Time Convert time from database representation to _360Time object
     * 
     * @param rs
     * @param index
     * @return _360TimeIfc
     */
    public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws SQLException
    {
        String time = JdbcUtilities.getSafeString(rs, index);
        _360TimeIfc rTime = timeStringTo_360Time(time);
        return rTime;
    }

    /**
     * Returns a where clause checking that the current date lies within the given range.
     */
    public String currentDateRangeCheckingString(String startDate, String endDate)
    {
        // Both bounds are inserted verbatim and compared inclusively. They must already be SQL
        // date expressions or quoted literals, such as those from dateToSQLDateString.
        return new StringBuffer().append("CURRENT_DATE >= ").append(startDate).append(" AND ")
                .append("CURRENT_DATE <= ").append(endDate).toString();
    }

    /**
     * Returns a where clause checking that the current time lies within the given range.
     */
    public String currentTimeRangeCheckingString(String startTime, String endTime)
    {
        // The times are converted to unsigned numbers and compared
        // -----------------------------------------------------------
        // CONVERT(CURRENT_TIME,UNSIGNED) >= CONVERT(0100, UNSIGNED) AND
        // CONVERT(CURRENT_TIME,UNSIGNED) <= CONVERT(2359, UNSIGNED)
        String currentTime = "CONVERT(CURRENT_TIME, UNSIGNED)";
        // Bounds are inserted verbatim inside CONVERT(..., UNSIGNED), and both ends are inclusive.
        return new StringBuffer().append(currentTime).append(" >= CONVERT(").append(startTime)
                .append(", UNSIGNED) AND ").append(currentTime).append(" <= CONVERT(").append(endTime)
                .append(", UNSIGNED)").toString();

    }

    /**
     * Returns a where clause checking that the current timestamp lies within the given range.
     */
    public String currentTimestampRangeCheckingString(String startTimestamp, String endTimestamp)
    {
        // Bounds are inserted verbatim, and both ends are inclusive.
        return new StringBuffer().append("CURRENT_TIMESTAMP >= ").append(startTimestamp).append(" AND ")
                .append("CURRENT_TIMESTAMP <= ").append(endTimestamp).toString();
    }

    /**
     * Parse a dateString into a Date object.
     * 
     * @param dateString
     */
    public Date timestampStringToDate(String dateString)
    {
        // accepts yyyyMMddhhmiss, yyyy-MM-dd, yyyy-MM-dd hh:mi:ss
        // or yyyy-MM-dd hh:mi:ss.SSS; anything else is passed on as is
        Date date = null;

        StringBuffer formattedDate = new StringBuffer();
        // The branch is chosen by length alone. A 14-character yyyyMMddHHmmss becomes yyyy-MM-dd
        // HH:mm:ss.000, cut at offsets 0-4, 4-6, 6-8, 8-10 and 10-12, with the rest taken as
        // seconds. A 10-character date gets midnight, 19 characters get .000, and 23 characters or
        // any other length go on unchanged. A null dateString throws at length().
        if (dateString.length() == 14)
        {
            formattedDate.append(dateString.substring(0, 4));
            formattedDate.append("-");
            formattedDate.append(dateString.substring(4, 6));
            formattedDate.append("-");
            formattedDate.append(dateString.substring(6, 8));
            formattedDate.append(" ");
            formattedDate.append(dateString.substring(8, 10));
            formattedDate.append(":");
            formattedDate.append(dateString.substring(10, 12));
            formattedDate.append(":");
            formattedDate.append(dateString.substring(12));
            formattedDate.append(".");
            formattedDate.append("000");
        }
        else if (dateString.length() == 10)
        {
            formattedDate.append(dateString);
            formattedDate.append(" ");
            formattedDate.append("00:00:00.000");
        }
        else if (dateString.length() == 19)
        {
            formattedDate.append(dateString);
            formattedDate.append(".000");
        }
        else if (dateString.length() == 23)
        {
            formattedDate.append(dateString);
        }
        else
        {
            formattedDate.append(dateString);
        }

        // Timestamp.valueOf throws IllegalArgumentException for text that is not in the JDBC
        // yyyy-[m]m-[d]d hh:mm:ss[.f...] layout, so unmatched lengths fail here.
        Timestamp timestamp = Timestamp.valueOf(formattedDate.toString());
        date = new Date(timestamp.getTime());

        return date;
    }

    /**
     * Parse a timestamp into a Date object.
     * 
     * @param timestamp Timestamp
     */
    public Date timestampToDate(Timestamp timestamp)
    {
        if (timestamp == null)
        {
            return (null);
        }

        return (new Date(timestamp.getTime()));
    }

    /**
     * Parse a timestamp into a _360DateIfc object.
     * 
     * @param timestamp Timestamp
     */
    public _360DateIfc timestampTo_360Date(Timestamp timestamp)
    {
        // A null timestamp yields null instead of an initialized _360DateIfc.
        Date d = timestampToDate(timestamp);
        if (d == null)
        {
            return null;
        }
        _360DateIfc returnDate = (CommonGateway.getFactory().get_360DateInstance());
        returnDate.initialize(d);
        return returnDate;
    }

    /**
     * Returns a _360Date from the supplied date string.
     * 
     * @param dateString
     * @return equivalent _360Date
     */
    public _360DateIfc timestampStringTo_360Date(String dateString)
    {
        // fetch the Date for easier conversion
        Date date = timestampStringToDate(dateString);

        _360DateIfc returnDate = (CommonGateway.getFactory().get_360DateInstance());
        returnDate.initialize(date);

        return returnDate;
    }

    /**
     * Return a SQL safe cast to the data type given.
     * 
     * @return String - default behavior is the passed in type
     */
    public String safeSQLCast(String value)
    {
        return value;
    }

    /**
     * this function adds the select part of limiting the number of records returned. Nothing is
     * added for MySQL.
     * 
     * @param rowCount the number of rows to return
     * @return "" (empty string)
     */
    public String numberLimitingSelectPart(int rowCount)
    {
        // rowCount is ignored, and all three limiting parts are empty, so the query returns every
        // row.
        return "";
    }

    /**
     * this function adds the where clause part of limiting the number of records returned. Nothing
     * is added for MySQL.
     * 
     * @param rowCount the number of rows to return
     * @return "" (empty string)
     */
    public String numberLimitingWhereClausePart(int rowCount)
    {
        return "";
    }

    /**
     * this function adds the end part of limiting the number of records returned. Nothing is added
     * for MySQL.
     * 
     * @param rowCount the number of rows to return
     * @return "" (empty string)
     */
    public String numberLimitingEndPart(int rowCount)
    {
        return "";
    }

    /**
     * Returns the string unchanged; MySQL needs no conversion of empty strings.
     * 
     * @param subType string in
     * @return string out
     */
    public String emptyStringToSpaceString(String subType)
    {
        // do nothing for MySQL
        // The value is returned as given. A null passes through, whereas the Oracle version
        // dereferences it.
        return subType;
    }

    /**
     * Returns the string unchanged; MySQL needs no conversion of single space strings.
     */
    public String spaceStringToEmptyString(String subType)
    {
        // do nothing for MySQL
        return subType;
    }

    /**
     * 
     * This method wraps the given string in an UPPER() call.
     * 
     * @param str represent a string to a variable.
     * @return upperCaseString represent a string to a where clause for a prepared statement.
     */
    public String convertToUpperCase(String str)
    {
        return new StringBuffer().append("UPPER(").append(str).append(")").toString();
    }

    /**
     * backSlashChar - this method will add a back slash character to the string buffer.
     * 
     * @param pos - the position where the new character will be added
     * @param str - the input string buffer.
     * @return the new string buffer.
     */
    public StringBuffer backSlashChar(int pos, StringBuffer str)
    {
        // Inserting shifts later characters right, and the same buffer is changed and returned.
        // pos must be between 0 and the buffer length, or StringIndexOutOfBoundsException is
        // thrown.
        str.insert(pos, '\\');
        return str;
    }

    /**
     * This method returns a safe alias definition
     * 
     * @return (String) the safe alias definition
     */
    public String getSafeAliasDefinition()
    {
        // The surrounding spaces let the result be concatenated directly between an expression and
        // its alias.
        return (" AS ");
    }

    /**
     * Converts a credit card expiration string into a SQL date expression.
     * 
     * @param value
     * @return the STR_TO_DATE expression
     */
    public String convertCreditCardExpirationStringToDate(String value)
    {
        StringBuffer buff = new StringBuffer();
        // value is inserted verbatim and must be an SQL expression or quoted literal matching the
        // %m/%Y month/year layout.
        buff.append(" STR_TO_DATE(").append(value).append(", '").append(CREDIT_CARD_EXPIRATION_DATE_FORMAT)
                .append("')");
        return buff.toString();
    }

    /**
     * Converts a credit card expiration date into a month/year SQL string expression.
     * 
     * @param value
     * @return the CONCAT expression
     */
    public String convertCreditCardCardExpirationDateToString(String value)
    {
        StringBuffer buff = new StringBuffer();
        // value appears twice, so it must be an expression that can be repeated. MONTH returns a
        // plain integer, so month 5 comes out as "5/" followed by the year, with no zero padding.
        buff.append("CONCAT(MONTH(").append(value).append(" ), \"/\", YEAR( ").append(value).append("))");
        return buff.toString();

    }

}
