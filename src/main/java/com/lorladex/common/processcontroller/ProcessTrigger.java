package com.lorladex.common.processcontroller;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * Quartz calls executeInternal each time the trigger fires. The controller is injected through
 * setProcessController before that.
 */
public class ProcessTrigger extends QuartzJobBean
{

	/**
	 * logger
	 */
	private static final Logger logger = Logger.getLogger(ProcessTrigger.class);

	/**
	 * Process Controller.
	 */
	private ProcessControllerIfc controller;

	/**
	 * Gets the Process Controller.
	 * @return ProcessControllerIfc
	 */
	public ProcessControllerIfc getProcessController()
	{
		return controller;
	}


	/**
	 * Sets the Process Controller.
	 * @param processController ProcessControllerIfc
	 */
	public void setProcessController(ProcessControllerIfc processController)
	{
		controller = processController;
	}


	/**
	 * Execute Internal.
	 * @param context JobExecutionContext
	 * @throws JobExecutionException if the process fails
	 */
	protected void executeInternal(JobExecutionContext context) throws JobExecutionException
	{
		try
		{
			controller.executeProcess();
		}
		catch (Exception ex)
		{
			// Every failure is logged at FATAL, including a missing controller, which shows up as
			// a NullPointerException. It is then rethrown so Quartz records the job as failed.
			logger.log(Priority.FATAL, "Unable to execute process.", ex);
			throw new JobExecutionException(ex);
		}
	}
}
