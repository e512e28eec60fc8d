package com.lorladex.common.utility;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Classes derived from I18NException are used to store all of the information
 * required to display localizable exception messages. An I18NException has a
 * key or code, an object to hold the message, the time that the exception was
 * raised, and a cause (which is another Throwable object).
 * 
 * 
 */
public class I18NException extends Exception {
	// The I18NMsg object - contains the key
	private I18NMsg errorI18NMsg = null;

	// The time when exception was raised.
	private long time;

	// The code (or key)
	private String msgKey;

	// The cause of this exception being raised (so this can be
	// a "nested" exception).
	private Throwable causedBy = null;

	/**
	 * The causedBy stack trace is stored in it's own member (instead of being
	 * appended to the stack trace of this object).
	 */
	private String causedByStackTrace = null;

	/**
	 * Constructs an I18NException using information from the I18NMsg.
	 * 
	 * @param i18nObj
	 *            Reference to an I18NMsg object
	 */
	public I18NException(I18NMsg i18nObj) {
		this(i18nObj, null);
	}

	/**
	 * Constructs an I18NException using information from the I18NMsg, and
	 * stores an exception object representing the exception that caused this
	 * exception to be raised. This allows an exception chain to be formed.
	 * 
	 * @param i18nMsgObj
	 *            Reference to an I18NMsg object
	 * @param ex
	 *            The exception that caused this exception to be raised.
	 */
	public I18NException(I18NMsg i18nMsgObj, Throwable ex) {
		// No message is passed up, so super.getMessage() returns null. Throwable.getCause() also
		// stays null, because the cause is kept only in causedBy.
		super();

		// The time when the object was created (approximately the same as
		// when the exception was raised).
		time = System.currentTimeMillis();

		// Both fields must be set before buildCausedByStackTrace runs, since it reads causedBy.
		causedBy = ex;
		errorI18NMsg = i18nMsgObj;

		/*
		 * Must call buildCausedByStackTrace() before printing the stack trace,
		 * but after causedBy has been stored!
		 */
		buildCausedByStackTrace();
	}

	/**
	 * In its own method so it can be overridden.
	 */
	protected void buildCausedByStackTrace() {
		// This runs from the constructor, so an override sees its own subclass fields still at
		// their defaults.
		if (causedBy == null) {
			causedByStackTrace = null;
		} else {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);

			// The nested trace is captured as text at construction. Later printing uses only this
			// text.
			causedBy.printStackTrace(pw);
			causedByStackTrace = sw.toString();
		}
	}

	/**
	 * Gets the exception that caused this exception to be raised. Clients
	 * should call this method to get the exception that this exception
	 * represents an error for.
	 * 
	 * @return The exception that caused this exception to be raised (or null if
	 *         none).
	 */
	public Throwable getCausedByException() {
		return causedBy;
	}

	/**
	 * Gets the time that the this exception was created.
	 * 
	 * @return Time at which this exception was created.
	 */
	public long getTime() {
		return time;
	}

	/**
	 * Gets the error message resolved for the default locale.
	 * 
	 * @return Error message resolved for the default locale.
	 */
	public String getMessage() {
		// Without a message object this returns null, because the constructor passes no message to
		// Exception.
		if (errorI18NMsg == null) {
			return super.getMessage();
		} else {
			// The message text is resolved again on every call, using the default locale at that
			// time.
			return errorI18NMsg.getMsg();
		}
	}

	/**
	 * Gets the error message resolved for the specified locale.
	 * 
	 * @param loc
	 *            Locale to use when resolving the message code.
	 * @return Error message resolved for the specified locale.
	 */
	public String getMessage(Locale loc) {

		if (errorI18NMsg == null) {
			// This path ends in super.getMessage() and returns null.
			return getMessage();
		} else {
			return errorI18NMsg.getMsg(loc);
		}
	}

	/**
	 * Gets the error message resolved for the default locale.
	 * 
	 * @param loader
	 *            Client ClassLoader
	 * @return Error message resolved for the default locale.
	 */
	public String getMessage(ClassLoader loader) {
		if (errorI18NMsg == null) {
			return super.getMessage();
		} else {
			return errorI18NMsg.getMsg(loader);
		}
	}

	/**
	 * Gets the error message resolved for the specified locale.
	 * 
	 * @param loc
	 *            Locale to use when resolving the message code.
	 * @param loader
	 *            Client ClassLoader
	 * @return Error message resolved for the specified locale.
	 */
	public String getMessage(Locale loc, ClassLoader loader) {
		if (errorI18NMsg == null) {
			return getMessage();
		} else {
			// A null locale or loader falls back the same way as in I18NMsg.getMsg(Locale,
			// ClassLoader).
			return errorI18NMsg.getMsg(loc, loader);
		}
	}

	/**
	 * Gets the Error Message Object for this I18NException.
	 * 
	 * 
	 * @return encapsulated I18NMsg object
	 */
	public I18NMsg getMsgObject() {
		return errorI18NMsg;
	}

	/**
	 * Sets the error key. Code is not localizable and there is typically one
	 * code per type of Error. This method should only be used by subclasses.
	 * 
	 * @param errKey
	 *            The error key.
	 */
	protected void setErrorKey(String errKey) {
		// msgKey is separate from the I18NMsg key. No constructor sets it, so getErrorKey returns
		// null until a subclass calls this.
		msgKey = errKey;
	}

	/**
	 * Gets the error message key. Message Keys can only be set for an error
	 * once and should not be changed to prevent inconsistencies.
	 * 
	 * @return The error message key.
	 */
	public String getErrorKey() {
		return msgKey;
	}

	/**
	 * Extending classes should override this method to return a default String
	 * code to use when the exception itself was not set up correctly. If the
	 * extending classes do not override this method, null is returned.
	 * 
	 * @return Generated error code indicating an unknown or unassigned error
	 *         condition.
	 */
	protected String getUnknownErrorCode() {
		return null;
	}

	/**
	 * Overrides the standard printStackTrace(void) method by adding extra info
	 * when "causedBy" has been set.
	 */
	public void printStackTrace() {
		// Throwable.printStackTrace() goes through printStackTrace(PrintStream) below, which
		// prints the nested trace once.
		super.printStackTrace();
	}

	/**
	 * Overrides the standard printStackTrace(PrintStream) method by adding
	 * extra info when "causedBy" has been set.
	 */
	public void printStackTrace(PrintStream ps) {
		// The nested trace follows this exception's own trace and goes to the same stream.
		super.printStackTrace(ps);
		if (causedByStackTrace != null) {
			ps.println("The nested exception is:");
			ps.println(causedByStackTrace);
		}
	}

	/**
	 * Overrides the standard printStackTrace(PrintWriter) method by adding
	 * extra info when "causedBy" has been set.
	 */
	public void printStackTrace(PrintWriter pw) {
		super.printStackTrace(pw);
		if (causedByStackTrace != null) {
			pw.println("The nested exception is:");
			pw.println(causedByStackTrace);
		}
	}

	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	static final long serialVersionUID = -1755545376419748875L;
}
