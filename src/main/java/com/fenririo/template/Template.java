/*
 * Parses the template text once, at construction, into TemplateTag objects for every {filter:body}
 * match. Tags whose filter is userTag are also indexed by name, and the positions of tags that
 * carry a template attribute are recorded for getIncludeFields. fillData rewrites only the working
 * content by replacing each tag's literal text. getInstance reparses the unfilled text, so one
 * parsed template can keep producing fresh copies to fill.
 */
package com.fenririo.template;

import com.fenririo.BreadthFrameworkContext;
import com.fenririo.log.Log;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 框架内置模板引擎类
 */
public class Template {
    //模板名称
    private String templateName = "";
    //模板内容string
    private String templateContent = "";

    /**
     * Kept unfilled so getInstance can rebuild a fresh copy after fillData has changed
     * templateContent.
     */
    private String originalTemplateContent = "";
    //标签集合
    private ArrayList tagList = new ArrayList();
    //用户自定义标签集合
    private Hashtable userTagList = new Hashtable();
    //子模板字段顺序集合
    private String includFieldNo = "";

    /**
     * 构造方法
     * @param templateName 模板名称
     * @param templateContent 模板内容
     */
    public Template(String templateName, String templateContent) {
        this.templateName = templateName;
        this.templateContent = templateContent;
        originalTemplateContent = templateContent;
        // Parsing runs before any fill, so the tag lists always describe the unfilled text.
        parseTemplate();
    }

    /**
     *构造方法
     * @param templateContent 模板内容
     */
    public Template(String templateContent) {
        templateName = "";
        this.templateContent = templateContent;
        originalTemplateContent = templateContent;
        parseTemplate();
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public List getTags() {
        return tagList;
    }

    /**
     * 根据用户标签名称得到标签
     * @param key 用户标签名称
     * @return 用户标签, 找不到时为null
     */
    public TemplateTag getUserTag(String key) {
        Object tt = userTagList.get(key);
        if (tt == null) {
            Log.infoMessage("    Cannot Found UserTag [ " + key + " ].");
            return null;
        }
        return (TemplateTag)tt;
    }

    /**
     * 得到带template属性的子模板标签
     * @return 子模板标签, 按在模板中的顺序
     */
    public ArrayList getIncludeFields() {
        ArrayList fields = new ArrayList();
        if (includFieldNo.length() == 0) {
            return fields;
        }
        // includFieldNo keeps tagList indexes as comma-separated text; for example, "2,5" yields
        // the third and sixth tags.
        String[] indexes = includFieldNo.split(",");
        for (int i = 0; i < indexes.length; i++) {
            fields.add(tagList.get(Integer.parseInt(indexes[i])));
        }
        return fields;
    }

    public Template getInstance() {
        return new Template(this.templateName, this.originalTemplateContent);
    }

    /**
     * Filters by the tag text without its braces, so the whole tag is replaced, attributes
     * included.
     */
    public void fillData(TemplateTag tt, Object value) {
        if(value == null){
            fillData(tt.getTagContent(), null);
        }else{
            fillData(tt.getTagContent(), value.toString());
        }

    }

    public void fillData(String filterName, Object value) {
        if(value == null){
            fillData(filterName, null);
        }else{
            fillData(filterName, value.toString());
        }
    }

    /**
     * 当要填充User标签时不再需要写userTag
     * @param filterName 用户标签名称
     * @param value 字段数据
     */
    public void fillData2(String filterName, Object value) {
        // The userTag: prefix is added here, so fillData2("title", v) fills {userTag:title}.
        if(value == null){
            fillData("userTag:" + filterName, null);
        }else{
            fillData("userTag:" + filterName, value.toString());
        }
    }

    /**
     * 数据填充
     * @param filterName 标签过滤器名称+标签名称 例：dataTable:data
     * @param value 字段数据
     */
    public void fillData(String filterName, String value) {
        String _value = value;
        String spacechar = BreadthFrameworkContext.getValue(
            "template.spacechar");
        if (spacechar == null) {
            spacechar = "";
        }
        // A null value becomes empty. A value of exactly one space becomes the template.spacechar
        // setting, or empty when that setting is absent.
        if (_value == null) {
            _value = "";
        }
        if (_value.equals(" ")) {
            _value = spacechar;
        }
        // Quoting makes any $ or \ in the value appear literally in the output. filterName goes
        // into the pattern unquoted, so it is read as a regex.
        _value = Matcher.quoteReplacement(_value);
        templateContent = templateContent.replaceAll("\\{" + filterName + "\\}", _value);
    }

    public String toString() {
        return this.templateContent;
    }

    /**
     * 解析模板
     */
    private void parseTemplate() {
        Pattern p = Pattern.compile("\\{[a-zA-Z_0-9]+:[a-zA-Z_0-9\\s=\"'.,<>/#\u4e00-\u9fa5]+\\}");
        Matcher m = p.matcher(this.templateContent);
        while (m.find()) {
            String s = m.group();
            TemplateTag tt = new TemplateTag(s);
            if (tt.getTagFilterName().equals("userTag")) {
                // A later userTag with the same name replaces the earlier one in this map, but
                // both stay in tagList.
                userTagList.put(tt.getTagName(), tt);
            }
            for (Object ta : tt.getTagAttributes()) {
                if (((TagAttribute) ta).getName().equals("template")) {
                    // The index is read before the add below, so it equals the new tag's position.
                    // Attributes are keyed by name, so each tag adds at most one index.
                    includFieldNo += (includFieldNo.length() == 0 ? "" : ",") + tagList.size();
                }
            }
            tagList.add(tt);
        }
    }
}
