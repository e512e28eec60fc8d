package com.lorladex.common.data.jdbchelper;

import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

//--------------------------------------------------------------------------
/**
    This interface provides utility functions to help generate common, but
    dialect-specific SQL statement pieces.
 */
// ---------------------------------------------------------------------
public interface JdbcHelper
{
	/**
	 * This is the error code get_360DateFromString passes to DataException when a date string
	 * matches none of its formats.
	 */
	public static final int DATA_FORMAT               = DataException.DATA_FORMAT;

	/**
	 * Returns the SQL string for a date that can be used in an SQL statement.
	 * The output string is in a database specific Date format.
	 * 
	 * @param dateIn
	 *            The Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateString(Date dateIn);

	/**
	 * Returns the SQL string for a date that can be used in an SQL statement.
	 * The output string is in a database specific Date format.
	 * 
	 * @param dateUse
	 *            The _360Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateString(_360DateIfc dateUse);

	/**
	 * Returns the database-specific SQL for a date that can be used in an
	 * SQL statement.
	 * 
	 * @param dateIn
	 *            The Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLDateFunction(Date dateIn);

	/**
	 * Returns the SQL string for a date that can be used in an SQL statement.
	 * The output string is in a database specific Date format.
	 * 
	 * @param dateUse
	 *            The _360DateIfc object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLDateFunction(_360DateIfc dateUse);

	/**
	 * This method takes a java.util.Date and get a String representation to
	 * insert as a date in SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement. */
	public String dateToDateFormatString(Date dateIn);

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLTimestampString(_360DateIfc dateIn);

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date string.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date in a SQL statement.
	 */
	public String dateToSQLTimestampString(Date dateIn);

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement.
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(_360DateIfc dateIn);

	/**
	 * This method returns a string representing a date and time in a format
	 * acceptable to SQL for use as a date function in the SQL statement
	 * 
	 * @param dateIn
	 *            The java Date object to convert.
	 * @return a string representation to insert as a date function in a SQL
	 *         statement.
	 */
	public String dateToSQLTimestampFunction(Date dateIn);

	/**
	 * This method returns a string representing a time in a format acceptable
	 * to SQL for use as a date function in the SQL statement
	 * 
	 * @param eTime
	 *            The _360TimeIfc object to convert.
	 * @return a string representation to insert as a time function in a SQL
	 *         statement.
	 */
	public String _360TimetoSQLTimeString(_360TimeIfc eTime);

	/**
	 * This method returns a _360DateIfc object from a SQL query, one column
	 * containing a date string, retrieved by its index.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The SQL column index for retrieval.
	 * @return The _360DateIfc of this date string.
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 * @exception DataException
	 *                Thrown if the date string is not in a proper date format.
	 */
	public _360DateIfc get_360DateFromString(ResultSet rs, int index)
	        throws SQLException, DataException;

	/**
	 * Returns the expression for the current timestamp.
	 * 
	 * @return The expression for the current timestamp.
	 */
	public String getSQLCurrentTimestampFunction();

	/**
	 * This method gets the EYSTime portion from a standard JDBC ResultSet. It
	 * assumes that the _360Time column stored by the database is in a format
	 * acceptable by that database for use in a default SQL Statement.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The SQL column index for retrieval.
	 * @return _360Time The _360Time created from the _360Time column in the
	 *         active result set.
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public _360TimeIfc timeTo_360Time(ResultSet rs, int index) throws SQLException;

	/**
	 * Returns a string for doing current date range checking.
	 * 
	 * @param startDate
	 *            A field name that refers to start date.
	 * @param endDate
	 *            A field name that refers to end date.
	 */
	public String currentDateRangeCheckingString(String startDate, String endDate);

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
	public String currentTimeRangeCheckingString(String startTime, String endTime);

	/**
	 * Returns a string for doing current timestamp range checking.
	 * 
	 * @param startTimestamp
	 *            A field name that refers to start time.
	 * @param endTimestamp
	 *            A field name that refers to end time.
	 */
	public String currentTimestampRangeCheckingString(String startTimestamp,
	        String endTimestamp);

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
	public Date timestampStringToDate(String dateString);

