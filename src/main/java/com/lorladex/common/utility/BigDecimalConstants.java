/*
 * Shared BigDecimal values that callers can reuse instead of building new instances.
 */
package com.lorladex.common.utility;

import java.math.BigDecimal;

//------------------------------------------------------------------------------
/**
 * Constants class to hold some commonly used BigDecimal values.
 **/
//------------------------------------------------------------------------------
public class BigDecimalConstants {

	// ---------------------------------------------------------------------
	public static final BigDecimal ZERO = new BigDecimal(0.0);
	/**
	 * Built from doubles that are exact whole numbers, so ZERO, ONE and TEN hold scale 0, like
	 * MINUS_ONE.
	 */
	public static final BigDecimal ONE = new BigDecimal(1.0);
	public static final BigDecimal TEN = new BigDecimal(10.0);
	public static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1);


}
