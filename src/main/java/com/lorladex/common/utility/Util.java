package com.lorladex.common.utility;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Utility class to house common methods accessed over multiple classes.
 */
//-----------------------------------------------------------------
public class Util {

	/**
	 * This field is not final. getRevisionNumber parses it on each call, and the current text
	 * yields "/rgbustores_12.0.9in_branch/1".
	 */
	public static String revisionNumber = "$Revision: /rgbustores_12.0.9in_branch/1 $";

	/**
	 * Platform line separator.
	 */
	public static final String EOL = System.getProperty("line.separator");

	/**
	 * Both strings are 40 characters long. pad, padZeroes and rightJustifyStringBuffer throw
	 * StringIndexOutOfBoundsException when asked for more.
	 */
	public static final String SPACES = "                                        ";

	public static final String ZEROES = "0000000000000000000000000000000000000000";

	public static final BigDecimal I_ROUND_HALF = new BigDecimal(".5");
	/**
	 * "1.00" has scale 2. equals() against a scale-0 one is false, while compareTo returns 0.
	 */
	public static final BigDecimal I_BIG_DECIMAL_ONE = new BigDecimal("1.00");
	public static final BigDecimal I_BIG_DECIMAL_ZERO = new BigDecimal("0");

	//ROUND HALF BigDecimal .5 value
	public static final BigDecimal ROUND_HALF = new BigDecimal(".5");

	public static final BigDecimal BIG_DECIMAL_ONE = new BigDecimal("1.00");

	public static final String UNKNOWN = "Unknown";

	public static final String COLON = ":";

	public static final String LEFT_BRACKET = "[";

	public static final String RIGHT_BRACKET = "]";

	public static final String NULL_STRING = "null";

	public static final String EMPTY_STRING = "empty";

	public static final String EMPTY = "";

	public static final String PVCS_REVISION_END = "$";

	public static final String PVCS_REVISION_START = "$Revision:";

	public static final String DEFAULT_REVISION_NUMBER = "0.0";

	public static boolean isSimpleClass(Class theClass) {
		// Only exact class matches count, so Date subclasses and wrapper types such as Integer
		// return false.
		Class classOfDate = new Date().getClass();
		Class classOfString = new String().getClass();
		return theClass.isPrimitive() || classOfDate.equals(theClass)
				|| classOfString.equals(theClass);
	}

	/**
	 * Parses the revision number placed in front of the 'Revision:' tag.
	 * 
	 * @param revIn
	 *            PVCS Revision Control System's revision tag. Should look
	 *            something like '$Revision: /main/12 $'.
	 * @return Extracted revision number.
	 */
	public static String parseRevisionNumber(String revIn) {
		// A null revIn throws NullPointerException at startsWith.
		String strReturn = DEFAULT_REVISION_NUMBER;
		//start pvcs/tc parse if statement
		if (revIn.startsWith(PVCS_REVISION_START)) {
			//pvcs parse
			strReturn = parseRevisionNumberPVCS(revIn);
		}
		else {
			//tc parse
			strReturn = parseRevisionNumberTC(revIn);
		}
		//end pvcs/tc parse if statement
		return strReturn;
	}

	/**
	 * Parses the revision number found between the first '_' and the
	 * following ';'. It is protected instead of private to facilitate testing
	 * individual components of the overall parser.
	 * 
	 * @param strTC
	 *            revision tag to parse.
	 * @return Extracted revision number.
	 */
	protected static String parseRevisionNumberTC(String strTC) {
		String strReturn;
		//Revision data starts after the first '_'.
		int startIndex = strTC.indexOf('_') + 1;
		//Revision data ends at the next ';'.
		int endIndex = strTC.indexOf(';', startIndex);
		// indexOf returns -1 when '_' is missing, which makes startIndex 0, so both tests require
		// a '_' followed later by a ';'. For "abc_12:3;x" the slice is "12:3", and the result is
		// "12.3".
		if ((startIndex > 0) && (endIndex > 0)) {
			//Grab the section of the full revision number that pertains to Rev:
			strReturn = strTC.substring(startIndex, endIndex);
			//Replace the ':' separator with a decimal point.
			int findIndex = strReturn.indexOf(':');
			// Only the first ':' becomes a point, and there must be at least one character before
			// it.
			if (findIndex > 0) {
				strReturn = strReturn.substring(0, findIndex) + "."
						+ strReturn.substring(findIndex + 1);
			} else {
				strReturn = DEFAULT_REVISION_NUMBER;
			}
		} else {
			//Bad revision string.
			strReturn = DEFAULT_REVISION_NUMBER;
		}
		return strReturn.trim();
	}

