/*
 * Signals an XML conversion failure with only a message, so no nested exception is ever attached.
 */
package com.tellalor.foundation.utility.xml;

import com.tellalor.foundation.utility.BaseException;

public class XMLConversionException extends BaseException
{
	/**
	 * Serial Version UID
	 */
    static final long serialVersionUID = -1007147909472397717L;

    public XMLConversionException(String msg)
    {
        // A null msg makes getMessage return an empty string rather than null.
        super(msg);
    }
}
