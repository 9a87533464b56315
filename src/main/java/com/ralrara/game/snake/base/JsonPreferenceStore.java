/*
 * Base for JSON stores whose file name comes from each subclass's getKey. save writes the raw text
 * to that file; load reads it back and parses it as a JSON object.
 */
package com.ralrara.game.snake.base;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrara.game.snake.module.utils.FileUtils;

public abstract class JsonPreferenceStore {

    public abstract String getKey();

    public void save(String json) {
        FileUtils.writeFile(getKey(), json);
    }

    public JsonObject load() {
        // Stays null for a missing or empty file and for content that fails to parse or is not a
        // JSON object, because the exception is caught and logged.
        JsonObject result = null;
        try {
            String content = FileUtils.readFile(getKey());
            if (!TextUtils.isEmpty(content)) {
                result = new JsonParser().parse(content).getAsJsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
