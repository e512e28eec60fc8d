package com.lorladex.common.processcontroller;

import java.util.Collection;

public class SimpleProcessController implements ProcessControllerIfc
{
	/**
	 * controller
	 */
	private WorkUnitControllerIfc controller;
	/**
	 * generator
	 */
	private WorkUnitGeneratorIfc generator;

	/**
	 * This method executes process.
	 * @exception ProcessControllerException if generator or controller is missing or processing fails
	 */
	public void executeProcess() throws ProcessControllerException
	{
		// These checks stay outside the try, so a missing collaborator is reported with its own
		// message instead of the generic wrapper.
		if (generator == null)
		{
			throw new ProcessControllerException("workunit generator must not be null");
		}
		if (controller == null)
		{
			throw new ProcessControllerException("workunit controller must not be null");
		}
		try
		{
			// The generator is called once per execution. Any failure, including a null collection
			// or a non-WorkUnitIfc element, is wrapped in one ProcessControllerException.
			WorkUnitIfc[] workUnits = getWorkUnits();
			internalProcess(workUnits);
		}
		catch (Exception ex)
		{
			throw new ProcessControllerException("unable to execute process", ex);
		}
	}

	/**
	 * This method sets work unit controller.
	 * @param workUnitController WorkUnitControllerIfc
	 */
	public void setWorkUnitController(WorkUnitControllerIfc workUnitController)
	{
		controller = workUnitController;
	}

	/**
	 * This method sets work unit generator.
	 * @param workUnitGenerator WorkUnitGeneratorIfc
	 */
	public void setWorkUnitGenerator(WorkUnitGeneratorIfc workUnitGenerator)
	{
		generator = workUnitGenerator;
	}

	/**
	 * This method Gets work unit.
	 * @return work unit
	 */
	protected WorkUnitIfc[] getWorkUnits() throws WorkUnitGeneratorException
	{
		Collection workUnits = generator.generateWorkUnits();
		// Every element must be a WorkUnitIfc, or toArray throws ArrayStoreException.
		return (WorkUnitIfc[]) workUnits.toArray(new WorkUnitIfc[workUnits.size()]);
	}

	/**
	 * This method processes the work units one after another.
	 * @param workUnits WorkUnitIfc
	 * @exception WorkUnitControllerException if a work unit cannot be processed
	 */
	protected void internalProcess(WorkUnitIfc workUnits[]) throws WorkUnitControllerException
	{
		// Units run in collection order. The first failure stops the rest, and units already
		// processed are not undone.
		for (int i = 0; i < workUnits.length; i++)
		{
			controller.process(workUnits[i]);
		}
	}

}
