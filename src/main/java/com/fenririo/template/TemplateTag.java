/*
 * Parses one tag such as {filter:name "key"="value"}. The first filter:name pair sets the filter
 * and tag name, and every quoted "key"="value" pair becomes a TagAttribute keyed by its trimmed
 * name.
 */
package com.fenririo.template;

import java.util.Collection;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateTag {
    //标签内容
    private String tagContent = "";
    //标签名称
    private String tagName = "";
    //标签过滤器名字
    private String tagFilterName = "";
    //标签属性
    private Hashtable tagAttributes = new Hashtable();

    public TemplateTag(String tagContent) {
        this.tagContent = tagContent;
        setTagName();
        setAttributes();
    }

    /**
     * 得到标签名称
     *
     * 正则匹配求规范标签名称
     *
     */
    private void setTagName() {
        Pattern p = Pattern.compile("[a-zA-Z_0-9]+:[a-zA-Z_0-9]+");
        Matcher m = p.matcher(tagContent);
        if (m.find()) {
            String s = m.group();
            // For {dataTable:data}, this gives filter dataTable and name data.
            String[] ss = s.split(":");
            tagFilterName = ss[0];
            tagName = ss[1];
        }
    }

    /**
     *得到标签属性
     *
     * 正则匹配求规范标签属性
     *
     */
    private void setAttributes() {
        Pattern p = Pattern.compile("\"[a-zA-Z_0-9]+\"=\"[a-zA-Z_0-9.,<>/\\s='#\u4e00-\u9fa5]+\"");
        Matcher m = p.matcher(tagContent);
        while (m.find()) {
            TagAttribute ta = new TagAttribute();
            String s = m.group();
            int index = s.indexOf("=");
            // For "src"="a.html", index is 5. substring(0,4) gives "src, which setName trims to
            // src, and "a.html" is trimmed to a.html.
            ta.setName(s.substring(0, index - 1));
            ta.setContent(s.substring(index + 1));
            this.tagAttributes.put(ta.getName(), ta);
        }
    }

    public String getTagContent() {
        // Drops the first and last characters, which are the braces, giving the text that fillData
        // uses as its filter.
        return tagContent.substring(1,tagContent.length()-1);
    }

    public String getTagName() {
        return tagName;
    }

    public Collection getTagAttributes() {
        return tagAttributes.values();
    }

    /**
     * Always reads from the skin file store, whatever template.store selects.
     */
    public Template getSubTemplate() {
        DefaultFileTemplateStore ts = new DefaultFileTemplateStore();
        return ts.getTemplate(getTagAttributeValue("template"));
    }

    /**
     * 根据标签属性名得到标签属性值
     * @param key tagAttributeKey
     * @return attributeValue
     */
    public String getTagAttributeValue(String key) {
        TagAttribute ta = (TagAttribute) tagAttributes.get(key);
        // The key must be present. A missing key leaves ta null, and this line then fails.
        return ta.getContent();
    }

    public String getTagFilterName() {
        return tagFilterName;
    }
}
