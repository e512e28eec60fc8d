/*
 * Checks the SQL text that JdbcUtilities produces while the MySQL helper is selected. The cases
 * are literals, range checks, row limiting and escaping, plus the helper's own alias and
 * card-expiration conversions and the parsing of several timestamp text forms. The helper is
 * cleared and set before each test, because a helper already set is kept. One test opens its own
 * H2 connection, since only timeWithHundredthsIsRead reads from a database. The fixture instant is
 * 2024-01-02 03:04:05.5 local time. Both MySQL timestamp literals drop its half second.
 */
package com.lorladex.common.data.jdbchelper;

import static org.junit.Assert.assertEquals;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class MySQLHelperTest
{
    private final Date when = new Date(Timestamp.valueOf("2024-01-02 03:04:05.5").getTime());

    @Before
    public void pickHelper() throws SQLException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass("MySQL");
    }

    @Test
    public void literals()
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(when);

        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateFunction(when));
        assertEquals("'2024-01-02'", JdbcUtilities.dateToDateFormatString(when));
        assertEquals("'2024-01-02 03:04:05'", JdbcUtilities.dateToSQLTimestampFunction(date));
        // The plain timestamp string is 14 digits with no separators and no fraction; the function
        // form above uses yyyy-MM-dd HH:mm:ss.
        assertEquals("'20240102030405'", JdbcUtilities.dateToSQLTimestampString(when));
        assertEquals("NULL", JdbcUtilities.dateToSQLTimestampString((Date) null));
    }

    @Test
    public void rangeChecksAndRowLimits()
    {
        assertEquals("CURRENT_TIMESTAMP", JdbcUtilities.getSQLCurrentTimestampFunction());
        assertEquals("CURRENT_DATE >= S AND CURRENT_DATE <= E", JdbcUtilities.currentDateRangeCheckingString("S", "E"));
        assertEquals("CURRENT_TIMESTAMP >= S AND CURRENT_TIMESTAMP <= E",
                JdbcUtilities.currentTimestampRangeCheckingString("S", "E"));
        // Both sides are converted to unsigned numbers, so the current time and the bounds compare
        // as integers rather than as time values.
        assertEquals("CONVERT(CURRENT_TIME, UNSIGNED) >= CONVERT(S, UNSIGNED) AND "
                + "CONVERT(CURRENT_TIME, UNSIGNED) <= CONVERT(E, UNSIGNED)",
                JdbcUtilities.currentTimeRangeCheckingString("S", "E"));
        // The MySQL helper adds no row-limit text in any of the three parts, so the three joined
        // are empty even for 10 rows.
        assertEquals("", JdbcUtilities.numberLimitingSelectPart(10)
                + JdbcUtilities.numberLimitingWhereClausePart(10) + JdbcUtilities.numberLimitingEndPart(10));
    }

    @Test
    public void safeText()
    {
        JdbcUtilities utilities = new JdbcUtilities();
        // The cast relies on setup having selected MySQL; the next asserts call methods that only
        // the concrete helper exposes.
        MySQLHelper helper = (MySQLHelper) JdbcUtilities.getJdbcHelperClass();

        assertEquals("'O''Ne\\\\il'", JdbcUtilities.makeSafeString("O'Ne\\il"));
        // Blob text gets the same quoting and escaping as a plain string, with no wrapping
        // function.
        assertEquals("'it''s a\\\\b'", JdbcUtilities.makeSafeBlobString("it's a\\b"));
        assertEquals("12.5", JdbcUtilities.safeSQLCast("12.5"));
        assertEquals("UPPER(NAME)", utilities.convertToUpperCase("NAME"));
        assertEquals("+", JdbcUtilities.stringConcatenationOperator());
        // MySQL keeps an empty string empty, where the DB2 and Oracle helpers return a single
        // space.
        assertEquals("", utilities.emptyStringToSpaceString(""));
        assertEquals(" ", utilities.spaceStringToEmptyString(" "));
        // Aliases are written with AS, spaced on both sides.
        assertEquals(" AS ", helper.getSafeAliasDefinition());
        // The quoted MM/yyyy text is passed into STR_TO_DATE unchanged with a %m/%Y mask; the
        // result keeps its leading space.
        assertEquals(" STR_TO_DATE('06/2009', '%m/%Y')", helper.convertCreditCardExpirationStringToDate("'06/2009'"));
        // The column name is spliced in twice, and month and year are joined with "/".
        assertEquals("CONCAT(MONTH(EXP ), \"/\", YEAR( EXP))", helper.convertCreditCardCardExpirationDateToString("EXP"));
    }

    @Test
    public void timestampsToDates()
    {
        // A three-digit fraction .500 gives the same instant as the fixture.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.500"));
        assertEquals(when, JdbcUtilities.timestampToDate(Timestamp.valueOf("2024-01-02 03:04:05.5")));
        // The 14-digit compact form parses back to whole seconds.
        assertEquals(Timestamp.valueOf("2024-01-02 03:04:05").getTime(),
                JdbcUtilities.timestampStringToDate("20240102030405").getTime());
        // A date alone parses to midnight of that day.
        assertEquals(Timestamp.valueOf("2024-01-02 00:00:00").getTime(),
                JdbcUtilities.timestampStringToDate("2024-01-02").getTime());
    }

    @Test
    public void timeWithHundredthsIsRead() throws SQLException
    {
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        ResultSet resultSet = connection.createStatement().executeQuery("SELECT '14:30:05.12'");
        resultSet.next();
        // The value is read from a string column rather than a TIME column.
        _360TimeIfc time = JdbcUtilities.timeTo_360Time(resultSet, 1);
        connection.close();

        assertEquals(14, time.getHour());
        assertEquals(30, time.getMinute());
        assertEquals(5, time.getSecond());
        // Two fraction digits are hundredths: .12 becomes 120 milliseconds, not 12.
        assertEquals(120, time.getMillisecond());
    }
}
