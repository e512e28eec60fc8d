package com.tellalor.domain.tender;

/**
 * A tender type map maps the tender type code types that exist on the XStore
 * data model to corresponding tender types that exist in the domain model. This
 * map is also responsible for returning tender displays that tie tender types
 * back to strings used on the screens.
 */
public interface TenderTypeMapIfc
{
	/** revision number **/
	public static final String revisionNumber = "$Revision: 3$";

	/**
	 * Returns the tender code given the tender type.
	 * 
	 * @param type the tender type
	 * @return the tender type code
	 */
	public String getCode(int type);

	/**
	 * Returns the tender display given the tender type.
	 * 
	 * @param type the tender type
	 * @return the tender type display
	 */
	public String getDescriptor(int type);

	/**
	 * Returns the tender type given the type code.
	 * 
	 * @param code the tender type code
	 * @return the tender type
	 */
	public int getTypeFromCode(String code);

	/**
	 * Returns the tender type given the descriptor.
	 * 
	 * @param descriptor the descriptor
	 * @return the tender type
	 */
	public int getTypeFromDescriptor(String descriptor);

	/**
	 * Returns the tender type IXRetail display given the tender type.
	 * 
	 * @param type the tender type
	 * @return the tender type display
	 */
	public String getIXRetailDescriptor(int type);

	/**
	 * Returns the tender type given the IXRetail descriptor.
	 * 
	 * @param descriptor the descriptor
	 * @return the tender type
	 */
	public int getTypeFromIXRetailDescriptor(String descriptor);
}