	/**
	 * Parses the revision number placed in front of the 'Revision:' tag. It is
	 * protected instead of private to facilitate testing individual components
	 * of the overall parser.
	 * 
	 * @param strPVCS
	 *            PVCS Revision Control System's revision tag. Should look
	 *            something like '$Revision: /main/12 $'.
	 * @return Extracted revision number.
	 */
	protected static String parseRevisionNumberPVCS(String strPVCS) {
		// The slice starts at the tag's length rather than at revIndex, so the tag must begin the
		// string, as parseRevisionNumber ensures. The last character is dropped as the closing
		// '$'. "$Revision: /main/12 $" gives "/main/12".
		String strReturn = DEFAULT_REVISION_NUMBER;

		//Find the start of the revision tag data.
		int revIndex = strPVCS.indexOf(PVCS_REVISION_START);
		//If the revIndex is -1, a start tag was not found.
		if (revIndex > -1) {
			//Start revision index...
			int startIndex = PVCS_REVISION_START.length();
			//Remove the terminating token.
			int endIndex = strPVCS.length() - PVCS_REVISION_END.length();
			//Now we have an absolute revision value, if there is one.
			strReturn = strPVCS.substring(startIndex, endIndex);
			// The length is checked before trimming, so "$Revision: $" returns "" rather than the
			// default.
			if (strReturn.length() < 1) {
				//No revision value, return default
				strReturn = DEFAULT_REVISION_NUMBER;
			}
		} else {
			//Revision tag does not contain revision number,
			// return default.
			strReturn = DEFAULT_REVISION_NUMBER;
		}
		return strReturn.trim();
	}

	/**
	 * Get the base information for use in other classes' toString.
	 */
	public static StringBuffer classToStringHeader(
			String className,
			String revisionNumber,
			int hCode) {
		// For example "Class:  Util (Revision 1.2) @12345", followed by EOL.
		StringBuffer strResult = new StringBuffer("Class:  ");
		strResult.append(className).append(" (Revision ").append(
				revisionNumber).append(") @").append(hCode).append(EOL);
		return strResult;
	}

	/**
	 * Get the string value of the calling Object.
	 * 
	 * @return String representation the calling Object.
	 */
	public String toString() {
		StringBuffer strResult = classToStringHeader(
				"Util",
				getRevisionNumber(),
				hashCode());
		//That's it.
		return strResult.toString();
	}

	/**
	 * Get the revision number of this class
	 * 
	 * @return String revision number for this class or '0.0' on failure.
	 */
	public String getRevisionNumber() {
		return Util.parseRevisionNumber(Util.revisionNumber);
	}

	/**
	 * Helper method to get the stack trace as a string.
	 */
	public static String throwableToString(Throwable t) {
		ByteArrayOutputStream traceOut = new ByteArrayOutputStream();
		// Auto-flush lets the println calls inside printStackTrace push the text into traceOut
		// before toString reads it. The bytes are decoded with the platform default charset.
		PrintWriter traceWriter = new PrintWriter(traceOut, true);
		t.printStackTrace(traceWriter);
		return traceOut.toString();
	}

