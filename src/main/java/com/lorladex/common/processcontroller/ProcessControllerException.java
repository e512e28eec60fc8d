package com.lorladex.common.processcontroller;

public class ProcessControllerException extends Exception
{

	private static final long serialVersionUID = 7130626605604519953L;


	/**
	 * Constructor for ProcessControllerException. 
	 */
	public ProcessControllerException()
	{
		// The no-argument form keeps an empty message rather than null. All constructors chain to
		// the cause-taking one.
		this("");
	}


	/**
	 * Constructor for ProcessControllerException. 
	 * @param msg message
	 */
	public ProcessControllerException(String msg)
	{
		this(msg, null);
	}


	/**
	 * Constructor for ProcessControllerException. 
	 * @param msg message
	 * @param throwable cause
	 */
	public ProcessControllerException(String msg, Throwable throwable)
	{
		super(msg, throwable);
	}
}
