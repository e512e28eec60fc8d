/*
 * Mutable event record that pairs a name and an effective date with an untyped item collection,
 * handed to event handlers.
 */
package com.lorladex.common.utility.trigger;

import java.util.Collection;
import java.util.Date;

public interface ItemEventIfc
{
	public java.util.Collection getItems();

	public void setItems(Collection items);

	public String getEventName();

	public void setEventName(String eventName);

	public void setEffectiveDate(Date date);

	public Date getEffectiveDate();
}
