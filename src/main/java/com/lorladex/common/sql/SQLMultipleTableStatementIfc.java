package com.lorladex.common.sql;

import java.util.Dictionary;

/**
 *	Interface implemented by all SQL statements able to address multiple tables.<P>
 */
public interface SQLMultipleTableStatementIfc extends SQLStatementIfc
{
	public void addTable(String tablename);
	public void addTable(String tablename, String aliasName);
	public Dictionary getTableList();
	public void setTableList(Dictionary list);
}
