package com.lorladex.common.sql;

/**
 *	Interface implemented by all updating SQL statements.<P>
 */
public interface SQLUpdatableStatementIfc extends SQLStatementIfc
{
	public void addColumn(String columnName, String value);
	public void addColumn(String columnName, int value);
}
