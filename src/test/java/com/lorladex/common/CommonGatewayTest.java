/*
 * Checks that CommonGateway picks its object factory class from a system property, keeps the first
 * one it makes in the static commonObjectFactory field, and returns null for an unknown class
 * name. choose and restoreDefault both clear that field, because the property is read again only
 * when the field is null. restoreDefault runs after each test so that the next test starts with
 * the default factory, whatever order JUnit uses.
 */
package com.lorladex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorladex.common.factory.CommonObjectFactory;
import com.lorladex.common.utility._360DateIfc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class CommonGatewayTest
{
    /** A caller's own factory, named by the system property. */
    public static class OwnFactory extends CommonObjectFactory
    {
    }

    /**
     * Clearing the cached field matters: otherwise getFactory would return the factory made by an
     * earlier test and ignore the new property.
     */
    private static void choose(String className)
    {
        System.setProperty(CommonGateway.COMMON_OBJECT_FACTORY_PROPERTY_NAME, className);
        CommonGateway.commonObjectFactory = null;
    }

    @After
    public void restoreDefault()
    {
        System.clearProperty(CommonGateway.COMMON_OBJECT_FACTORY_PROPERTY_NAME);
        CommonGateway.commonObjectFactory = null;
    }

    @Test
    public void factoryNamedByThePropertyIsMadeOnce()
    {
        choose(OwnFactory.class.getName());

        assertEquals(OwnFactory.class, CommonGateway.getFactory().getClass());
        // Both calls return the cached instance, so the factory class is instantiated only once.
        assertSame(CommonGateway.getFactory(), CommonGateway.getFactory());
    }

    @Test
    public void defaultFactoryMakesDatesAndTimes()
    {
        // Resets at the start as well, since the property and the cached field are static and
        // other test classes in the same JVM also call getFactory.
        restoreDefault();

        assertEquals(CommonObjectFactory.class, CommonGateway.getFactory().getClass());
        assertEquals(_360DateIfc.TYPE_DATE_TIME, CommonGateway.getFactory().get_360DateInstance().getType());
        assertEquals(_360DateIfc.TYPE_TIME_ONLY, CommonGateway.getFactory().get_360TimeInstance().getType());
    }

    @Test
    public void unknownFactoryClassGivesNull()
    {
        choose("no.such.Factory");

        // A class name that cannot be loaded gives null rather than an exception.
        assertNull(CommonGateway.getFactory());
    }

    @Test
    public void mainPrintsTheClassHeader()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = System.out;
        // Autoflush is on so that main's println output is already in the buffer. The finally
        // block restores the console stream even if main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            CommonGateway.main(new String[0]);
        }
        finally
        {
            System.setOut(saved);
        }

        // Only the prefix up to "@" is compared; the rest of the header is not checked.
        assertTrue(out.toString().startsWith("Class:  CommonGateway (Revision $Revision: 3$) @"));
    }
}