	/**
	 * Takes a string from a timestamp field converts it to a
	 * _360DateIfc object.
	 * Reasonable effort is expended to allow it to fail gracefully. If the
	 * date is shorter than 11 chars, it is assumed to be just a date and
	 * delimiter is set to "-" and milliseconds are set to 0.
	 * 
	 * @param dateString
	 *            The String representation of the date as it would be stored
	 *            in a timestamp field.
	 * @return The _360Date parsed from dateString.
	 */
	public _360DateIfc timestampStringTo_360Date(String dateString);

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 * 
	 * @param timestamp
	 *            A SQL timestamp field.
	 * @return _360DateIfc The date represented.
	 */
	public _360DateIfc timestampTo_360Date(Timestamp timestamp);

	/**
	 * Returns the Date represented by a SQL timestamp field. If the timestamp
	 * is null, a null date is returned.
	 * 
	 * @param timestamp
	 *            A SQL timestamp field.
	 * @return Date The date represented.
	 */
	public Date timestampToDate(Timestamp timestamp);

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
	public String safeSQLCast(String value);

	/**
	 * Some databases require custom SQL for limiting the number of rows
	 * returned in a query. This method should add the limit statement to the
	 * base select statement. E.g. For Sybase, the method should produce a
	 * statement like: "SELECT TOP <count>" For DB2, it should do nothing. For
	 * Oracle, it should do nothing. For POS, if our pattern is to have a base
	 * SQL string like:"SELECT FOO,BAR FROM DAFFY WHERE SUBSTRING(GROUCH,1,...",
	 * the replacementString must take the form "FOO,BAR FROM DAFFY WHERE
	 * SUBSTRING(GROUCH,1,..." E.g., Assume the base select string is "SELECT
	 * FOO,BAR FROM BLAH". For Sybase, you want to return "SELECT TOP 100
	 * FOO,BAR from BLAH" and the param count = 100 would be passed in.
	 * 
	 * @param count
	 *            the count to limit to.
	 * @return String If no code to add, just return an empty string, and the
	 *         JDBC class will continue with the other operations to add in the
	 *         Where Clause and number limiting end statements, if required.
	 */
	public String numberLimitingSelectPart(int count);

	/**
	 * Some databases require custom SQL for limiting the number of rows
	 * returned in a query. This method should add the limit statement to the
	 * where clause of statement. E.g. For Sybase, the method should produce a
	 * statement like: "SELECT TOP <count>" For DB2, it should do nothing. For
	 * Oracle, it should do nothing. If there is no code to add, just return an
	 * empty string, and the JDBC class will continue with the other operations
	 * to add in the Where Clause and number limiting end statements, if
	 * required. For POS, if our pattern is to have a where clause like:"WHERE
	 * SUBSTRING(GROUCH,1,..." the replacementString must take the form
	 * "<<NEW WHERE INFORMATION GOES HERE>> SUBSTRING(GROUCH,1,..." and the
	 * base select string is returned <<NEW SELECT INFORMATION GOES HERE>>FOO
	 * FROM BAR WHERE SUBSTRING(GROUCH,1
	 * 
	 * @param count
	 *            the value to limit the query to.
	 */
	public String numberLimitingWhereClausePart(int count);

	/**
	 * Some databases require custom SQL for limiting the number of rows
	 * returned in a query. This method should add the limit statement to the
	 * having and after sections of a statement. E.g. For POS, if our pattern
	 * is to have the WHERE clause results like: "FOO,BAR FROM BLAH WHERE
	 * GROUCH" and the order by is: "ORDER BY X" and the groupby is "GROUP BY Y"
	 * then the replacementString must take the form "FOO,BAR FROM BLAH WHERE
	 * GROUCH <<NEW NUMBER LIMITING INFORMATION GOES HERE>> ORDER BY X GROUP BY
	 * Y" The numberLimitingEndPart must always be last.
	 * <P>
	 * <P>
	 * 
	 * @param count
	 *            the value to limit the query to.
	 * @return String If there is no code to add, just return an empty string.
	 * @return String for DB2, the syntax is FETCH FIRST <count> ROWS ONLY.
	 */
	public String numberLimitingEndPart(int count);

