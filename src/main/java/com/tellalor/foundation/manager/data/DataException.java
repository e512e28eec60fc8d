package com.tellalor.foundation.manager.data;

import com.tellalor.foundation.utility.BaseException;

import java.util.Hashtable;

/**
 * This is the exception object thrown by the data manager service.
 * <P>
 */
public class DataException extends BaseException
{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	static final long serialVersionUID = -5803360941239382148L;

	/* ===================================================================== */
	/**
	 * Instance variables
	 * <P>
	 **/
	/* ===================================================================== */
	/** Name of the transaction **/
	protected String transactionName = "";

	/** error code **/
	protected int errorCode = 0;

	/** extended error code **/
	protected int errorCodeExtended = 0;

	/** name of transaction **/
	protected String tranName = "";

	/** SQL Statement actually performed when error occurred **/
	protected String queryString = "";

	/** Exception thrown **/
	protected Throwable nestedException = null;

	/** Error code in DataException **/
	public static final int INVALID_TYPE = -99;

	/** No error **/
	public static final int NONE = -1;

	/** Unknown error **/
	public static final int UNKNOWN = 0;

	/** SQL error **/
	public static final int SQL_ERROR = UNKNOWN + 1;

	/** Warning error **/
	public static final int WARNING = SQL_ERROR + 1;

	/** Connection error **/
	public static final int CONNECTION_ERROR = WARNING + 1;

	/** Transaction sequence error **/
	public static final int TRANSACTION_SEQUENCE = CONNECTION_ERROR + 1;

	/** Configure error **/
	public static final int CONFIG_ERROR = TRANSACTION_SEQUENCE + 1;

	/** No data error **/
	public static final int NO_DATA = CONFIG_ERROR + 1;

	/** Data format error **/
	public static final int DATA_FORMAT = NO_DATA + 1;

	/** Queue failure error **/
	public static final int QUEUE_OP_FAILED = DATA_FORMAT + 1;

	/** Key violation occurred **/
	public static final int KEY_VIOLATION_ERROR = QUEUE_OP_FAILED + 1;

	/** Referential integrity error **/
	public static final int REFERENTIAL_INTEGRITY_ERROR = KEY_VIOLATION_ERROR + 1;

	/** Queue threshold has been reached, this is critical warning **/
	public static final int QUEUE_THRESHOLD_WARNING = REFERENTIAL_INTEGRITY_ERROR + 1;

	/** Queue has reached its limit wich indicates a critical error **/
	public static final int QUEUE_FULL_ERROR = QUEUE_THRESHOLD_WARNING + 1;

	/** Lock error **/
	public static final int QUEUE_LOCK = QUEUE_FULL_ERROR + 1;

	/** result set size error **/
	public static final int RESULT_SET_SIZE = QUEUE_LOCK + 1;

	/** Unexpected error **/
	public static final int UNEXPECTED_ERROR = RESULT_SET_SIZE + 1;

	// DataException
	/** No error message **/
	public static final String MSG_NONE = "No database error has occurred.";

	/** Unknown error message **/
	public static final String MSG_UNKNOWN = "An unknown exception occurred.";

	/** SQL error message **/
	public static final String MSG_SQL_ERROR = "A Structured Query Language error occurred during database access.";

	/** Warning error message **/
	public static final String MSG_WARNING = "A warning condition occurred during database access.";

	/** Connection error message **/
	public static final String MSG_CONNECTION_ERROR = "A connection error occurred during database access.";

	/** Transaction sequence error message **/
	public static final String MSG_TRANSACTION_SEQUENCE = "An error has occurred in the sequence of database operations.";

	/** Configuring error message **/
	public static final String MSG_CONFIG_ERROR = "A Data Manager or Technician configuration error has occurred.";

	/** No data error message **/
	public static final String MSG_NO_DATA = "The query did not find a record or records that matches your search criteria.";

	/** Data format error message **/
	public static final String MSG_DATA_FORMAT = "A formating error occurred during the database lookup.";

