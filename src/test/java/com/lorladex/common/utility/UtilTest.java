/*
 * Checks the static helpers in Util: revision-tag parsing, class header text, deep equality across
 * arrays, collections, maps and BigDecimal values, and padding and text-field formatting. It also
 * covers sorted map printing, splitting, integer checks, shuffling a copy of a vector, and main
 * printing the class header. Where output goes to System.out, the test captures it and restores
 * the stream afterwards.
 */
package com.lorladex.common.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class UtilTest
{
    @Test
    public void revisionTags()
    {
        // A $Revision tag yields the text after the colon, trimmed, with or without a space before
        // the closing $.
        assertEquals("/main/12", Util.parseRevisionNumber("$Revision: /main/12 $"));
        assertEquals("3", Util.parseRevisionNumber("$Revision: 3$"));
        // Without a $Revision tag, the text between '_' and ';' is used with ':' turned into '.',
        // so 12:3 gives 12.3; with no ':' there, or no tag at all, the result is "0.0".
        assertEquals("12.3", Util.parseRevisionNumber("abc_12:3;x"));
        assertEquals("0.0", Util.parseRevisionNumber("abc_123;x"));
        assertEquals("0.0", Util.parseRevisionNumber("no tag"));
        // The header is "Class:", two spaces, the name, the revision in parentheses, "@" and the
        // number, ending with EOL.
        assertEquals("Class:  Thing (Revision 1.2) @7" + Util.EOL, Util.classToStringHeader("Thing", "1.2", 7).toString());
    }

    @Test
    public void deepEquality()
    {
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("a", new BigDecimal("1.0"));
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("a", new BigDecimal("1.00"));
        Hashtable<String, Object> table1 = new Hashtable<String, Object>(map1);
        Hashtable<String, Object> table2 = new Hashtable<String, Object>(map2);
        table2.put("b", "x");

        assertTrue(Util.isObjectEqual(null, null));
        assertFalse(Util.isObjectEqual(null, "a"));
        assertTrue(Util.isObjectEqual(new Object[] {"a", new int[] {1, 2}}, new Object[] {"a", new int[] {1, 2}}));
        assertFalse(Util.isObjectEqual(new int[] {1, 2}, new int[] {1, 3}));
        assertFalse(Util.isObjectEqual(new boolean[] {true}, new boolean[] {false}));
        assertTrue(Util.isObjectEqual(new Vector<Object>(Arrays.asList("a", "b")), new Vector<Object>(Arrays.asList("a", "b"))));
        assertFalse(Util.isObjectEqual(new Vector<Object>(Arrays.asList("a")), new Vector<Object>(Arrays.asList("b"))));
        // 1.0 and 1.00 are unequal under BigDecimal.equals but equal here, so map values are
        // compared by numeric value; the extra key "b" makes the two Hashtables unequal.
        assertTrue(Util.isObjectEqual(map1, map2));
        assertFalse(Util.isObjectEqual(table1, table2));
        // Lists of different classes are equal when their elements match in order.
        assertTrue(Util.isObjectEqual(new LinkedList<Object>(Arrays.asList("a")), Arrays.asList("a")));
        assertTrue(Util.isObjectEqual(new BigDecimal("2.50"), new BigDecimal("2.5")));
        // Arrays with equal elements are still unequal when their component types differ.
        assertFalse(Util.isArrayEqual(new String[] {"a"}, new Object[] {"a"}));
    }

    @Test
    public void paddingAndTextFields()
    {
        // Gives 10 - 4 = 6 spaces, and nothing when the width is less than the length already
        // used.
        assertEquals("      ", Util.pad(10, 4));
        assertEquals("", Util.pad(3, 4));
        // Gives 5 - 2 = 3 zeros.
        assertEquals("000", Util.padZeroes(5, 2));
        // Text longer than the field is cut to the field width; shorter text is padded with
        // spaces, on the left when the flag is true and on the right when it is false.
        assertEquals("abcd", Util.formatTextData("abcdef", 4, false));
        assertEquals("  ab", Util.formatTextData("ab", 4, true));
        assertEquals("ab  ", Util.formatTextData("ab", 4, false));
        // The label is padded to column 40, which is 37 spaces after "id:", and a null value
        // prints as [null].
        assertEquals("id:" + Util.pad(40, 3) + "[null]" + Util.EOL, Util.formatToStringEntry("id", (String) null));
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("b", 2);
        map.put("a", 1);
        // The entries were inserted as b then a but print in key order, one per line.
        assertEquals("a = 1" + Util.EOL + "b = 2" + Util.EOL, Util.getSortedMap(map));
    }

    @Test
    public void splitNumbersAndShuffle()
    {
        Vector<String> input = new Vector<String>(Arrays.asList("a", "b", "c", "d"));
        Vector shuffled = Util.randomizeVector(input);

        // The empty token between the two commas is dropped.
        assertArrayEquals(new String[] {"a", "b"}, Util.split("a,,b", ","));
        assertTrue(Util.isStringANumber("-42"));
        // Only whole numbers count, with an optional minus sign; a decimal point or null gives
        // false.
        assertFalse(Util.isStringANumber("1.5"));
        assertFalse(Util.isStringANumber(null));
        // The order of a shuffle is random, so only its size and contents are checked, along with
        // the input being left in its original order.
        assertEquals(4, shuffled.size());
        assertTrue(shuffled.containsAll(input));
        assertEquals(Arrays.asList("a", "b", "c", "d"), input);
    }

    @Test
    public void mainPrintsTheClassHeader()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = System.out;
        // System.out is captured so that main's output can be read, and restored in finally even
        // if main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            Util.main(new String[0]);
        }
        finally
        {
            System.setOut(saved);
        }

        assertTrue(out.toString().startsWith("Class:  Util (Revision " + new Util().getRevisionNumber() + ") @"));
    }
}
