package com.lorladex.common;

import com.lorladex.common.factory.CommonObjectFactoryIfc;
import com.lorladex.common.utility.Util;

import java.io.Serializable;

/**
 * Gateway class for all the factory methods in common package.
 */
public class CommonGateway implements Serializable
{
    static final long serialVersionUID = 7735859061918646346L;
    public static String revisionNumber = "$Revision: 3$"; //$NON-NLS-1$

    /**
     * Lazily created common object factory
     */
    protected static CommonObjectFactoryIfc commonObjectFactory = null;

    /**
     * property group name for common product
     */
    public static final String COMMON_PROPERTY_GROUP_NAME = "common.properties"; //$NON-NLS-1$
    /**
     * Property name for the common object factory
     */
    public static final String COMMON_OBJECT_FACTORY_PROPERTY_NAME = "CommonObjectFactory"; //$NON-NLS-1$
    /**
     * Default class name for the common object factory
     */
    public static final String COMMON_OBJECT_FACTORY_DEFAULT_CLASS_NAME = "com.lorladex.common.factory.CommonObjectFactory"; //$NON-NLS-1$

    /**
     * Protected, so instances come only from subclasses or this package. The factory itself is
     * reached statically.
     */
    protected CommonGateway()
    {
    }

    
    /**
     * Returns the Common Object Factory, creating it from the class named by
     * the system property on first use.
     * 
     */
    public static CommonObjectFactoryIfc getFactory()
    {
        // The factory is created on the first call and cached in the static field. If creation
        // fails, the field stays null, so the next call tries again.
        if (commonObjectFactory == null)
        {
            // The class name comes from a JVM system property, not from the common properties
            // group. When the property is absent, the default factory class is used.
            String className = System.getProperty(
                    COMMON_OBJECT_FACTORY_PROPERTY_NAME,
                    COMMON_OBJECT_FACTORY_DEFAULT_CLASS_NAME);

            try
            {
                Class commonObjectFactoryClass = Class.forName(className);
                // The named class needs a no-argument constructor that newInstance can reach, and
                // it must implement CommonObjectFactoryIfc or the cast fails.
                commonObjectFactory = (CommonObjectFactoryIfc)commonObjectFactoryClass.newInstance();
            }
            catch (Exception e)
            {
                // Failures are only printed, so callers get null back and must handle it.
                e.printStackTrace();
                System.out
                        .println("Requested Common object factory cannot be instantiated; " + e.toString()); //$NON-NLS-1$
            }
        }
        return commonObjectFactory;
    }

    public String toString()
    {
        // result string buffer
        StringBuffer strResult = Util
                .classToStringHeader("CommonGateway", revisionNumber, hashCode()); //$NON-NLS-1$
        // pass back result
        return strResult.toString();
    }

    
    /**
     * main
     */
    public static void main(String[] args)
    {
        CommonGateway c = new CommonGateway();
        System.out.println(c.toString());
    }
}
