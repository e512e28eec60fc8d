/*
 * Looks up beans through BeanLocator's named contexts. The service context holds
 * "processController" as a SimpleProcessController. An unknown id, or a context that lacks the
 * bean, gives Spring's NoSuchBeanDefinitionException rather than null.
 */
package com.lorladex.common.context;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorladex.common.processcontroller.SimpleProcessController;

import org.junit.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class BeanLocatorTest
{
    @Test
    public void serviceContextHoldsTheProcessController()
    {
        Object bean = BeanLocator.getServiceBean("processController");

        assertTrue(bean instanceof SimpleProcessController);
        // The same instance comes back, so getServiceBean reads the context stored under
        // SERVICE_CONTEXT_KEY, and the bean is shared between lookups.
        assertSame(bean, BeanLocator.getBean(BeanLocator.SERVICE_CONTEXT_KEY, "processController"));
    }

    @Test(expected = NoSuchBeanDefinitionException.class)
    public void unknownBeanIdThrows()
    {
        BeanLocator.getServiceBean("noSuchBean");
    }

    @Test(expected = NoSuchBeanDefinitionException.class)
    public void contextWithoutItsFileIsEmpty()
    {
        BeanLocator.getPersistenceBean("processController");
    }
}
