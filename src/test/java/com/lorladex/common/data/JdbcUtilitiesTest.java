package com.lorladex.common.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JdbcUtilitiesTest
{
    @Test
    public void base64RoundTripWrapsLongOutput() throws Exception
    {
        byte[] bytes = new byte[200];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) (i * 7);
        }
        String encoded = JdbcUtilities.base64encode(bytes);

        assertTrue(encoded.indexOf('\n') > 0);
        assertArrayEquals(bytes, JdbcUtilities.base64decode(encoded));
    }
}