	/**
	 * Method to compare two objects. The major difference is that it handles
	 * null values in either/both of the objects. Null values pass if both are
	 * null.
	 */
	public static boolean isObjectEqual(Object obj1, Object obj2) {
		// Rules: two nulls are equal, and null against non-null is not. Arrays of the same class
		// are compared element by element, and arrays of different classes fall through to
		// equals(). Collections are compared by content, and BigDecimal by numeric value.
		boolean isEqual = true;
		//Test obj1 && obj2 for reference equality.
		if (obj1 == obj2) {
			isEqual = true;
		} else {
			//Test for nulls.
			if (obj1 == null) {
				if (obj2 != null) {
					isEqual = false;
				}
			} else {
				//obj1 isn't null (and obj2 isn't equal to obj1.)
				if (obj2 == null) {
					isEqual = false;
				} else {
					//Test for Array
					if (obj1.getClass().isArray()
							&& obj1.getClass().equals(obj2.getClass())) {
						// Arrays of primitives cannot be cast to Object[], so they go to the catch
						// branch.
						try {
							//Try handling references of Object.
							Object[] a1 = (Object[]) obj1;
							Object[] a2 = (Object[]) obj2;
							if (a1.length != a2.length) {
								isEqual = false;
							} else {
								for (int i = 0; (i < a1.length)
										&& isEqual; i++) {
									isEqual = isObjectEqual(a1[i], a2[i]);
								}
							}
						} catch (ClassCastException ex) {
							//Object is a primitive array.
							int length1 = Array.getLength(obj1);
							int length2 = Array.getLength(obj2);
							if (length1 != length2) {
								isEqual = false;
							} else {
								for (int i = 0; i < length1; i++) {
									try {
										// Numeric and char elements are widened to double. Boolean
										// elements make getDouble throw, and they are compared as
										// booleans instead. NaN never equals NaN here.
										if (Array.getDouble(obj1, i) != Array
												.getDouble(obj2, i)) {
											isEqual = false;
											break;
										}
									} catch (java.lang.IllegalArgumentException iaex0) {
										//Not numeric, so compare as booleans.
										if (Array.getBoolean(obj1, i) != Array
												.getBoolean(obj2, i)) {
											isEqual = false;
											break;
										}
									}
								}
							}
						}
					}
					//Eliminate class types for comparison via
					// non-reference equality.
					else {
						// A Vector is also a List, and both branches compare elements in order. A
						// Hashtable and a HashMap do not match each other's branch and end at
						// equals().
						if ((obj1 instanceof Vector)
								&& (obj2 instanceof Vector)) {
							//Loop through Vector and compare all entries.
							Vector v1 = (Vector) obj1;
							Vector v2 = (Vector) obj2;
							if (v1.size() == v2.size()) {
								for (int i = 0; i < v1.size(); i++) {
									isEqual = isObjectEqual(v1
											.elementAt(i), v2.elementAt(i));
									if (!isEqual) {
										break;
									} //end if
								} //next i
							} //end if
							else {
								isEqual = false;
							} //end else
						} //Both are Hashtables.
						else if ((obj1 instanceof Hashtable)
								&& (obj2 instanceof Hashtable)) {
							isEqual = isHashtableEqual(
									(Hashtable) obj1,
									(Hashtable) obj2);
						} else if ((obj1 instanceof HashMap)
								&& (obj2 instanceof HashMap)) {
							isEqual = isHashMapEqual(
									(HashMap) obj1,
									(HashMap) obj2);
						} else if ((obj1 instanceof List)
								&& (obj2 instanceof List)) {
							isEqual = isListEqual(
									(List) obj1,
									(List) obj2);
						} else if ((obj1 instanceof BigDecimal)
								&& (obj2 instanceof BigDecimal)) {
							BigDecimal b1 = (BigDecimal) obj1;
							BigDecimal b2 = (BigDecimal) obj2;
							//Compare using '0' test based upon the compareTo
							// method.
							if (b1.compareTo(b2) != 0) {
								isEqual = false;
							}
						}
						//If everything else fails, see if equals works..
						else {
							if (!obj1.equals(obj2)) {
								isEqual = false;
							} else {
								//Lets assume they are equal.
								isEqual = true;
							}
						}
					}
				}
			}
		}
		//Pass the news back...
		return isEqual;
	}
	//end method isObjectEqual

	public static boolean isArrayEqual(Object[] arr1, Object[] arr2) {
		boolean isEqual = true;
		if (arr1 == null && arr2 == null) {
			//Equal because both are null
			isEqual = true;
		} else if (arr1 == null || arr2 == null) {
			//One is null the other isn't
			isEqual = false;
		} else {
			//Neither is null, lets compare lengths and pairs
			if (arr1.length != arr2.length
					|| !(arr1.getClass().equals(arr2.getClass()))) {
				// The runtime classes must also match, so a String[] and an Object[] with the same
				// contents are not equal.
				isEqual = false;
			} else {
				//Assume it is equal until we find the first that isn't
				for (int i = 0; i < arr1.length && isEqual == true; i++) {
					isEqual = isObjectEqual(arr1[i], arr2[i]);
				}
			}
		}
		return isEqual;
	}

