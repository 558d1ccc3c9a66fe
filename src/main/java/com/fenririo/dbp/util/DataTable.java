/*
 * Wraps the DataRow list read by a query and gives its size and its rows by zero-based index.
 */
package com.fenririo.dbp.util;

import java.util.ArrayList;

/**
 * 查询结果表
 */
public class DataTable {
    //结果行集合
    private ArrayList rows;

    public DataTable(ArrayList rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    public DataRow getRow(int index) {
        return (DataRow) rows.get(index);
    }
}
