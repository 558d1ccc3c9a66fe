/*
 * Wraps a field string and keeps, as its child field name, the value part of the last name=value
 * run found in it. Instances come only through getInstance, because the constructor is private.
 */
package com.fenririo.template;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateField {
    private String fieldContent = "";
    private String childFieldName = "";


    private TemplateField(String fieldContent) {
        this.fieldContent = fieldContent;
        // Keeps only the last "key=value" match; an empty value gives "". With no match,
        // childFieldName stays "".
        Pattern p = Pattern.compile("[a-zA-Z_0-9]*=[a-zA-Z_0-9\"'#]*");
        Matcher m = p.matcher(fieldContent);
        while (m.find()) {
            String s = m.group();
            // With a limit of -1, split keeps the trailing empty part, so "a=" yields "" rather
            // than failing on index 1.
            this.childFieldName = s.split("=", -1)[1];
        }
    }

    public static TemplateField getInstance(String fieldContent) {
        return new TemplateField(fieldContent);
    }

    public String getFieldContent() {
        return this.fieldContent;
    }

    public String getChildFieldName() {
        return this.childFieldName;
    }
}