	/**
	 * Method for obtaining a sorted string representation of a map, one
	 * "key = value" entry per line.
	 * 
	 * @param map
	 *            to put into a sorted string representation.
	 * @return Map where the keys are sorted and displayed.
	 */
	public static String getSortedMap(Map map) {
		StringBuffer buffer = new StringBuffer(1024);
		// TreeMap needs non-null keys that are mutually comparable, otherwise it throws. Values
		// are read from the original map.
		TreeMap treeMap = new TreeMap(map);
		Set keySet = treeMap.keySet();
		Iterator keyIterator = keySet.iterator();
		while (keyIterator.hasNext()) {
			Object nextKey = keyIterator.next();
			Object nextValue = map.get(nextKey);
			//Do display for key/values
			buffer.append(nextKey).append(" = ").append(nextValue);
			buffer.append(EOL);
		}
		return buffer.toString();
	}
	//end method getSortedMap

	/**
	 * Method for comparing two HashMaps, the second one is just checked to see
	 * if all the keys in the first one exist. Then a check is done to see if
	 * their values match.
	 * 
	 * @param HashMap
	 *            table1 to compare with HashMap table2.
	 * @param HashMap
	 *            table2 to compare with HashMap table1.
	 * @return true if table1 is equal to table2. false if not.
	 */
	public static boolean isHashMapEqual(HashMap table1, HashMap table2) {
		boolean isEqual = true;
		Object value1 = null;
		Object value2 = null;
		//Check size of tables.
		if (table1.size() == table2.size()) {

			//loop through table1. Then we know which object is missing.
			for (Iterator iter = table1.keySet().iterator(); iter
					.hasNext();) {
				// The sizes are equal, so every key of table1 being found in table2 means the key
				// sets match.
				Object key = iter.next();
				value2 = table2.get(key);
				//Compare the values.
				if (value2 != null || table2.containsKey(key)) {
					value1 = table1.get(key);
					isEqual = Util.isObjectEqual(value1, value2);
				} else {
					isEqual = false;
				}
				//Stop early if isEqual == false.
				if (!isEqual) {
					break;
				}
			}
		}
		//Are the tables of the same size.
		else {
			isEqual = false;
		}
		//Return result.
		return isEqual;
	}
	//end method isHashMapEqual

	/**
	 * Method for comparing two Lists. In order to compare Lists, they
	 * need to have the same contents and in the same order
	 * 
	 * @param List
	 * @param List
	 * @return true if lists are equal false otherwise
	 */
	public static boolean isListEqual(List table1, List table2) {
		boolean isEqual = true;
		//List these tables.
		if (table1.size() == table2.size()) {
			// The sizes are equal, so both iterators run out together.
			ListIterator iter1 = table1.listIterator();
			ListIterator iter2 = table2.listIterator();
			while (iter1.hasNext() && iter2.hasNext()) {
				Object value1 = iter1.next();
				Object value2 = iter2.next();
				isEqual = Util.isObjectEqual(value1, value2);
				if (!isEqual) {
					break;
				}
			}
		} else {
			//Cannot be equal if the sizes are off.
			isEqual = false;
		}
		//return results.
		return isEqual;
	}
	//end method isListEqual

	/**
	 * Method for comparing two Hashtables, the second one is just checked to
	 * see if all the keys in the first one exist. Then a check is done to see
	 * if their values match.
	 * 
	 * @param Hashtable
	 *            table1 to compare with Hashtable table2.
	 * @param Hashtable
	 *            table2 to compare with Hashtable table1.
	 * @return true if table1 is equal to table2. false if not.
	 */
	public static boolean isHashtableEqual(Hashtable table1, Hashtable table2) {
		boolean isEqual = true;
		Object value1 = null;
		Object value2 = null;
		//Check size of tables.
		if (table1.size() == table2.size()) {
			for (Enumeration enumerator = table1.keys(); enumerator
					.hasMoreElements();) {
				Object key = enumerator.nextElement();
				// Hashtable allows no null keys or values, so containsKey is enough to tell a
				// missing key.
				if (table2.containsKey(key)) {
					//Now check each key's value.
					value1 = table1.get(key);
					value2 = table2.get(key);
					isEqual = Util.isObjectEqual(value1, value2);
				} //Automatic failure if tables lack the same keys.
				else {
					isEqual = false;
				}
				//Stop early if isEqual == false.
				if (!isEqual) {
					break;
				}
			}
		} //Are the tables of the same size.
		else {
			isEqual = false;
		}
		//Return result.
		return isEqual;
	}
	//end method isHashtableEqual

