package com.lorladex.common.sql;

import java.sql.SQLException;

/**
 *	Common interface for all SQL statement objects.<P>
 */
public interface SQLStatementIfc
{
	public String getSQLString() throws SQLException;
	public String getTable();
	public void setTable(String name);
}
