package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360Time;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

//--------------------------------------------------------------------------
/**
    This abstract class provides the basic facilities to help generate
    dialect-specific SQL statement pieces by the concrete JdbcHelpers.
 */
// ---------------------------------------------------------------------
public abstract class BaseJdbcHelper implements JdbcHelper
{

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
		// Db2Helper overrides every method here that returns null. Code that reaches this base
		// version gets null instead of a SQL fragment.
		return null;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateUse
	 *            The _360 Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateString(_360DateIfc dateUse)
	{
		return null;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLDateFunction(Date dateIn)
	{
		return null;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement
	 * 
	 * @param dateUse
	 *            The _360 Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLDateFunction(_360DateIfc dateUse)
	{
		return null;
	}

	/**
	 * This method takes a java.util.Date and get a String representation to
	 * insert as a date in SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToDateFormatString(Date dateIn)
	{
		return null;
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
		return null;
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
		return null;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(_360DateIfc dateIn)
	{
		return null;
	}

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(Date dateIn)
	{
		return null;
	}

	/**
	 * This method returns a string representing a time in a format acceptable
	 * to SQL for use as a date function in the SQL statement
	 * 
	 * @param eTime
	 *            The _360TimeIfc object to convert.
	 * @return a string representation to insert as a time function in a SQL
	 *         statement.
	 */
	public String _360TimetoSQLTimeString(_360TimeIfc eTime)
	{
		return null;
	}

	/**
	 * <P>
	 * This method builds a _360DateIfc from a date string column of the
	 * result set.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 *                </P>
	 */
	public _360DateIfc get_360DateFromString(ResultSet rs, int index)
	        throws SQLException, DataException
	{
		// This returns null without touching the result set, so the DataException declared here is
		// never raised by this version.
		return null;
	}

	/**
	 * Returns the SQL statement for the current timestamp. For example, the
	 * SQL92 standard for current timestamp is "CURRENT_TIMESTAMP"
	 * 
	 * @return String The SQL expression to return the current timestamp.
	 */
	public String getSQLCurrentTimestampFunction()
	{
		return null;
	}

	/**
	 * This method gets the EYSTime portion from a standard JDBC ResultSet. It
	 * assumes that the _360Time column stored by the database is in a format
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
		return null;
	}

	/**
	 * The format of the time literal that the helpers' _360TimetoSQLTimeString writes: the time
	 * of day alone, on the 24-hour clock, with milliseconds.
	 */
	protected static final String SQL_TIME_FORMAT = "HH:mm:ss.SSS";

	/**
	 * Builds a _360Time from the text of a time column, HH:mm:ss with or without a fraction of a
	 * second. The fraction is decimal, so .25 is 250 ms, and digits past the third are dropped.
	 * As with _360Time.get_360Time, empty text gives midnight and text that is not a time gives
	 * null.
	 */
	protected _360TimeIfc timeStringTo_360Time(String time)
	{
		_360Time rTime = _360Time.get_360TimeNoMs(time);
		int dot = time.indexOf('.');
		if (rTime != null && dot >= 0)
		{
			rTime.setMillisecond(Integer.parseInt((time.substring(dot + 1) + "000").substring(0, 3)));
		}
		return rTime;
	}

	/**
	 * Returns a string for doing current date range checking.
	 * 
	 * @param startDate
	 *            A field name that refers to start date.
	 * @param endDate
	 *            A field name that refers to end date.
	 */
	public String currentDateRangeCheckingString(String startDate, String endDate)
	{
		return null;
	}

	/**
	 * Returns a string for doing current time range checking. Assumes that the
	 * time stored by the target system will be a character string in the format
	 * 'HHMMSS' (24-hour format without any ':' separators).
	 * 
	 * @param startTime
	 *            A field name that refers to start time.
	 * @param endTime
	 *            A field name that refers to end time.
	 */
	public String currentTimeRangeCheckingString(String startTime, String endTime)
	{
		return null;
	}

	/**
	 * Returns a string for doing current timestamp range checking.
	 * 
	 * @param startTimestamp
	 *            A field name that refers to start time.
	 * @param endTimestamp
	 *            A field name that refers to end time.
	 */
	public String currentTimestampRangeCheckingString(String startTimestamp,
	        String endTimestamp)
	{
		return null;
	}

	/**
	 * Takes a string from a timestamp field converts it to a date object.
	 * Reasonable effort is expended to allow it to fail gracefully. If date is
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
		return null;
	}

	/**
	 * Takes a string from a timestamp field converts it to a
	 * _360DateIfc object.
	 * Reasonable effort is expended to allow it to fail gracefully. If date is
	 * null or 0 length then null is returned. If the date is shorter than 11
	 * chars, it is assumed to be just a date and delimiter is set to "-" and
	 * milliseconds are set to 0.
	 * 
	 * @param dateString
	 *            The String representation of the date as it would be stored
	 *            in a timestamp field.
	 * @return The date parsed from dateString.
	 */
	public _360DateIfc timestampStringTo_360Date(String dateString)
	{
		return null;
	}

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 */
	public _360DateIfc timestampTo_360Date(Timestamp timestamp)
	{
		return null;
	}

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 */
	public Date timestampToDate(Timestamp timestamp)
	{
		return null;
	}

	/**
	 * This method formats the argument literal for use as an SQL expression
	 * argument. This function exists to perform any needed manipulations to
	 * format the argument as an expression.
	 * 
	 * @param value
	 *            The data to be cast.
	 * @return the data enclosed in a cast if the RDBMS allows for explicit
	 *         casting, else return the argument unchanged.
	 */
	public String safeSQLCast(String value)
	{
		return null;
	}

	/**
	 * Some databases require custom SQL for limiting the number of rows
	 * returned in a query. This method should add the limit statement to the
	 * base select statement. E.g. For Sybase, the method should produce a
	 * statement like: "SELECT TOP <count>" For DB2, it should do nothing. For
	 * Oracle, it should do nothing If there is no code to add, just return an
	 * empty string, and the JDBC class will continue with the other operations
	 * to add in the Where Clause and number limiting end statements, if
	 * required.
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingSelectPart(int count)
	{
		// This returns null, not an empty string. If a null String is passed to
		// StringBuffer.append, it is written as the four characters null.
		return null;
	}

	/**
	 * Some databases require custom SQL for limiting the number of rows
	 * returned in a query. This method should add the limit statement to the
	 * where clause of statement. E.g. For Sybase, the method should produce a
	 * statement like: "SELECT TOP <count>" For DB2, it should do nothing. For
	 * Oracle, it should do nothing If there is no code to add, just return an
	 * empty string, and the JDBC class will continue with the other operations
	 * to add in the Where Clause and number limiting end statements, if
	 * required.
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingWhereClausePart(int count)
	{
		return null;
	}

	/**
	 * Some databases require custom SQL for limiting the number of the rows
	 * returned in a query. This method should add the after-the-STATEMENT
	 * part. Specifically, it is used by DB2, for example. E.g. For Sybase, it
	 * should do nothing For DB2, it should produce a statement like: "FETCH
	 * FIRST X ROWS" For Oracle, it should do nothing. If there is no code to
	 * add, just return an empty string, and the JDBC class will continue with
	 * the other operations to add in the Where Clause and number limiting
	 * start statements, if required.
	 * 
	 * @param count
	 *            The number of rows to limit the query to.
	 * @return A string to be inserted in custom SQL for limiting the number of
	 *         rows in a query.
	 */
	public String numberLimitingEndPart(int count)
	{
		return null;
	}

	/**
	 * This method does whatever the driver requires to handle empty strings.
	 * In the case of Oracle, this method translates empty strings to a single
	 * space.
	 * 
	 * @param subType
	 *            The data to be converted to a space if the string is empty.
	 * @return the data enclosed in a spaces if the data is an empty string for
	 *         Oracle, or the string unchanged for DB2
	 */
	public String emptyStringToSpaceString(String subType)
	{
		return null;
	}

	/**
	 * This method strips spaces from a string if needed for whatever the
	 * driver requires.
	 * 
	 * For Oracle, if the string equals a space, then it is changed into an
	 * empty string. For DB2 and MSSQL, the string is returned untouched.
	 * 
	 * @param subType
	 *            The data
	 * @return
	 */
	public String spaceStringToEmptyString(String subType)
	{
		return null;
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
		return null;
	}

	public StringBuffer backSlashChar(int pos, StringBuffer sb)
	{
		// makeSafeBlobString carries on with whatever buffer this returns, so an override has to
		// hand back the buffer it was given. Db2Helper returns sb after inserting.
		return null;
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
		return null;
	}

	/**
	 * This method creates a string that is safe to store as a blob, if
	 * necessary.
	 * 
	 * @param value
	 *            The string to create the "safe" string based on
	 * 
	 * @return The "safe" string.
	 * 
	 */
	public String makeSafeBlobString(String value)
	{
		// A null value stays null here; it is not turned into the SQL keyword NULL.
		String returnValue = null;
		// If the data is not null...
		if (value != null)
		{
			StringBuffer buf = new StringBuffer(value);
			// Only quotes and backslashes are escaped in order to protect the blob.
			int pos = 0;
			// buf.length() is re-read on every pass because the inserts lengthen the buffer while
			// it is being scanned.
			for (int i = 0; i < buf.length(); i++)
			{
				switch (buf.charAt(i))
				{
					case '\\':
						// pos keeps the backslash's own index while i steps past it.
						// backSlashChar inserts at pos, which moves the original backslash to i,
						// and the loop's i++ then steps over it. Each backslash is doubled exactly
						// once and never rescanned, so a\b becomes a\\b.
						pos = i++;
						buf = backSlashChar(pos, buf);
						break;
					case '\'':
						// Inserting at i pushes the existing quote to i+1. The post-increment plus
						// the loop increment step over both quotes, so it's becomes it''s rather
						// than growing without end.
						buf.insert(i++, '\'');
						break;
				}
			}
			// The escaped text is wrapped in single quotes, so it's yields 'it''s'.
			returnValue = new StringBuffer().append("'").append(buf.toString())
			        .append("'").toString();
		}
		return returnValue;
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
				// Only column 1 of the first row is read. With no row the method returns null
				// without error.
				Blob blob = rs.getBlob(1);
				// Blob positions start at 1. The bytes are decoded with the platform default
				// charset, and the int cast limits what fits to Integer.MAX_VALUE bytes.
				returnValue = new String(blob.getBytes(1L, (int) blob.length()));
			}
		}
		catch (Exception ex)
		{
			// Every failure is wrapped in a DataException with code UNKNOWN. That includes a SQL
			// NULL column, where getBlob returns null.
			throw new DataException(DataException.UNKNOWN,
			        "returnBlobStringFromResultSet", ex);
		}
		return returnValue;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS accoring to the default SQL
	 * Type. Different default conversions will be implemented within the
	 * different extended JDBC Classes (for example: DB2Helper)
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
		// JDBC getBigDecimal returns null for SQL NULL, and that null passes straight through as
		// the result.
		BigDecimal num = rs.getBigDecimal(index);
		BigDecimal returnNum = null;

		if (num != null)
		{
			// The scale is fixed at 2 with HALF_UP, which rounds halves away from zero: 12.345
			// becomes 12.35, 12.344 becomes 12.34, and -0.005 becomes -0.01.
			returnNum = num.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}

		return returnNum;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS accoring to the default SQL
	 * Type. Different default conversions will be implemented within the
	 * different extended JDBC Classes (for example: DB2Helper)
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param fieldName
	 *            The name of the column label
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, String fieldName) throws SQLException
	{
		int scale = 2;
		BigDecimal num = rs.getBigDecimal(fieldName);
		BigDecimal returnNum = null;

		if (num != null)
		{
			// This applies the same null pass-through and two-place HALF_UP rounding as the index
			// overload, but reads the column by label.
			returnNum = num.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}

		return returnNum;
	}

