package com.lorladex.common.processcontroller;

/**
 * SimpleProcessController calls process once per unit, in order, and stops at the first exception.
 */
public interface WorkUnitControllerIfc
{
	/**
	 * This method processes a work unit.
	 * @param workUnit the work unit to process
	 * @exception WorkUnitControllerException indicates low level error while processing a workunit
	 */
	public void process(WorkUnitIfc workUnit) throws WorkUnitControllerException;
}
