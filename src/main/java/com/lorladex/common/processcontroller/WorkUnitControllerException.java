package com.lorladex.common.processcontroller;

public class WorkUnitControllerException extends Exception
{

	private static final long serialVersionUID = 7130625605604519952L;


	/**
	 * Constructor for WorkUnitControllerException. 
	 */
	public WorkUnitControllerException()
	{
		// The no-argument form keeps an empty message rather than null. All constructors chain to
		// the cause-taking one.
		this("");
	}


	/**
	 * Construct for WorkUnitControllerException. 
	 * @param msg message
	 */
	public WorkUnitControllerException(String msg)
	{
		this(msg, null);
	}


	/**
	 * Construct for WorkUnitControllerException. 
	 * @param msg message
	 * @param throwable cause
	 */
	public WorkUnitControllerException(String msg, Throwable throwable)
	{
		super(msg, throwable);
	}
}
