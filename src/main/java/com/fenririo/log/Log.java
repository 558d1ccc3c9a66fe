package com.fenririo.log;

import java.util.logging.Logger;

/**
 * 框架日志, 写入java.util.logging
 */
public class Log {
    /**
     * TemplateTest attaches its handler to this logger name, so the two must match.
     */
    private static Logger logger = Logger.getLogger("com.fenririo");

    /**
     * 记录错误信息
     * @param message 信息
     */
    public static void errorMessage(String message) {
        logger.severe(message);
    }

    /**
     * 记录一般信息
     * @param message 信息
     */
    public static void infoMessage(String message) {
        logger.info(message);
    }
}
