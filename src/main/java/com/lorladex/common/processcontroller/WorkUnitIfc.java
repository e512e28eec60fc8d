package com.lorladex.common.processcontroller;

import java.util.Collection;

/**
 * A unit of work handed from a generator to a controller. The targets are an untyped Collection,
 * so their element type is up to the implementations.
 */
public interface WorkUnitIfc
{

	/**
	 * Get targets.
	 * @return targets
	 */
	public Collection getTargets();


	/**
	 * Set targets
	 * @param targets targets
	 */
	public void setTargets(Collection targets);


	/**
	 * Get type.
	 * @return type
	 */
	public String getType();


	/**
	 * Sets the type.
	 * @param type type
	 */
	public void setType(String type);


	/**
	 * Get workunit ID
	 * @return workunitID
	 */
	public String getWorkUnitID();


	/**
	 * Set workunitID
	 * @param workUnitID workunitID
	 */
	public void setWorkUnitID(String workUnitID);
}
