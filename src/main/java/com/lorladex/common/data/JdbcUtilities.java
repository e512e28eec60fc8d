package com.lorladex.common.data;

import com.lorladex.common.data.jdbchelper.Db2Helper;
import com.lorladex.common.data.jdbchelper.JdbcHelper;
import com.lorladex.common.data.jdbchelper.MySQLHelper;
import com.lorladex.common.data.jdbchelper.OracleHelper;
import com.lorladex.common.data.jdbchelper.PostgresqlHelper;
import com.lorladex.common.data.jdbchelper.SQLServerHelper;
import com.lorladex.common.data.jdbchelper.SybaseASA7Helper;
import com.lorladex.common.utility.Util;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * JdbcUtilities contains methods that can be used to help get data into, out of,
 * or within a JDBC SQL database.
 */
public class JdbcUtilities
{

    // This format is for a date and time
	public static final String YYYYMMDD_HHMMSS_DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";

    // This format is for date only
	public static final String YYYYMMDD_DATE_FORMAT_STRING = "yyyy-MM-dd";

	public static final String CCYYMMDD_DATE_FORMAT_STRING = "yyyyMMdd";

    // This format is used for credit card expiration date formats. Example: "MM/yyyy"
    public static final String CREDIT_CARD_EXPIRATION_DATE_FORMAT = "MM/yyyy";
    public static final String CREDIT_CARD_EXPIRATION_YYMM_DATE_FORMAT = "yyMM";

    /**
     * Formatter to transform a 360Commerce date object into a
     * SQL Date string
     */
    public static final SimpleDateFormat YYYYMMDD_DATE_FORMAT = new SimpleDateFormat(
            YYYYMMDD_DATE_FORMAT_STRING);

    // JDBC helper class
    protected static JdbcHelper jdbcHelperClass = null;

    public static final Base64.Encoder base64encoder = Base64.getMimeEncoder();
    public static final Base64.Decoder base64decoder = Base64.getMimeDecoder();
    public static final char[] HEXTABLE = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    // Scale applied to percentage values before moving the decimal point.
    protected static int PERCENTAGE_SCALE = 4;

    /*----------------------------------------------------------------------*/
    /* static methods for converting database field types to Java members   */
    /* and variables to database field types.                               */
    /*----------------------------------------------------------------------*/

    /**
     * Converts timestamp string to a Date object.
     * 
     * @param timestampString
     *            the input string to be formatted into a Java Date
     */
    public static Date timestampStringToDate(String timestampString)
    {
        // Every method that delegates to jdbcHelperClass needs a helper set first, by either
        // setJdbcHelperClass overload. Until then the field is null and the call throws
        // NullPointerException.
        return jdbcHelperClass.timestampStringToDate(timestampString);
    }

    public static _360DateIfc timestampStringTo_360Date(String dateString)
  {

      return jdbcHelperClass.timestampStringTo_360Date(dateString);
  }

    /**
     * Converts a java.sql.Timestamp object into a Date.
     * 
     * @param timestamp
     *            The java timestamp object
     */
    public static Date timestampToDate(Timestamp timestamp)
    {
        return jdbcHelperClass.timestampToDate(timestamp);
    }

    /**
     * Gets a date from a result set as a timestamp
     * 
     * @param resultSet
     *            the ResultSet to extract data from
     * @param index
     *            the index of the data in the ResultSet
     * @return the date object from this SQL date field
     */
    public static _360DateIfc timestampTo_360Date(ResultSet resultSet, int index)
            throws SQLException
    {
        // getTimestamp returns null for SQL NULL, and that null is passed on to the helper
        // unchanged.
        Timestamp t = resultSet.getTimestamp(index);
        return timestampTo_360Date(t);
    }

    /**
     * Gets a date from a timestamp
     * 
     * @param timestamp
     *            the timestamp to convert
     * @return the date object from this SQL date field
     */
    public static _360DateIfc timestampTo_360Date(Timestamp timestamp)
    {
    
        return jdbcHelperClass.timestampTo_360Date(timestamp);
    }

