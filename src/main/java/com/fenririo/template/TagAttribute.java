/*
 * Holds one name/value pair taken from a template tag, with surrounding double quotes trimmed as
 * each value is set.
 */
package com.fenririo.template;

/**
 * 单个模版标签属性
 */
public class TagAttribute {
    //标签属性内容
    private String content = "";
    //标签属性名称
    private String name = "";

    public String getContent() {
        return content;
    }

    /**
     * Removes at most one leading and one trailing double quote, so "abc" becomes abc. The
     * argument must be at least one character long, because charAt(0) is read first.
     */
    public void setContent(String content) {
        String c = content;
        if (c.charAt(0) == '\"') {
            c = c.substring(1);
        }
        if (c.charAt(c.length() - 1) == '\"') {
            c = c.substring(0, c.length() - 1);
        }
        this.content = c;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the same quote trimming as setContent and has the same non-empty precondition.
     */
    public void setName(String name) {
        String c = name;
        if (c.charAt(0) == '\"') {
            c = c.substring(1);
        }
        if (c.charAt(c.length() - 1) == '\"') {
            c = c.substring(0, c.length() - 1);
        }
        this.name = c;
    }
}
