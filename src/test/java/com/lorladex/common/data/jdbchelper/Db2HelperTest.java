/*
 * Checks the SQL text that JdbcUtilities produces while the DB2 helper is selected. It covers date
 * and timestamp literals, the current-time range checks, row limiting, escaping, and parsing DB2
 * timestamp strings back to Dates. The fixture instant is 2024-01-02 03:04:05.5 local time. The
 * @Before step clears the static helper and then sets DB2, because a helper already set would
 * otherwise be kept.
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

public class Db2HelperTest
{
    /**
     * Built through Timestamp.valueOf, so it is local time and keeps the half second as 500 ms.
     */
    private final Date when = new Date(Timestamp.valueOf("2024-01-02 03:04:05.5").getTime());

    @Before
    public void pickHelper() throws SQLException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass("DB2/LINUXX8664");
    }

    @Test
    public void literals()
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(when);

        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateString(when));
        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateFunction(date));
        assertEquals("'2024-01-02'", JdbcUtilities.dateToDateFormatString(when));
        // The DB2 timestamp form joins date and time with a hyphen, separates the time with
        // periods, and uses six fraction digits: 500 ms becomes 500000.
        assertEquals("'2024-01-02-03.04.05.500000'", JdbcUtilities.dateToSQLTimestampString(date));
        assertEquals("'2024-01-02-03.04.05.500000'", JdbcUtilities.dateToSQLTimestampFunction(when));
        // A null date produces the unquoted keyword NULL.
        assertEquals("NULL", JdbcUtilities.dateToSQLTimestampString((Date) null));
    }

    @Test
    public void rangeChecksAndRowLimits()
    {
        assertEquals("CURRENT TIMESTAMP", JdbcUtilities.getSQLCurrentTimestampFunction());
        assertEquals("(CURRENT DATE BETWEEN S AND E)", JdbcUtilities.currentDateRangeCheckingString("S", "E"));
        assertEquals("CURRENT TIMESTAMP >= S AND CURRENT TIMESTAMP <= E",
                JdbcUtilities.currentTimestampRangeCheckingString("S", "E"));
        // S and E are expected as HHMMSS text; substr cuts each into HH:MM:SS so that time() can
        // compare it with CURRENT TIME.
        assertEquals("(CURRENT TIME BETWEEN time(substr(S, 1, 2) || ':' || substr(S, 3, 2) || ':' || substr(S, 5, 2))"
                + " AND time(substr(E, 1, 2) || ':' || substr(E, 3, 2) || ':' || substr(E, 5, 2)))",
                JdbcUtilities.currentTimeRangeCheckingString("S", "E"));
        // DB2 limits rows only at the end of the statement: the select part is a single space and
        // the where part is empty.
        assertEquals(" ", JdbcUtilities.numberLimitingSelectPart(10));
        assertEquals("", JdbcUtilities.numberLimitingWhereClausePart(10));
        assertEquals(" FETCH FIRST 10 ROWS ONLY", JdbcUtilities.numberLimitingEndPart(10));
    }

    @Test
    public void safeText()
    {
        JdbcUtilities utilities = new JdbcUtilities();

        // Single quotes are doubled and backslashes doubled, so O'Ne\il becomes 'O''Ne\\il'; the
        // Java literal shows each backslash twice.
        assertEquals("'O''Ne\\\\il'", JdbcUtilities.makeSafeString("O'Ne\\il"));
        assertEquals("12.5", JdbcUtilities.safeSQLCast("12.5"));
        assertEquals("UCASE(NAME)", utilities.convertToUpperCase("NAME"));
        assertEquals("||", JdbcUtilities.stringConcatenationOperator());
        assertEquals(" ", utilities.emptyStringToSpaceString(""));
        assertEquals(" ", utilities.spaceStringToEmptyString(" "));
        // The alias follows the expression after only a space, with no AS keyword.
        assertEquals(" ", JdbcUtilities.getJdbcHelperClass().getSafeAliasDefinition());
    }

    @Test
    public void blobStringIsEscapedOnceAndQuotedOnce()
    {
        // The text is wrapped in Blob('...'). A quote inside is doubled once; input that already
        // has outer quotes has them removed instead of escaped, so 'x' becomes Blob('x').
        assertEquals("Blob('it''s')", JdbcUtilities.makeSafeBlobString("it's"));
        assertEquals("Blob('a\\\\b')", JdbcUtilities.makeSafeBlobString("a\\b"));
        assertEquals("Blob('x')", JdbcUtilities.makeSafeBlobString("'x'"));
    }

    @Test
    public void timestampsToDates()
    {
        Timestamp stamp = Timestamp.valueOf("2024-01-02 03:04:05.5");

        // The DB2 timestamp string parses back to the same instant, half second included.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02-03.04.05.500000"));
        assertEquals(when, JdbcUtilities.timestampToDate(stamp));
        assertEquals(when, JdbcUtilities.timestampTo_360Date(stamp).dateValue());
        assertEquals("2024-01-02", JdbcUtilities.timestampStringTo_360Date("2024-01-02").asISODate());
        // Plain ISO dates and MM/dd/yyyy text both parse to the same day.
        assertEquals("2024-01-02", JdbcUtilities.timestampStringTo_360Date("01/02/2024").asISODate());
    }

    @Test
    public void colonBeforeTheFractionBecomesAPeriod()
    {
        // A colon before the fraction is read like a period, so 12:345000 gives 12.345 seconds.
        Date date = JdbcUtilities.timestampStringToDate("2007-06-01-17.37.12:345000");

        assertEquals(Timestamp.valueOf("2007-06-01 17:37:12.345").getTime(), date.getTime());
    }
}