    /**
     * Gets a time from a resultSet field
     * 
     * @param resultSet
     *            The result set
     * @param index
     *            The index of the column containing time
     */
    public static _360TimeIfc timeTo_360Time(ResultSet resultSet, int index)
            throws SQLException
    {
        return jdbcHelperClass.timeTo_360Time(resultSet, index);
    }

    /**
     * Gets a timestamp string from a resultSet field
     */
    public static String timestampToString(ResultSet resultSet, int index)
            throws SQLException
    {

        _360DateIfc myDate = timestampTo_360Date(resultSet, index);
        String temp = myDate.toFormattedString(YYYYMMDD_HHMMSS_DATE_FORMAT_STRING);
        return temp;
    }

    /**
     * Gets a date from a resultSet field
     */
    public static _360DateIfc dateTo_360Date(ResultSet resultSet, int index)
            throws SQLException
    {
        // A null column becomes an empty string and surrounding spaces are removed before the
        // helper parses it.
        String dateString = getSafeString(resultSet,index);
        return timestampStringTo_360Date(dateString);
    }

    /**
     * Translates the time passed in to a SQL time string.
     */
    public static String _360TimetoSQLTimeString(_360TimeIfc eTime)
    {
        return jdbcHelperClass._360TimetoSQLTimeString(eTime);
    }

    /**
     * Translates the date passed in to a string in full timestamp format.
     */
    public static String dateToSQLTimestampString(_360DateIfc dateIn)
    {
        return jdbcHelperClass.dateToSQLTimestampString(dateIn);
    }

    /**
     * Translates the date passed in to a string in full timestamp format.
     */
    public static String dateToSQLTimestampString(Date dateIn)
    {
        return jdbcHelperClass.dateToSQLTimestampString(dateIn);

    }

    /**
     * Translates the date passed in to a database SQL timestamp format.
     */
    public static String dateToSQLTimestampFunction(_360DateIfc dateIn)
    {
        return jdbcHelperClass.dateToSQLTimestampFunction(dateIn);
    }

    /**
     * Translates the date passed in to a database SQL timestamp format.
     */
    public static String dateToSQLTimestampFunction(Date dateIn)
    {
        return jdbcHelperClass.dateToSQLTimestampFunction(dateIn);
    }

 

    /**
     * Translates the date passed in to a string in date format.
     * 
     * @param dateIn
     *            The date input
     */
    public static String dateToDateFormatString(Date dateIn)
    {
        return jdbcHelperClass.dateToDateFormatString(dateIn);
    }

    /**
     * Translates the date passed in to a SQL Date string for query generation.
     */
    public static String dateToSQLDateString(Date dateIn)
    {
        return jdbcHelperClass.dateToSQLDateString(dateIn);
    }
  
    /**
     * Translates the date passed in to a SQL Date string for query generation.
     */
    public static String dateToSQLDateString(_360DateIfc dateUse)
    {
        return jdbcHelperClass.dateToSQLDateString(dateUse);
    }
    /**
     * Translates the date passed in to a SQL Date.
     * 
     * @param dateIn
     *            The date input
     */
    public static String dateToSQLDateFunction(Date dateIn)
    {
        return jdbcHelperClass.dateToSQLDateFunction(dateIn);
    }

    /**
     * Translates the date passed in to a SQL Date string for query generation.
     */
    public static String dateToSQLDateFunction(_360DateIfc dateUse)
    {
        return jdbcHelperClass.dateToSQLDateFunction(dateUse);
    }

    /**
     * Makes a string safe for use with SQL. A second single quote is inserted everywhere there is a
     * single quote in the string parameter; backslashes are handled by the JDBC helper.
     * 
     * @param value
     *            the input string
     * @return the string with extra single quote marks, wrapped in single quotes
     */
    public static String makeSafeString(String value)
    {
        // Null input returns null, not a quoted empty string.
        String returnValue = null;
        if (value != null)
        {
            // Convert string to a string buffer
            StringBuffer buf = new StringBuffer(value);
            // double the single quotes that are found
            int pos = 0;
            for (int i = 0; i < buf.length(); i++)
            {
                switch (buf.charAt(i))
                {
                    case '\'':
                        // The extra quote goes in at i and i steps past it, then the loop
                        // increment steps past the original, so each quote is doubled exactly
                        // once. Example: O'Neil becomes 'O''Neil'.
                        buf.insert(i++, '\'');
                        break;

                    case '\\':
                        // pos holds the backslash's index. i is also advanced, so the character
                        // after the backslash is not examined by this loop. The helper may return
                        // a different buffer, and that buffer replaces buf.
                        pos = i++;
                        buf = jdbcHelperClass.backSlashChar(pos, buf);
                        break;

                    default:
                }
            }
            // Wrap the string in quotes for SQL string value
            returnValue = ("'" + (buf.toString()) + "'");
        }
        return returnValue;
    }

