/*
 * Checks BigDecimalExt integer division and remainder, which truncate toward zero so the remainder
 * takes the sign of the dividend. It also checks the format masks for integer and fraction width,
 * division by zero, and arithmetic on the BigDecimalConstants values.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class BigDecimalExtTest
{
    @Test
    public void integerDivisionTruncatesTowardZero()
    {
        // 7.5 divided by 2 gives integer part 3; the remainder is 7.5 - 3*2 = 1.5. compareTo is
        // used where the scale of the result is not pinned down, while equals on the remainder
        // also requires scale 1.
        assertEquals(0, new BigDecimal("3").compareTo(new BigDecimalExt("7.5").divideInteger(new BigDecimal("2"))));
        assertEquals(new BigDecimal("1.5"), new BigDecimalExt("7.5").remainder(new BigDecimal("2")));
        // -7 / 2 truncates to -3, not -4, so the remainder is -7 - (-3*2) = -1; for 7 and -2 the
        // quotient is -3 and the remainder is 1.
        assertEquals(0, new BigDecimal("-3").compareTo(new BigDecimalExt(-7).divideInteger(new BigDecimal("2"))));
        assertEquals(0, new BigDecimal("-1").compareTo(new BigDecimalExt(-7).remainder(new BigDecimal("2"))));
        assertEquals(0, new BigDecimal("1").compareTo(new BigDecimalExt("7").remainder(new BigDecimal("-2"))));
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows()
    {
        new BigDecimalExt("7").divideInteger(BigDecimalConstants.ZERO);
    }

    @Test
    public void formatMasks()
    {
        BigDecimalExt value = new BigDecimalExt("7.5");

        // The first argument pads the integer part with zeros to that many digits, and the second
        // fixes the fraction digits. With 0 fraction digits, 7.5 rounds up to 8 and pads to "08";
        // -1 for either argument leaves that part as it is.
        assertEquals("007.50", value.format(3, 2));
        assertEquals("7.50", value.format(-1, 2));
        assertEquals("08", value.format(2, 0));
        assertEquals("7.5", value.format(-1, -1));
        assertEquals("10", BigDecimalConstants.TEN.add(BigDecimalConstants.MINUS_ONE).add(BigDecimalConstants.ONE).toString());
    }
}
