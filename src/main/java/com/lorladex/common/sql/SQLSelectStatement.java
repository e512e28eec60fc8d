package com.lorladex.common.sql;

import com.lorladex.common.data.JdbcUtilities;

import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *	Encapsulation of an SQL SELECT statement.<P>
 */
public class SQLSelectStatement extends SQLStatement
    implements SQLStatementIfc, SQLMultipleTableStatementIfc, SQLQualifierStatementIfc
{
    //---------------------------------------------------------------------
    /**
    * Table list.
    */
    //---------------------------------------------------------------------
    protected Dictionary tableList = null;
    //---------------------------------------------------------------------
    /**
    * Column name list.
    */
    //---------------------------------------------------------------------
    protected Vector	columnList = null;
    //---------------------------------------------------------------------
    /**
    * Qualifier list.
    */
    //---------------------------------------------------------------------
    protected Vector	qualifierList = null;
    //---------------------------------------------------------------------
    /**
    * NOT Qualifier list.
    */
    //---------------------------------------------------------------------
    protected Vector notQualifierList;
    //---------------------------------------------------------------------
    /**
    * Order by list.
    */
    //---------------------------------------------------------------------
    protected Vector orderingList = null;
    //---------------------------------------------------------------------
    /**
    * Group by list.
    */
    //---------------------------------------------------------------------
    protected Vector groupingList = null;
    //---------------------------------------------------------------------
    /**
    * Max. rows to be returned.
    */
    //---------------------------------------------------------------------
    protected int maxRows = -1;
    //---------------------------------------------------------------------
    /**
    * Flag specifying distinct or not.
    */
    //---------------------------------------------------------------------
    protected boolean distinctFlag;
    //---------------------------------------------------------------------
    /**
    * Join qualifier list.
    */
    //---------------------------------------------------------------------
    protected Vector joinQualifierList = null;
    //---------------------------------------------------------------------
    /**
    * Create object.
    */
    //--------------------------------------------------------------------- 
    public SQLSelectStatement()
    {
        // create the lists
        tableList = new Hashtable();
        columnList = new Vector();
        qualifierList = new Vector();
        notQualifierList = new Vector();
        orderingList = new Vector();
        groupingList = new Vector();
        joinQualifierList = new Vector();
    }

    //---------------------------------------------------------------------
    /**
    * Get the protocol specific query text.
    */
    //---------------------------------------------------------------------
    public String getSQLString() throws SQLException
    {
        // check that columns and tables are set
        if (getColumnList() == null || getColumnList().isEmpty())
        {
            throw new SQLException("No column(s) specified");
        }
        if (getTableList() == null || getTableList().isEmpty())
        {
            throw new SQLException("No table(s) specified");
        }

        // write the command, columns and tables
        StringBuffer	sqlString = new StringBuffer();
        if (!isDistinctFlag())
        {
            sqlString.append(" SELECT ");
        } else
        {
            sqlString.append(" SELECT DISTINCT ");
        }
        if (getMaximumMatches() > 0)
        {
            sqlString.append(JdbcUtilities.numberLimitingSelectPart(maxRows));
        }
        sqlString.append(commaSeparatedList(getColumnList()));
        sqlString.append(" FROM ");
        sqlString.append(commaSeparatedList(combinedTableAndAlias()));
        if (getJoinQualifierList() != null && !getJoinQualifierList().isEmpty())
        {
            Vector list = getJoinQualifierList();
            for (int index = 0; index < list.size(); index++)
            {
                Object obj = list.elementAt(index);
                sqlString.append(obj.toString());
            }
        }
        // write the qualifier list
        if (getQualifierList() != null && !getQualifierList().isEmpty())
        {
            sqlString.append(" WHERE ");
            if (getMaximumMatches() > 0)
            {
                sqlString.append(JdbcUtilities.numberLimitingWhereClausePart(maxRows));
            }
            sqlString.append(andSeparatedList(getQualifierList()));
        }
        if (getNotQualifierList() != null && !getNotQualifierList().isEmpty())
        {
            if (getQualifierList() != null && !getQualifierList().isEmpty())
            {
                sqlString.append(" AND NOT ");
            }
            else
            {
                sqlString.append(" WHERE NOT");
            }
            sqlString.append("( ");
            sqlString.append(andSeparatedList(getNotQualifierList()));
            sqlString.append(" ) ");
        }

        // write the group specification; the row limit ends the statement, after any ordering
        if (getGroupingList() != null && !getGroupingList().isEmpty())
        {
            sqlString.append(" GROUP BY ");
            sqlString.append(commaSeparatedList(getGroupingList()));
            if (getMaximumMatches() > 0 && (getOrderingList() == null || getOrderingList().isEmpty()))
            {
                sqlString.append(JdbcUtilities.numberLimitingEndPart(maxRows));
            }
        }

        // write the order specification
        if (getOrderingList() != null && !getOrderingList().isEmpty())
        {
            sqlString.append(" ORDER BY ");
            sqlString.append(commaSeparatedList(getOrderingList()));
            if (getMaximumMatches() > 0)
            {
                sqlString.append(JdbcUtilities.numberLimitingEndPart(maxRows));
            }
        }

        sqlString.append(" ");

        return sqlString.toString();
    }

    //---------------------------------------------------------------------
    /**
    * Return combined table and alias list.
    */
    //---------------------------------------------------------------------
    @SuppressWarnings({"unchecked","rawtypes"})
    protected Vector combinedTableAndAlias()
    {
        Vector	combinedList = new Vector();
        Dictionary tableList = getTableList();
        Enumeration e = tableList.keys();
        while (e.hasMoreElements())
        {
            String tableName = (String)e.nextElement();
            String aliasName = (String)tableList.get(tableName);
            if (aliasName != null && aliasName.length() != 0)
            {
                combinedList.addElement(tableName + " " + aliasName);
            }
            else
            {
                combinedList.addElement(tableName);
            }
        }
        return combinedList;
    }

    //---------------------------------------------------------------------
    /**
     * Return table.
     * @return table
     */
    //---------------------------------------------------------------------
    @SuppressWarnings({"unchecked","rawtypes"})
    public String getTable()
    {
        String tableName = null;
        Enumeration e = tableList.keys();
        if (e.hasMoreElements())
        {
            tableName = (String)e.nextElement();
        }
        return tableName;
    }

    //---------------------------------------------------------------------
    /**
     * Set table.
     * @param tableName a <code>String</code> containing the name
     * of the table.
     */
    //---------------------------------------------------------------------
    public void setTable(String tableName)
    {
        tableList = new Hashtable();
        addTable(tableName);
    }

    //---------------------------------------------------------------------
    /**
     * Add table name to table list.
     * @param tablename a <code>String</code> containing the name
     * of the table.
     */
    //---------------------------------------------------------------------
    public void addTable(String tablename)
    {
        tableList.put(tablename, "");
    }

    //---------------------------------------------------------------------
    /**
     * Add table name to table list.
     * @param tablename a <code>String</code> containing the name
     * of the table.
     */
    //---------------------------------------------------------------------
    public void addTable(String tablename, String aliasName)
    {
        tableList.put(tablename, aliasName);
    }

    //---------------------------------------------------------------------
    /**
     * Return table list.
     * @return table list.
     */
    //---------------------------------------------------------------------
    public Dictionary getTableList()
    {
        return tableList;
    }

    //---------------------------------------------------------------------
    /**
     * Set table list.
     * @param list - table list.
     */
    //---------------------------------------------------------------------
    public void setTableList(Dictionary list)
    {
        tableList = list;
    }

    //---------------------------------------------------------------------
    /**
     * Add column to column list.
     * @param column - column name.
     */
    //---------------------------------------------------------------------
    public void addColumn(String column)
    {
        columnList.addElement(column);
    }

    //---------------------------------------------------------------------
    /**
     * Add max function to column list.
     * <pre>
     * For example: select max(column).
     * <I><U>Parameters</I></U>
     * @param column - column name.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addMaxFunction(String column)
    {
        columnList.addElement("max(" + column + ")");
    }

    //---------------------------------------------------------------------
    /**
     * Add min function to column list.
     * <pre>
     * For example: select min(column).
     * <I><U>Parameters</I></U>
     * @param column - column name.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addMinFunction(String column)
    {
        columnList.addElement("min(" + column + ")");
    }

    //---------------------------------------------------------------------
    /**
     * Add column to column list.
     * @param aliasName - <code>String</code> containing the alias name.
     * @param columnName - <code>String</code> containing the column name.
     */
    //---------------------------------------------------------------------
    public void addColumn(String aliasName, String columnName)
    {
        columnList.addElement(aliasName + "." + columnName);
    }

    //---------------------------------------------------------------------
    /**
     * Return column list.
     * @return column list.
     */
    //---------------------------------------------------------------------
    public Vector getColumnList()
    {
        return columnList;
    }

    //---------------------------------------------------------------------
    /**
     * Set column list.
     * @param list - column list.
     */
    //---------------------------------------------------------------------
    public void setColumnList(Vector list)
    {
        columnList = list;
    }

    //---------------------------------------------------------------------
    /**
     * Add qualifier to qualifier list.
     * @param qualifier - qualifier to be added.
     */
    //---------------------------------------------------------------------
    public void addQualifier(String qualifier)
    {
        qualifierList.addElement(qualifier);
    }

    //---------------------------------------------------------------------
    /**
     * Add qualifier to qualifier list.
    * <pre>
     *  For example: table.column = qualifier.
     *  <I><U>Parameters</I></U>
     *  @param aliasName - table alias label
     *  @param column - column name
     *  @param qualifier - qualifier to be added.
     *  </pre>
     */
    //---------------------------------------------------------------------
    public void addQualifier(String aliasName, String column, String qualifier)
    {
        addQualifier(aliasName + "." + column, qualifier);
    }

    //---------------------------------------------------------------------
    /**
     * Add qualifier to qualifier list.
    * <pre>
     *  For example: column = qualifier.
     *  <I><U>Parameters</I></U>
     *  @param column - column name
     *  @param qualifier - qualifier to be added.
     *  </pre>
     */
    //---------------------------------------------------------------------
    public void addQualifier(String column, String qualifier)
    {
        addQualifier(column + " = " + qualifier);
    }

    //---------------------------------------------------------------------
    /**
     * Add qualifier to qualifier list.
    * <pre>
     * For example: column = qualifier.
     * <I><U>Parameters</I></U>
     * @param column - column name
     * @param qualifier - qualifier to be added.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addQualifier(String column, int qualifier)
    {
        addQualifier(column + " = " + Integer.toString(qualifier));
    }

    //---------------------------------------------------------------------
    /**
     * Add join qualifier to qualifier list.
     * <pre>
     * For example: column1 = column2.
     * <I><U>Parameters</I></U>
     * @param qualifier1 - first qualifier.
     * @param qualifier2 - second qualifier.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addJoinQualifier(String qualifier1, String qualifier2)
    {
        addQualifier(qualifier1 + " = " + qualifier2);
    }

    //---------------------------------------------------------------------
    /**
     * Add join qualifier to qualifier list.
     * <pre>
     * For example: table1.column1 = table2.column2. 
     * <I><U>Parameters</I></U>
     * @param alias1 - alias of first table
     * @param column1 - column of first table
     * @param alias2 - alias of second table
     * @param column2 - column of second table
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addJoinQualifier(String alias1, String column1, String alias2, String column2) {
        addJoinQualifier(alias1 + "." + column1, alias2 + "." + column2);
    }

    //---------------------------------------------------------------------
    /**
     * Return qualifier list.
     * @return qualifier list.
     */
    //---------------------------------------------------------------------
    public Vector getQualifierList()
    {
        return qualifierList;
    }

    //---------------------------------------------------------------------
    /**
     * Set list of qualifier.
     * @param list - list of qualifier.
     */
    //---------------------------------------------------------------------
    public void setQualifierList(Vector list)
    {
        qualifierList = list;
    }
    //---------------------------------------------------------------------
    /**
     * Add ordering to ordering list.
     * @param order - ordering.
     */
    //---------------------------------------------------------------------
    public void addOrdering(String order)
    {
        orderingList.addElement(order);
    }

    //---------------------------------------------------------------------
    /**
     * Add ordering to ordering list.
    * <pre>
     *	For example: table.column.
     *	<P><B>Parameters</B>:
     *	<DD>aliasName - table alias label.<I></I>
     *	<DD>order - order by tag.
     *	</pre>
     */
    //---------------------------------------------------------------------
    public void addOrdering(String aliasName, String order)
    {
        orderingList.addElement(aliasName + "." + order);
    }

    //---------------------------------------------------------------------
    /**
     * Add grouping to grouping list.
     * @param group - grouping criterion.
     */
    //---------------------------------------------------------------------
    public void addGrouping(String group)
    {
        groupingList.addElement(group);
    }

    //---------------------------------------------------------------------
    /**
     * Add grouping to grouping list.
    * <pre>
     *	For example: table.column.
     *	<P><B>Parameters</B>:
     *	<DD>aliasName - table alias label.<I></I>
     *	<DD>group - group by tag.
     *	</pre>
     */
    //---------------------------------------------------------------------
    public void addGrouping(String aliasName, String group)
    {
        groupingList.addElement(aliasName + "." + group);
    }

    //---------------------------------------------------------------------
    /**
     * Return ordering list.
     * @return ordering list.
     */
    //---------------------------------------------------------------------
    public Vector getOrderingList()
    {
        return orderingList;
    }

    //---------------------------------------------------------------------
    /**
     * Set ordering list.
     * @param list - ordering list.
     */
    //---------------------------------------------------------------------
    public void setOrderingList(Vector list)
    {
        orderingList = list;
    }

    //---------------------------------------------------------------------
    /**
     * Return grouping list.
     * @return grouping list.
     */
    //---------------------------------------------------------------------
    public Vector getGroupingList()
    {
        return groupingList;
    }

    //---------------------------------------------------------------------
    /**
     * Set grouping list.
     * @param list - grouping list.
     */
    //---------------------------------------------------------------------
    public void setGroupingList(Vector list)
    {
        groupingList = list;
    }

    //---------------------------------------------------------------------
    /**
     * Return result set size.
     * @return maxRows - result set size.
     */
    //---------------------------------------------------------------------
    public int getMaximumMatches()
    {
        return maxRows;
    }

    //---------------------------------------------------------------------
     /**
     * Set result set size.
     * @param value - result set size.
     */
    //---------------------------------------------------------------------
    public void setMaximumMatches(int value)
    {
        maxRows = value;
    }

    //---------------------------------------------------------------------
    /**
    * Add NOT qualifier to qualifier list.
    * @param qualifier - qualifier to be added.
    */
    //---------------------------------------------------------------------
    public void addNotQualifier(String qualifier)
    {
        notQualifierList.addElement(qualifier);
    }

    //---------------------------------------------------------------------
    /**
    * Add NOT qualifier to qualifier list.
    * <pre>
    *  For example: table.column = qualifier.
    *  <I><U>Parameters</I></U>
    *  @param aliasName - table alias label
    *  @param column - column name
    *  @param qualifier - qualifier to be added.
    *  </pre>
    */
    //---------------------------------------------------------------------
    public void addNotQualifier(String aliasName, String column, String qualifier)
    {
        addNotQualifier(aliasName + "." + column, qualifier);
    }

    //---------------------------------------------------------------------
    /**
    * Add NOT qualifier to qualifier list.
    * <pre>
     *  For example: column = qualifier.
     *  <I><U>Parameters</I></U>
     *  @param column - column name
     *  @param qualifier - qualifier to be added.
     *  </pre>
     */
    //---------------------------------------------------------------------
    public void addNotQualifier(String column, String qualifier)
    {
        addNotQualifier(column + " = " + qualifier);
    }

    //---------------------------------------------------------------------
    /**
    * Add NOT qualifier to qualifier list.
    * <pre>
     * For example: column = qualifier.
     * <I><U>Parameters</I></U>
     * @param column - column name
     * @param qualifier - qualifier to be added.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addNotQualifier(String column, int qualifier)
    {
        addNotQualifier(column + " = " + Integer.toString(qualifier));
    }

    //---------------------------------------------------------------------
    /**
    * Return NOT qualifier list.
    * @return qualifier list.
    */
    //---------------------------------------------------------------------
    public Vector getNotQualifierList()
    {
        return notQualifierList;
    }

    //---------------------------------------------------------------------
    /**
     * Return flag.
     * @return true if distinct; otherwise return false.
     */
    //---------------------------------------------------------------------
    public boolean isDistinctFlag()
    {
        return distinctFlag;
    }

    //---------------------------------------------------------------------
    /**
     * Set distinct flag.
     * @param value - distinct flag
     */
    //---------------------------------------------------------------------
    public void setDistinctFlag(boolean value)
    {
        distinctFlag = value;
    }

    //---------------------------------------------------------------------
    /**
     * Add outer join qualifier.
     * <pre>
     *  For example:  LEFT JOIN table ON table1.column1 = table2.column2.
     *  <I><U>Parameters</I></U>
     *  @param pos     - LEFT, RIGHT; anything else gives a plain JOIN
     *  @param table   - table name.
     *  @param alias1  - alias name
     *  @param column1 - column name
     *  @param alias2  - alias name for table.
     *  @param column2 - column name for table.
     *  </pre>
     */
    //---------------------------------------------------------------------
    public void addOuterJoinQualifier(String pos, String table,
                                      String alias1, String column1,
                                      String alias2, String column2)
    {
        String posidentifier = null;
        if (pos.equalsIgnoreCase("LEFT"))
        {
            posidentifier = " LEFT JOIN " + table + " ON ";
        }
        else if (pos.equalsIgnoreCase("RIGHT"))
        {
            posidentifier = " RIGHT JOIN " + table + " ON ";
        }
        else
        {
            posidentifier = " JOIN " + table + " ON ";
        }
        addOuterJoinQualifier(posidentifier, alias1 + "." + column1, alias2 + "." + column2);
    }


    //---------------------------------------------------------------------
    /**
     * Add outer join qualifier.
     * <pre>
     *  For example: LEFT JOIN table ON table1.column1 = table2.column2.
     *  <I><U>Parameters</I></U>
     *  @param pos - join clause prefix, e.g. LEFT JOIN table ON
     *  @param qualifier1 - first qualifier.
     *  @param qualifier2 - second qualifier.
     *  </pre>
     */
    //---------------------------------------------------------------------
    public void addOuterJoinQualifier(String pos,
                                      String qualifier1, String qualifier2)
    {
        addOuterJoinQualifier(pos + " " + qualifier1 + " = " + qualifier2 + " ");
    }

    //---------------------------------------------------------------------
    /**
     * Add to join qualifier list.
     * <pre>
     *  For example: LEFT JOIN table ON table1.column1 = table2.column2.
     * <I><U>Parameters</I></U>
     * @param qualifier to be added.
     * </pre>
     */
    //---------------------------------------------------------------------
    public void addOuterJoinQualifier(String qualifier) {
        joinQualifierList.addElement(qualifier);
    }

    //---------------------------------------------------------------------
    /**
    Return join qualifier list.
    @return join qualifier list.
    **/
    //--------------------------------------------------------------------- 
    public Vector getJoinQualifierList() { return joinQualifierList; }
    //---------------------------------------------------------------------
    /**
    Set join qualifier list.
    @param list - join qualifier list.
    **/
    //--------------------------------------------------------------------- 
    public void setJoinQualifierList(Vector list) { joinQualifierList = list;}
}