    /**
     * Extracts a safe, non-null string
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of string in the result set
     * @throws SQLException
     */
    public static String getSafeString(ResultSet resultSet, int index)
            throws SQLException
    {
        String str = resultSet.getString(index);
        // A null column comes back as an empty string, never null, and every value is trimmed.
        if (str == null)
        {
            str = "";
        }
        return str.trim();
    }

    /**
     * Makes a String from a boolean for use in a SQL statement.
     * 
     * @param value
     *            the boolean to transform into a string character database
     *             representation
     */
    public static String makeStringFromBoolean(boolean value)
    {
        // The value carries its own single quotes, ready to place in SQL text.
        String dbValue = "'0'";
        if (value)
        {
            dbValue = "'1'";
        }
        return dbValue;
    }

    /**
     * Makes a char from a boolean for use in a SQL statement.
     * 
     * @param value
     *            the boolean argument
     */
    public static char makeCharFromBoolean(boolean value)
    {

        char dbValue = '0';
        if (value)
        {
            dbValue = '1';
        }
        return dbValue;
    }

    /**
     * Gets a boolean from a string.
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of boolean in the result set
     * @throws SQLException
     */
    public static boolean getBooleanFromString(ResultSet resultSet, int index)
            throws SQLException
    {
        boolean rc = false;
        String flagString = getSafeString(resultSet,index);
        // Only a trimmed 1 counts as true. Null, empty and any other value give false.
        if (flagString.equals("1"))
        {
            rc = true;
        }
        return rc;
    }

    /**
     * Return a _360Date from a column in a result set.
     * 
     * @param resultSet data input source
     * @param index location of the date in the result set
     * @return the _360Date object
     * @throws SQLException
     */
    public static _360DateIfc get_360DateFromString(ResultSet resultSet, int index)
            throws SQLException, DataException
    {

        return jdbcHelperClass.get_360DateFromString(resultSet, index);
    }

    /**
     * Extracts a <tt>Vector</tt> of two postal string objects
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of the postal code in the result set
     * @throws SQLException
     */
    public static Vector getPostalCodesFromString(ResultSet resultSet, int index)
            throws SQLException
    {
        // "parse" the combined postal code
        String postalCode = null;
        String postalCodeExt = null;
        String zipCode = resultSet.getString(index);
        if (zipCode != null)
        {
            // Example: 12345-6789 gives 12345 and 6789, and 12345 gives 12345 and an empty
            // extension. Any other token count, as in 1-2-3 or 12345-, keeps the whole string as
            // the code.
            StringTokenizer tokenizer = new StringTokenizer(zipCode,
                    "-");
            if (tokenizer.countTokens() == 2)
            {
                postalCode = tokenizer.nextToken();
                postalCodeExt = tokenizer.nextToken();
            }
            else
            {
                postalCode = zipCode;
            }
        }

        // The vector always holds two strings and neither is null. A null column gives two empty
        // strings.
        if (postalCode == null)
        {
            postalCode = "";
        }
        if (postalCodeExt == null)
        {
            postalCodeExt = "";
        }
        Vector v = new Vector(2);
        v.addElement(postalCode);
        v.addElement(postalCodeExt);
        return v;
    }

