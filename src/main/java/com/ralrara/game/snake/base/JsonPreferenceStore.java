package com.ralrara.game.snake.base;

import android.text.TextUtils;

import com.google.gson.r;
import com.google.gson.s;
import com.ralrara.game.snake.module.utils.FileUtils;

public abstract class JsonPreferenceStore {

    public abstract String getKey();

    public void save(String json) {
        FileUtils.writeFile(getKey(), json);
    }

    public r load() {
        r result = null;
        try {
            String content = FileUtils.readFile(getKey());
            if (!TextUtils.isEmpty(content)) {
                result = new s().a(content).l();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
