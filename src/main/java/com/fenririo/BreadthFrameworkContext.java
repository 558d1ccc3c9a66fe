/*
 * Settings are read once, when the class initializes, from breadth.properties on the classpath,
 * and a system property with the same key overrides the file. A missing or unreadable file is only
 * logged and leaves the settings empty.
 */
package com.fenririo;

import com.fenririo.log.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 框架上下文, 配置来自classpath中的breadth.properties, 同名的Java系统属性优先
 */
public class BreadthFrameworkContext {
    //配置项
    private static Properties properties = new Properties();

    static {
        try (InputStream in = BreadthFrameworkContext.class.getResourceAsStream("/breadth.properties")) {
            properties.load(new InputStreamReader(in, "utf-8"));
        } catch (Exception e) {
            Log.errorMessage("breadth.properties cannot be read: " + e);
        }
    }

    /**
     * 得到根目录
     * @return root配置项, 未配置时为当前工作目录
     */
    public static String getROOT() {
        String root = getValue("root");
        if (root == null) {
            root = System.getProperty("user.dir");
        }
        return root;
    }

    /**
     * 根据配置名称得到配置值
     * @param key 配置名称
     * @return 配置值, 未配置时为null
     */
    public static String getValue(String key) {
        // The file value is the default, so a system property wins; the result is null only when
        // neither defines the key.
        return System.getProperty(key, properties.getProperty(key));
    }
}
