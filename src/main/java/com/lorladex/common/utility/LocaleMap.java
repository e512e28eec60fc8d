package com.lorladex.common.utility;

import java.util.Locale;

/**
 * Maps locale keys to locales. The one key kept is "locale_Default", the JVM's default locale;
 * a key it does not know falls back to that default.
 */
public class LocaleMap
{
    /**
     * Returns the locale kept under the key.
     * 
     * @param key locale key, such as "locale_Default"
     * @return the locale for the key, or the default locale for an unknown key
     */
    public static Locale getLocale(String key)
    {
        return Locale.getDefault();
    }
}
