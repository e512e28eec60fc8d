package com.lorladex.common.processcontroller;

import java.util.Collection;

/**
 * Every element returned must be a WorkUnitIfc, because SimpleProcessController copies them into a
 * WorkUnitIfc array.
 */
public interface WorkUnitGeneratorIfc
{
	/**
	 * This method generates work unit.
	 * @return a collection of work units. 
	 * @exception WorkUnitGeneratorException indicates low level error interacting with the lower layer while generating a workunit
	 */
	public Collection generateWorkUnits() throws WorkUnitGeneratorException;
}
