/*
 * Builds the file path from the framework root, the skin named by the xhtml.skin setting and the
 * template name, then reads it as UTF-8. Any exception while reading or decoding is logged and
 * gives null instead of a Template.
 */
package com.fenririo.template;

import com.fenririo.BreadthFrameworkContext;
import com.fenririo.log.Log;
import com.fenririo.tools.io.File;

public class DefaultFileTemplateStore implements TemplateStore {
    /**
     * 根据模板名称从文件系统中获取模版
     * @param templateName 模板名称
     * @return 模板, 文件读取失败时为null
     */
    public Template getTemplate(String templateName) {
        String root = BreadthFrameworkContext.getROOT();
        String skinName = BreadthFrameworkContext.getValue("xhtml.skin");
        String t = "";
        // For example, root /app, skin blue and name index.html give /app/Skins/blue/index.html.
        String filepath = root + "/Skins/" + skinName + "/" + templateName;
        try {
            byte[] bs = File.readAllBytes(filepath);
            t = new String(bs, "utf-8");
        } catch (Exception e) {
            Log.errorMessage("Template File: " + filepath + " not found!");
            return null;
        }
        return new Template(templateName, t);
    }

}
