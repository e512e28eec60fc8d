package com.tellalor.domain.transaction;

/**
 * This class maps the transaction type code types that exist on the XStore data
 * model to corresponding transaction types that exist in the domain model. This
 * map is also responsible for returning transaction displays that tie
 * transaction types back to strings used on the screens.
 */
public interface TransactionTypeMapIfc
{
	/** revision number **/
	public static final String revisionNumber = "$Revision: 3$";

	/**
	 * Returns the transaction type display given the transaction type.
	 * 
	 * @param type the transaction type
	 * @return the transaction type display
	 */
	public String getDescriptor(int type);

	/**
	 * Returns the transaction type given the descriptor.
	 * 
	 * @param descriptor the descriptor
	 * @return the transaction type
	 */
	public int getTypeFromDescriptor(String descriptor);
}
