package com.lorladex.common.sql;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *	Encapsulation of an SQL UPDATE statement.<P>
 */
public class SQLUpdateStatement extends SQLStatement
	implements SQLStatementIfc, SQLUpdatableStatementIfc, SQLQualifierStatementIfc
{
	//---------------------------------------------------------------------
    /**
    * Table of column value list.
    */
    //---------------------------------------------------------------------
	protected Hashtable	columnValueList = null;
	//---------------------------------------------------------------------
    /**
    * Qualifier list.
    */
    //---------------------------------------------------------------------
	protected Vector	qualifierList = null;

	//---------------------------------------------------------------------
	/**
	 * Constructs a query object.
	 */
	//---------------------------------------------------------------------
	public SQLUpdateStatement()
	{
		// create the lists
		columnValueList = new Hashtable();
		qualifierList = new Vector();
	}

	//---------------------------------------------------------------------
	/**
	 * Retrieves the protocol specific text of the query.
	 * 
	 * @exception java.sql.SQLException if no columns or no table are specified
	 * @return	the protocol specific text of the query. 
	 */
	//---------------------------------------------------------------------
	public String getSQLString() throws SQLException
	{
		// check that columns and a table are set
		if (columnValueList == null || columnValueList.isEmpty())
		{
			throw new SQLException("No column(s) specified");
		}
		if (getTable() == null || getTable().length()<1)
		{
			throw new SQLException("No table specified");
		}

		// write the command and table
		StringBuffer	sqlString = new StringBuffer();
		sqlString.append(" UPDATE " + getTable());

		sqlString.append(" SET ");
		Vector	columnList = new Vector();

		Enumeration	e = columnValueList.keys();
		while (e.hasMoreElements())
		{
			// get the column and value for this column value entry
			String	columnName = (String)e.nextElement();
			String	value = (String)columnValueList.get(columnName);

			// write the column update
			columnList.addElement(columnName + " = " + value);
		}

		// write the column list
		sqlString.append(commaSeparatedList(columnList));

		// write the qualifier list
		if (getQualifierList() != null && !getQualifierList().isEmpty())
		{
			sqlString.append(" WHERE ");
			sqlString.append(andSeparatedList(getQualifierList()));
		}

		sqlString.append(" ");

		return sqlString.toString();
	}

	//---------------------------------------------------------------------
	/**
	 * Add column name and converted character value to update statement.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, char value)
	{
		addColumn(column, "'" + value + "'");
	}

	//---------------------------------------------------------------------
	/**
	 * Add column name and string value to update statement.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, String value)
	{
		if (value == null)
		{
			value = "null";
		}
		columnValueList.put(column, value);
	}

	//---------------------------------------------------------------------
	/**
	 * Add column name and converted numeric value to update statement.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, int value)
	{
		columnValueList.put(column, Integer.toString(value));
	}

	//---------------------------------------------------------------------
	/**
	 * Add column name and converted long value to update statement.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, long value)
	{
		columnValueList.put(column, Long.toString(value));
	}

	//---------------------------------------------------------------------
	/**
	 * Add column qualifier to column qualifier list.
	 * @param column - column name.
	 * @param qualifier - qualifier name.
	 */
	//---------------------------------------------------------------------
	public void addQualifier(String column, String qualifier)
	{
		addQualifier(column + " = " + qualifier);
	}

	//---------------------------------------------------------------------
	/**
	 * Add table qualifier to column qualifier list.
	 *	<P><B>Parameters</B>:
	 *	<DD>aliasName - table alias label.<I></I>
	 *	<DD>column - column name.<I></I>
	 *	<DD>qualifier - qualifier name.
	 * @param aliasName - alias name.
	 * @param column - column name.
	 * @param qualifier - qualifier name.
	 */
	//---------------------------------------------------------------------
	public void addQualifier(String aliasName, String column, String qualifier)
	{
		addQualifier(aliasName + "." + column, qualifier);
	}

	//---------------------------------------------------------------------
	/**
	 * Add column qualifier to column qualifier list.
	 * @param column - column name.
	 * @param qualifier - qualifier name.
	 */
	//---------------------------------------------------------------------
	public void addQualifier(String column, long qualifier)
	{
		addQualifier(column, Long.toString(qualifier));
	}

	//---------------------------------------------------------------------
	/**
	 * Add column qualifier to column qualifier list.
	 * @param column - column name.
	 * @param qualifier - qualifier name.
	 */
	//---------------------------------------------------------------------
	public void addQualifier(String column, int qualifier)
	{
		addQualifier(column, Integer.toString(qualifier));
	}

	//---------------------------------------------------------------------
	/**
	 * Add qualifier to qualifier list.
	 * @param qualifier - qualifier tag to be added.
	 */
	//---------------------------------------------------------------------
	public void addQualifier(String qualifier)
	{
		qualifierList.addElement(qualifier);
	}

	//---------------------------------------------------------------------
	/**
	 * Get qualifier list.
	 * @return qualifier list.
	 */
	//---------------------------------------------------------------------
	public Vector getQualifierList()
	{
		return qualifierList;
	}

	//---------------------------------------------------------------------
	/**
	 * Set qualifier list.@param	list - qualifier list.
	 */
	//---------------------------------------------------------------------
	public void setQualifierList(Vector list)
	{
		qualifierList = list;
	}
}
