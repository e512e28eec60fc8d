package com.lorladex.common.factory;

import com.lorladex.common.utility._360Date;
import com.lorladex.common.utility._360DateIfc;
import com.lorladex.common.utility._360Time;
import com.lorladex.common.utility._360TimeIfc;

/**
 * Each call builds a new object; nothing is cached or reused.
 */
public class CommonObjectFactory implements CommonObjectFactoryIfc
{
	/**
	 * revision number string
	 */
	public static String revisionNumber = "$Revision: 3$";
	/**
	 * factory ID
	 */
	protected String factoryID = "";
	
	/**
	 * Return a new instance of a _360Time object.
	 * 
	 * @return a _360TimeIfc instance
	 */
	public _360TimeIfc get_360TimeInstance()
	{
		return new _360Time();
	}

	/**
	 * Return a new instance of a _360Date object.
	 * 
	 * @return a requested instance of a subclass of _360DateIfc
	 */
	public _360DateIfc get_360DateInstance()
	{
		return new _360Date();
	}
}
