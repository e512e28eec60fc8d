package com.lorladex.common.utility;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * The interface for a time.
 * 
 * 
 */

public interface _360TimeIfc extends _360DateIfc, Serializable 
{	
	
	/**
	 * Code that refers to revisionNumber through this interface sees this value, not the one in
	 * _360TimeConstantsIfc.
	 */
	public static String revisionNumber = "$Revision: 3$";
	
	public Object clone();
	
	/**
	 * Implementations keep only the time of day from cal.
	 */
	public void fromGregorianCalendar(GregorianCalendar cal);
	
	/** 
	 * Determines if two objects are equal
	 * 
	 * @param when The reference object with which to compare.
	 * @return true if the times match
	 */
	public boolean equals(Object when);

    public String toVerboseString();
    public String toString();

	public String getRevisionNumber();

}
