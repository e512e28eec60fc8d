/*
 * Reads the columns of a single H2 in-memory row through JdbcUtilities' result-set readers under
 * different dialect helpers. Each test opens a fresh database. row(dialect) clears and sets the
 * static helper, runs one fixed 16-column query and moves to its row; tests then pick columns by
 * index. Some tests run every name in DIALECTS to show that a reader gives the same result under
 * every helper. Others show where DB2 differs, such as reading a decimal null as 0.00, a null that
 * the MySQL helper returns.
 */
package com.lorladex.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.jdbchelper.JdbcHelper;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;
import com.tellalor.foundation.manager.data.DataException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ResultSetReadersTest
{
    private Connection connection;

    @Before
    public void openDatabase() throws SQLException
    {
        // An unnamed in-memory H2 database belongs to this connection alone and disappears when it
        // closes, so tests share no data.
        connection = DriverManager.getConnection("jdbc:h2:mem:");
    }

    @After
    public void closeDatabase() throws SQLException
    {
        connection.close();
    }

    /**
     * These are product names handed to setJdbcHelperClass; "DB2" here has no platform suffix.
     */
    private static final List<String> DIALECTS = Arrays.asList("DB2", "Oracle", "Microsoft SQL Server", "MySQL",
            "PostgreSQL", "Adaptive Server Anywhere");

    private ResultSet row(String dialect) throws SQLException
    {
        // The helper is static and keeps the first one set, so it is cleared before each dialect
        // is chosen.
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass(dialect);
        // Columns by index: 1 padded text, 2 a flag, 3 an ISO date, 4 a malformed date, 5 and 6
        // postal codes, 7 a decimal null, 8 a whole number, 9 a decimal labelled AMT, 10 a double,
        // 11 a timestamp, 12 a time string with hundredths, 13 a date without separators, 14 a
        // wide decimal, 15 and 16 TIME values with and without a fraction.
        ResultSet resultSet = connection.createStatement().executeQuery("SELECT ' Ann ', '1', '2024-03-05',"
                + " '2024-xx', '12345-6789', '12345', CAST(NULL AS DECIMAL(10, 2)), 20, 12.345 AS AMT,"
                + " CAST(0.5 AS DOUBLE), TIMESTAMP '2024-01-02 03:04:05.5', '14:30:05.12', '20240305',"
                + " CAST(1234567.89 AS DECIMAL(10, 2)), CAST('12:30:05' AS TIME), CAST('12:30:05.25' AS TIME(2))");
        // Moves to the only row; callers read from it without calling next again.
        resultSet.next();
        return resultSet;
    }

    private String blob(String dialect) throws SQLException, DataException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass(dialect);
        // The blob column is read back as text with the chosen helper in place.
        return JdbcUtilities.getBlobStringFromResultSet(
                connection.createStatement().executeQuery("SELECT CAST(X'616263' AS BLOB)"));
    }

    @Test
    public void textFlagsAndPostalCodes() throws SQLException
    {
        ResultSet rs = row("MySQL");

        // getSafeString trims the value, so " Ann " gives "Ann", and a SQL null gives "" rather
        // than null.
        assertEquals("Ann", JdbcUtilities.getSafeString(rs, 1));
        assertEquals("", JdbcUtilities.getSafeString(rs, 7));
        // "1" reads as true; any other text, such as " Ann ", reads as false.
        assertTrue(JdbcUtilities.getBooleanFromString(rs, 2));
        assertFalse(JdbcUtilities.getBooleanFromString(rs, 1));
        // ZIP+4 text is split at the hyphen into two parts. Five digits alone give an empty second
        // part, and null gives two empty strings.
        assertEquals(Arrays.asList("12345", "6789"), JdbcUtilities.getPostalCodesFromString(rs, 5));
        assertEquals(Arrays.asList("12345", ""), JdbcUtilities.getPostalCodesFromString(rs, 6));
        assertEquals(Arrays.asList("", ""), JdbcUtilities.getPostalCodesFromString(rs, 7));
    }

    @Test
    public void datesAndTimes() throws Exception
    {
        ResultSet rs = row("MySQL");
        _360DateIfc day = JdbcUtilities.get_360DateFromString(rs, 3);
        _360TimeIfc time = JdbcUtilities.timeTo_360Time(rs, 12);

        assertEquals("2024-03-05", day.asISODate());
        // A date read from a string is marked date-only rather than date-time.
        assertEquals(_360DateIfc.TYPE_DATE_ONLY, day.getType());
        // dateTo_360Date on the same text yields midnight, shown here as 00:00.
        assertEquals("2024-03-05 00:00", JdbcUtilities.dateTo_360Date(rs, 3).toFormattedString("yyyy-MM-dd HH:mm"));
        // The timestamp text keeps whole seconds only; the .5 fraction is dropped.
        assertEquals("2024-01-02 03:04:05", JdbcUtilities.timestampToString(rs, 11));
        // The 360 date keeps the fraction: .5 seconds becomes 500 milliseconds.
        assertEquals(500, JdbcUtilities.timestampTo_360Date(rs, 11).getMillisecond());
        assertEquals(14, time.getHour());
    }

    @Test
    public void timeColumnsWithAndWithoutAFraction() throws SQLException
    {
        for (String dialect : DIALECTS)
        {
            ResultSet rs = row(dialect);

            // toString prints four fraction digits, so 0 ms shows as .0000 and 250 ms shows as
            // .0250.
            assertEquals(dialect, "12:30:05.0000", JdbcUtilities.timeTo_360Time(rs, 15).toString());
            assertEquals(dialect, "12:30:05.0250", JdbcUtilities.timeTo_360Time(rs, 16).toString());
        }
    }

    @Test
    public void timeLiteralsHoldTheTimeAlone() throws SQLException
    {
        // The time is built from its setters, so it carries no date part.
        _360TimeIfc time = CommonGateway.getFactory().get_360TimeInstance();
        time.setHour(12);
        time.setMinute(30);
        time.setSecond(5);
        time.setMillisecond(250);
        for (String dialect : DIALECTS)
        {
            // Called only to select the dialect's helper; its result set is not used.
            row(dialect);
            String literal = JdbcUtilities._360TimetoSQLTimeString(time);
            ResultSet rs = connection.createStatement().executeQuery("SELECT CAST(" + literal + " AS TIME(3))");
            rs.next();

            assertEquals(dialect, "'12:30:05.250'", literal);
            // The literal carries three fraction digits; H2 returns TIME(3) text with the trailing
            // zero dropped.
            assertEquals(dialect, "12:30:05.25", rs.getString(1));
        }
    }

    @Test
    public void db2ReadsADateWithoutSeparators() throws SQLException
    {
        ResultSet rs = row("DB2");
        // Calls the helper directly: "20240305" parses as 5 March 2024.
        Date date = JdbcUtilities.getJdbcHelperClass().getDateFromString(rs, 13);

        assertEquals("2024-03-05", new SimpleDateFormat("yyyy-MM-dd").format(date));
    }

    @Test
    public void badDateIsADataFormatError() throws SQLException
    {
        try
        {
            // "2024-xx" cannot be parsed, which surfaces as a DataException with the DATA_FORMAT
            // code rather than a SQLException.
            JdbcUtilities.get_360DateFromString(row("DB2"), 4);
            fail();
        }
        catch (DataException e)
        {
            assertEquals(DataException.DATA_FORMAT, e.getErrorCode());
        }
    }

    @Test
    public void decimals() throws SQLException
    {
        ResultSet rs = row("MySQL");

        // Percentages are divided by 100: 20 gives 0.200000 at scale 6. assertEquals on BigDecimal
        // also compares scale, so 0.2 would not match.
        assertEquals(new BigDecimal("0.200000"), JdbcUtilities.getPercentage(rs, 8));
        // A null percentage reads as zero.
        assertEquals(BigDecimal.ZERO, JdbcUtilities.getPercentage(rs, 7));
        // Two decimal places by rounding up at the half: 12.345 becomes 12.35, whether read by
        // index or by the AMT label.
        assertEquals(new BigDecimal("12.35"), JdbcUtilities.getBigDecimal(rs, 9));
        assertEquals(new BigDecimal("12.35"), JdbcUtilities.getBigDecimal(rs, "AMT"));
        // The third argument sets the scale: 12.345 at scale 1 gives 12.3.
        assertEquals(new BigDecimal("12.3"), JdbcUtilities.getBigDecimal(rs, 9, 1));
        // Under the MySQL helper a null decimal stays null; DB2 below returns 0.00 for the same
        // column.
        assertNull(JdbcUtilities.getBigDecimal(rs, 7));
        // The double 0.5 converts to exactly 0.5 with no binary noise.
        assertEquals(new BigDecimal("0.5"), JdbcUtilities.getBigDecimalFromDouble(rs, 10));
    }

    @Test
    public void db2ReadsDecimalsAsDoublesAndNullAsZero() throws SQLException
    {
        ResultSet rs = row("DB2");

        assertEquals(new BigDecimal("12.35"), JdbcUtilities.getBigDecimal(rs, 9));
        // Under DB2 a ten-digit value like 1234567.89 still comes back exactly at two decimals.
        assertEquals(new BigDecimal("1234567.89"), JdbcUtilities.getBigDecimal(rs, 14));
        assertEquals(new BigDecimal("0.00"), JdbcUtilities.getBigDecimal(rs, 7));
    }

    @Test
    public void blobs() throws Exception
    {
        // Both helpers must yield the same text from the same blob bytes.
        assertEquals("abc", blob("MySQL"));
        assertEquals("abc", blob("DB2"));
    }
}
