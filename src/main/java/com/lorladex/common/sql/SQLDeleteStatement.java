package com.lorladex.common.sql;

import java.sql.SQLException;

/**
 *	Encapsulation of an SQL DELETE statement, with an optional WHERE clause
 *	built from the qualifier list.<P>
 */
public class SQLDeleteStatement extends SQLUpdateStatement
    implements SQLStatementIfc, SQLUpdatableStatementIfc, SQLQualifierStatementIfc
{

    public String getSQLString() throws SQLException
    {
        // check that a table is set
        if (getTable() == null || getTable().length()<1)
        {
            throw new SQLException("No table specified");
        }

        // write the command and table
        StringBuffer	sqlString = new StringBuffer();
        sqlString.append("DELETE FROM " + getTable());

        // write the qualifier list
        if (getQualifierList() != null && !getQualifierList().isEmpty())
        {
            sqlString.append(" WHERE ");
            sqlString.append(andSeparatedList(getQualifierList()));
        }

        sqlString.append(" ");

        return sqlString.toString();
    }
}
