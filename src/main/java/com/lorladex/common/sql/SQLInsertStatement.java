package com.lorladex.common.sql;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *	Encapsulation of an SQL INSERT statement.<P>
 */
public class SQLInsertStatement extends SQLStatement
	implements SQLStatementIfc, SQLUpdatableStatementIfc
{
	//---------------------------------------------------------------------
	/**
	 * Table of column value list.
	 */
	//---------------------------------------------------------------------
	protected Hashtable	columnValueList = null;

	//---------------------------------------------------------------------
	/**
	 * Constructs a query object.
	 */
	//---------------------------------------------------------------------
	public SQLInsertStatement()
	{
		// create the lists
		columnValueList = new Hashtable();
	}

	//---------------------------------------------------------------------
	/**
	 * Retrieves the protocol specific text of the query.
	 * 
	 * @exception java.sql.SQLException if no columns or no table are specified
	 * @return	the protocol specific text of the query. 
	 */
	//---------------------------------------------------------------------
	@SuppressWarnings({"unchecked", "rawtypes"})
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
		sqlString.append("INSERT INTO " + getTable());

		sqlString.append(" ( ");
		Vector	columnList = new Vector();
		Vector	valueList = new Vector();

		Enumeration	e = columnValueList.keys();
		while (e.hasMoreElements())
		{
			// get the column and value for this column value entry
			String	columnName = (String)e.nextElement();
			String	value = (String)columnValueList.get(columnName);

			// add entries separately to columns and values list
			columnList.addElement(columnName);
			valueList.addElement(value);
		}

		// write the column list
		sqlString.append(commaSeparatedList(columnList));
		sqlString.append(") VALUES (");

		// append the values list
		sqlString.append(commaSeparatedList(valueList));
		sqlString.append(") ");

		return sqlString.toString();
	}

	//---------------------------------------------------------------------
	/**
	 * Add a column name and a value to the insert statement lists.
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
	 * Adds a column name and a character value to the insert statement lists.
	 * The character value is quoted as a SQL character literal prior to being appended to the insert statement.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, char value)
	{
		addColumn(column, "'" + value + "'");
	}

	//---------------------------------------------------------------------
	/**
	 * Adds a column name and a long value to the insert statement lists.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, long value)
	{
		columnValueList.put(column, Long.toString(value));
	}

	//---------------------------------------------------------------------
	/**
	 * Add a column name and a numerical value to the insert statement lists.
	 */
	//---------------------------------------------------------------------
	public void addColumn(String column, int value)
	{
		columnValueList.put(column, Integer.toString(value));
	}
}
