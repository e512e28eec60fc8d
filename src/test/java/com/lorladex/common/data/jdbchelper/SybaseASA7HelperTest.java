/*
 * Checks that selecting the Adaptive Server Anywhere dialect by product name makes JdbcUtilities
 * produce that dialect's SQL text: date and timestamp literals, NULL for a missing date, current
 * date, time and timestamp expressions, row limits, quoting and the expiry-date conversion. Each
 * test resets the static helper first and then selects it again, so results do not depend on
 * earlier tests. The last test checks that timestamp conversions keep the half second exactly
 * once.
 */
package com.lorladex.common.data.jdbchelper;

import static org.junit.Assert.assertEquals;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class SybaseASA7HelperTest
{
    /**
     * Built through Timestamp.valueOf in the default time zone; getTime already includes the 500
     * ms fraction.
     */
    private final Date when = new Date(Timestamp.valueOf("2024-01-02 03:04:05.5").getTime());

    @Before
    public void pickHelper() throws SQLException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        // The null call clears the static helper, so the lookup by product name picks this dialect
        // whatever was set before.
        JdbcUtilities.setJdbcHelperClass("Adaptive Server Anywhere");
    }

    @Test
    public void literals()
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(when);

        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateString(date));
        assertEquals("'2024-01-02'", JdbcUtilities.dateToDateFormatString(when));
        assertEquals("'2024-01-02 03:04:05.5'", JdbcUtilities.dateToSQLTimestampFunction(date));
        // A null date becomes the bare SQL keyword NULL rather than a quoted literal.
        assertEquals("NULL", JdbcUtilities.dateToSQLTimestampString((_360DateIfc) null));
    }

    @Test
    public void rangeChecksAndRowLimits()
    {
        // Same hhmmss integer expression as in the SQL Server test, but built on CURRENT TIME. For
        // example, 03:04:05 becomes "030405" once both colons are removed, and then 30405.
        String now = "CONVERT(INTEGER, STUFF(STUFF(CONVERT(VARCHAR(8), CURRENT TIME, 8), 3, 1, ''), 5, 1, ''))";

        assertEquals("NOW(*)", JdbcUtilities.getSQLCurrentTimestampFunction());
        // The date range check uses CURRENT DATE, while the timestamp range check on the next line
        // uses NOW(*), so the two forms are expected to differ here.
        assertEquals("CURRENT DATE BETWEEN S AND E", JdbcUtilities.currentDateRangeCheckingString("S", "E"));
        assertEquals("NOW(*) BETWEEN S AND E", JdbcUtilities.currentTimestampRangeCheckingString("S", "E"));
        assertEquals(now + " >= CONVERT(INTEGER, S) AND " + now + " <= CONVERT(INTEGER, E)",
                JdbcUtilities.currentTimeRangeCheckingString("S", "E"));
        // With a limit of 10, the TOP count is 11, and the WHERE-clause and end parts stay empty.
        assertEquals(" TOP 11 ", JdbcUtilities.numberLimitingSelectPart(10));
        assertEquals("", JdbcUtilities.numberLimitingWhereClausePart(10) + JdbcUtilities.numberLimitingEndPart(10));
    }

    @Test
    public void safeText()
    {
        JdbcUtilities utilities = new JdbcUtilities();
        SybaseASA7Helper helper = (SybaseASA7Helper) JdbcUtilities.getJdbcHelperClass();

        assertEquals("'O''Ne\\il'", JdbcUtilities.makeSafeString("O'Ne\\il"));
        assertEquals("'it''s'", JdbcUtilities.makeSafeBlobString("it's"));
        assertEquals("12.5", JdbcUtilities.safeSQLCast("12.5"));
        assertEquals("UPPER(NAME)", utilities.convertToUpperCase("NAME"));
        assertEquals("+", JdbcUtilities.stringConcatenationOperator());
        assertEquals(" ", utilities.spaceStringToEmptyString(" "));
        // The expected text keeps the space before the closing parenthesis and the trailing space
        // exactly as the helper produces them.
        assertEquals("CAST(EXTRACT(MONTH FROM EXP) AS VARCHAR(2)) || '/' || CAST(EXTRACT(YEAR FROM EXP ) AS VARCHAR(4)) ",
                helper.convertCreditCardCardExpirationDateToString("EXP"));
    }

    @Test
    public void timestampsCountMillisecondsOnce()
    {
        Timestamp stamp = Timestamp.valueOf("2024-01-02 03:04:05.5");

        // Each conversion must give exactly when; a half second counted twice would put the result
        // one full second later.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.5"));
        assertEquals(when, JdbcUtilities.timestampToDate(stamp));
        assertEquals(when, JdbcUtilities.timestampTo_360Date(stamp).dateValue());
    }
}
