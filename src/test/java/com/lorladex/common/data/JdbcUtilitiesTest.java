/*
 * Covers JdbcUtilities' static helper selection and its plain value encoders. The helper is picked
 * from a database product name and kept in static state. Once one is set, a later name does not
 * replace it; only setting null clears it, which is why helperFor clears it before each pick. The
 * remaining tests need no helper: they check quoted boolean and value literals, a base64 round
 * trip whose output is wrapped, and base16 with its null and odd-length cases.
 */
package com.lorladex.common.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorladex.common.data.jdbchelper.Db2Helper;
import com.lorladex.common.data.jdbchelper.JdbcHelper;
import com.lorladex.common.data.jdbchelper.MySQLHelper;
import com.lorladex.common.data.jdbchelper.OracleHelper;
import com.lorladex.common.data.jdbchelper.PostgresqlHelper;
import com.lorladex.common.data.jdbchelper.SQLServerHelper;
import com.lorladex.common.data.jdbchelper.SybaseASA7Helper;

import org.junit.Test;

public class JdbcUtilitiesTest
{
    /**
     * Returns null when no helper matches the name, so callers can assert on unsupported products.
     */
    private static Class helperFor(String product) throws Exception
    {
        // This reset is required: without it every call after the first would keep the first
        // helper, as firstHelperSetIsKept shows.
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass(product);
        JdbcHelper helper = JdbcUtilities.getJdbcHelperClass();
        return helper == null ? null : helper.getClass();
    }

    @Test
    public void helperIsPickedByProductName() throws Exception
    {
        // The DB2 product name carries a platform suffix here, and ResultSetReadersTest passes
        // plain "DB2"; both select Db2Helper.
        assertEquals(Db2Helper.class, helperFor("DB2/LINUXX8664"));
        assertEquals(OracleHelper.class, helperFor("Oracle"));
        assertEquals(SQLServerHelper.class, helperFor("Microsoft SQL Server"));
        assertEquals(MySQLHelper.class, helperFor("MySQL"));
        assertEquals(PostgresqlHelper.class, helperFor("PostgreSQL"));
        assertEquals(SybaseASA7Helper.class, helperFor("Adaptive Server Anywhere"));
        // An unknown product leaves no helper set rather than falling back to one.
        assertNull(helperFor("H2"));
    }

    @Test
    public void firstHelperSetIsKept() throws Exception
    {
        helperFor("Oracle");
        JdbcHelper first = JdbcUtilities.getJdbcHelperClass();
        // This second name is ignored because a helper is already set.
        JdbcUtilities.setJdbcHelperClass("MySQL");

        assertSame(first, JdbcUtilities.getJdbcHelperClass());
    }

    @Test
    public void booleansAsSqlValues()
    {
        // The string forms are quoted SQL literals '1' and '0'; the char forms are the bare
        // digits.
        assertEquals("'1'", JdbcUtilities.makeStringFromBoolean(true));
        assertEquals("'0'", JdbcUtilities.makeStringFromBoolean(false));
        assertEquals('1', JdbcUtilities.makeCharFromBoolean(true));
        assertEquals('0', JdbcUtilities.makeCharFromBoolean(false));
        // Any value's text is wrapped in single quotes: 42 becomes '42'.
        assertEquals("'42'", JdbcUtilities.inQuotes(42));
        assertEquals("'a'", JdbcUtilities.inQuotes("a"));
    }

    @Test
    public void base64RoundTripWrapsLongOutput() throws Exception
    {
        // 200 bytes encode to 268 base64 characters before any line breaks, which is long enough
        // for the encoder to insert a newline. The decoder must accept the wrapped text.
        byte[] bytes = new byte[200];
        for (int i = 0; i < bytes.length; i++)
        {
            // The int product wraps when cast to byte, so negative bytes occur: i = 20 gives 140,
            // stored as -116.
            bytes[i] = (byte) (i * 7);
        }
        String encoded = JdbcUtilities.base64encode(bytes);

        assertTrue(encoded.indexOf('\n') > 0);
        assertArrayEquals(bytes, JdbcUtilities.base64decode(encoded));
    }

    @Test
    public void base16RoundTrip()
    {
        byte[] bytes = {0, 10, -1, 127, -128};

        // Each byte is encoded as two lowercase hex digits: -1 becomes ff and -128 becomes 80.
        assertEquals("000aff7f80", JdbcUtilities.base16encode(bytes));
        // Decoding accepts upper and lower case mixed.
        assertArrayEquals(bytes, JdbcUtilities.base16decode("000AFF7f80"));
        // null encodes to an empty string rather than throwing.
        assertEquals("", JdbcUtilities.base16encode(null));
    }

    @Test(expected = NumberFormatException.class)
    public void base16RejectsOddLength()
    {
        // Three hex digits cannot form whole bytes, so decoding fails with NumberFormatException.
        JdbcUtilities.base16decode("abc");
    }
}
