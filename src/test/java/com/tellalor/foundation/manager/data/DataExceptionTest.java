/*
 * Checks DataException's numeric error codes and their message strings, and the message it builds
 * from a nested cause. It also checks its multi-line toString report and the static lookups that
 * map a message or a code name back to a code.
 */
package com.tellalor.foundation.manager.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataExceptionTest
{
    @Test
    public void codeMessageAndDescription()
    {
        IllegalStateException cause = new IllegalStateException("no rows");
        // Arguments are the code, an extended code, the message and the cause.
        DataException ex = new DataException(DataException.NO_DATA, 12, "lookup failed", cause);
        ex.setQueryString("SELECT 1");
        ex.setTransactionName("lookup");
        String text = ex.toString();

        assertEquals(DataException.NO_DATA, ex.getErrorCode());
        assertEquals(12, ex.getErrorCodeExtended());
        assertEquals(DataException.MSG_NO_DATA, ex.getErrorCodeString());
        assertSame(cause, ex.getOrigException());
        // The cause's message is appended after "; nested exception is:", a newline and a tab.
        assertEquals("lookup failed; nested exception is:\n\tno rows", ex.getMessage());
        assertTrue(text.contains("Transaction Name:                    lookup\n"));
        // The report shows NO_DATA's numeric value, 6, in brackets, followed by its message string
        // in brackets.
        assertTrue(text.contains("Error code:                         [6] [" + DataException.MSG_NO_DATA + "]\n"));
        assertTrue(text.contains("Query String: SELECT 1\n"));
        // The report ends with the cause's own toString.
        assertTrue(text.endsWith(cause.toString()));
    }

    @Test
    public void unknownCodes()
    {
        // A code that is not recognized is stored as UNKNOWN, and the string lookup for it
        // describes the code instead of failing.
        assertEquals(DataException.UNKNOWN, new DataException(42).getErrorCode());
        assertEquals(DataException.NONE, new DataException(DataException.NONE, "fine").getErrorCode());
        assertEquals("Supplied error code 42 was not recognized", DataException.getErrorCodeString(42));
        // With no cause, the report's last line shows [null].
        assertTrue(new DataException("plain").toString().endsWith("Original exception:                 [null]\n"));
    }

    @Test
    public void lookupsByMessageAndTypeName()
    {
        assertEquals(DataException.SQL_ERROR, DataException.getErrorCodeFromMessage(DataException.MSG_SQL_ERROR));
        // A message with no matching code maps to INVALID_TYPE, not UNKNOWN.
        assertEquals(DataException.INVALID_TYPE, DataException.getErrorCodeFromMessage("no such message"));
        assertEquals(DataException.KEY_VIOLATION_ERROR, DataException.stringToErrorCode("KEY_VIOLATION"));
        // "KEY_VIOLATION" maps to KEY_VIOLATION_ERROR, while the lowercase "sql_error" is not
        // accepted and also yields INVALID_TYPE.
        assertEquals(DataException.INVALID_TYPE, DataException.stringToErrorCode("sql_error"));
    }
}
