/*
 * Runs a parameterized SQL query over a new JDBC connection built from the db.url, db.user and
 * db.password settings. It copies each result row into a DataRow map and returns the rows as a
 * DataTable. The connection and statement close before the table is returned, so the result no
 * longer depends on the database. SQL errors come back wrapped in RuntimeException.
 */
package com.fenririo.dbp;

import com.fenririo.BreadthFrameworkContext;
import com.fenririo.dbp.util.DataRow;
import com.fenririo.dbp.util.DataTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 数据库访问类, 按db.url, db.user, db.password配置通过JDBC连接
 */
public class DataBaseProvide {
    /**
     * Instances come only from getNewInstance and hold no state.
     */
    private DataBaseProvide() {

    }

    public static DataBaseProvide getNewInstance() {
        return new DataBaseProvide();
    }

    /**
     * 执行查询, 读取全部结果行后关闭连接
     * @param sql 查询语句
     * @param params 按顺序绑定的语句参数
     * @return 结果表
     */
    public DataTable executeQuery(String sql, String[] params) {
        ArrayList rows = new ArrayList();
        try (Connection conn = DriverManager.getConnection(BreadthFrameworkContext.getValue("db.url"),
                BreadthFrameworkContext.getValue("db.user"), BreadthFrameworkContext.getValue("db.password"));
             PreparedStatement ps = conn.prepareStatement(sql)) {
            // JDBC parameter indexes start at 1, so params[0] binds the first '?'.
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Hashtable values = new Hashtable();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String value = rs.getString(i);
                    // Hashtable rejects null values, so SQL NULL columns are left out of the row.
                    if (value != null) {
                        values.put(md.getColumnLabel(i), value);
                    }
                }
                rows.add(new DataRow(values));
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return new DataTable(rows);
    }
}
