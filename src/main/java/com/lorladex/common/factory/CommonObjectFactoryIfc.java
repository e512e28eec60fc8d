package com.lorladex.common.factory;

import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360TimeIfc;

/**
 * SybaseASA7Helper gets its date instances through CommonGateway.getFactory(), which returns this
 * type.
 */
public interface CommonObjectFactoryIfc
{
	/**
	 * revision number
	 */
	public static String revisionNumber = "$Revision: 3$";

	/**
	 * Gets a _360TimeIfc object
	 * @return a _360TimeIfc object
	 */
	public _360TimeIfc get_360TimeInstance();

	/**
	 * Gets a _360DateIfc object
	 * @return a _360DateIfc object
	 */
	public _360DateIfc get_360DateInstance();
}
