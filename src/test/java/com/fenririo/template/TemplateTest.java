/*
 * Tests how Template parses and fills text made of {filter:name attributes} tags. The shared
 * content holds four tags: two userTag:title tags, one include tag with quoted attributes and one
 * dataTable tag. The tests cover tag order, logging of an unknown user tag, filling, unfilled
 * copies, include sub-templates and TemplateField child names.
 */
package com.fenririo.template;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.*;

public class TemplateTest {
    /**
     * The quoted title value holds '=' and a space, which checks that neither one splits the
     * attribute pair.
     */
    private static final String CONTENT = "<title>{userTag:title}</title>{include:head \"template\"=\"head.html\" \"title\"=\"a=b 标题\"}"
            + "{dataTable:data}{userTag:title}";

    @Test
    public void parsesTagsInOrder() {
        Template t = new Template("page.html", CONTENT);
        List tags = t.getTags();
        // Each userTag:title counts on its own, so there are four tags, not three.
        assertEquals(4, tags.size());
        TemplateTag include = (TemplateTag) tags.get(1);
        assertEquals("include", include.getTagFilterName());
        assertEquals("head", include.getTagName());
        assertEquals(2, include.getTagAttributes().size());
        assertEquals("head.html", include.getTagAttributeValue("template"));
        assertEquals("a=b 标题", include.getTagAttributeValue("title"));
        assertEquals("dataTable", ((TemplateTag) tags.get(2)).getTagFilterName());
        assertEquals("title", t.getUserTag("title").getTagName());
    }

    @Test
    public void missingUserTagIsNullAndLogged() {
        final List<String> messages = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                messages.add(record.getLevel() + " " + record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // Log writes through the com.fenririo logger, so this handler sees its messages; the
        // finally block removes it so other tests are unaffected.
        Logger.getLogger("com.fenririo").addHandler(handler);
        try {
            assertNull(new Template(CONTENT).getUserTag("body"));
        } finally {
            Logger.getLogger("com.fenririo").removeHandler(handler);
        }
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("INFO") && messages.get(0).contains("body"));
    }

    @Test
    public void fillDataReplacesEveryOccurrence() {
        Template t = new Template("page.html", CONTENT);
        // Filling by bare name fills both title tags, and '$1' and the backslash appear literally
        // in the output.
        t.fillData2("title", "$1 \\n");
        t.fillData((TemplateTag) t.getTags().get(1), 42);
        // A single space is rendered as &nbsp;, as the expected string shows after 42.
        t.fillData("dataTable:data", " ");
        assertEquals("<title>$1 \\n</title>42&nbsp;$1 \\n", t.toString());
        t = new Template("{a:b}{a:c}{a:d}");
        // Null, whether typed as String or Object, fills with empty text, so only the two spaces
        // from a:d remain.
        t.fillData("a:b", (String) null);
        t.fillData("a:c", (Object) null);
        t.fillData("a:d", "  ");
        assertEquals("  ", t.toString());
    }

    @Test
    public void getInstanceGivesUnfilledCopy() {
        Template t = new Template("page.html", CONTENT);
        // Filling the original first shows that the copy starts from the raw content and not from
        // the filled text.
        t.fillData("dataTable:data", "x");
        Template copy = t.getInstance();
        assertEquals(CONTENT, copy.toString());
        assertEquals("page.html", copy.getTemplateName());
        assertEquals(4, copy.getTags().size());
        t = new Template(CONTENT);
        t.fillData("dataTable:data", "x");
        assertEquals(CONTENT, t.getInstance().toString());
        assertEquals(4, t.getInstance().getTags().size());
    }

    @Test
    public void includeFieldsListSubTemplateTagsInOrder() {
        Template t = new Template(CONTENT + "{include:foot \"template\"=\"foot.html\"}{include:missing \"template\"=\"none.html\"}");
        List fields = t.getIncludeFields();
        assertEquals(3, fields.size());
        assertSame(t.getTags().get(1), fields.get(0));
        assertEquals("foot", ((TemplateTag) fields.get(1)).getTagName());
        Template head = ((TemplateTag) fields.get(0)).getSubTemplate();
        assertEquals("<h1>{userTag:title}</h1>\n", head.toString());
        assertEquals("head.html", head.getTemplateName());
        // An include whose template file does not exist is still listed but has no sub-template.
        assertNull(((TemplateTag) fields.get(2)).getSubTemplate());
        assertTrue(new Template("{userTag:title}{a:b}").getIncludeFields().isEmpty());
    }

    @Test
    public void childFieldNameIsValueOfLastPair() {
        // With several pairs the child name comes from the last one; no pairs, or a space after
        // '=', gives an empty string.
        assertEquals("12", TemplateField.getInstance("{field:a name=x size=12}").getChildFieldName());
        assertEquals("", TemplateField.getInstance("{field:a}").getChildFieldName());
        assertEquals("", TemplateField.getInstance("{field:a size= 12}").getChildFieldName());
    }
}