	/**
	 * Helper method for getting the class name without its package, i.e. the
	 * part after the last dot.
	 */
	public static String getSimpleClassName(Class sourceClass) {
		String className = sourceClass.getName();
		// With no dot, lastIndexOf gives -1 and the whole name is kept. "java.util.Map$Entry"
		// gives "Map$Entry".
		return className.substring(className.lastIndexOf(".") + 1);
	}

	/**
	 * Return whether a string is empty.
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings are not empty.
		return (str == null || str.length() == 0);
	}

	/**
	 * Return an empty string if the given string is null.
	 */
	public static String convertNullToEmpty(String str) {
		String convertedString = "";

		if (str != null) {
			convertedString = str;
		}

		return convertedString;
	}

	/**
	 * Pad method.
	 */
	public static String pad(int maxLength, int dataLength) {
		// pad(10, 4) returns 6 spaces and pad(10, 4, 2) returns 8. The length is maxLength -
		// dataLength + numSpaces, floored at 0, and may be at most 40.
		return pad(maxLength, dataLength, 0);
	}

	/**
	 * Extended pad method.
	 */
	public static String pad(int maxLength, int dataLength, int numSpaces) {
		//Pad to complement the length.
		int offset = maxLength - dataLength + numSpaces;
		//Size of pad.
		if (offset < 0) {
			//Length of data > maxLength.
			offset = 0;
		}
		//Actual pad operation.
		return SPACES.substring(0, offset);
	}

	/**
	 * Pad Zeroes method.
	 */
	public static String padZeroes(int maxLength, int dataLength) {
		// padZeroes(5, 2) returns "000". The same 40-character limit applies as for pad.
		return padZeroes(maxLength, dataLength, 0);
	}

	/**
	 * Extended pad Zeroes method.
	 */
	public static String padZeroes(int maxLength, int dataLength, int numSpaces) {
		//Pad to complement the length.
		int offset = maxLength - dataLength + numSpaces;
		//Size of pad.
		if (offset < 0) {
			//Length of data > maxLength.
			offset = 0;
		}
		//Actual pad operation.
		return ZEROES.substring(0, offset);

	}

	/**
	 * rightJustifyStringBuffer method
	 */
	public static StringBuffer rightJustifyStringBuffer(StringBuffer buf,
			int len) {
		// buf is changed in place and returned. len may exceed the buffer length by at most 40.
		int offset = len - buf.length();
		//Size of pad.
		if (offset < 0) {
			//Length of data > len.
			offset = 0;
		}
		//Pre-Pend pad
		buf = buf.insert(0, SPACES.substring(0, offset));
		return buf;
	}

	/**
	 * formatTextData method
	 */
	public static String formatTextData(
			String data,
			int len,
			boolean rightJustify) {
		// The result is always exactly len characters: "abcdef" with len 4 gives "abcd". A null
		// data throws NullPointerException.
		StringBuffer buf = new StringBuffer(data);
		//Will the String need to be truncated ?.
		if (data.length() > len) {
			//Truncate the data to match the field length.
			buf.setLength(len);
		} else {
			//Does the text need to be right-justified ?.
			if (rightJustify) {
				// insert changes buf in place, so the return value is not needed.
				rightJustifyStringBuffer(buf, len);
			} else {
				//Pad based on len - length of data in buffer.
				buf.append(Util.pad(len, data.length()));
			}
		}
		return buf.toString();
	}

	/**
	 * Concatenates two PropertyDescriptor arrays.
	 */
	public static PropertyDescriptor[] concatenatePropertyDescriptors(
			PropertyDescriptor[] array1,
			PropertyDescriptor[] array2) {
		// Elements of array1 come first, then array2. A null array throws NullPointerException.
		PropertyDescriptor[] result = new PropertyDescriptor[array1.length
				+ array2.length];
		System.arraycopy(array1, 0, result, 0, array1.length);
		System.arraycopy(array2, 0, result, array1.length, array2.length);
		return result;
	}

