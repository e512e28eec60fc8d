/*
 * Checks the SQL text that JdbcUtilities produces while the Oracle helper is selected. It covers
 * TO_DATE and TO_TIMESTAMP literals, SYSDATE-based range checks, ROWNUM row limiting, escaping and
 * blob wrapping, and parsing timestamp text with several delimiters. The @Before step clears the
 * static helper and then sets Oracle, because a helper already set would be kept. The fixture
 * instant is 2024-01-02 03:04:05.5 local time.
 */
package com.lorladex.common.data.jdbchelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorladex.common.CommonGateway;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.utility._360DateIfc;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class OracleHelperTest
{
    private final Date when = new Date(Timestamp.valueOf("2024-01-02 03:04:05.5").getTime());

    @Before
    public void pickHelper() throws SQLException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass("Oracle");
    }

    @Test
    public void literals()
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(when);

        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateString(date));
        // The function form wraps the ISO date in TO_DATE with a YYYY-MM-DD mask; the format
        // string below is the same call with no space after the comma.
        assertEquals("TO_DATE('2024-01-02', 'YYYY-MM-DD')", JdbcUtilities.dateToSQLDateFunction(when));
        assertEquals("TO_DATE('2024-01-02','YYYY-MM-DD')", JdbcUtilities.dateToDateFormatString(when));
        // The fraction is printed without padding: 500 ms shows as .5.
        assertEquals("'2024-01-02 03:04:05.5'", JdbcUtilities.dateToSQLTimestampString(date));
        assertEquals("TO_TIMESTAMP('2024-01-02 03:04:05.5', 'YYYY-MM-DD HH24:MI:SS.FF')",
                JdbcUtilities.dateToSQLTimestampFunction(when));
        // A null date gives the bare keyword NULL, not a TO_TIMESTAMP call.
        assertEquals("NULL", JdbcUtilities.dateToSQLTimestampFunction((Date) null));
    }

    @Test
    public void rangeChecksAndRowLimits()
    {
        assertEquals("SYSDATE", JdbcUtilities.getSQLCurrentTimestampFunction());
        // TRUNC to 'DD' drops the time of day, so the check compares calendar days.
        assertEquals("TRUNC(SYSDATE, 'DD') >= S AND TRUNC(SYSDATE, 'DD') <= E",
                JdbcUtilities.currentDateRangeCheckingString("S", "E"));
        assertEquals("SYSDATE >= S AND SYSDATE <= E", JdbcUtilities.currentTimestampRangeCheckingString("S", "E"));
        // The current time becomes a HHMMSS number, and the bounds are compared as numbers.
        assertEquals("TO_NUMBER(TO_CHAR(SYSDATE, 'HH24MISS')) >= TO_NUMBER(S) AND "
                + "TO_NUMBER(TO_CHAR(SYSDATE, 'HH24MISS')) <= TO_NUMBER(E)",
                JdbcUtilities.currentTimeRangeCheckingString("S", "E"));
        assertEquals(" ", JdbcUtilities.numberLimitingSelectPart(10));
        // ROWNUM is compared with n + 1, so 10 gives ROWNUM < 11. The trailing AND lets the caller
        // append the remaining conditions after it.
        assertEquals("ROWNUM < 11 AND ", JdbcUtilities.numberLimitingWhereClausePart(10));
        assertEquals(" ", JdbcUtilities.numberLimitingEndPart(10));
    }

    @Test
    public void safeText()
    {
        JdbcUtilities utilities = new JdbcUtilities();

        assertEquals("'O''Ne\\\\il'", JdbcUtilities.makeSafeString("O'Ne\\il"));
        // The escaped text is wrapped in rawtohex; input with outer quotes already has them
        // stripped rather than doubled.
        assertEquals("rawtohex('it''s')", JdbcUtilities.makeSafeBlobString("it's"));
        assertEquals("rawtohex('x')", JdbcUtilities.makeSafeBlobString("'x'"));
        assertEquals("12.5", JdbcUtilities.safeSQLCast("12.5"));
        assertEquals("UPPER(NAME)", utilities.convertToUpperCase("NAME"));
        assertEquals("||", JdbcUtilities.stringConcatenationOperator());
        // Oracle turns an empty string into a single space and a single space back into an empty
        // string.
        assertEquals(" ", utilities.emptyStringToSpaceString(""));
        assertEquals("", utilities.spaceStringToEmptyString(" "));
    }

    @Test
    public void timestampsToDates()
    {
        Timestamp stamp = Timestamp.valueOf("2024-01-02 03:04:05.5");

        // The fractions .500 and .5 both mean 500 ms.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.500"));
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.5"));
        // null text gives a null Date rather than an exception.
        assertNull(JdbcUtilities.timestampStringToDate(null));
        assertEquals(when, JdbcUtilities.timestampToDate(stamp));
        assertEquals(when, JdbcUtilities.timestampTo_360Date(stamp).dateValue());
    }

    @Test
    public void redelimitedTimestampCountsMillisecondsOnce()
    {
        // Slashes in the date and a T before the time are accepted, and the .5 still adds exactly
        // 500 ms.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024/01/02T03:04:05.5"));
    }
}
