/*
 * Checks how BaseException joins its own message with a nested exception's message. It also checks
 * the layout of its stack-trace string and its toString, and that XMLConversionException, built
 * from a message alone, uses the same header format.
 */
package com.tellalor.foundation.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tellalor.foundation.utility.xml.XMLConversionException;

import org.junit.Test;

public class BaseExceptionTest
{
    @Test
    public void nestedMessageAndStackTrace()
    {
        BaseException ex = new BaseException("save failed", new IllegalStateException("timeout"));
        String trace = ex.getStackTraceAsString();

        assertEquals("save failed; nested exception is:\n\ttimeout", ex.getMessage());
        // The trace header is "Class: ", the class name, "(Revision 3)" and "@".
        assertTrue(trace.startsWith("Class: " + BaseException.class.getName() + "(Revision 3) @"));
        assertTrue(trace.contains("Nested exception's stack trace:"));
        assertTrue(trace.contains("java.lang.IllegalStateException: timeout"));
        // toString ends with the message, then a tab, "Nested exception--->" and the nested
        // exception's toString.
        assertTrue(ex.toString().endsWith(": save failed\n\tNested exception--->java.lang.IllegalStateException: timeout"));
    }

    @Test
    public void messageFromTheNestedExceptionAlone()
    {
        // With no message of its own, the result starts with the separator; with no nested
        // exception either, it is the empty string rather than null.
        assertEquals("; nested exception is:\n\tboom", new BaseException(new RuntimeException("boom")).getMessage());
        assertEquals("", new BaseException().getMessage());
    }

    @Test
    public void xmlConversionCarriesOnlyAMessage()
    {
        XMLConversionException ex = new XMLConversionException("bad xml");

        assertEquals("bad xml", ex.getMessage());
        // With no nested exception, the message is returned without the separator.
        assertNull(ex.getNestedException());
        assertTrue(ex.toString().startsWith("Class: " + XMLConversionException.class.getName() + "(Revision 3) @"));
        assertTrue(ex.toString().endsWith(": bad xml"));
    }
}
