/*
 * Checks _360Date through the factory in CommonGateway: how the type value set on a date changes
 * equality, hashing and before/after, and how add carries across a month while roll stays within
 * the year. It also covers Gregorian leap-year validity, minute differences across midnight, days
 * remaining until a future date, text forms and cloning. The date helper always sets seconds to 0
 * and applies the type after initialize.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lorladex.common.CommonGateway;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;

public class _360DateTest
{
    private static _360DateIfc date(int y, int m, int d, int h, int mm, int type)
    {
        _360DateIfc date = CommonGateway.getFactory().get_360DateInstance();
        date.initialize(y, m, d, h, mm, 0);
        date.setType(type);
        return date;
    }

    @Test
    public void equalityFollowsTheType()
    {
        // With type 1, 09:00 and 17:30 on the same day are equal and hash the same; with type 0
        // they are not.
        assertEquals(date(2024, 3, 5, 9, 0, 1), date(2024, 3, 5, 17, 30, 1));
        assertEquals(date(2024, 3, 5, 9, 0, 1).hashCode(), date(2024, 3, 5, 17, 30, 1).hashCode());
        assertFalse(date(2024, 3, 5, 9, 0, 0).equals(date(2024, 3, 5, 17, 30, 0)));
        // With type 3, the same month and day are equal across different years; with type 2, two
        // different dates are equal when both are at 09:00.
        assertEquals(date(2023, 3, 5, 9, 0, 3), date(2024, 3, 5, 17, 30, 3));
        assertEquals(date(2023, 1, 1, 9, 0, 2), date(2024, 3, 5, 9, 0, 2));
        // Dates with different types are never equal, even at the same moment, and a String is
        // never equal to a date.
        assertFalse(date(2024, 3, 5, 9, 0, 1).equals(date(2024, 3, 5, 9, 0, 0)));
        assertFalse(date(2024, 3, 5, 9, 0, 1).equals("2024-03-05"));
    }

    @Test
    public void beforeAndAfter()
    {
        _360DateIfc early = date(2024, 3, 5, 9, 0, 0);
        _360DateIfc late = date(2024, 3, 5, 17, 30, 0);

        assertTrue(early.before(late));
        assertTrue(late.after(early));
        // With type 1, two times on the same day are not ordered, so before is false.
        assertFalse(date(2024, 3, 5, 9, 0, 1).before(date(2024, 3, 5, 17, 30, 1)));
        assertTrue(((_360Date) early).compareTo(late) < 0);
    }

    @Test
    public void addCarriesAndRollDoesNot()
    {
        _360DateIfc added = date(2024, 1, 31, 0, 0, 1);
        // Adding one day to January 31 carries into February.
        added.add(Calendar.DATE, 1);
        _360DateIfc rolled = date(2024, 12, 15, 0, 0, 1);
        // Rolling December up one month wraps to January and leaves the year at 2024.
        rolled.roll(Calendar.MONTH, true);

        assertEquals("2024-02-01", added.asISODate());
        assertEquals("2024-01-15", rolled.asISODate());
    }

    @Test
    public void leapDaysAreValidByTheGregorianRule()
    {
        // 1900 is divisible by 100 but not 400, so it has no February 29; 2000 is divisible by
        // 400, and 2004 by 4. April 31 and month 13 are invalid.
        assertFalse(date(1900, 2, 29, 0, 0, 1).isValid());
        assertTrue(date(2000, 2, 29, 0, 0, 1).isValid());
        assertTrue(date(2004, 2, 29, 0, 0, 1).isValid());
        assertFalse(date(2024, 4, 31, 0, 0, 1).isValid());
        assertFalse(date(2024, 13, 1, 0, 0, 1).isValid());
    }

    @Test
    public void minutesBetweenAcrossMidnight()
    {
        _360DateIfc evening = date(2024, 1, 1, 23, 50, 0);
        _360DateIfc morning = date(2024, 1, 2, 0, 10, 0);

        // 23:50 to 00:10 the next day is 20 minutes; in the other direction it is -20.
        assertEquals(20, evening.minutesBetween(morning));
        assertEquals(-20, morning.minutesBetween(evening));
        // Two days is 2 * 1440 = 2880 minutes, plus 10:50 to 11:05 = 15, giving 2895.
        assertEquals(2 * 1440 + 15, date(2024, 1, 1, 10, 50, 0).minutesBetween(date(2024, 1, 3, 11, 5, 0)));
    }

    @Test
    public void daysRemainingLeavesTheDateAlone()
    {
        _360DateIfc target = CommonGateway.getFactory().get_360DateInstance();
        target.initialize(2030, 1, 10, _360DateIfc.TYPE_DATE_ONLY);

        // The expected count is taken from today's date on the same clock.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 1, 10)), target.daysRemaining());
        // The date must still read 2030-01-10 after daysRemaining, so the call does not change it.
        assertEquals("2030-01-10", target.asISODate());
    }

    @Test
    public void textForms()
    {
        _360DateIfc date = date(2024, 3, 5, 14, 30, 1);

        assertEquals("2024-03-05", date.asISODate());
        assertEquals("2024/03/05 14:30", date.toFormattedString("yyyy/MM/dd HH:mm"));
        // The verbose form ends with the type line, here showing type 1.
        assertTrue(date.toVerboseString().endsWith("Type:                            [1]"));
    }

    @Test
    public void cloneIsAnEqualCopy()
    {
        _360DateIfc date = date(2024, 3, 5, 14, 30, 0);
        _360DateIfc copy = (_360DateIfc) date.clone();
        // Changing the copy's day must leave the original on day 5; after the day is set back, the
        // two are equal again.
        copy.setDay(6);

        assertNotSame(date, copy);
        assertEquals(5, date.getDay());
        copy.setDay(5);
        assertEquals(date, copy);
    }
}
