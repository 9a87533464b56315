package com.ralrara.game.snake.helper.device;

import java.io.File;

public class DirUtils {

    // True when the directory exists or could be created.
    public static boolean ensureDirectory(File dir) {
        // mkdirs also creates missing parents; it returns false when a plain file already has this
        // name.
        return dir.isDirectory() || dir.mkdirs();
    }
}