	/** Queue failure error message **/
	public static final String MSG_QUEUE_OP_FAILED = "Writing to the persistent queue failed.";

	/** Key violation error message **/
	public static final String MSG_KEY_VIOLATION_ERROR = "The database generated a key violation error";

	/** Referential integrity error message **/
	public static final String MSG_REFERENTIAL_INTEGRITY_ERROR = "A referential integrity error occurred during database access.";

	/** OfflineStorage near full error message **/
	public static final String MSG_QUEUE_THRESHOLD_WARNING = "Offline storage is has reached the warning level.  Please contact your supervisor to resolve this problem.";

	/** OfflineStorage full error message **/
	public static final String MSG_QUEUE_FULL_ERROR = "Offline storage is full.  No more sales can be made at this workstation until this problem is resolved.";

	/** Lock error message **/
	public static final String MSG_QUEUE_LOCK = "Returned result set was not within the expected size";

	/** result set size error message **/
	public static final String MSG_RESULT_SET_SIZE = "The size of the result set was not within expected limits";

	/** Unexpected error message **/
	public static final String MSG_UNEXPECTED_ERROR = "An error occurred while executing the command";

	/** primitive type: <code>boolean</code> **/
	public static final String VAL_PRIM_TYPE_BOOLEAN = "BOOLEAN";

	/** primitive type: <code>byte</code> **/
	public static final String VAL_PRIM_TYPE_BYTE = "BYTE";

	/** primitive type: <code>character</code> **/
	public static final String VAL_PRIM_TYPE_CHARACTER = "CHARACTER";

	/** primitive type: <code>double</code> **/
	public static final String VAL_PRIM_TYPE_DOUBLE = "DOUBLE";

	/** primitive type: <code>float</code> **/
	public static final String VAL_PRIM_TYPE_FLOAT = "FLOAT";

	/** primitive type: <code>integer</code> **/
	public static final String VAL_PRIM_TYPE_INTEGER = "INTEGER";

	/** primitive type: <code>long</code> **/
	public static final String VAL_PRIM_TYPE_LONG = "LONG";

	/** primitive type: <code>short</code> **/
	public static final String VAL_PRIM_TYPE_SHORT = "SHORT";

	/** primitive type: <code>string</code> **/
	public static final String VAL_PRIM_TYPE_STRING = "STRING";

	/** Throw Exception types ALWAYS **/
	public static final String VAL_EXCEPTION_TYPE_ALWAYS = "ALWAYS";

	/** Throw Exception types NEVER **/
	public static final String VAL_EXCEPTION_TYPE_NEVER = "NEVER";

	// DataException
	/** exception type unknown **/
	public static final String VAL_EXCEPTION_TYPE_UNKNOWN = "UNKNOWN";

	/** exception type sql error **/
	public static final String VAL_EXCEPTION_TYPE_SQL_ERROR = "SQL_ERROR";

	/** exception type warning **/
	public static final String VAL_EXCEPTION_TYPE_WARNING = "WARNING";

	/** exception type connection error **/
	public static final String VAL_EXCEPTION_TYPE_CONNECTION_ERROR = "CONNECTION_ERROR";

	/** exception type transaction sequence error **/
	public static final String VAL_EXCEPTION_TYPE_TRANSACTION_SEQUENCE = "TRANSACTION_SEQUENCE";

	/** exception type configuring error **/
	public static final String VAL_EXCEPTION_TYPE_CONFIG_ERROR = "CONFIG_ERROR";

	/** exception type no data error **/
	public static final String VAL_EXCEPTION_TYPE_NO_DATA = "NO_DATA";

	/** exception type data format error **/
	public static final String VAL_EXCEPTION_TYPE_DATA_FORMAT = "DATA_FORMAT";

	/** exception type queue failure error **/
	public static final String VAL_EXCEPTION_TYPE_QUEUE_OP_FAILED = "QUEUE_OP_FAILED";

