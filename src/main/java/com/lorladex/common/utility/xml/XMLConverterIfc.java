/*
 * Contract for two-way conversion between Java objects and DOM elements created in a
 * caller-supplied Document, plus helpers for child elements and text. Extending the constants
 * interface gives implementers its tag and attribute names; every method except getCurrentElement
 * declares XMLConversionException.
 */
package com.lorladex.common.utility.xml;

import com.tellalor.foundation.utility.xml.XMLConversionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface XMLConverterIfc extends XMLConversionConstantsIfc
{
	/**
	 * getCurrentElement
	 * 
	 * @return the current element
	 */
	public Element getCurrentElement();

	public Element getDOMElement(Object xmlObj, Document doc) throws XMLConversionException;

	public Object getPropertyObject(Element element) throws XMLConversionException;

	/**
	 * The two overloads differ by a trailing append flag here versus a leading element name in the
	 * next one.
	 */
	public Element createPropertyElement(String key, String value,
			boolean append, Document doc) throws XMLConversionException;

	public Element createPropertyElement(String eleName, String key,
			String value, Document doc) throws XMLConversionException;

	public Element createCollectionElement(String elementName, Document doc)
			throws XMLConversionException;

	public Element createObjectElement(Object obj, Document doc)
			throws XMLConversionException;

	public Object getObject(Element element) throws XMLConversionException;

	public Element[] getChildElements(Element element)
			throws XMLConversionException;

	/**
	 * Narrows the child lookup to one tag name.
	 */
	public Element[] getChildElements(Element element, String tagName)
			throws XMLConversionException;

	public String getElementText(Element element) throws XMLConversionException;

	public void setElementText(Element element, String text)
			throws XMLConversionException;
}
