/*
 * Shared string constants for mapping objects to XML: tag names, attribute names, primitive type
 * names, reader and writer method names, and yes/no flags. Interface fields are implicitly public,
 * static and final, so implementers, including those of XMLConverterIfc, use them unqualified.
 */
package com.lorladex.common.utility.xml;

public interface XMLConversionConstantsIfc
{
	/**
	 * Tag names are uppercase and attribute names lowercase; XML is case-sensitive, so OBJECT and
	 * object stay distinct.
	 */
	static final String TAG_INSTANCE            = "OBJECT";
	static final String TAG_INSTANCEREF         = "OBJECTREF";
	static final String TAG_ELEMENT             = "ELEMENT";
	static final String TAG_ELEMENTS            = "ELEMENTS";
	static final String TAG_PROPERTY            = "PROPERTY";
	static final String TAG_UNKNOWN             = "UNKNOWN";
	static final String TAG_KEY                 = "KEY";
	static final String TAG_VALUE               = "VALUE";
	static final String TAG_KEYVALUEPAIR        = "KEYVALUEPAIR";

	/**
	 * Attribute names, each a single lowercase word.
	 */
	static final String ATTR_INSTANCEID         = "iid";
	static final String ATTR_NULL               = "null";
	static final String ATTR_CLASS              = "class";
	static final String ATTR_NAME               = "name";
	static final String ATTR_NODEID             = "nodeid";
	static final String ATTR_ARRAY              = "array";
	static final String ATTR_INDEX              = "index";
	static final String ATTR_PROPNAME           = "propname";
	static final String ATTR_PROPTYPE           = "proptype";
	static final String ATTR_PROPVALUE          = "propvalue";
	static final String ATTR_OBJECT             = "object";
	static final String ATTR_TYPE               = "type";

	/**
	 * The values are exactly Java's eight primitive keywords.
	 */
	static final String PRIMITIVE_DOUBLE        = "double";
	static final String PRIMITIVE_FLOAT         = "float";
	static final String PRIMITIVE_BYTE          = "byte";
	static final String PRIMITIVE_INT           = "int";
	static final String PRIMITIVE_LONG          = "long";
	static final String PRIMITIVE_BOOLEAN       = "boolean";
	static final String PRIMITIVE_CHAR          = "char";
	static final String PRIMITIVE_SHORT         = "short";

	/**
	 * Method names are kept only as strings; nothing here ties them to a declared method.
	 */
	static final String XMLREADER_METHOD        = "translateFromElement";
	static final String XMLWRITER_METHOD        = "translateToElement";

	/**
	 * String to preface any index integer value used in storing the object.
	 * This value will be used to flag an object as being an indexed object.
	 **/
	static final String ID_HEADER               = "ID_";

	/** The String that represents "true" in the file. **/
	static final String TRUE_FLAG               = "y";

	/** The String that represents "false" in the file. **/
	static final String FALSE_FLAG              = "n";

	/**
	 * Same text as ATTR_OBJECT, so the two constants compare equal.
	 */
	static final String TYPE_OBJECT             = "object";
}
