/*
 * Tests getting a template by name from two sources: TemplateFactory, which finds foot.html and
 * gives null for an unknown name, and DBTemplateFactory, which reads the template table. The
 * database test first runs schema.sql and replaces its own rows whose names begin with store-test.
 * It then checks that the stored content comes back unchanged, user tags included.
 */
package com.fenririo.template;

import com.fenririo.BreadthFrameworkContext;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import static org.junit.Assert.*;

public class TemplateStoreTest {

    @Test
    public void fileStoreLoadsTemplateFromSkinFolder() {
        Template t = TemplateFactory.getTemplate("foot.html");
        assertEquals("<p>页脚 {userTag:year}</p>\n", t.toString());
        assertEquals("foot.html", t.getTemplateName());
        assertEquals("year", t.getUserTag("year").getTagName());
        assertNull(TemplateFactory.getTemplate("missing.html"));
    }

    @Test
    public void databaseStoreReadsContentByName() throws Exception {
        try (Connection conn = DriverManager.getConnection(BreadthFrameworkContext.getValue("db.url"),
                BreadthFrameworkContext.getValue("db.user"), BreadthFrameworkContext.getValue("db.password"))) {
            // Applies schema.sql so the template table exists before rows are written.
            conn.createStatement().execute(new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), "utf-8"));
            // Removing earlier store-test rows lets a rerun start from the same single row.
            conn.createStatement().execute("delete from template where name like 'store-test%'");
            PreparedStatement ps = conn.prepareStatement("insert into template (name, content) values (?, ?)");
            ps.setString(1, "store-test.html");
            ps.setString(2, "<b>{userTag:title}</b>");
            ps.executeUpdate();
        }
        Template t = new DBTemplateFactory().getTemplate("store-test.html");
        assertEquals("<b>{userTag:title}</b>", t.toString());
        assertNotNull(t.getUserTag("title"));
        assertNull(new DBTemplateFactory().getTemplate("store-test-missing.html"));
    }
}