	/**
	 * This method gets a BigDecimal from a JDBC RS accoring to the default SQL
	 * Type. Different default conversions will be implemented within the
	 * different extended JDBC Classes (for example: DB2Helper)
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
		BigDecimal num = rs.getBigDecimal(index);
		BigDecimal returnNum = null;

		if (num != null)
		{
			// The scale is chosen by the caller. Scale 0 turns 2.5 into 3, and a negative scale
			// rounds left of the point, so scale -1 turns 125 into 1.3E+2.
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
		// getDouble returns 0 for SQL NULL, so a missing value reads as zero here rather than
		// null.
		double d = rs.getDouble(index);
		// new BigDecimal(double) keeps the exact binary value and applies no scale. For example,
		// 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
		BigDecimal c = new BigDecimal(d);
		return c;
	}

	/**
	 * For custom mappings this is the string that is used to define the
	 * renaming of the substution of column names e.g. for MS SQL this is the
	 * '=' operator e.g. FOO.ITEM =
	 * 
	 * @return
	 */
	public String getSafeAliasDefinition()
	{
		// The default alias separator is a single space, giving "COLUMN ALIAS". The interface
		// notes that MS SQL uses '=' instead.
		return " ";
	}

	/**
	 * For different JDBC drivers, concatenation is done with different
	 * operators. Some examples are "||" and "+".
	 * 
	 * @return String operator for concatenation
	 */
	public String stringConcatenationOperator()
	{
		// "+" is the default concatenation operator. Db2Helper returns "||".
		return "+";
	}
}
