/*
 * Checks that _360Time parses and formats time-of-day strings, and that its equality, hashing,
 * ordering and hour arithmetic depend only on the time of day. Each test builds its own values, so
 * they can run in any order.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class _360TimeTest
{
    @Test
    public void parse()
    {
        // The four-digit field after the seconds is expected to read as a plain millisecond count,
        // so ".0042" gives 42.
        _360Time time = _360Time.get_360Time("09:05:07.0042");

        assertEquals(9, time.getHour());
        assertEquals(5, time.getMinute());
        assertEquals(7, time.getSecond());
        assertEquals(42, time.getMillisecond());
        assertEquals(new _360Time(23, 59, 1), _360Time.get_360Time("23.59.01", "HH.mm.ss"));
        assertEquals(new _360Time(9, 5, 7), _360Time.get_360TimeNoMs("09:05:07"));
        // An empty string is expected to give midnight, while text that does not parse, such as
        // "noon", gives null.
        assertEquals(new _360Time(0, 0, 0), _360Time.get_360Time(""));
        assertNull(_360Time.get_360Time("noon"));
    }

    @Test
    public void format()
    {
        // The millisecond field is expected to be padded to four digits even when the time was
        // built without milliseconds.
        assertEquals("09:05:07.0000", new _360Time(9, 5, 7).toString());
        assertEquals("14:05:07.0000", new _360Time(14, 5, 7).toString());
        assertEquals("21:05", new _360Time(21, 5, 7).toFormattedString("HH:mm"));
    }

    @Test
    public void compareByTimeOfDayOnly()
    {
        _360Time morning = new _360Time(9, 0, 0);
        _360Time copy = (_360Time) morning.clone();
        // Picks a day other than the clone's own, so the clone differs in its day whichever value
        // it started with.
        copy.setDay(copy.getDay() == 1 ? 2 : 1);
        _360Time late = new _360Time(23, 30, 0);

        assertEquals(morning, copy);
        assertEquals(morning.hashCode(), copy.hashCode());
        // The casts select the before and after overloads that take a _360DateIfc.
        assertTrue(morning.before((_360DateIfc) late));
        assertTrue(late.after((_360DateIfc) morning));
        // One hour added to 23:30 is expected to wrap past midnight to 00:30.
        late.add(Calendar.HOUR, 1);
        assertEquals(new _360Time(0, 30, 0), late);
        // A plain _360Date is expected not to equal a _360Time.
        assertFalse(morning.equals(new _360Date()));
    }
}
