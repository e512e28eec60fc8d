/*
 * Checks that I18NMsg resolves its text from the factory's bundle and key. It formats the
 * arguments into the text, uses the JVM default locale when no locale is given, and returns null
 * when the bundle or the key cannot be found. The default locale is saved and restored around each
 * test because one test changes it.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class I18NMsgTest
{
    /** A product component's factory, as a caller of the library writes it. */
    static class TestMsgFactory extends I18NMsgFactory
    {
        TestMsgFactory(String bundleName)
        {
            // CUSTOMER_PRODUCT_ID and CUSTOMER_COMPONENT_ID are constants inherited from
            // I18NMsgFactory.
            super(CUSTOMER_PRODUCT_ID, CUSTOMER_COMPONENT_ID, bundleName);
        }

        I18NMsg greeting(Object[] args)
        {
            return getMO(null, "greeting", args);
        }
    }

    /**
     * JUnit makes a new instance for each test, so this holds the locale in effect just before
     * that test.
     */
    private final Locale savedDefault = Locale.getDefault();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(savedDefault);
    }

    @Test
    public void noLocaleResolvesThroughTheDefaultLocale()
    {
        // Once the default is French, getMsg() without a locale picks the French text, while
        // getMsg(Locale.ROOT) still picks the base text.
        Locale.setDefault(Locale.FRENCH);
        I18NMsg msg = new TestMsgFactory("com.lorladex.common.utility.TestMessages")
                .greeting(new Object[] {"Ann", Integer.valueOf(3)});

        assertEquals("Bonjour Ann, vous avez 3 messages", msg.getMsg());
        assertEquals("Hello Ann, you have 3 messages", msg.getMsg(Locale.ROOT));
    }

    @Test
    public void missingBundleOrKeyGivesTheDefaultMessage()
    {
        // Both a bundle that does not exist and a key that is absent give a null message; a null
        // argument array is accepted.
        I18NMsg msg = new TestMsgFactory("no.such.Bundle").greeting(null);
        I18NMsg noKey = new TestMsgFactory("com.lorladex.common.utility.TestMessages").getMO(null, "absent", null);

        assertNull(msg.getMsg(Locale.ROOT));
        assertNull(noKey.getMsg(Locale.ROOT));
    }
}
