package com.lorladex.common.processcontroller;

/**
 * Implementations run a generator and a controller. Both setters must be called before
 * executeProcess.
 */
public interface ProcessControllerIfc
{
	/**
 	 * This method executes work units.
 	 * @exception ProcessControllerException if the process cannot be executed
 	 */
	public void executeProcess()
		throws ProcessControllerException;


	/**
	 * This method sets the work unit controller.
	 * @param controller WorkUnitControllerIfc
	 */
	public void setWorkUnitController(WorkUnitControllerIfc controller);


	/**
 	 * This methods sets the work unit generator.
 	 * @param generator WorkUnitGeneratorIfc
 	 */
	public void setWorkUnitGenerator(WorkUnitGeneratorIfc generator);
}
