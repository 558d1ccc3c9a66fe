package com.fenririo.tools.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 文件读取工具类
 */
public class File {
    /**
     * 读取文件全部内容
     * @param path 文件路径
     * @return 文件内容
     * @throws IOException 文件读取失败时
     */
    public static byte[] readAllBytes(String path) throws IOException {
        // The whole file is read into memory; a relative path is resolved against the working
        // directory.
        return Files.readAllBytes(Paths.get(path));
    }
}
