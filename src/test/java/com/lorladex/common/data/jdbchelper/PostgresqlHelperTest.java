/*
 * Checks the SQL text that JdbcUtilities produces while the PostgreSQL helper is selected. It
 * covers literals, range checks, LIMIT row limiting, escaping, the decimal cast and the
 * card-expiration conversion. The parsing tests feed timestamp text that carries a zone offset.
 * The @Before step clears the static helper and then sets PostgreSQL, because a helper already set
 * would be kept. The fixture instant is 2024-01-02 03:04:05.5 local time.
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

public class PostgresqlHelperTest
{
    private final Date when = new Date(Timestamp.valueOf("2024-01-02 03:04:05.5").getTime());

    @Before
    public void pickHelper() throws SQLException
    {
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass("PostgreSQL");
    }

    @Test
    public void literals()
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(when);

        assertEquals("'2024-01-02'", JdbcUtilities.dateToSQLDateString(date));
        assertEquals("'2024-01-02'", JdbcUtilities.dateToDateFormatString(when));
        // Both timestamp literal forms drop the fraction, so the .5 seconds is lost.
        assertEquals("'2024-01-02 03:04:05'", JdbcUtilities.dateToSQLTimestampString(when));
        assertEquals("'2024-01-02 03:04:05'", JdbcUtilities.dateToSQLTimestampFunction(date));
    }

    @Test
    public void rangeChecksAndRowLimits()
    {
        // The current time is formatted as HHMMSS and read back as a number with a six-digit mask;
        // both bounds are converted with the same mask.
        String now = "TO_NUMBER(TO_CHAR(CURRENT_TIMESTAMP, 'HH24MISS'), '999999')";

        assertEquals("CURRENT_TIMESTAMP", JdbcUtilities.getSQLCurrentTimestampFunction());
        assertEquals("CURRENT_DATE >= S AND CURRENT_DATE <= E", JdbcUtilities.currentDateRangeCheckingString("S", "E"));
        assertEquals("CURRENT_TIMESTAMP >= S AND CURRENT_TIMESTAMP <= E",
                JdbcUtilities.currentTimestampRangeCheckingString("S", "E"));
        assertEquals(now + " >= TO_NUMBER(S,'999999') AND " + now + " <= TO_NUMBER(E,'999999')",
                JdbcUtilities.currentTimeRangeCheckingString("S", "E"));
        // PostgreSQL limits rows only at the end, so the select and where parts are empty.
        assertEquals("", JdbcUtilities.numberLimitingSelectPart(10) + JdbcUtilities.numberLimitingWhereClausePart(10));
        // The limit is appended as " LIMIT n"; 10 gives " LIMIT 10".
        assertEquals(" LIMIT 10", JdbcUtilities.numberLimitingEndPart(10));
    }

    @Test
    public void safeText()
    {
        JdbcUtilities utilities = new JdbcUtilities();
        // The cast relies on setup having selected PostgreSQL, because the expiration conversion
        // is called on the concrete helper.
        PostgresqlHelper helper = (PostgresqlHelper) JdbcUtilities.getJdbcHelperClass();

        assertEquals("'O''Ne\\\\il'", JdbcUtilities.makeSafeString("O'Ne\\il"));
        assertEquals("'it''s'", JdbcUtilities.makeSafeBlobString("it's"));
        // Unlike the other helpers, which return the text unchanged, PostgreSQL casts it as
        // DECIMAL(13,2).
        assertEquals("CAST('12.5' as DECIMAL(13,2))", JdbcUtilities.safeSQLCast("12.5"));
        assertEquals("UPPER(NAME)", utilities.convertToUpperCase("NAME"));
        assertEquals("", utilities.emptyStringToSpaceString(""));
        assertEquals(" ", utilities.spaceStringToEmptyString(" "));
        // The quoted MM/yyyy text goes into TO_DATE unchanged with an MM/YYYY mask.
        assertEquals("TO_DATE('06/2009', 'MM/YYYY')", helper.convertCreditCardExpirationStringToDate("'06/2009'"));
    }

    @Test
    public void textIsConcatenatedWithBars()
    {
        assertEquals("||", JdbcUtilities.stringConcatenationOperator());
    }

    @Test
    public void timestampsCountMillisecondsOnce()
    {
        Timestamp stamp = Timestamp.valueOf("2024-01-02 03:04:05.5");

        // Offsets of -05 and +02 both give the fixture instant, so the offset does not shift the
        // result, and the .5 adds 500 ms once.
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.5-05"));
        assertEquals(when, JdbcUtilities.timestampStringToDate("2024-01-02 03:04:05.5+02"));
        assertEquals(when, JdbcUtilities.timestampToDate(stamp));
        assertEquals(when, JdbcUtilities.timestampTo_360Date(stamp).dateValue());
        // A date alone parses to midnight of that day.
        assertEquals(Timestamp.valueOf("2024-01-02 00:00:00").getTime(),
                JdbcUtilities.timestampStringToDate("2024-01-02").getTime());
    }
}
