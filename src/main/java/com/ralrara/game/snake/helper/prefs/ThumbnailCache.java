package com.ralrara.game.snake.helper.prefs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.helper.device.FileUtil;
import com.ralrara.game.snake.helper.device.StoragePaths;

/**
 * Keeps the day of the last daily gift in the preferences and, as ThumbnailDidStore does for the
 * device id, as the file name of a marker thumbnail row, so that a reinstall does not bring the
 * gift back.
 */
public class ThumbnailCache {
    private static final String KEY = "daily_gift_day";
    private static final String WHERE = "image_id = -93689 AND kind = 1";
    private static String dirPrefix = StoragePaths.rootDir + ".gift/";

    public static void fetchThumbnailId(ThumbnailCallback callback) {
        String id = GameInfoPrefs.getInstance().getString(KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = queryId();
        }
        callback.onThumbnailId(id);
    }

    public static void saveThumbnailId(String id) {
        GameInfoPrefs.getInstance().putString(KEY, id);
        try {
            String path = dirPrefix + id;
            FileUtil.createFile(path);
            ContentResolver resolver = SkApplication.getInstance().getContentResolver();
            resolver.delete(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, WHERE, null);
            ContentValues values = new ContentValues();
            values.put("_data", path);
            values.put("image_id", Integer.valueOf(-93689));
            values.put("kind", Integer.valueOf(1));
            resolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String queryId() {
        Cursor cursor = null;
        try {
            cursor = SkApplication.getInstance().getContentResolver().query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, WHERE, null, null);
            while (cursor.moveToNext()) {
                String data = cursor.getString(0);
                if (data != null && data.startsWith(dirPrefix)) {
                    return data.substring(dirPrefix.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }
}