    /**
     * Extracts a percentage from a database field and returns it as a BigDecimal
     * value. The value from the database of 20 (meaning 20%) will be returned as BigDecimal 0.2.
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of the percentage in the result set
     * @return percentage value
     * @throws SQLException
     */
    public static BigDecimal getPercentage(ResultSet resultSet, int index)
            throws SQLException
    {
        // get the big decimal value of the field
        BigDecimal num = resultSet.getBigDecimal(index);
        // setScale without a rounding mode throws ArithmeticException when the value has non-zero
        // digits beyond four decimal places. Example: 20 becomes 20.0000, then 0.200000 after the
        // point moves two places left.
        BigDecimal returnNum = null;
        // A null column gives zero rather than null.
        if (num == null)
        {
            returnNum = Util.I_BIG_DECIMAL_ZERO;
        }
        else
        {
            // set the scale of the big decimal
            num = num.setScale(PERCENTAGE_SCALE);
            // move the decimal 2 places to the left
            returnNum = num.movePointLeft(2);
        }
        return returnNum;
    }

    /**
     * Extracts a big decimal value.
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of the value in the result set
     * @return a big decimal from the result set parameter
     * @throws SQLException
     */
    public static BigDecimal getBigDecimal(ResultSet resultSet, int index)
            throws SQLException
    {
        return jdbcHelperClass.getBigDecimal(resultSet, index);
    }

    /**
     * Extracts a big decimal value.
     * 
     * @param resultSet
     *            data input source
     * @param fieldName
     *            name of field
     * @return a big decimal from the result set parameter
     * @throws SQLException
     */
    public static BigDecimal getBigDecimal(ResultSet resultSet, String fieldName)
            throws SQLException
    {
        return jdbcHelperClass.getBigDecimal(resultSet, fieldName);
    }

    /**
     * Extracts a big decimal value.
     * 
     * @param resultSet
     *            data input source
     * @param index
     *            location of the value in the result set
     * @param scale
     *            decimal scale
     * @return a big decimal from the result set parameter
     * @throws SQLException
     */
    public static BigDecimal getBigDecimal(ResultSet resultSet, int index, int scale)
            throws SQLException
    {
        return jdbcHelperClass.getBigDecimal(resultSet, index, scale);
    }

    /**
     * Retrieves a double value as a BigDecimal.
     * 
     * @param resultSet
     *            input result data source
     * @param index
     *            field location in result set
     * @return the double field as a BigDecimal
     */
    public static BigDecimal getBigDecimalFromDouble(ResultSet resultSet,
            int index)
            throws SQLException
    {
        return jdbcHelperClass.getBigDecimalFromDouble(resultSet, index);
    }

    /**
     * Gets the timestamp function used by a database. Depending on the database present, this
     * function returns the appropriate timestamp function
     * 
     * @return the appropriate timestamp function
     */
    public static String getSQLCurrentTimestampFunction()
    {
        return jdbcHelperClass.getSQLCurrentTimestampFunction();
    }

    /**
     * Returns a string within quotes
     * 
     * @param inputString
     *            to put into quotes
     */
    public static String inQuotes(String inputString)
    {
        // Quotes inside inputString are not doubled; makeSafeString does that. A null inputString
        // throws NullPointerException.
        return "\'".concat(inputString).concat("\'");
    }

    /**
     * Returns a int within quotes
     * 
     * @param inputInt
     *            to put into quotes
     */
    public static String inQuotes(int inputInt)
    {
        // Example: 42 gives '42'.
        return "\'".concat(Integer.toString(inputInt)).concat("\'");
    }

    /**
     * Outputs SQL to restrict date ranges based on the current date.
     * 
     * @param startDate=
     *            fieldname of initial boundary for checking
     * @param endDate=
     *            fieldname for final boundary checking
     */
    public static String currentDateRangeCheckingString(String startDate, String endDate)
    {
        return (jdbcHelperClass.currentDateRangeCheckingString(startDate, endDate));
    }

    /**
     * Outputs SQL to restrict date ranges based on the current timestamp.
     * 
     * @param startDate=
     *            fieldname of initial boundary for checking
     * @param endDate=
     *            fieldname for final boundary checking
     */
    public static String currentTimestampRangeCheckingString(String startDate, String endDate)
    {
        return (jdbcHelperClass.currentTimestampRangeCheckingString(startDate, endDate));
    }

    /**
     * Outputs SQL to restrict time ranges based on the current time.
     * 
     * @param startTime=
     *            fieldname of initial boundary for checking
     * @param endTime=
     *            fieldname for final boundary checking
     */
    public static String currentTimeRangeCheckingString(String startTime, String endTime)
    {
        return (jdbcHelperClass.currentTimeRangeCheckingString(startTime, endTime));
    }

