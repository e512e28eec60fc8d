/*
 * Contract for statements that collect WHERE conditions, which the implementations join with AND
 * when they build the SQL text.
 */
package com.lorladex.common.sql;

import java.util.Vector;

public interface SQLQualifierStatementIfc extends SQLStatementIfc
{
	public void addQualifier(String qualifier);
	/**
	 * The implementations build alias.column = value and store it as a single qualifier.
	 */
	public void addQualifier(String aliasName, String columnName, String value);
	public void addQualifier(String columnName, String value);
	public Vector getQualifierList();
	public void setQualifierList(Vector list);
}
