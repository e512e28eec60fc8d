package com.lorladex.common.utility;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Calling Program should instantiate this instead of the local message
 * bundles directly. This will ensure that adequate information is available to
 * get the messages for the correct locale.
 * 
 * 
 */
public class I18NMsg implements Serializable {
    /**
     * Resource Bundle where the text is held
     * 
     */
    protected String rscBundleName;

    /**
     * The constructor fills this with the text for the default locale. It is returned whenever the
     * bundle name is null or the bundle cannot be found.
     */
    protected String defaultMsg = null;

    /**
     * Key of the error message
     * 
     */
    protected String msgKey;

    /**
     * Arguments (if any) required to generate the message
     * 
     */
    protected Object[] formatArgs;

    protected int componentId;

    protected int productId;

    /**
     * defaultMsg is assigned last because getMsg reads the fields set above. While getMsg runs it
     * is still null, so a missing bundle or key here leaves defaultMsg null.
     */
    protected I18NMsg(String bundleName, String errKey, Object[] args,
            int moduleId, int prdId, java.lang.ClassLoader loader) {
        rscBundleName = bundleName;
        msgKey = errKey;
        formatArgs = args;
        componentId = moduleId;
        productId = prdId;
        defaultMsg = getMsg(loader);
    }

    /**
     * Gets the human-readable error message for the specified locale. Handles
     * any args (substitution) for the message.
     * 
     * @param locale -
     *            Locale in which the message is to be returned
     * @param loader -
     *            Client ClassLoader
     * @return A human-readable error message
     */
    public String getMsg(Locale locale, java.lang.ClassLoader loader) {
        Locale loc;
        ResourceBundle messages;
        MessageFormat formatter;
        String pattern;
        String locStr;

        if (rscBundleName == null) {
            return defaultMsg;
        }

        // value of locale in the parameters wins over the default locale.
        if (locale != null) {
            loc = locale;
        } else {
            // A null locale falls back to whatever LocaleMap returns for "locale_Default".
            loc = LocaleMap.getLocale("locale_Default");

        }

        messages = null;
        try {
            if (loader == null) {
                messages = ResourceBundle.getBundle(rscBundleName, loc);
            } else {
                messages = ResourceBundle.getBundle(rscBundleName, loc, loader);
            } //end if
        } catch (MissingResourceException e) {
            // Fall back to the default message when the bundle cannot be
            // found.
            if (loader == null) {
                loc = null;
                return defaultMsg;
            }
            // The lookup with the client loader failed, so this retries with getBundle's own class
            // loader lookup before giving up.
            try {
                messages = ResourceBundle.getBundle(rscBundleName, loc);
            } catch (MissingResourceException ee) {
                loc = null;
                return defaultMsg;
            }
        }

        formatter = new MessageFormat("");
        // The locale is set before applyPattern because the pattern's number and date subformats
        // are created with the current locale.
        formatter.setLocale(loc);

        // A key missing from the bundle gives the default message, as a missing bundle does. A
        // null key is looked up as "null".
        try {
            pattern = messages.getString(String.valueOf(msgKey));
        } catch (MissingResourceException e) {
            loc = null;
            return defaultMsg;
        }

        formatter.applyPattern(pattern);

        // Single quotes in the bundle text act as MessageFormat quoting characters. With null
        // formatArgs the placeholders such as {0} stay in the text.
        locStr = formatter.format(formatArgs);

        formatter = null;
        pattern = null;
        messages = null;
        loc = null;

        return locStr;
    }

    /**
     * Gets the human-readable error message for the specified locale. Handles
     * any args (substitution) for the message.
     * 
     * @param locale -
     *            Locale in which the message is to be returned
     * @return A human-readable error message
     */
    public String getMsg(Locale locale) {
        return getMsg(locale, null);
    }

    /**
     * Gets the human-readable error message for the default locale. Handles any
     * args (substitution) for the message.
     * 
     * @param loader -
     *            Client ClassLoader
     * @return A human-readable error message
     */
    public String getMsg(java.lang.ClassLoader loader) {
        return getMsg(null, loader);
    }

    /**
     * Gets the human-readable error message for the default locale. Handles any
     * args (substitution) for the message.
     * 
     * @return A human-readable error message
     */
    public String getMsg() {
        return getMsg(null, null);
    }

    /**
     * Gets the arguments (if any) required to generate the message. This method
     * is used by sub classes to construct a localized version of the message.
     * 
     * @return Arguments to be substituted into the error message.
     */
    public Object[] getMsgArgs() {
        return formatArgs;
    }

    /**
     * Gets the Message key to be used to get the message from the properties
     * file. This method is sparingly used to construct a localized version of
     * the message.
     * 
     */
    public String getMsgKey() {
        return msgKey;
    }

    /**
     * To identify the object when it is serialized.
     * 
     */
    static final long serialVersionUID = -2394492207397857108L;
}
