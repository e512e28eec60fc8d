package com.lorladex.common.sql;

import java.sql.SQLException;
import java.util.Vector;

/**
 *	Base class for all SQL statements.<P>
 */
public class SQLStatement implements SQLStatementIfc
{
	protected String	tableName = null;

	//---------------------------------------------------------------------
	/**
	 * Return the protocol specific query text.
	 */
	//---------------------------------------------------------------------
	public String getSQLString() throws SQLException
	{
		throw new SQLException("Not implemented");
	}

	//---------------------------------------------------------------------
	/**
	 * Getter for table name.
	 * @return table name.
	 */
	//---------------------------------------------------------------------
	public String getTable()
	{
		return tableName;
	}

	//---------------------------------------------------------------------
	/**
	 * Setter for table name.
	 * @param name table name.
	 */
	//---------------------------------------------------------------------
	public void setTable(String name)
	{
		tableName = name;
	}

	//---------------------------------------------------------------------
	/**
	 * Utility to build a comma separated column list.
     * <pre>
     *  For example:  column1, column2, ...
     *  <I><U>Parameters</I></U>
     *  @param list - input list of column names.
     * </pre>
	 */
	//---------------------------------------------------------------------
	protected String commaSeparatedList(Vector list)
	{
		StringBuffer	resultString = new StringBuffer();

		for (int index=0; index<list.size(); index++)
		{
			Object obj = list.elementAt(index);

			if (index > 0)
			{
				resultString.append(", ");
			}
			resultString.append(obj.toString());
		}
		return resultString.toString();
	}

	//---------------------------------------------------------------------
	/**
	 * Utility to build an AND separated list.
     * <pre>
     *  For example:  column1 = value1 AND column2 = value2 ...
     *  <I><U>Parameters</I></U>
     *  @param list - input list of qualifiers.
     * </pre>
	 */
	//---------------------------------------------------------------------
	protected String andSeparatedList(Vector list)
	{
		StringBuffer	resultString = new StringBuffer();

		for (int index=0; index<list.size(); index++)
		{
			Object obj = list.elementAt(index);

			if (index > 0)
			{
				resultString.append(" AND ");
			}
			resultString.append(obj.toString());
		}
		return resultString.toString();
	}
}
