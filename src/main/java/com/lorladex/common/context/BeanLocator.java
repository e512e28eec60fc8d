package com.lorladex.common.context;

import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Locates beans using the Xml Contexts
 */
public class BeanLocator
{
    /*
     * Location of the context configuration file used for the look-up
     */
    private static final String CONTEXTS = "config/context/Contexts.xml";

    /*
     * Keys to the context file
     */
    public static final String PERSISTENCE_CONTEXT_KEY = "PersistenceContextKey";
    /**
     * Each key must match a context entry in the contexts file.
     */
    public static final String SERVICE_CONTEXT_KEY = "ServiceContextKey";
    public static final String APPLICATION_CONTEXT_KEY = "ApplicationContextKey";

    /**
     * Return the bean corresponding to the beanId
     */
    public static Object getBean(String contextKey, String beanId)
    {
        // Every look-up goes through the locator for the contexts file. An unknown bean id makes
        // the context throw rather than return null.
        Object bean = null;

        // acquire the bean factory located by the configuration file
        BeanFactoryLocator locator = ContextSingletonBeanFactoryLocator
                .getInstance(CONTEXTS);
        // The factory registered under the key must be an ApplicationContext or the cast below
        // fails. The reference is not released here, so the context loaded for this key stays
        // available to later look-ups.
        BeanFactoryReference beanFactoryRef = locator.useBeanFactory(contextKey);

        // acquire the application context
        ApplicationContext context = (ApplicationContext)beanFactoryRef
                .getFactory();

        // acquire the bean
        bean = context.getBean(beanId);

        return bean;
    }

    public static Object getPersistenceBean(String beanId)
    {
        Object bean = getBean(PERSISTENCE_CONTEXT_KEY, beanId);

        return bean;
    }

    public static Object getServiceBean(String beanId)
    {
        Object bean = getBean(SERVICE_CONTEXT_KEY, beanId);

        return bean;
    }

    public static Object getApplicationBean(String beanId)
    {
        Object bean = getBean(APPLICATION_CONTEXT_KEY, beanId);

        return bean;
    }

}