	/** exception type key violation error **/
	public static final String VAL_EXCEPTION_TYPE_KEY_VIOLATION = "KEY_VIOLATION";

	/** exception type referential integrity error **/
	public static final String VAL_EXCEPTION_TYPE_REFERENTIAL_INTEGRITY_ERROR = "REFERENTIAL_INTEGRITY_ERROR";

	/** exception type queue threshold warning **/
	public static final String VAL_EXCEPTION_TYPE_QUEUE_THRESHOLD_WARNING = "QUEUE_THRESHOLD_WARNING";

	/** exception type queue full error **/
	public static final String VAL_EXCEPTION_TYPE_QUEUE_FULL_ERROR = "QUEUE_FULL_ERROR";

	/** exception type queue result lock error **/
	public static final String VAL_EXCEPTION_TYPE_QUEUE_LOCK = "QUEUE_LOCK";

	/** exception type result set size error **/
	public static final String VAL_EXCEPTION_TYPE_RESULT_SET_SIZE = "RESULT_SET_SIZE";

	/** exception type unexpected error **/
	public static final String VAL_EXCEPTION_TYPE_UNEXPECTED_ERROR = "UNEXPECTED_ERROR";

	/** Error code name look up table **/
	protected static Hashtable exceptionLookup = new Hashtable();

	/** Message look up table **/
	protected static Hashtable exceptionMsg = new Hashtable();

	/** Exception type look up table **/
	protected static Hashtable exceptionCode = new Hashtable();

	/** Revision Number **/
	public static final String revisionNumber = "$Revision: /rgbustores_12.0.9in_branch/1 $";

	/** Help desk contact message **/
	public static final String CONTACT = "Contact your help desk to resolve this problem.";