	/**
	 * Randomly reorders the elements of a Vector.
	 * 
	 * @param Vector
	 *            The Vector to reorder.
	 * @return the newly randomized Vector.
	 */
	public static Vector randomizeVector(Vector input) {
		Vector output = null;
		//Do the assignments only if there is source vector.
		if (input != null) {
			// A null input returns null. The input Vector is left unchanged because the work is
			// done on a clone.
			output = new Vector();

			//Copy the input Vector.
			Vector remains = (Vector) input.clone();
			int initialSize = input.size();
			int remainsSize = initialSize;

			//Chosen element from the shrinking Vector.
			int chosenIndex = 0;
			//Chosen reference.
			Object chosen = null;

			//Iterate elements and remove randomly.
			for (int i = 0; i < initialSize; i++) {
				//Pick a random element to remove.
				chosenIndex = new Double(
						Math.floor(Math.random() * remainsSize))
						.intValue();

				//Decrease chosenIndex if it is equal to remainsSize.
				if (chosenIndex == remainsSize) {
					chosenIndex--;
				}
				//Put the element to the random result Vector.
				chosen = remains.elementAt(chosenIndex);
				//Remove the element from the shrinking Vector.
				remains.removeElementAt(chosenIndex);
				//Shrink the Vector's size.
				remainsSize--;
				//Have the chosen element appended to the output Vector.
				output.addElement(chosen);
			}
		}
		return output;
	}

	/**
	 * Format a String representation of an Object.
	 */
	public static String formatToStringEntry(String label, String value) {
		int labelLength = 0;
		if (label != null) {
			labelLength = label.length();
		}
		//Attempt to set value to "null" if value is null.
		if (value == null) {
			value = NULL_STRING;
		}
		StringBuffer entry = new StringBuffer(label);

		// The colon and padding put '[' at column 40. For label "id", pad(40, 3) adds 37 spaces.
		// Labels of 39 characters or more get no padding.
		entry.append(COLON).append(Util.pad(40, labelLength + 1)).append(
				LEFT_BRACKET).append(value).append(RIGHT_BRACKET).append(EOL);
		return entry.toString();
	}

	/**
	 * Format a String representation of an Object.
	 */
	public static String formatToStringEntry(String label, Object value) {
		StringBuffer entry = new StringBuffer();
		// Unlike the String overload this uses a tab and no brackets. A String argument picks the
		// String overload at compile time.
		entry.append(label).append(COLON).append('\t').append(value).append(EOL);
		return entry.toString();
	}

	/**
	 * Format a String representation of an int.
	 */
	public static String formatToStringEntry(String label, int value) {
		return formatToStringEntry(label, Integer.toString(value));
	}

	/**
	 * Format a String representation of a boolean.
	 */
	public static String formatToStringEntry(String label, boolean value) {
		return formatToStringEntry(label, new Boolean(value).toString());
	}

	/**
	 * Format a String representation of an Object array.
	 */
	public static String formatToStringEntry(String label, Object[] value) {
		StringBuffer entry = new StringBuffer();
		//Is the array null?.
		if (value == null) {
			// Entries call toString() directly, so every element of the array must be non-null.
			entry.append(formatToStringEntry(label, NULL_STRING));
		} else {
			entry.append(label).append(" array (").append(value.length)
					.append(" entries)").append(EOL);
			for (int i = 0; i < value.length; i++) {
				entry.append("Entry ").append(i).append(EOL).append(
						value[i].toString());
			}
		}
		return entry.toString();
	}

	public static String[] split(String str, String delimiter) {

		String[] result = null;
		// Each character of delimiter is a separator, and empty tokens are dropped. split("a,,b",
		// ",") gives ["a", "b"].
		StringTokenizer st = new StringTokenizer(str, delimiter);

		result = new String[st.countTokens()];

		int i = 0;

		while (st.hasMoreTokens()) {
			result[i] = st.nextToken();
			i = i + 1;
		}

		return result;

	} //End Method

	/**
	 * Test the input string to see if it is a number. This is used to verify
	 * quantity input is valid before entering a transaction.
	 * 
	 */
	public static boolean isStringANumber(String amountStr) {
		boolean validAmountStr = true;

		try {
			// Only int-range whole numbers pass. "1.5", " 5", "3000000000", "" and null all return
			// false.
			Integer.parseInt(amountStr);
		} catch (NumberFormatException nfe) {
			validAmountStr = false;
		}

		return validAmountStr;
	}

	/**
	 * Convenience main method for unit testing.
	 */
	public static void main(String[] args) {
		Util util = new Util();
		System.out.println(util.toString());
	}
}
