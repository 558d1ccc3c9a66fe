package com.fenririo.dbp.util;

import java.util.Hashtable;

/**
 * 查询结果中的一行
 */
public class DataRow {
    //列名到值的集合, SQL NULL的列不在其中
    private Hashtable values;

    public DataRow(Hashtable values) {
        this.values = values;
    }

    /**
     * 根据列名得到值
     * @param column 列名
     * @return 列值, SQL NULL时为null
     */
    public String getString(String column) {
        // Lookup is by exact label; an unknown column and a SQL NULL both give null.
        return (String) values.get(column);
    }
}