	/**
	 * Fills the three lookup tables: name to code, code to message, and message to code. Only the
	 * last two contain NONE. Message strings are keys in exceptionCode, so two codes sharing one
	 * message text would overwrite each other there.
	 */
	static
	{
		// Error code name vs. code number
		exceptionLookup.put(VAL_EXCEPTION_TYPE_UNKNOWN, new Integer(
				UNKNOWN));
		// Codes chain by +1 from UNKNOWN, so UNKNOWN is 0, SQL_ERROR 1 and so on up to
		// UNEXPECTED_ERROR 15. Inserting a code in the chain renumbers every code after it.
		exceptionLookup.put(VAL_EXCEPTION_TYPE_SQL_ERROR, new Integer(
				SQL_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_WARNING, new Integer(
				WARNING));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_CONNECTION_ERROR,
				new Integer(CONNECTION_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_TRANSACTION_SEQUENCE,
				new Integer(TRANSACTION_SEQUENCE));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_CONFIG_ERROR, new Integer(
				CONFIG_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_NO_DATA, new Integer(
				NO_DATA));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_DATA_FORMAT, new Integer(
				DATA_FORMAT));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_QUEUE_OP_FAILED, new Integer(
				QUEUE_OP_FAILED));
		// The name key is "KEY_VIOLATION", not the constant name KEY_VIOLATION_ERROR, so
		// stringToErrorCode must be given the shorter form.
		exceptionLookup.put(VAL_EXCEPTION_TYPE_KEY_VIOLATION, new Integer(
				KEY_VIOLATION_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_REFERENTIAL_INTEGRITY_ERROR, new Integer(
				REFERENTIAL_INTEGRITY_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_QUEUE_THRESHOLD_WARNING, new Integer(
				QUEUE_THRESHOLD_WARNING));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_QUEUE_FULL_ERROR, new Integer(
				QUEUE_FULL_ERROR));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_QUEUE_LOCK, new Integer(
				QUEUE_LOCK));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_RESULT_SET_SIZE, new Integer(
				RESULT_SET_SIZE));
		exceptionLookup.put(VAL_EXCEPTION_TYPE_UNEXPECTED_ERROR, new Integer(
				UNEXPECTED_ERROR));
		// Error code vs. corresponding message
		exceptionMsg.put(new Integer(NONE),
				MSG_NONE);
		exceptionMsg.put(new Integer(UNKNOWN),
				MSG_UNKNOWN);
		exceptionMsg.put(new Integer(SQL_ERROR),
				MSG_SQL_ERROR);
		exceptionMsg.put(new Integer(WARNING),
				MSG_WARNING);
		exceptionMsg.put(new Integer(CONNECTION_ERROR),
				MSG_CONNECTION_ERROR);
		exceptionMsg.put(new Integer(TRANSACTION_SEQUENCE),
				MSG_TRANSACTION_SEQUENCE);
		exceptionMsg.put(new Integer(CONFIG_ERROR),
				MSG_CONFIG_ERROR);
		exceptionMsg.put(new Integer(NO_DATA),
				MSG_NO_DATA);
		exceptionMsg.put(new Integer(DATA_FORMAT),
				MSG_DATA_FORMAT);
		exceptionMsg.put(new Integer(QUEUE_OP_FAILED),
				MSG_QUEUE_OP_FAILED);
		exceptionMsg.put(new Integer(KEY_VIOLATION_ERROR),
				MSG_KEY_VIOLATION_ERROR);
		exceptionMsg.put(
				new Integer(REFERENTIAL_INTEGRITY_ERROR),
				MSG_REFERENTIAL_INTEGRITY_ERROR);
		exceptionMsg.put(
				new Integer(QUEUE_THRESHOLD_WARNING),
				MSG_QUEUE_THRESHOLD_WARNING);
		exceptionMsg
		.put(new Integer(QUEUE_FULL_ERROR),
				MSG_QUEUE_FULL_ERROR);

		exceptionMsg.put(new Integer(QUEUE_LOCK),
				MSG_QUEUE_LOCK);
		exceptionMsg.put(new Integer(RESULT_SET_SIZE),
				MSG_RESULT_SET_SIZE);
		exceptionMsg.put(new Integer(UNEXPECTED_ERROR),
				MSG_UNEXPECTED_ERROR);

		// Corresponding message vs. error code
		exceptionCode.put(MSG_NONE, new Integer(NONE));
		exceptionCode.put(MSG_UNKNOWN, new Integer(UNKNOWN));
		exceptionCode.put(MSG_SQL_ERROR, new Integer(SQL_ERROR));
		exceptionCode.put(MSG_WARNING, new Integer(WARNING));
		exceptionCode.put(MSG_CONNECTION_ERROR,
				new Integer(CONNECTION_ERROR));
		exceptionCode.put(MSG_TRANSACTION_SEQUENCE, new Integer(
				TRANSACTION_SEQUENCE));
		exceptionCode
		.put(MSG_CONFIG_ERROR, new Integer(CONFIG_ERROR));
		exceptionCode.put(MSG_NO_DATA, new Integer(NO_DATA));
		exceptionCode.put(MSG_DATA_FORMAT, new Integer(DATA_FORMAT));
		exceptionCode.put(MSG_QUEUE_OP_FAILED, new Integer(
				QUEUE_OP_FAILED));
		exceptionCode.put(MSG_KEY_VIOLATION_ERROR, new Integer(
				KEY_VIOLATION_ERROR));
		exceptionCode.put(MSG_REFERENTIAL_INTEGRITY_ERROR,
				new Integer(REFERENTIAL_INTEGRITY_ERROR));
		exceptionCode.put(MSG_QUEUE_THRESHOLD_WARNING, new Integer(
				QUEUE_THRESHOLD_WARNING));
		exceptionCode.put(MSG_QUEUE_FULL_ERROR, new Integer(
				QUEUE_FULL_ERROR));
		exceptionCode.put(MSG_QUEUE_LOCK, new Integer(QUEUE_LOCK));
		exceptionCode.put(MSG_RESULT_SET_SIZE, new Integer(
				RESULT_SET_SIZE));
		exceptionCode.put(MSG_UNEXPECTED_ERROR, new Integer(
				UNEXPECTED_ERROR));

	}

	/* ==================================================================== */
	/**
	 * Instantiates a Data Exception with an unknown error code.
	 * <P>
	 **/
	/* ==================================================================== */
	public DataException(String description)
	{
		// UNKNOWN is assigned directly here, bypassing setErrorCode; it equals the field's initial
		// value of 0.
		super(description);
		errorCode = UNKNOWN;
	}

	/* ==================================================================== */
	/**
	 * Constructs an DataException with specified error code.
	 * <P>
	 * 
	 * @param errorCode The error code
	 **/
	/* ==================================================================== */
	public DataException(int errorCode)
	{
		// The message is always the fixed text "DataException"; only the code tells these apart.
		super("DataException");
		// Unrecognized codes are stored as UNKNOWN, so new DataException(42) reports code 0.
		setErrorCode(errorCode);
	}

	/* ==================================================================== */
	/**
	 * Constructs an DataException with specified error code.
	 * <P>
	 * 
	 * @param errorCode The error code
	 * @param errorCodeExtended Extended error code
	 **/
	/* ==================================================================== */
	public DataException(int errorCode, int errorCodeExtended)
	{
		super("DataException");
		setErrorCode(errorCode);
		// The extended code is stored exactly as given, with no range check.
		this.errorCodeExtended = errorCodeExtended;
	}

	/* ==================================================================== */
	/**
	 * Instantiates a Data Exception with a DB error code.
	 * <P>
	 **/
	/* ==================================================================== */
	public DataException(int errorCode, String description)
	{
		super(description);
		setErrorCode(errorCode);
	}

	/* ==================================================================== */
	/**
	 * Instantiates a Data Exception with a DB error code and extended error
	 * code.
	 * <P>
	 **/
	/* ==================================================================== */
	public DataException(int errorCode, int errorCodeExtended, String description)
	{
		super(description);
		setErrorCode(errorCode);
		this.errorCodeExtended = errorCodeExtended;
	}

	/* ==================================================================== */
	/**
	 * Instantiates an Data Exception with a database error code and the pointer
	 * to the original exception.
	 * <P>
	 * 
	 * @param errorCode Error code
	 * @param description Description of error
	 * @param origException Original exception
	 * 
	 **/
	/* ==================================================================== */
	public DataException(int errorCode, String description,
			Throwable origException)
	{
		// The cause is passed to the superclass and also kept locally so getOrigException can
		// return it.
		super(description, origException);
		setErrorCode(errorCode);
		nestedException = origException;
	}

	/* ==================================================================== */
	/**
	 * Instantiates an Data Exception with a database error code and the pointer
	 * to the original exception.
	 * <P>
	 * 
	 * @param errorCode Error code
	 * @param errorCodeExtended Extended error code
	 * @param description Description of error
	 * @param origException Original exception
	 * 
	 **/
	/* ==================================================================== */
	public DataException(int errorCode, int errorCodeExtended, String description,
			Throwable origException)
	{
		super(description, origException);
		setErrorCode(errorCode);
		this.errorCodeExtended = errorCodeExtended;
		nestedException = origException;
	}

	/**
	 * Sets the transaction name.
	 * <P>
	 * 
	 * @param name transaction name
	 **/

	public void setTransactionName(String name)
	{
		// Null is accepted, and toString then prints "null" for the name.
		transactionName = name;
	}

	/** Retrieves the transaction name **/
	public String getTransactionName()
	{
		return transactionName;
	}

	/** Retrieves the error code **/
	public int getErrorCode()
	{
		return errorCode;
	}

	/** Retrieves a code name string **/
	public String getErrorCodeString()
	{
		return getErrorCodeString(this.getErrorCode());
	}

	/** Retrieves a code string for given error code **/
	public static String getErrorCodeString(int code)
	{
		// Integer keys match by value, so a fresh Integer finds the entry. Despite the method
		// name, the result is the message text, for example MSG_NONE for -1. An unknown code such
		// as 42 yields "Supplied error code 42 was not recognized".
		String tmp = (String) exceptionMsg.get(new Integer(code));
		if (tmp == null)
		{
			tmp = "Supplied error code " + code + " was not recognized";
		}
		return tmp;
	}

	/**
	 * Retrieves a code number from a given code message, INVALID_TYPE if not
	 * found.
	 */
	public static int getErrorCodeFromMessage(String msg)
	{
		// The match is exact and case-sensitive against the MSG_ texts. A null msg makes
		// Hashtable.get throw NullPointerException.
		Integer errCode = (Integer) exceptionCode.get(msg);
		if (errCode != null)
		{
			return errCode.intValue();
		}
		else
		{
			// -99 lies outside the valid codes -1 to 15, so it cannot be mistaken for a real code.
			return INVALID_TYPE;
		}
	}

	/** Retrieves the extended error code **/
	public int getErrorCodeExtended()
	{
		return errorCodeExtended;
	}

	/** Retrieves the exception thrown **/
	public Throwable getOrigException()
	{
		return nestedException;
	}

	/** Change the error code; unrecognized codes become UNKNOWN. **/
	protected void setErrorCode(int errCode)
	{
		// A code added to the chain needs a case here, or setErrorCode silently turns it into
		// UNKNOWN. NONE is accepted here although exceptionLookup has no name for it.
		switch (errCode)
		{
		case UNKNOWN:
		case SQL_ERROR:
		case WARNING:
		case CONNECTION_ERROR:
		case TRANSACTION_SEQUENCE:
		case CONFIG_ERROR:
		case NO_DATA:
		case DATA_FORMAT:
		case QUEUE_OP_FAILED:
		case KEY_VIOLATION_ERROR:
		case REFERENTIAL_INTEGRITY_ERROR:
		case QUEUE_THRESHOLD_WARNING:
		case QUEUE_FULL_ERROR:
		case QUEUE_LOCK:
		case RESULT_SET_SIZE:
		case UNEXPECTED_ERROR:
		case NONE:
			errorCode = errCode;
			break;
		default:
			errorCode = UNKNOWN;
			break;
		}
	}

	/** Retrieve the statements that caused the error **/
	public String getQueryString()
	{
		return queryString;
	}

	/** Set the statements that caused the error **/
	public void setQueryString(String qryStr)
	{
		queryString = qryStr;
	}

	/** Retrieve exception with the query statements & exception **/
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		// The error code is printed both as a number and as its message from exceptionMsg.
		buffer
		.append(super.toString())
		.append("\n")
		.append("Transaction Name:                    ")
		.append(transactionName)
		.append("\n")
		.append("Error code:                         [")
		.append(errorCode)
		.append("] [")
		.append(
				getErrorCodeString()).append("]").append("\n")
				.append("Error code (extended):              [")
				.append(errorCodeExtended).append("]").append("\n")
				.append("Description:                        [").append(
						getMessage()).append("]").append("\n");
		// A null or empty query string is left out of the output entirely.
		if (queryString != null && queryString.length() > 0)
		{
			buffer.append("Query String: ").append(queryString).append("\n");
		}

		// A cause is appended through its own toString with no label and no trailing newline.
		if (nestedException == null)
		{
			buffer.append("Original exception:                 [null]\n");
		}
		else
		{
			buffer.append(nestedException.toString());
		}

		return buffer.toString();
	}

	/**
	 * @return The revision number of this class
	 */
	public String getRevisionNumber()
	{
		return revisionNumber;
	}
	
	/** Retrieve the code number from the corresponding message code name **/
	public static int stringToErrorCode(String errString)
	{
		// The lookup is case-sensitive, so "sql_error" returns INVALID_TYPE. "NONE" is not a key
		// and also returns INVALID_TYPE. A null name makes Hashtable.get throw
		// NullPointerException.
		Integer type = (Integer) exceptionLookup.get(errString);
		if (type != null)
		{
			return type.intValue();
		}
		else
		{
			return INVALID_TYPE;
		}
	}
}
