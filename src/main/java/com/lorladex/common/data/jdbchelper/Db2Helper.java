package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//--------------------------------------------------------------------------
/**
    This class provides DB2-specific SQL functions.
 */
// ---------------------------------------------------------------------
public class Db2Helper extends BaseJdbcHelper implements JdbcHelper
{
	/**
	 * This is the DB2 timestamp pattern, with hyphens between the date parts and periods between
	 * the time parts. The timestamp methods append three zeros, giving 26 characters inside the
	 * quotes.
	 */
	public static final String YYYYMMDD_DATE_TIME_FORMAT_STRING = "yyyy-MM-dd-HH.mm.ss.SSS";

	/**
	 * Formats the given _360Time object into a DB2 format.
	 * 
	 * @param eTime
	 *            The _360Time object to convert.
	 * @return a string representation to insert as a _360Time in a SQL
	 *         statement.
	 */
	public String _360TimetoSQLTimeString(_360TimeIfc eTime)
	{
		// eTime must not be null. Its formatted text is quoted as it is, with no escaping of
		// embedded quotes.
		return new StringBuffer().append("'").append(eTime.toFormattedString(SQL_TIME_FORMAT))
		        .append("'").toString();
	}

	/**
	 * This method takes a java.util.Date and get a String representation to
	 * insert as a date in SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement. */
	public String dateToDateFormatString(Date dateIn)
	{
		// A null date falls back to the current date rather than producing SQL NULL.
		if (dateIn == null)
		{
			dateIn = new Date();
		}
		// A new SimpleDateFormat is built on each call because SimpleDateFormat instances are not
		// safe to share between threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String dateSQL = format.format(dateIn);
		return new StringBuffer().append("'").append(dateSQL).append("'").toString();
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateString(Date dateIn)
	{
		if (dateIn == null)
		{
			dateIn = new Date();
		}

		// The output is the same quoted yyyy-MM-dd literal that dateToDateFormatString produces.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String dateSQL = format.format(dateIn);

		return new StringBuffer().append("'").append(dateSQL).append("'").toString();
	}

	/**
	 * Returns the SQL string for a date that can be used in an SQL statement.
	 * This is the same output format as dateToSQLDateFunction() since the two
	 * functionalities are exactly identical.
	 * 
	 * @param dateUse
	 *            The _360DateIfc object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateString(_360DateIfc dateUse)
	{
		Date dateIn = null;

		// A null _360DateIfc also means the current date.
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
		return new StringBuffer().append("'").append(dateSQL).append("'").toString();
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement. Note
	 * that dateToSQLDateString() happens to act the exact same way for DB2, so
	 * <b>they should be considered functionally equivalent.</b>
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLDateFunction(Date dateIn)
	{
		// For DB2 the function form and the plain literal are the same text.
		return dateToSQLDateString(dateIn);
	}

	/**
	 * Returns the SQL string for a date that can be used in an SQL statement.
	 * The output string is in the DB2 Date format 'yyyy-mm-dd'.
	 * 
	 * @param dateUse
	 *            The _360DateIfc object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateFunction(_360DateIfc dateUse)
	{
		return dateToSQLDateString(dateUse);
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLTimestampString(_360DateIfc dateIn)
	{
		String value = null;

		if (dateIn == null)
		{
			// A null date becomes the unquoted keyword NULL, so it can be spliced directly into
			// VALUES or SET. The date methods above substitute the current date instead.
			value = "NULL";
		}
		else
		{
			SimpleDateFormat formatter = new SimpleDateFormat(
			        YYYYMMDD_DATE_TIME_FORMAT_STRING);
			// Three extra zeros pad the milliseconds out to the six fractional
			// digits of a DB2 timestamp.
			value = new StringBuffer().append("'")
			        .append(formatter.format(dateIn.dateValue())).append("000'")
			        .toString();
		}

		return value;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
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
			SimpleDateFormat formatter = new SimpleDateFormat(
			        YYYYMMDD_DATE_TIME_FORMAT_STRING);
			// Three extra zeros pad the milliseconds out to the six fractional
			// digits of a DB2 timestamp.
			value = new StringBuffer().append("'").append(formatter.format(dateIn))
			        .append("000'").toString();
		}

		return value;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(_360DateIfc dateIn)
	{
		return dateToSQLTimestampString(dateIn);
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(Date dateIn)
	{
		return dateToSQLTimestampString(dateIn);
	}

	/**
	 * Returns the SQL statement for the current timestamp.
	 * 
	 * @return String The SQL expression to return the current timestamp.
	 */
	public String getSQLCurrentTimestampFunction()
	{
		// DB2 spells this special register with a space, unlike the SQL92 form CURRENT_TIMESTAMP.
		return "CURRENT TIMESTAMP";
	}

	/**
	 * Gets the _360Time portion from a standard JDBC ResultSet. It assumes
	 * that the _360Time column stored by the database is in a format
	 * acceptable by that database for use in a default SQL Statement.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @return _360Time The _360Time created from the _360Time column in the
	 *         active result set.
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws SQLException
	{
		String time = JdbcUtilities.getSafeString(rs, index);
		_360TimeIfc tTime = timeStringTo_360Time(time);
		return tTime;
	}

	/**
	 * This method builds a _360DateIfc from a string of the format
	 * 'yyyy-MM-dd', falling back to 'yyyyMMdd'.
	 * 
	 * @param rs
	 *            The rs used to retrieve information from.
	 * @param index
	 *            The index of the field within the result set
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 * @exception DataException
	 *                Thrown if the string matches neither format.
	 */
	public _360DateIfc get_360DateFromString(ResultSet rs, int index)
	        throws SQLException, DataException
	{
		_360DateIfc dt = null;

		// A null or empty column returns null without an exception.
		String dateString = JdbcUtilities.getSafeString(rs, index);

		// Parse the date as a yyyy-MM-dd length of 10 characters
		if (dateString != null && dateString.length() > 0)
		{

			// Start with the DB2Format AND INTERNATIONAL LOCALE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale(
			        "en", "US"));

			try
			{
				// parse runs before initialize, so a failed parse leaves this factory instance
				// unused and the fallback takes a new one. SimpleDateFormat is lenient by default
				// and accepts a leading match, so a month of 13 rolls into January of the next
				// year.
				dt = CommonGateway.getFactory().get_360DateInstance();
				dt.initialize(formatter.parse(dateString));
				dt.setType(_360DateIfc.TYPE_DATE_ONLY);
			}
			catch (Exception e)
			{

				// We failed so try yyyyMMdd
				formatter = new SimpleDateFormat("yyyyMMdd");

				try
				{
					// The fallback format is the eight-digit form with no separators.
					dt = CommonGateway.getFactory().get_360DateInstance();
					dt.initialize(formatter.parse(dateString));
					dt.setType(_360DateIfc.TYPE_DATE_ONLY);
				}
				catch (Exception e2)
				{
					String msg = "Invalid date string";
					// The cause attached is the failure of the second format.
					throw new DataException(DataException.DATA_FORMAT, msg, e2);
				}
			}
		}