    /**
     * convert the value to from for safe in sql
     * 
     * @param value
     *            The value input
     */
    public static String safeSQLCast(String value)
    {
        return jdbcHelperClass.safeSQLCast(value);
    }

    /**
     * Outputs the string to limit the number of records returned within a select statement
     * 
     * @param count
     *            The number of records to limit to
     */
    public static String numberLimitingSelectPart(int count)
    {
        // The select, where-clause and end parts are meant to be used together with the same
        // count, since a helper may put the limit in any of them.
        return jdbcHelperClass.numberLimitingSelectPart(count);
    }

    /**
     * Outputs the string to limit the number of records returned omit if not required by the where
     * clause
     * 
     * @param count
     *            The number of records to limit to
     */
    public static String numberLimitingWhereClausePart(int count)
    {
        return jdbcHelperClass.numberLimitingWhereClausePart(count);
    }

    /**
     * Outputs any additional string to limit the number of records returned by
     * numberLimitingSelectPart or numberLimitingWhereClausePart
     * 
     * @param count
     *            The number of records to limit to
     */
    public
        static String numberLimitingEndPart(int count)
    {
        return jdbcHelperClass.numberLimitingEndPart(count);
    }

    /**
     * Creates a single whitespace where a empty string was to the data source.
     * @param subType value to convert
     * @return whitespace value e.g. " "
     */

    public String emptyStringToSpaceString(String subType)
    {
        return jdbcHelperClass.emptyStringToSpaceString(subType);
    }
    
    /**
     * Creates a empty string where a whitespace was to the data source.
     * @param subType value to convert
     * @return empty value e.g. ""
     */
    public String spaceStringToEmptyString(String subType)
    {
        return jdbcHelperClass.spaceStringToEmptyString(subType);    
    } 
    
    /**
     * Converts given string to upper case.
     * 
     * @param str string to be converted to upper case
     * @return upper case string
     */
    public String convertToUpperCase(String str)
    {
    	return jdbcHelperClass.convertToUpperCase(str);
	}
	
	/**
	 *  getJdbcHelperClass
	 * @return Returns the jdbcHelperClass.
	 */
	public static JdbcHelper getJdbcHelperClass()
	{
		return jdbcHelperClass;
	}
	/**
	 *  setJdbcHelperClass
	 * @param jdbcHelperClass The jdbcHelperClass to set.
	 */
	public static void setJdbcHelperClass(JdbcHelper jdbcHelperClass)
	{
		// Replaces any helper already set. The String overload instead leaves an existing helper
		// in place.
		JdbcUtilities.jdbcHelperClass = jdbcHelperClass;
	}
	
	
    /**
     * Makes a binary large object (BLOB) string safe for database insert.
     * 
     * @param value The input string
     */
    public static String makeSafeBlobString(String value)
    {
        return jdbcHelperClass.makeSafeBlobString(value);       
    }  
 
    /**
     * Extracts blob from result
     * 
     * @param resultSet result set containing blob
     * @return blob as a string
     */
    public static String getBlobStringFromResultSet(ResultSet resultSet)
    throws DataException
    {
        return jdbcHelperClass.returnBlobStringFromResultSet(resultSet);
    }
    
    /**
     * Base64 encode a byte array.
     * 
     * @param bytes The byte array to encode
     */
    public static String base64encode(byte[] bytes)
    {
      // The MIME encoder breaks long output into lines, so the result may contain line
      // separators.
      return base64encoder.encodeToString(bytes);
    }
    
    /**
     * Base64 decode a string.
     * 
     * @param encoded The string to decode.
     */
    public static byte[] base64decode(String encoded) throws IOException
    {
      return base64decoder.decode(encoded);
    }
    
