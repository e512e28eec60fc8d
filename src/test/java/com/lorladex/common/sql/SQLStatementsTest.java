/*
 * Checks the SQL text built by SQLSelectStatement, SQLInsertStatement, SQLUpdateStatement and
 * SQLDeleteStatement, including where each clause goes and the exact spacing. It also checks the
 * SQLException messages for missing tables or columns. Row limits on a select come from the
 * dialect chosen through JdbcUtilities' static helper, so rowLimitComesFromTheDialect switches
 * dialects and leaves SQL Server selected afterwards. The other assertions expect no limit text at
 * all.
 */
package com.lorladex.common.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.data.jdbchelper.JdbcHelper;

import java.sql.SQLException;

import org.junit.Test;

public class SQLStatementsTest
{
    /**
     * Builds the same base query each time: one table with alias o, one column, one qualifier and
     * one ordering. A maximumMatches of -1 produces no row limit in the expected SQL.
     */
    private static SQLSelectStatement orders(int maximumMatches)
    {
        SQLSelectStatement select = new SQLSelectStatement();
        select.addTable("ORDERS", "o");
        select.addColumn("o", "ID");
        select.addQualifier("o", "STATUS", "'OPEN'");
        select.addOrdering("o", "ID");
        select.setMaximumMatches(maximumMatches);
        return select;
    }

    private static void useDialect(String product) throws SQLException
    {
        // Clears the static helper so that the lookup by product name on the next line takes
        // effect.
        JdbcUtilities.setJdbcHelperClass((JdbcHelper) null);
        JdbcUtilities.setJdbcHelperClass(product);
    }