		return dt;
	}

	/**
	 * Returns a WHERE clause condition that is true when the current date
	 * lies between the given start and end dates.
	 * 
	 * @param startDate
	 *            String representation of the start date
	 * @param endDate
	 *            String representation of the end date
	 * @return DB2 date range check SQL statement.
	 */
	public String currentDateRangeCheckingString(String startDate, String endDate)
	{
		// startDate and endDate are spliced in verbatim as column names or expressions, with no
		// quoting. BETWEEN includes both ends.

		// This method should only be used to assist on Date field comparisons
		return new StringBuffer().append("(CURRENT DATE BETWEEN ")
		        .append(startDate).append(" AND ").append(endDate).append(")")
		        .toString();
	}

	/**
	 * Returns a condition that is true when the current timestamp lies
	 * between the given start and end timestamps, inclusive.
	 * 
	 * @param startTimestamp
	 * @param endTimestamp
	 * 
	 * @see #currentDateRangeCheckingString(String, String)
	 */
	public String currentTimestampRangeCheckingString(String startTimestamp, String endTimestamp)
	{
		// Both bounds are inclusive. Unlike the date and time variants, the result has no outer
		// parentheses, so a caller joining it with OR has to wrap it.
		return new StringBuffer().append("CURRENT TIMESTAMP >= ")
		        .append(startTimestamp).append(" AND ").append("CURRENT TIMESTAMP <= ")
		        .append(endTimestamp).toString();
	}

	/**
	 * Return a string for doing current time range checking in DB2.
	 * <b>Assumes the time is stored as 24 hour HHMMSS without colons</b>
	 */
	public String currentTimeRangeCheckingString(String startTime, String endTime)
	{
		// Each HHMMSS column is rebuilt as HH:MM:SS text and cast with TIME(). For example, 093015
		// becomes time('09:30:15'). The column must hold at least six characters in that order.
		StringBuffer timeStart = new StringBuffer("time(substr(").append(startTime)
		        .append(", 1, 2) || ':' || substr(").append(startTime)
		        .append(", 3, 2) || ':' || substr(").append(startTime)
		        .append(", 5, 2))");
		StringBuffer timeEnd = new StringBuffer("time(substr(").append(endTime)
		        .append(", 1, 2) || ':' || substr(").append(endTime)
		        .append(", 3, 2) || ':' || substr(").append(endTime)
		        .append(", 5, 2))");
		StringBuffer timeCheckSQL = new StringBuffer();

		String currentTime = "CURRENT TIME";

		// BETWEEN includes both ends and does not wrap past midnight, so a 220000 to 060000 window
		// never matches.
		timeCheckSQL.append("(").append(currentTime).append(" BETWEEN ")
		        .append(timeStart).append(" AND ").append(timeEnd).append(")");

		return timeCheckSQL.toString();
	}

	/**
	 * Takes a string from a timestamp field converts it to a date object.
	 * Reasonable effort is expended to allow to fail gracefully. If date is
	 * null or 0 length then null is returned. If the date is shorter than 11
	 * chars, it is assumed to be just a date and delimiter is set to "-" and
	 * milliseconds are set to 0.
	 * 
	 * @param dateString
	 *            The String representation of the date as it would be stored
	 *            in a timestamp field.
	 * @return The date parsed from dateString.
	 */
	public Date timestampStringToDate(String dateString)
	{
		Date date = null;
		if (dateString != null && dateString.length() > 0)
		{
			// Strings of ten characters or fewer are taken as a date only. A MM/dd/yyyy date
			// becomes yyyy-MM-dd, and a midnight time is appended because Timestamp.valueOf
			// needs both date and time. A string of exactly eleven characters reaches valueOf
			// unchanged.
			if (dateString.length() < 11)
			{
				dateString = replaceDateCharacters(dateString);
				dateString = new StringBuffer().append(dateString)
				        .append(" 00:00:00.00").toString();
			}
			else if (dateString.length() > 11)
			{
				// Longer strings have their DB2 delimiters normalised, so the form
				// yyyy-MM-dd-HH.mm.ss.ffffff becomes yyyy-MM-dd HH:mm:ss.ffffff.
				dateString = replaceCharacters(dateString);
			}
			// Timestamp.valueOf throws IllegalArgumentException on anything not in the form
			// yyyy-[m]m-[d]d hh:mm:ss[.f...]. It is not caught here and reaches the caller.
			Timestamp timestamp = Timestamp.valueOf(dateString);
			// getTime() already includes the milliseconds
			date = new Date(timestamp.getTime());
		}
		return date;
	}

	/**
	 * This method converts DB2 timestamp delimiters into the
	 * yyyy-MM-dd HH:mm:ss.fffffffff form.
	 * 
	 * @param dateString
	 *            (String value of date to convert)
	 * @return the converted string
	 */
	private String replaceCharacters(String dateString)
	{
		// StringBuffer changes needed
		StringBuffer sb = new StringBuffer(dateString);
		// If there is an hyphen (-) where a space is needed
		if (dateString.indexOf("-", 10) == 10)
		{
			// Index 10 is the date/time separator in the DB2 form. indexOf(s, n) == n tests the
			// character at n without bounds trouble, because it returns -1 rather than throwing
			// when the string is shorter.
			sb.replace(10, 11, " ");
		}
		// If there is a period (.) where a colon is needed
		if (dateString.indexOf(".", 13) == 13)
		{
			// Indexes 13 and 16 are the hour-minute and minute-second separators.
			sb.replace(13, 14, ":");
		}
		// If there is a period (.) where a colon is needed
		if (dateString.indexOf(".", 16) == 16)
		{
			sb.replace(16, 17, ":");
		}
		// If there is a colon (:) where a period is needed
		if (dateString.indexOf(":", 19) == 19)
		{
			// A colon at index 19 becomes a period. Every test reads the original dateString, and
			// each replacement keeps the same length, so the indexes stay aligned across steps.
			sb.replace(19, 20, ".");
		}
		dateString = sb.toString();

		return dateString;
	}

	/**
	 * This method turns a date string with slashes at positions 2 and 5
	 * (MM/dd/yyyy) into the form yyyy-MM-dd.
	 * 
	 * @param dateString
	 *            (String value of date to convert)
	 * @return the converted string
	 */
	private String replaceDateCharacters(String dateString)
	{
		// StringBuffer changes needed
		StringBuffer sb = new StringBuffer(dateString);
		// If there is a slash (/) where a hyphen is needed
		if (dateString.indexOf("/", 2) == 2)
		{
			// The slash-to-hyphen swap is one character for one, so index 5 is still valid after
			// index 2 has been replaced.
			sb.replace(2, 3, "-");
		}
		// If there is a slash (/) where a hyphen is needed
		if (dateString.indexOf("/", 5) == 5)
		{
			// The year moves to the front, as Timestamp.valueOf needs
			sb = new StringBuffer(dateString.substring(6)).append('-').append(sb.substring(0, 5));
		}
		dateString = sb.toString();

		return dateString;
	}

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 */
	public Date timestampToDate(Timestamp timestamp)
	{
		if (timestamp == null)
		{
			return null;
		}
		// getTime() already includes milliseconds, while nanoseconds below a millisecond are
		// dropped.
		return new Date(timestamp.getTime());
	}

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 */
	public _360DateIfc timestampTo_360Date(Timestamp timestamp)
	{
		_360DateIfc returnDate = null;

		if (timestamp != null)
		{
			Date d = timestampToDate(timestamp);
			returnDate = CommonGateway.getFactory().get_360DateInstance();
			returnDate.initialize(d);
		}
		else
		{
			returnDate = null;
		}

		return returnDate;
	}

	/**
	 * Takes a string from a timestamp field converts it to a
	 * _360DateIfc object.
	 * Reasonable effort is expended to allow to fail gracefully. If the date is
	 * shorter than 11 chars, it is assumed to be just a date and delimiter is
	 * set to "-" and milliseconds are set to 0.
	 * 
	 * @param dateString
	 *            The String representation of the date as it would be stored
	 *            in a timestamp field.
	 * @return The date parsed from dateString.
	 */
	public _360DateIfc timestampStringTo_360Date(String dateString)
	{
		Date date = timestampStringToDate(dateString);

		// Unlike timestampTo_360Date, an instance is created and initialized even when the parsed
		// date is null.
		_360DateIfc returnDate = CommonGateway.getFactory().get_360DateInstance();
		returnDate.initialize(date);

		return returnDate;
	}

	/**
	 * This method formats the argument literal for use as an SQL expression
	 * argument. This function exists to perform any needed manipulations to
	 * format the argument as an expression.
	 * <p>
	 * <p>
	 * Note that DB2 requires no "safe" casting, and therefore simply returns
	 * the string.
	 * 
	 * @param value
	 *            The data to be cast.
	 * @return the data enclosed in a cast if the RDBMS allows for explicit
	 *         casting, else return the argument unchanged.
	 */
	public String safeSQLCast(String value)
	{
		// The argument is returned unchanged, including null.
		return value;
	}

	/**
	 * This is the select part of the number limiting section. Because DB2
	 * doesn't use this section, an empty space is returned. A string of length
	 * 0 would also work.
	 * 
	 * E.g. For Sybase, the method should produce a statement like: "SELECT
	 * TOP <count>" For DB2, it should do nothing. For Oracle, it should do
	 * nothing
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingSelectPart(int count)
	{
		return " ";
	}

	/**
	 * This is the where clause part of the number limiting section. Because
	 * DB2 doesn't use this section, an empty string is returned.
	 * 
	 * E.g. For Sybase, the method should produce a statement like: "SELECT
	 * TOP <count>" For DB2, it should do nothing. For Oracle, it should do
	 * nothing
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingWhereClausePart(int count)
	{
		return "";
	}

	/**
	 * This is the end part of the number limiting section. The DB2 syntax is
	 * FETCH FIRST <count> ROWS ONLY
	 * 
	 * 
	 * E.g. For Sybase, it should do nothing For DB2, it should produce a
	 * statement like: "FETCH FIRST X ROWS" For Oracle, it should do nothing.
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingEndPart(int count)
	{
		// The leading space lets this be appended directly after the last clause. A count of 100
		// gives " FETCH FIRST 100 ROWS ONLY".
		return new StringBuffer().append(" FETCH FIRST ").append(count)
		        .append(" ROWS ONLY").toString();
	}

	/**
	 * This method does whatever the driver requires to handle empty strings.
	 * An empty string is translated to a single space; any other string is
	 * returned unchanged.
	 * 
	 * @param subType
	 *            The string to check.
	 * @return a single space if the string is empty, else the argument
	 *         unchanged.
	 */
	public String emptyStringToSpaceString(String subType)
	{
		String spaceString = " ";
		// A null subType throws NullPointerException. Only the exact empty string maps to a space,
		// so a blank such as "  " is kept.
		if (!subType.equals(""))
		{
			spaceString = subType;
		}

		return spaceString;
	}

	/**
	 * This method strips spaces from a string if needed for whatever the
	 * driver requires.
	 * 
	 * For Oracle, if the string equals a space, then it is changed into an
	 * empty string. For DB2, the string is returned untouched.
	 * 
	 * @param subType
	 *            The data
	 * @return
	 */
	public String spaceStringToEmptyString(String subType)
	{
		// The argument is returned as it is, so a single space stays a space for DB2.
		return subType;
	}

	/**
	 * This method returns the SQL command to convert a string to upper case.
	 * For example, the SQL92 standard is UPPER(). DB2 requires UCASE().
	 * 
	 * @param str
	 *            The data to be converted to uppercase.
	 * @return The string to use to do the operation, or the original string if
	 *         not supported.
	 */
	public String convertToUpperCase(String str)
	{
		// str is inserted verbatim, so NAME becomes UCASE(NAME).
		return new StringBuffer().append("UCASE(").append(str).append(")")
		        .toString();
	}

	/**
	 * Inserts a backslash into the buffer at the given position.
	 * 
	 * @param pos
	 *            The position to insert the backslash at.
	 * @param sb
	 *            The buffer to work with.
	 * @return The buffer with the backslash.
	 */
	public StringBuffer backSlashChar(int pos, StringBuffer sb)
	{
		// Inserting at pos shifts the character already at pos one place right.
		// makeSafeBlobString relies on that shift and on getting this same buffer back.
		sb.insert(pos, '\\');
		return sb;
	}

	/**
	 * <P>
	 * This method builds a Date from a date string column of the result set.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 *                </P>
	 */
	public Date getDateFromString(ResultSet rs, int index) throws SQLException
	{
		/*
		 * example values 2000-03-24 2000-01-01 2001-01-01
		 */
		Date dt = null;

		String dateString = JdbcUtilities.getSafeString(rs, index);

		// Start with the DB2Format
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The second parse attempt starts at index 0.
		ParsePosition zeroPosition = new ParsePosition(0);

		try
		{
			// parse(String) throws ParseException when the text does not match, which moves on
			// to the second format. It accepts a leading match and ignores any trailing characters.
			dt = formatter.parse(dateString);
		}
		catch (Exception e)
		{
			// We failed with DB2Format, so we tried with another common format.
			formatter = new SimpleDateFormat("yyyyMMdd");

			try
			{
				dt = formatter.parse(dateString, zeroPosition);
			}
			catch (Exception e2)
			{
				// We failed with another common format.
			}
		}

		return dt;
	}

	/**
	 * Creates a string that is safe to store as a blob, if necessary.
	 * 
	 * @param value
	 *            The string to create the "safe" string based on.
	 * 
	 * @return The "safe" string.
	 */
	public String makeSafeBlobString(String value)
	{
		String result = null;
		// If the data is not null...
		if (value != null)
		{
			StringBuffer buf = new StringBuffer(value);
			// Only quotes and backslashes are escaped in order to protect the blob.
			int pos = 0;
			// The escaping here matches BaseJdbcHelper: a\b becomes a\\b and it's becomes it''s.
			for (int i = 0; i < buf.length(); i++)
			{
				switch (buf.charAt(i))
				{
					case '\\':
						pos = i++;
						buf = backSlashChar(pos, buf);
						break;
					case '\'':
						buf.insert(i++, '\'');
						break;
				}
			}
			// If the original string is already enclosed in single quotes...
			if (value.startsWith("'") && value.endsWith("'"))
			{
				// Then do not enclose the value in single quotes again when
				// generating the return value.
				result = new StringBuffer().append("Blob(").append(value)
				        .append(")").toString();
			}
			// Otherwise (the original string is not already surrounded by
			// single quotes) ...
			else
			{
				// Then enclose the value in single quotes when generating the
				// return value.
				result = new StringBuffer().append("Blob('").append(buf.toString())
				        .append("')").toString();
			}
		}
		return result;
	}

	/**
	 * This method builds the string from the first column of the result set
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @exception DataException
	 *                Thrown if an error occurs while reading the data.
	 */
	public String returnBlobStringFromResultSet(ResultSet rs) throws DataException
	{
		String returnValue = null;
		try
		{
			// do a next because we should be inside of a valid resultset now.
			if (rs.next())
			{
				// Only column 1 of the first row is read, and no row gives null. A SQL NULL yields
				// a null stream, which fails on read and is wrapped below.
				InputStream is = rs.getBinaryStream(1);
				StringBuffer sb = getStringBufferFromStream(is);
				returnValue = sb.toString();
			}
		}
		catch (Exception ex)
		{
			throw new DataException(DataException.UNKNOWN,
			        "DB2Helper's returnBlobStringFromResultSet", ex);
		}
		return returnValue;
	}

	protected StringBuffer getStringBufferFromStream(InputStream is) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		// read() returns -1 only at end of stream. Each byte from 0 to 255 becomes one char, the
		// same mapping as ISO-8859-1, so multi-byte encoded text is not decoded into single
		// characters.
		for (int ch = is.read(); ch != -1; ch = is.read())
		{
			sb.append((char) ch);
		}
		return sb;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS by reading the column as a
	 * double.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, int index) throws SQLException
	{
		int scale = 2;
		// getDouble returns 0 for SQL NULL, so these overloads return 0.00 and never null, unlike
		// BaseJdbcHelper. The double is taken exactly, so 19.99 holds about 19.989999999999998,
		// which scale 2 rounds back to 19.99.
		BigDecimal num = new BigDecimal(rs.getDouble(index));
		BigDecimal returnNum = null;

		if (num != null)
		{
			returnNum = num.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}

		return returnNum;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS by reading the column as a
	 * double.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param fieldName
	 *            The name of the field within the result set
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, String fieldName) throws SQLException
	{
		int scale = 2;
		// This reads by column label, with the same double conversion and two-place HALF_UP
		// rounding as the index overload.
		BigDecimal num = new BigDecimal(rs.getDouble(fieldName));
		BigDecimal returnNum = null;

		if (num != null)
		{
			returnNum = num.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}

		return returnNum;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS by reading the column as a
	 * double.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @param scale
	 *            The number of decimal places to the right of the decimal to
	 *            set
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, int index, int scale) throws SQLException
	{
		// A double carries about sixteen significant digits, so a caller scale past them exposes
		// binary noise. For example, 19.99 at scale 16 gives 19.9899999999999984.
		BigDecimal num = new BigDecimal(rs.getDouble(index));
		BigDecimal returnNum = null;

		if (num != null)
		{
			returnNum = num.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}

		return returnNum;
	}

	/**
	 * This method reads a double from a JDBC RS and converts it into a
	 * BigDecimal.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimalFromDouble(ResultSet rs, int index) throws SQLException
	{
		double d = rs.getDouble(index);
		BigDecimal c = new BigDecimal(d);
		return c;
	}

	/**
	 * For different JDBC drivers, concatenation is done with different
	 * operators. Some examples are "||" and "+".
	 * 
	 * @return String operator for concatenation
	 */
	public String stringConcatenationOperator()
	{
		// This is the DB2 concatenation operator, the same one written into
		// currentTimeRangeCheckingString.
		return "||";
	}

}
