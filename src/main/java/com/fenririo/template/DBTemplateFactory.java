/*
 * Looks up a template by name in the template table with a parameterised query and wraps the
 * content column of the first row. It returns null when no row matches, and it opens a new
 * DataBaseProvide instance on each call.
 */
package com.fenririo.template;

import com.fenririo.dbp.DataBaseProvide;
import com.fenririo.dbp.util.DataTable;

public class DBTemplateFactory implements TemplateStore {

    public Template getTemplate(String templateName) {
        DataBaseProvide dbp = DataBaseProvide.getNewInstance();
        String sql = "select content from template where name=?";
        DataTable dt = dbp.executeQuery(sql, new String[]{templateName});
        if (dt.size() > 0) {
            return new Template(templateName, dt.getRow(0).getString("content"));
        } else {
            return null;
        }
    }
}