    /**
     * fail() throws an AssertionError, which this catch does not handle, so only a SQLException
     * yields a message; the final return null only satisfies the compiler.
     */
    private static String failure(SQLStatementIfc statement)
    {
        try
        {
            statement.getSQLString();
            fail();
        }
        catch (SQLException e)
        {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void selectWithEveryClause() throws SQLException
    {
        SQLSelectStatement select = orders(-1);
        // The expected output places the max function after the plain columns, the join after the
        // table, and the NOT qualifier after the ordinary qualifier, joined by AND, followed by
        // GROUP BY and then ORDER BY.
        select.addMaxFunction("o.TOTAL");
        select.addOuterJoinQualifier("LEFT", "CUSTOMERS c", "o", "CUST_ID", "c", "ID");
        select.addNotQualifier("o.DELETED", 1);
        select.addGrouping("o", "ID");
        select.setDistinctFlag(true);

        assertEquals(" SELECT DISTINCT o.ID, max(o.TOTAL) FROM ORDERS o LEFT JOIN CUSTOMERS c ON  o.CUST_ID = c.ID "
                + " WHERE o.STATUS = 'OPEN' AND NOT ( o.DELETED = 1 )  GROUP BY o.ID ORDER BY o.ID ",
                select.getSQLString());
    }

    @Test
    public void notQualifiersAloneMakeTheWhereClause() throws SQLException
    {
        SQLSelectStatement select = new SQLSelectStatement();
        select.setTable("ORDERS");
        select.addColumn("ID");
        // With no ordinary qualifiers, the NOT qualifier alone starts the WHERE clause, with no
        // leading AND.
        select.addNotQualifier("o", "STATUS", "'OPEN'");

        assertEquals(" SELECT ID FROM ORDERS WHERE NOT( o.STATUS = 'OPEN' )  ", select.getSQLString());
    }

    @Test
    public void rowLimitComesFromTheDialect() throws SQLException
    {
        useDialect("Oracle");
        // Oracle limits rows with ROWNUM < 11 for a limit of 10, placed first in the WHERE clause
        // before the qualifiers.
        assertEquals(" SELECT  o.ID FROM ORDERS o WHERE ROWNUM < 11 AND o.STATUS = 'OPEN' ORDER BY o.ID  ",
                orders(10).getSQLString());
        useDialect("DB2");
        // DB2 appends FETCH FIRST 10 ROWS ONLY at the very end, after ORDER BY and, as the grouped
        // case shows, after GROUP BY as well.
        assertEquals(" SELECT  o.ID FROM ORDERS o WHERE o.STATUS = 'OPEN' ORDER BY o.ID FETCH FIRST 10 ROWS ONLY ",
                orders(10).getSQLString());
        SQLSelectStatement grouped = orders(10);
        grouped.addGrouping("o", "ID");
        assertEquals(" SELECT  o.ID FROM ORDERS o WHERE o.STATUS = 'OPEN' GROUP BY o.ID ORDER BY o.ID FETCH FIRST 10 ROWS ONLY ",
                grouped.getSQLString());
        useDialect("Microsoft SQL Server");
        // SQL Server puts TOP 11 in the select part for the same limit of 10.
        assertEquals(" SELECT  TOP 11 o.ID FROM ORDERS o WHERE o.STATUS = 'OPEN' ORDER BY o.ID ",
                orders(10).getSQLString());
    }

    @Test
    public void selectNeedsColumnsAndTables()
    {
        SQLSelectStatement noTable = new SQLSelectStatement();
        noTable.addColumn("ID");
        SQLSelectStatement noColumn = new SQLSelectStatement();
        noColumn.addTable("ORDERS");

        assertEquals("No table(s) specified", failure(noTable));
        assertEquals("No column(s) specified", failure(noColumn));
    }

    @Test
    public void insert() throws SQLException
    {
        SQLInsertStatement insert = new SQLInsertStatement();
        insert.setTable("PEOPLE");
        // A null value is written as the bare word null in VALUES.
        insert.addColumn("NAME", (String) null);
        assertEquals("INSERT INTO PEOPLE ( NAME) VALUES (null) ", insert.getSQLString());

        // Adding NAME a second time replaces the earlier value, so NAME appears once in the
        // output.
        insert.addColumn("NAME", "'Ann'");
        insert.addColumn("AGE", 7);
        String sql = insert.getSQLString();
        // Either column order is accepted, so the test does not depend on the order in which
        // columns were added being kept.
        assertTrue(sql, sql.equals("INSERT INTO PEOPLE ( NAME, AGE) VALUES ('Ann', 7) ")
                || sql.equals("INSERT INTO PEOPLE ( AGE, NAME) VALUES (7, 'Ann') "));
    }

    @Test
    public void insertNeedsColumnsAndATable()
    {
        SQLInsertStatement noTable = new SQLInsertStatement();
        noTable.addColumn("FLAG", 'Y');

        // A statement with neither columns nor a table reports the missing columns, so columns are
        // checked before the table.
        assertEquals("No column(s) specified", failure(new SQLInsertStatement()));
        assertEquals("No table specified", failure(noTable));
    }

    @Test
    public void updateWithWhereClause() throws SQLException
    {
        SQLUpdateStatement update = new SQLUpdateStatement();
        update.setTable("PEOPLE");
        update.addColumn("AGE", 8L);
        update.addQualifier("ID", 7);
        update.addQualifier("p", "KIND", "'A'");

        // Two-argument qualifiers print the column unprefixed, three-argument ones add the alias;
        // long and int values print as plain numbers.
        assertEquals(" UPDATE PEOPLE SET AGE = 8 WHERE ID = 7 AND p.KIND = 'A' ", update.getSQLString());
        assertEquals("No column(s) specified", failure(new SQLUpdateStatement()));
    }

    @Test
    public void delete() throws SQLException
    {
        SQLDeleteStatement delete = new SQLDeleteStatement();
        delete.setTable("PEOPLE");
        // With no qualifiers, no WHERE clause is written.
        assertEquals("DELETE FROM PEOPLE ", delete.getSQLString());

        delete.addQualifier("ID", 7L);
        assertEquals("DELETE FROM PEOPLE WHERE ID = 7 ", delete.getSQLString());
        assertEquals("No table specified", failure(new SQLDeleteStatement()));
    }
}
