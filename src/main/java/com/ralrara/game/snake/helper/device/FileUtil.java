package com.ralrara.game.snake.helper.device;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    // Creates the parent folders and an empty file; an existing file is kept.
    public static boolean createFile(String path) throws IOException {
        File file = new File(path);
        // The mkdirs result is ignored, so a folder that is still missing makes createNewFile
        // throw IOException; a path with no parent throws NullPointerException here.
        file.getParentFile().mkdirs();
        return file.exists() || file.createNewFile();
    }
}
