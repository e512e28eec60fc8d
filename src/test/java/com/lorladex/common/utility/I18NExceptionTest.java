/*
 * Checks that I18NException formats its message from an I18NMsg for a given locale and keeps the
 * cause it was built with. It also checks that printing the stack trace shows the nested
 * exception's text and prints the "nested exception" marker at most once. Messages come from the
 * same test factory and bundle that I18NMsgTest uses.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;

public class I18NExceptionTest
{
    private static I18NMsg greeting()
    {
        // The greeting takes a name and a count as its two arguments.
        return new I18NMsgTest.TestMsgFactory("com.lorladex.common.utility.TestMessages")
                .greeting(new Object[] {"Ann", Integer.valueOf(2)});
    }

    @Test
    public void localizedMessageAndNestedCause()
    {
        IllegalStateException cause = new IllegalStateException("disk full");
        I18NException ex = new I18NException(greeting(), cause);

        // Locale.ROOT picks the base bundle, which holds the English text.
        assertEquals("Hello Ann, you have 2 messages", ex.getMessage(Locale.ROOT));
        assertSame(cause, ex.getCausedByException());
    }

    @Test
    public void nestedTraceIsPrintedOnce()
    {
        I18NException ex = new I18NException(greeting(), new IllegalStateException("disk full"));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // System.err is swapped to capture printStackTrace and is put back in finally, so later
        // tests write to the real stream even if printing throws.
        PrintStream saved = System.err;
        System.setErr(new PrintStream(err, true));
        try
        {
            ex.printStackTrace();
        }
        finally
        {
            System.setErr(saved);
        }
        String text = err.toString();

        assertTrue(text.contains("disk full"));
        // indexOf equals lastIndexOf only if the marker appears at most once; both are -1 when it
        // is absent, which is why the cause's presence is checked by its text on the line before.
        assertEquals(text.indexOf("The nested exception is:"), text.lastIndexOf("The nested exception is:"));
    }
}
