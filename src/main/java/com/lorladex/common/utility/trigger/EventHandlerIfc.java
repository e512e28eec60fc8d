/*
 * Callback contract: an implementer receives one item event for each processEvent call.
 */
package com.lorladex.common.utility.trigger;

public interface EventHandlerIfc
{
	public void processEvent(ItemEventIfc event);
}
