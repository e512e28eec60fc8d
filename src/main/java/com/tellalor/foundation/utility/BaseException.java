package com.tellalor.foundation.utility;

import com.lorladex.common.utility.Util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Keeps its cause in nestedException rather than in the Throwable cause, so getCause() stays null
 * for instances built by these constructors.
 */
public class BaseException extends Exception
{
	/**
	 * Serial version UID
	 */
    static final long serialVersionUID = -939124084749713117L;

    /**
     * revision number
     */
    public static final String revisionNumber = "$Revision: 3$";

    /**
     * The nested exception that caused this exception
     */
    protected Throwable nestedException = null;

    /**
     * Indicates whether or not this exception has already been logged.
     */
    protected boolean logged = false;

    /**
     * Creates a new BaseException instance.
     */
    public BaseException()
    {
    }

    /**
     * Creates a new BaseException instance.
     * 
     * @param pMessage the message for this exception
     */
    public BaseException(String pMessage)
    {
        super(pMessage);
    }

    /**
     * Creates a new BaseException instance.
     * 
     * @param pNestedException the nested exception that caused this exception
     */
    public BaseException(Throwable pNestedException)
    {
        // The message stays null here, so getMessage() yields only the nested part, starting with
        // the "; " separator.
        nestedException = pNestedException;
    }

    /**
     * <p>
     * Creates a new BaseException instance, including a nested exception.
     * </p>
     * 
     * @param pMessage the message for this exception
     * @param pNestedException the nested exception that caused this exception
     */
    public BaseException(String pMessage, Throwable pNestedException)
    {
        // Chains to the message constructor so the message reaches Throwable, then stores the
        // cause.
        this(pMessage);
        nestedException = pNestedException;
    }

    /**
     * <p>
     * Gets the nested exception for this exception.
     * </p>
     * 
     * @return the nested exception
     */
    public Throwable getNestedException()
    {
        return nestedException;
    }

    /**
     * <p>
     * Sets the nested exception for this exception
     * </p>
     * 
     * @param t Exception to be nested
     */
    protected void setNestedException(Throwable t)
    {
        nestedException = t;
    }

    /**
     * <p>
     * Sets whether or not this exception has already been logged to a logging
     * mechanism. By default, this flag will be false.
     * </p>
     * 
     * @param flag boolean
     */
    public void setLogged(boolean flag)
    {
        // Only stored here; nothing in this class reads it.
        logged = flag;
    }

    /**
     * <p>
     * Gets whether or not this exception has been logged to a logging
     * mechanism.
     * </p>
     * 
     * @return true if this exception has been logged
     */
    public boolean isLogged()
    {
        return logged;
    }

    /**
     * <p>
     * Gets the message for this exception.
     * </p>
     * 
     * @return the message for this exception
     */
    public String getMessage()
    {
        // Never returns null: with neither message present the result is "". For example, "save
        // failed" nesting "timeout" gives "save failed; nested exception is:\n\ttimeout".
        StringBuffer msg = new StringBuffer("");

        // Get the super's message.
        String superMsg = super.getMessage();
        if (superMsg != null)
        {
            msg.append(superMsg);
        }

        // If there is a nested exception, get that message, too.
        if (nestedException != null)
        {
            String nestedMsg = nestedException.getMessage();
            if (nestedMsg != null)
            {
                msg.append("; nested exception is:\n\t" + nestedMsg);
            }
        }

        return msg.toString();
    }

    /**
     * Prints the stack trace to <code>System.out</code>.
     *
     * @see #printStackTrace(java.io.PrintStream)
     */
    public void printStackTrace()
    {
        // Goes to standard output, not to standard error as Throwable's default does.
        printStackTrace(System.out);
    }

    /**
     * <p>
     * Prints the stack trace to the specified <code>PrintStream</code>.
     * </p>
     * 
     * @param pPS the stream for printing the stack trace.
     */
    public void printStackTrace(PrintStream pPS)
    {
        // A null stream prints nothing. Locking the stream keeps this trace and the nested one
        // together when other threads write to it.
        if (pPS != null)
        {
            synchronized(pPS)
            {
                // Print our stack trace
                super.printStackTrace(pPS);

                // Print the nested exception's stack trace
                if (nestedException != null)
                {

                    pPS.println("\n----------------");
                    pPS.println("Nested exception's stack trace:\n");

                    // A nested BaseException prints its own nested chain the same way.
                    nestedException.printStackTrace(pPS);
                }
            }
        }
    }

    /**
     * <p>
     * Prints the stack trace to the specified <code>PrintWriter</code>.
     * </p>
     * 
     * @param pPW the writer for printing the stack trace
     */
    public void printStackTrace(PrintWriter pPW)
    {
        // Same rules as the PrintStream version.
        if (pPW != null)
        {
            synchronized(pPW)
            {
                // Print our stack trace
                super.printStackTrace(pPW);

                // Print the nested exception's stack trace
                if (nestedException != null)
                {
                    pPW.println("\n----------------");
                    pPW.println("Nested exception's stack trace:\n");

                    nestedException.printStackTrace(pPW);
                }
            }
        }
    }

    /**
     * Returns the stack trace as a string.
     *
     * @return the stack trace as string
     */
    public String getStackTraceAsString()
    {
        StringWriter  strWrite = new StringWriter();
        PrintWriter   prtWrite = new PrintWriter(strWrite);

        printStackTrace(prtWrite);

        StringBuffer buffer    = strWrite.getBuffer();
        final String stackTrace = buffer.toString();

        return stackTrace;
    }

    /**
     * Returns the revision number from this class.
     *
     * @return the revision number from this class
     */
    public String getRevisionNumber()
    {
        return Util.parseRevisionNumber(revisionNumber);
    }

    /**
     * Returns a string representation of this object. Overload this for better
     * results.
     *
     * @return the exception in String format.
     */
    public String toString()
    {
        StringBuffer theMsg = new StringBuffer("Class: " + getClass().getName() + "(Revision " +
                    getRevisionNumber() + ") @" + hashCode());

        // Uses the plain message, not getMessage(), so the nested text appears only once, through
        // its toString() below.
        String msg = super.getMessage();
        if (msg != null)
        {
            theMsg.append(": " + msg);
        }

        // nested exception!
        if (nestedException != null)
        {
            theMsg.append("\n\tNested exception--->");
            theMsg.append(nestedException.toString());
        }

        return theMsg.toString();
    }
}