    /**
     * Base16 encode a byte array.
     * 
     * @param bytes The byte array to encode
     */
    public static String base16encode(byte[] bytes)
    {
      // Null input gives an empty string rather than an exception.
      if (bytes == null)
      {
        return "";       
      }
      
      // Two hex digits per byte, so the output is always twice the input length.
      char[] hexchars = new char[bytes.length*2];
      
      int value = 0;
      int highIndex = 0;
      int lowIndex = 0;
      
      for (int i = 0; i < bytes.length; i++)
      { 
        // Adding 256 before the modulus maps the signed byte range -128..127 onto 0..255. Example:
        // byte -1 becomes 255, written as ff, and byte 10 becomes 0a.
        value = (bytes[i] + 256) % 256;
        highIndex = value >> 4;
        lowIndex = value & 0x0F;

        hexchars[i*2 + 0] = HEXTABLE[highIndex];
        // HEXTABLE holds lowercase digits, so the output is always lowercase.
        hexchars[i*2 + 1] = HEXTABLE[lowIndex];
      }
      
      return new String(hexchars);
    }
    
    /**
     * Base16 decode a string.
     * 
     * @param hexadecimal The string to decode.
     */
    public static byte[] base16decode(String hexadecimal)
      throws NumberFormatException
    {
        // Null input returns an empty array. Only a non-null string is parsed.
        byte[] bytes = new byte[0];

        if (hexadecimal != null)
        {
            int len = hexadecimal.length();
            // Each byte needs exactly two digits, so an odd length is rejected before any parsing.
            if (len % 2 != 0)
            {
                throw new NumberFormatException(
                    "Hex string can not contain uneven number of chars");
            }

            bytes = new byte[len / 2];

            // Fill order has no effect, since each byte depends only on its own pair of
            // characters.
            for (int i = bytes.length - 1; i >= 0; i--)
            {
                // Each pair is parsed as base 16 and narrowed to a byte, so ff becomes -1. Upper
                // and lower case digits are both accepted, and any other character makes parseInt
                // throw NumberFormatException.
                bytes[i] = (byte) Integer.parseInt(
                    hexadecimal.substring(i * 2, i * 2 + 2), 16);
            }
        }

        return bytes;
    }

	    
	    /**
	     * Returns the string concatenation operator for the database
	     * @return the concatenation operator
	     */
	    public static String stringConcatenationOperator()
	    {
	        return jdbcHelperClass.stringConcatenationOperator();
	    }
	    

		/**
		 * Instantiate the correct jdbcHelper if none is set yet
		 * @param dbProduct database product name
		 */
		public static void setJdbcHelperClass(String dbProduct) throws SQLException
        {
			// Only a call made while no helper is set has any effect. Later calls keep the
			// existing helper, even for another product name. dbProduct must not be null.
			if ((JdbcUtilities.getJdbcHelperClass() == null))
			{
				//Check for the correct Jdbc Helper.
				String databaseProduct = dbProduct.toUpperCase();
				// Matching is by substring of the upper-cased name, and the first match wins, in
				// the order DB2, Oracle, Microsoft, MySQL, PostgreSQL, Sybase ASA. A name that
				// matches none leaves the helper null, so every delegating method then fails.
				if (databaseProduct.indexOf("DB2") > -1)
				{
					// This sets the database utility helper static class to a DB2
					// SQL helper class
					JdbcUtilities.setJdbcHelperClass(new Db2Helper());
				}
				else if (databaseProduct.indexOf("ORACLE") > -1)
				{
					// This sets the database utility helper static class to an
					// Oracle helper class
					JdbcUtilities.setJdbcHelperClass(new OracleHelper());
				}
				else if (databaseProduct.indexOf("MICROSOFT") > -1)
				{
					// This sets the database utility helper static class to a
					// Microsoft SQL Server helper class
					JdbcUtilities.setJdbcHelperClass(new SQLServerHelper());
				}
                else if (databaseProduct.indexOf("MYSQL") > -1)
                {
                    // This sets the database utility helper static class to a
                    // MySQL helper class
                    JdbcUtilities.setJdbcHelperClass(new MySQLHelper());
                }
                else if (databaseProduct.indexOf("POSTGRES") > -1)
                {
                    // This sets the database utility helper static class to a
                    // PostgreSQL helper class
                    JdbcUtilities.setJdbcHelperClass(new PostgresqlHelper());
                }
                else if (databaseProduct.indexOf("ANYWHERE") > -1)
                {
                    // This sets the database utility helper static class to a
                    // Sybase Adaptive Server Anywhere helper class
                    JdbcUtilities.setJdbcHelperClass(new SybaseASA7Helper());
                }
			}
        }

}
