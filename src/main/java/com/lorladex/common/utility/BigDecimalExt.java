package com.lorladex.common.utility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Adds integer division, a matching remainder, and DecimalFormat-based formatting to BigDecimal.
 */
public class BigDecimalExt extends BigDecimal implements
		Serializable {

	private static final long serialVersionUID = 5141745045906310095L;

	// Ranges for BigDecimal

	/**
	 * Maximum number of digits allowed before the decimal point for BigDecimal
	 * values.
	 */
	private static final int MAX_INT_DIGITS = 309;

	/**
	 * Maximum number of digits allowed after the decimal point for BigDecimal
	 * values.
	 */
	private static final int MAX_FRAC_DIGITS = 340;

	/**
	 * Value used to indicate that the number of digits was not specified.
	 * When set, a format mask uses optional digits for that part of the
	 * number.
	 */
	private static final int DIGITS_NOT_SPECIFIED = -1;

	/**
	 * Format mask symbol used for a decimal point.
	 */
	private static final String MASK_DECIMAL_POINT = ".";

	/**
	 * Format mask symbol used to represent an optional digit.
	 */
	private static final String MASK_OPTIONAL_DIGIT = "#";

	/**
	 * Format mask symbol used to represent a required digit.
	 */
	private static final String MASK_REQUIRED_DIGIT = "0";

	/**
	 * BigDecimalConstructor.
	 * 
	 * @param iValue
	 *            representing BigDecimalExt to create
	 */

	public BigDecimalExt(String iValue) {
		// The scale follows the text, so "1.50" keeps scale 2.
		super(iValue);
	}

	/**
	 * Constructor using a value contained in a long
	 * 
	 * @param iLongValue
	 */
	public BigDecimalExt(long iLongValue) {
		// The value is taken exactly, with scale 0.
		super(iLongValue);
	}

	/**
	 * the "Remainder" operation as defined in the XML Schema standard: the
	 * remainder is equal to <code>[this - divideInteger(divisor)*divisor]</code>.
	 * 
	 * @param divisor
	 *            value by which this <code>BigDecimal</code> is to be
	 *            divided.
	 * @return <code>this - divideInteger(divisor)*divisor</code>.
	 * @throws ArithmeticException
	 *             <code>divisor</code> is zero.
	 */
	public BigDecimal remainder(BigDecimal divisor) {
		
			// The quotient is truncated toward zero, so the remainder keeps the sign of this
			// value. For 7.5 and 2 the quotient is 3 and the result is 1.5. For -7 and 2 the
			// quotient is -3 and the result is -1.
			BigDecimal iQuotient = divideInteger(divisor);
			BigDecimal dReturn = subtract(iQuotient.multiply(divisor));

			return dReturn;

	}

	/**
	 * the "DivideInteger" operation as defined in the XML Schema standard: the
	 * quotient shall be the natural integer closest to this BigDecimal that is
	 * closer to zero than the classically-defined quotient.
	 * 
	 * @param divisor
	 *            value by which this <code>BigDecimal</code> is to be
	 *            divided.
	 * @return <code>this / divisor</code>, rounded toward zero to an
	 *         integer.
	 * @throws ArithmeticException
	 *             <code>divisor</code> is zero.
	 */
	public BigDecimal divideInteger(BigDecimal divisor) {
		
			
			// divide keeps this value's scale and cuts toward zero, and longValue drops any
			// fraction left. For 7.5 and 2 that gives 3.7 and then 3. A zero divisor throws
			// ArithmeticException. The quotient must fit in a long, because longValue keeps only
			// the low-order bits.
			BigDecimal dReturn = new BigDecimal(divide(divisor, ROUND_DOWN)
					.longValue());

			return dReturn;

		
	}

	/**
	 * Format the value using the specified maximum integer digits and maximum
	 * fraction digits.
	 * 
	 * @param iIntDigits
	 *            maximum integer digits
	 * @param iFracDigits
	 *            maximum fraction digits
	 * @return a formatted string
	 */
	public String format(int iIntDigits, int iFracDigits) {
	
			// Create a format mask taking into account max # integer and
			// max # fraction digits.

			String sMask = getFormatMask(iIntDigits, iFracDigits);
			// The value is formatted from its double form. format(3, 2) builds "000.00" and prints
			// 7.5 as "007.50".
			DecimalFormat ftrValue = new DecimalFormat(sMask);

			// Return the formatted string.
			return ftrValue.format(doubleValue());

		
	}

	/**
	 * Returns the maximum number of digits, as specified by client, to be used
	 * in the integer (left hand side of the decimal point) part of this value.
	 * 
	 * @param newValue
	 *            the maximum number of digits to be used in the integer part of
	 *            this value.
	 * @return the number of digits to be used in the integer part of this
	 *         numeric; the maximum number of digits as specified by client if
	 *         newValue is valid, otherwise the default maxIntegerDigits value is
	 *         returned.
	 * 
	 * @see #MAX_INT_DIGITS
	 * 
	 */
	private int getIntegerDigits(int newValue) {
		int returnValue = MAX_INT_DIGITS;

		// Negative values and values of 309 or more fall back to 309, so 400 gives 309.
		if (newValue >= 0 && newValue < MAX_INT_DIGITS) {
			returnValue = newValue;

		}

		return returnValue;
	}

	/**
	 * Returns the maximum number of digits, as specified by client, to be used
	 * in the fraction (right hand side of the decimal point) part of this
	 * value.
	 * 
	 * @param newValue
	 *            the maximum number of digits to be used in the fraction part
	 *            of this value.
	 * @return the number of digits to be used in the fraction part of this
	 *         numeric. If newValue is a valid maximum number of digits, then it
	 *         is returned. Otherwise, the default maxFractionDigits is
	 *         returned.
	 * 
	 * @see #MAX_FRAC_DIGITS
	 * 
	 * 
	 */
	private int getFractionDigits(int newValue) {
		int returnValue = MAX_FRAC_DIGITS;

		// Negative values and values of 340 or more fall back to 340, so 500 gives 340.
		if (newValue >= 0 && newValue < MAX_FRAC_DIGITS) {
			returnValue = newValue;

		}

		return returnValue;
	}

	/**
	 * Determine the format mask that will be used to format the numeric value.
	 * If either the maximum integer digits or the maximum fraction digits are
	 * not indicated, then optional digits may be used.
	 * 
	 * @param iIntDigits
	 *            a maximum number of digits to be used in the integer part of
	 *            this value.
	 * @param iFracDigits
	 *            a maximum number of digits to be used in the fraction part of
	 *            this value.
	 * @return a format mask that incorporates the required precision of the
	 *         integer and fraction parts.
	 * 
	 * 
	 */
	private String getFormatMask(int iIntDigits, int iFracDigits) {
		// Worked masks: (3, 2) gives "000.00", (-1, 2) gives "#0.00", (2, 0) gives "00", and (-1,
		// -1) gives "#0.#".
		StringBuffer sMask = new StringBuffer();

		int iNumDigits;

		// If the maximum number of integer digits is not indicated,
		// then use an optional digit followed by a required one.
		if (iIntDigits == DIGITS_NOT_SPECIFIED) {
			sMask.append(MASK_OPTIONAL_DIGIT);
			sMask.append(MASK_REQUIRED_DIGIT); // at least one digit before
											// the decimal point
		} else {
			// If specified, use only required digits before the decimal
			// point.
			iNumDigits = getIntegerDigits(iIntDigits);
			// A count of 0 puts no digit before the point, so DecimalFormat prints 0.5 as ".5".
			for (int i = 0; i < iNumDigits; i++) {
				sMask.append(MASK_REQUIRED_DIGIT);
			}
		}

		// If the number of fraction digits is not indicated, then optional
		// digits are used.
		if (iFracDigits == DIGITS_NOT_SPECIFIED) {
			sMask.append(MASK_DECIMAL_POINT);
			// DecimalFormat reads one '#' as at most one fraction digit, so 7.25 prints as "7.2"
			// under its default half-even rounding.
			sMask.append(MASK_OPTIONAL_DIGIT); // optional digits after
												// the decimal point
		} else {
			// Then exactly the same number of trailing digits (if any)
			// beginning with and including the decimal point.
			iNumDigits = getFractionDigits(iFracDigits);
			// With zero fraction digits the point is left out, and the value is rounded to an
			// integer.
			if (iNumDigits > 0) {
				sMask.append(MASK_DECIMAL_POINT);

				for (int i = 0; i < iNumDigits; i++) {
					sMask.append(MASK_REQUIRED_DIGIT);
				}
			}
		}

		return sMask.toString();
	}

}
