package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Oracle helper implementation class.
 */
public class OracleHelper extends BaseJdbcHelper implements JdbcHelper
{

    /**
     * Static object used to cache a timestamp format instance.
     */
    public static final DateFormat TIMESTAMP_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSSSSSSSS");

    /**
     * Work buffer reused.
     */
    protected final StringBuffer SB_WORK = new StringBuffer();

    /**
     * _360TimetoSQLTimeString - return SQL Time string, in ParameterizedSQLString
     * 
     * @param eTime - a _360TimeIfc
     * @return String SQL compatible way of representing a time
     */
    public String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        return new StringBuffer().append("'").append(eTime.toFormattedString(SQL_TIME_FORMAT)).append("'").toString();
    }

    /**
     * dateToDateFormatString - return SQL Date string, in ParameterizedSQLString
     * 
     * @param dateIn - date to be converted
     * @return String - SQL usable date
     */
    public String dateToDateFormatString(Date dateIn)
    {
        // A null date means today, not SQL NULL.
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        // The explicit 'YYYY-MM-DD' mask keeps the conversion independent of the session date
        // format.
        dateSQL = new StringBuffer().append("TO_DATE('").append(dateSQL).append("','YYYY-MM-DD')").toString();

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
        // Unlike dateToDateFormatString and dateToSQLDateFunction, the literal carries no TO_DATE
        // mask, so the database converts it using its own date format setting.
        dateSQL = new StringBuffer().append("'").append(dateSQL).append("'").toString();
        return dateSQL;
    }

    /**
     * dateToSQLDateString - return SQL Date string, in ParameterizedSQLString
     * 
     * @param dateUse - date to be converted
     * @return String - SQL usable date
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

        // Null was already replaced with the current date, and the overload would do the same
        // again.
        return (dateToSQLDateString(dateIn));
    }

    /**
     * dateToSQLDateFunction
     * 
     * @param dateIn date to convert
     * @return String - SQL usable date
     */
    public String dateToSQLDateFunction(java.util.Date dateIn)
    {
        if (dateIn == null)
        {
            dateIn = new Date();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateSQL = format.format(dateIn);
        dateSQL = new StringBuffer().append("TO_DATE('").append(dateSQL).append("', 'YYYY-MM-DD')").toString();

        return dateSQL;
    }

    /**
     * dateToSQLDateFunction
     * 
     * @param dateUse date to convert
     * @return String - SQL usable date
     */
    public String dateToSQLDateFunction(_360DateIfc dateUse)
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

        return dateToSQLDateFunction(dateIn);
    }

    /**
     * dateToSQLTimestampString - return SQL timestamp string, in ParameterizedSQLString
     * 
     * @param dateIn _360DateIfc
     * @return String - SQL usable timestamp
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
            // This overload emits a quoted Timestamp.toString literal with fraction digits and no
            // TO_TIMESTAMP. The Date overload and both Function variants return a TO_TIMESTAMP
            // expression instead.
            value = new StringBuffer().append("'").append(sqlTimestamp).append("'").toString();
        }
        return value;
    }

    /**
     * dateToSQLTimestampString - return SQL timestamp string, in ParameterizedSQLString
     * 
     * @param dateIn Date
     * @return String - SQL usable timestamp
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
            // Only non-null dates reach timeMsecToSQLTimestampString. Null becomes the bare
            // keyword NULL.
            value = timeMsecToSQLTimestampString(dateIn.getTime());
        }
        return value;
    }

    /**
     * dateToSQLTimestampFunction
     * 
     * @param dateIn _360DateIfc
     * @return String - SQL usable timestamp
     */
    public String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        String value = null;
        if (dateIn == null)
        {
            value = "NULL";
        }
        else
        {
            value = timeMsecToSQLTimestampString(dateIn.dateValue().getTime());
        }
        return value;
    }

    /**
     * dateToSQLTimestampFunction
     * 
     * @param dateIn Date
     * @return String - SQL usable timestamp
     */
    public String dateToSQLTimestampFunction(Date dateIn)
    {
        String value = null;
        if (dateIn == null)
        {
            value = "NULL";
        }
        else
        {
            value = timeMsecToSQLTimestampString(dateIn.getTime());
        }
        return value;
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
     * @return String - Current SQL timestamp
     */
    public String getSQLCurrentTimestampFunction()
    {
        // SYSDATE is the database server clock, with no fractional seconds.
        return "SYSDATE";
    }

    /**
     * timeTo_360Time Convert time from Oracle database representation to _360Time object
     * 
     * @return _360TimeIfc
     */
    public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws SQLException
    {
        String time = JdbcUtilities.getSafeString(rs, index);
        _360TimeIfc returnTime = timeStringTo_360Time(time);
        return returnTime;
    }

    /**
     * Implementation that converts a timestamp string into a date instance. The string must comply
     * to the timestamp
     * <p>
     * JDBC format <code>yyyy-mm-dd hh:mm:ss.ffffffffff</code>
     * </p>
     * 
     * @param dateString <code>String</code> to parse
     * @return <code>Date</code> instance matching specified date string.
     */
    protected Date implTimestampStringToDate(String dateString)
    {
        Date date = null;

        // A null or empty string gives null. Malformed text makes Timestamp.valueOf throw
        // IllegalArgumentException.
        if ((dateString != null) && (dateString.length() > 0))
        {

            Timestamp timestamp = Timestamp.valueOf(dateString);
            // getTime() already includes the milliseconds
            date = new Date(timestamp.getTime());
        }

        return (date);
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
     * Parse a timestamp into a _360DateIfc object.
     * 
     * @param timestamp Timestamp
     */
    public _360DateIfc timestampTo_360Date(Timestamp timestamp)
    {
        // The null check comes first, so no _360DateIfc instance is created for a null timestamp.
        if (timestamp == null)
        {
            return (null);
        }

        Date d = timestampToDate(timestamp);
        _360DateIfc returnDate = (CommonGateway.getFactory().get_360DateInstance());
        returnDate.initialize(d);
        return returnDate;
    }

    /**
     * Return a Date instance for a specified timestamp.
     * 
     * @param timestamp Timestamp
     * @return Date timestamp
     */
    public Date timestampToDate(Timestamp timestamp)
    {
        Date date = null;
        if (timestamp != null)
        {
            // On a 1.3 JVM the milliseconds are added from the
            // nanoseconds; otherwise getTime() is used as is.
            String vmversion = System.getProperty("java.vm.version");
            if (vmversion.startsWith("1.3"))
            {
                return (new Date(timestamp.getTime() + (timestamp.getNanos() / 1000000)));
            }
            else
            {
                return (new Date(timestamp.getTime()));
            }
        }
        return date;
    }

    /**
     * This method returns a safe cast to the data type given.
     * 
     * @param value @return (String) the passed in value
     */
    public String safeSQLCast(String value)
    {
        return (value);
    }

    /**
     * This method returns a where clause to check the validity range of the current date based on
     * the starting and ending dates provided.
     * 
     * @param (String) the starting date
     * @param (String) the ending date
     * @return (String) return a where clause string
     */
    public String currentDateRangeCheckingString(String startDate, String endDate)
    {
        // TRUNC to 'DD' drops the time of day, so a range that ends on today still matches for the
        // whole day. Bounds are inserted verbatim and are inclusive.
        return new StringBuffer().append("TRUNC(SYSDATE, \'DD\') >= ").append(startDate).append(" AND ")
                .append("TRUNC(SYSDATE, \'DD\') <= ").append(endDate).toString();
    }

    /**
     * This method returns a where clause to check the validity range of the current timestamp
     * based on the starting and ending timestamps provided.
     * 
     * @param (String) the starting timestamp
     * @param (String) the ending timestamp
     * @return (String) return a where clause string
     */
    public String currentTimestampRangeCheckingString(String startTimestamp, String endTimestamp)
    {
        // SYSDATE keeps the time of day here, so timestamp bounds are compared to the second.
        return new StringBuffer().append("SYSDATE >= ").append(startTimestamp).append(" AND ")
                .append("SYSDATE <= ").append(endTimestamp).toString();
    }

    /**
     * This method returns a where clause to check the validity range of the current time based on
     * the starting and ending times provided.
     * 
     * @param (String) the starting time
     * @param (String) the ending time
     * @return (String) return a where clause string
     */
    public String currentTimeRangeCheckingString(String startTime, String endTime)
    {
        // HH24MISS turns the current time into a number such as 143005 for 14:30:05. Bounds must
        // use the same HHMMSS form, for example 0 to 235959, and both ends are inclusive.
        String currentTime = "TO_NUMBER(TO_CHAR(SYSDATE, \'HH24MISS\'))";
        return new StringBuffer().append(currentTime).append(" >= TO_NUMBER(").append(startTime)
                .append(") AND ").append(currentTime).append(" <= TO_NUMBER(").append(endTime).append(")").toString();
    }

    /**
     * this function adds the select part of limiting the number of records returned. Oracle limits
     * the rows in the where clause, so only a space is returned here.
     * 
     * @param rowCount
     * @return String
     */
    public String numberLimitingSelectPart(int rowCount)
    {
        // A single space keeps the surrounding SQL tokens apart. rowCount is ignored because the
        // limit is applied in the where clause.
        return " ";
    }

    /**
     * this function adds the where clause part of limiting the number of records returned, e.g.
     * SELECT a, b, c FROM table1 WHERE ROWNUM < 3 for the top 2 rows.
     * 
     * @param rowCount
     *            the number of rows to return
     * @return returns a where clause part along the following format "ROWNUM < number AND "
     */
    public String numberLimitingWhereClausePart(int rowCount)
    {
        // ROWNUM < rowCount + 1 is the same as ROWNUM <= rowCount: rowCount 2 gives "ROWNUM < 3
        // AND ". The trailing AND needs another condition after it. Integer.MAX_VALUE wraps to a
        // negative bound and matches no rows. ROWNUM is assigned before ORDER BY in the same query
        // block.
        return new StringBuffer().append("ROWNUM < ").append(rowCount + 1).append(" AND ").toString();
    }

    /**
     * this function adds the end part of limiting the number of records returned. Oracle limits
     * the rows in the where clause, so only a space is returned here.
     * 
     * @param rowCount
     *            the number of rows to return
     * @return a single space
     */
    public String numberLimitingEndPart(int rowCount)
    {
        // A single space is returned for the same reason, and rowCount is again ignored.
        return " ";
    }

    /**
     * Converts an empty string into a single space string; other strings are returned unchanged.
     * 
     * @param subType
     * @return String
     */
    public String emptyStringToSpaceString(String subType)
    {
        // Oracle treats '' as NULL, so an empty value is stored as a single space to stay
        // non-null. A null subType throws NullPointerException.
        return (subType.equals("") ? " " : subType);
    }

    /**
     * Converts a single space string into an empty string; other strings are returned unchanged.
     * 
     * @param subType
     * @return String
     */
    public String spaceStringToEmptyString(String subType)
    {
        // This reverses emptyStringToSpaceString on values read back. Only exactly one space is
        // changed, and null throws.
        return ((subType.equals(" ")) ? "" : subType);
    }

    /**
     * Return the string concatenation operator for the database engine.
     * 
     * @return String denoting the concatenation operator.
     */
    public String stringConcatenationOperator()
    {
        // Callers join operands with this token instead of a concatenation function.
        return ("||");
    }

    /**
     * 
     * This method wraps the given string in an UPPER() call.
     * 
     * 
     * 
     * @param str
     *            represent a string to a variable.
     * 
     * @return upperCaseString represent a string to a where clause.
     */
    public String convertToUpperCase(String str)
    {
        // str is inserted verbatim. It may be a column name or a parameter placeholder.
        return new StringBuffer().append("UPPER(").append(str).append(")").toString();
    }

    /**
     * backSlashChar - This method adds a backslash char into a StringBuffer.
     * 
     * @param pos the position where to place the character
     * @param str the StringBuffer into which to insert the character
     * @return the resulting modified StringBuffer
     */
    public StringBuffer backSlashChar(int pos, StringBuffer str)
    {
        // The same buffer is changed and returned. pos must be between 0 and the buffer length.
        str.insert(pos, '\\');
        return str;
    }

    /**
     * Creates a string that can be safely handed into the database. The value is wrapped in a
     * rawtohex() call; a value that is not already quoted is made safe first. {@inheritDoc}
     */
    public String makeSafeBlobString(String originalValue)
    {
        String result = null;
        if (originalValue != null)
        {
            // A lone "'" counts as both starting and ending with a quote, so it is wrapped as is.
            // A null value returns null.
            if (originalValue.startsWith("'") && originalValue.endsWith("'"))
            {
                result = new StringBuffer().append("rawtohex(").append(originalValue).append(")").toString();
            }
            else
            {
                result = new StringBuffer().append("rawtohex(").append(JdbcUtilities.makeSafeString(originalValue))
                        .append(")").toString();
            }
        }
        return (result);
    }

    /**
     * Parse a dateString into a Date object.
     * 
     * @param dateString the dateString is first parsed with {@link Timestamp#valueOf(String)}. If
     *            that fails, its digit groups are re-delimited into the form yyyy-MM-dd
     *            hh:mm:ss.ffffffffff and parsed the same way.
     */
    public synchronized Date timestampStringToDate(String dateString)
    {
        try
        {
            // Timestamp.valueOf reads the fraction as a fraction of a second. A null string gives
            // null, and other text throws IllegalArgumentException and drops to the re-delimiting
            // path below.
            Date date = implTimestampStringToDate(dateString);
            if (date != null)
            {
                return (date);
            }
        }
        catch (IllegalArgumentException ignore)
        {
            // assume just a valid date format string has been passed in
            // continue below...
        }

        String lDateString = dateString;

        if (lDateString != null && lDateString.trim().length() > 0)
        {
            lDateString = lDateString.trim();

            char[] arChars = lDateString.toCharArray();
            // SB_WORK is one buffer per instance, and this method is synchronized on the instance
            // while it uses it. It must be cleared before reuse, because earlier contents would
            // otherwise be prefixed.
            StringBuffer sbFiltered = SB_WORK;
            sbFiltered.setLength(0);

            int ndx = 0;
            // Each call takes the next run of digits, skipping whitespace inside the run, and
            // replaces the following non-digit character with the given delimiter. The characters
            // are therefore mapped by position: the first two separators become '-', then ' ',
            // ':', ':' and '.'. Once the text is used up, later calls append nothing, and
            // Timestamp.valueOf then rejects a string that lacks the time part.
            ndx = ensureDelimitChar(sbFiltered, arChars, '-', ndx);
            ndx = ensureDelimitChar(sbFiltered, arChars, '-', ndx);
            ndx = ensureDelimitChar(sbFiltered, arChars, ' ', ndx);
            ndx = ensureDelimitChar(sbFiltered, arChars, ':', ndx);
            ndx = ensureDelimitChar(sbFiltered, arChars, ':', ndx);
            ndx = ensureDelimitChar(sbFiltered, arChars, '.', ndx);

            // Collect the trailing fraction digits without a delimiter
            ndx = ensureDelimitChar(sbFiltered, arChars, (char)0x0, ndx);

            lDateString = sbFiltered.toString();
        }

        return (implTimestampStringToDate(lDateString));
    }

    /**
     * Copies digits from arText into sbFiltered, starting at cursorNdx and skipping whitespace, up
     * to the next other character, which is replaced by delimitChar (none when it is 0).
     * 
     * @param sbFiltered
     * @param arText
     * @param delimitChar
     * @param cursorNdx
     * @return the index after the consumed characters
     */
    protected int ensureDelimitChar(StringBuffer sbFiltered, char[] arText, char delimitChar, int cursorNdx)
    {
        int retCursorNdx = cursorNdx;
        while (retCursorNdx < arText.length)
        {
            char nextChar = arText[retCursorNdx];
            if (Character.isDigit(nextChar))
            {
                sbFiltered.append(nextChar);
            }
            else if (Character.isWhitespace(nextChar) == false)
            {
                break;
            }

            ++retCursorNdx;
        }

        // The terminating non-digit is consumed whether or not a delimiter is appended. At the end
        // of the text nothing is appended and the returned index equals the length, so further
        // calls do nothing.
        if (retCursorNdx < arText.length)
        {
            if (delimitChar != 0x0)
            {
                sbFiltered.append(delimitChar);
            }
            ++retCursorNdx;
        }

        return (retCursorNdx);
    }

    /**
     * Returns a TO_TIMESTAMP expression for the given time in milliseconds.
     */
    public String timeMsecToSQLTimestampString(long time)
    {
        Timestamp sqlTimestamp = new Timestamp(time);
        // Timestamp.toString prints up to nine fraction digits, trimmed to at least one, as in
        // ss.0. The FF mask accepts that variable length. The text is in the JVM default time
        // zone.
        return new StringBuffer().append("TO_TIMESTAMP('").append(sqlTimestamp)
                .append("', 'YYYY-MM-DD HH24:MI:SS.FF')").toString();
    }

}
