package com.ralrara.game.snake.helper.device;

import android.text.TextUtils;
import android.util.Log;

/**
 * Lazily builds and caches one device id per process.
 */
public class DeviceIdHelper {

    private static String deviceId = "";

    public static String getDeviceId() {
        // An empty id triggers initDeviceId again on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceId();
        }
        Log.i("999", "----->DeviceIdHelper getDid end did=" + deviceId);
        return deviceId;
    }

    // Looks up the id in the media store, then in preferences; otherwise builds a new one and stores it in both.
    private static void initDeviceId() {
        deviceId = ThumbnailDidStore.getDid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SnakePrefs.getInstance().getString("snakeddd", "");
            if (TextUtils.isEmpty(deviceId)) {
                // For example "android_abc_uuid_123". When no IMEI or Android id exists, this
                // becomes "uuid_X_uuid_X".
                deviceId = DeviceFingerprint.getUniqueId() + "_" + DeviceFingerprint.getUuid();
                ThumbnailDidStore.saveDid(deviceId);
                SnakePrefs.getInstance().putString("snakeddd", deviceId);
            }
        }
    }
}
