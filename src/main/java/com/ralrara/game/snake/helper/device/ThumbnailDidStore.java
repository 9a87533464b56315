/*
 * Keeps the device id in the media store and reads it back. Lookups and writes try the external
 * thumbnail table first and the internal one second. Rows are picked out by image_id -93688 and
 * kind 1, and the id is the last segment of the row's data path, which begins with didDirPrefix.
 */
package com.ralrara.game.snake.helper.device;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralrara.game.snake.base.SkApplication;

/**
 * Persists the device id as the file name of a marker thumbnail row in the media store.
 */
public class ThumbnailDidStore {

    /**
     * Computed once, when the class loads, from whatever rootDir holds at that moment; a later
     * change to rootDir does not change this prefix.
     */
    private static String didDirPrefix = StoragePaths.rootDir + ".did/";

    /**
     * Internal storage is queried only when the external query yields an empty string.
     */
    public static String getDid() {
        String did = queryDid(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI);
        if (TextUtils.isEmpty(did)) {
            return queryDid(MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI);
        }
        return did;
    }

    private static String queryDid(Uri uri) {
        Cursor cursor = null;
        try {
            // The selection picks the marked rows; among them, the first whose path starts with
            // the prefix supplies the id.
            cursor = SkApplication.getInstance().getContentResolver().query(uri,
                    new String[]{"image_id", "_data"}, "image_id = -93688 AND kind = 1", null, null);
            String did = "";
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex("_data"));
                if (data != null && data.startsWith(didDirPrefix)) {
                    String[] parts = data.split("/");
                    // Example: a path of didDirPrefix followed by imei_356938035643809_uuid_99
                    // yields imei_356938035643809_uuid_99.
                    did = parts[parts.length - 1];
                    break;
                }
            }
            return did;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query, or a null cursor that throws on moveToNext, returns an empty string,
            // which callers read as no stored id.
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The internal table is written only when the external insert throws.
     */
    public static void saveDid(String did) {
        if (!insertDid(did, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI)) {
            insertDid(did, MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI);
        }
    }

    private static boolean insertDid(String did, Uri uri) {
        try {
            String path = didDirPrefix + did;
            // The file is created before the row that points to it is inserted.
            FileUtil.createFile(path);
            ContentResolver contentResolver = SkApplication.getInstance().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            contentValues.put("image_id", Integer.valueOf(-93688));
            contentValues.put("kind", Integer.valueOf(1));
            contentValues.put("width", Integer.valueOf(270));
            contentValues.put("height", Integer.valueOf(320));
            // Counts as success once insert returns without throwing, whatever it returns.
            contentResolver.insert(uri, contentValues);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
