package com.lorladex.common.processcontroller;

public class WorkUnitGeneratorException extends Exception
{

	private static final long serialVersionUID = 7130625616604519952L;


	/**
	 * Constructor for WorkUnitGeneratorException. 
	 */
	public WorkUnitGeneratorException()
	{
		// The no-argument form keeps an empty message rather than null. All constructors chain to
		// the cause-taking one.
		this("");
	}


	/**
	 * Constructor for WorkUnitGeneratorException.
	 * @param msg message
	 */
	public WorkUnitGeneratorException(String msg)
	{
		this(msg, null);
	}


	/**
	 * Constructor for WorkUnitGeneratorException.
	 * @param msg message
	 * @param throwable cause
	 */
	public WorkUnitGeneratorException(String msg, Throwable throwable)
	{
		super(msg, throwable);
	}
}
