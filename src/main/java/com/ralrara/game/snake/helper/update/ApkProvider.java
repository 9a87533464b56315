package com.ralrara.game.snake.helper.update;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the downloaded package to the installer as a content:// URI, which Android 7 and later ask
 * for in place of a file:// one. It serves AppUpdater's package file alone, read-only.
 */
public class ApkProvider extends ContentProvider {
    /**
     * The authority must match the provider's declaration in the manifest.
     */
    static final Uri APK_URI = Uri.parse("content://com.ralrara.game.snake.update/snake.apk");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // uri and mode are ignored: every URI opens the same file, read-only even when write
        // access is asked for. A missing file throws FileNotFoundException to the installer.
        return ParcelFileDescriptor.open(new File(AppUpdater.apkPath), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The installer recognises the package by this MIME type.
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No rows and no writes; only openFile and getType serve the installer.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