	/**
	 * This method does whatever the driver requires to handle empty strings.
	 * In the case of Oracle, this method translates empty strings to a single
	 * space.
	 * 
	 * @param subType
	 *            The string to check.
	 * @return String for Oracle, if string equals empty string, return a
	 *         string with a space, otherwise, return the string unchanged.
	 */
	public String emptyStringToSpaceString(String subType);

	/**
	 * This method converts a space only string to an empty string on the
	 * assumption that you don't have a space in your query string.
	 * 
	 * For Oracle, if the string equals a space, then it is changed into an
	 * empty string. For DB2, the same string is returned.
	 * 
	 * @param subType
	 *            The string to check.
	 * @return The converted string.
	 */
	public String spaceStringToEmptyString(String subType);

	/**
	 * This method returns the SQL command to convert a string to upper case.
	 * For example, the SQL92 standard is UPPER(). DB2 requires UCASE().
	 * 
	 * @param str
	 *            The data to be converted to uppercase.
	 * @return The string to use to do the operation, or the original string if
	 *         not supported.
	 */
	public String convertToUpperCase(String str);

	/** Adds a backslash character into a string buffer
	 * @param pos the position to insert the backslash at
	 * @param sb the string buffer to work with
	 * @return the string buffer with the backslash
	 */
	public StringBuffer backSlashChar(int pos, StringBuffer sb);

	/**
	 * This method builds a Date from a SQL query, one column containing a
	 * date string, retrieved by its index.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The SQL column index for retrieval.
	 * @return The Date of this date string.
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public Date getDateFromString(ResultSet rs, int index) throws SQLException;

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
	public String makeSafeBlobString(String value);

	/**
	 * This method gets a string that may be in a blob from a SQL query.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @return The string gotten
	 * @exception DataException
	 *                Thrown if an error occurs while reading the data.
	 */
	public String returnBlobStringFromResultSet(ResultSet rs) throws DataException;

	/**
	 * This method gets a BigDecimal from a double portion of a standard JDBC
	 * ResultSet, converting the double into a BigDecimal.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The SQL column index for retrieval.
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimalFromDouble(ResultSet rs, int index) throws SQLException;

	/**
	 * This method gets a BigDecimal portion from a standard JDBC ResultSet.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @param scale
	 *            The scale of the returned BigDecimal.
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, int index, int scale) throws SQLException;

	/**
	 * This method gets a BigDecimal portion from a standard JDBC ResultSet.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param index
	 *            The index of the field within the result set
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, int index) throws SQLException;

	/**
	 * This method gets a BigDecimal portion from a standard JDBC ResultSet.
	 * 
	 * @param rs
	 *            The result set to retrieve data from.
	 * @param fieldName
	 *            The name of the field within the result set to read
	 * @returns BigDecimal
	 * @exception SQLException
	 *                Thrown if an error occurs while setting the data.
	 */
	public BigDecimal getBigDecimal(ResultSet rs, String fieldName) throws SQLException;

	/**
	 * Returns parametrized substring for custom mappings. In general a mapping
	 * in a custom mapping file is a JDBC pass through to a particular
	 * database. Some database however one might have a scheme like the
	 * following mapping. MAPPING1 FOO.ITEM FOO.ITEM MAPPING2 I.ITEM HAM.ITEM
	 * MAPPING3 FOO.ITEM AM.ITEM Which requires aliasing of the column. In this
	 * case the default return of the object will return " ".
	 * 
	 * @return substription string
	 */
	public String getSafeAliasDefinition();

	/**
	 * For different JDBC drivers, concatenation is done with different
	 * operators. Some examples are "||" and "+".
	 * 
	 * @return String operator for concatenation
	 */
	public String stringConcatenationOperator();
}
