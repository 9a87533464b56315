/*
 * Builds and caches a device identifier string. The base is the telephony device id, or else the
 * secure-settings id, or else a random number kept in a hidden file on external storage. A prefix
 * is added when emulator socket files, a VirtualBox driver path or the XposedBridge class are
 * found. The result is cached in a static field, so the checks run once per process.
 */
package com.ralrara.game.snake.helper.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralrara.game.snake.base.SkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

public class DeviceFingerprint {

    /**
     * Device ids treated as placeholders. Any exact match is rejected, as is any value shorter
     * than 10 characters.
     */
    private static String[] fakeImeis = {"123456789012345", "000000000000000", "812345678912345", "012345678912345", "unknown", "0"};
    private static String[] emulatorPaths = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static String cachedId = null;
    private static String[] vboxPaths = {"/sys/bus/pci/drivers/vboxguest"};

    /**
     * Example: device id 356938035643809 on a device with none of the marker paths gives
     * imei_356938035643809. With /dev/qemu_pipe present it gives qemu_imei_356938035643809. The
     * prefix checks stop at the first hit, so a qemu match skips the vbox and XposedBridge checks.
     */
    public static String getUniqueId() {
        String id;
        if (cachedId != null) {
            return cachedId;
        }
        String baseId = buildImeiOrAndroidId(SkApplication.getInstance());
        if (baseId != null) {
            id = baseId;
        } else {
            id = getUuid();
        }
        String prefix = "";
        if (isRunningInQemu()) {
            prefix = "qemu_";
        } else if (isRunningInVbox()) {
            prefix = "vbox_";
        } else if (isXposedPresent()) {
            prefix = "XposedBridge_";
        }
        cachedId = prefix + id;
        return cachedId;
    }

    /**
     * Any exception, such as a SecurityException from getDeviceId, gives null, and getUniqueId
     * then falls back to getUuid.
     */
    public static String buildImeiOrAndroidId(Context context) {
        String result;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            if (!isFakeImei(deviceId)) {
                result = "imei_" + deviceId;
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // An empty id, or this one listed value, counts as no id.
                if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                    result = null;
                } else {
                    result = "android_" + androidId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static String readFileText(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        // The file length is cast to int and the whole file is read into one array.
        byte[] bytes = new byte[((int) randomAccessFile.length())];
        randomAccessFile.readFully(bytes);
        randomAccessFile.close();
        return new String(bytes);
    }

    public static boolean isFakeImei(String imei) {
        if (TextUtils.isEmpty(imei) || imei.length() < 10) {
            return true;
        }
        for (String fakeImei : fakeImeis) {
            if (fakeImei.equals(imei)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first path that exists; an empty array gives false.
     */
    private static boolean anyPathExists(String[] paths) {
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= paths.length) {
                break;
            } else if (new File(paths[i]).exists()) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        return found;
    }

    /**
     * Creates the file on first use and reads it back, so later calls return the same value until
     * the file is removed. If any step throws, a fresh random id is used without being stored.
     */
    public static String getUuid() {
        String uuid;
        try {
            String path = Environment.getExternalStorageDirectory() + "/.system_wid";
            File file = new File(path);
            if (!FileUtil.exists(path)) {
                writeUuidFile(file);
            }
            uuid = "uuid_" + readFileText(file);
        } catch (Exception e) {
            uuid = "uuid_" + generateRandomId();
        }
        return uuid;
    }

    private static void writeUuidFile(File file) throws IOException {
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                // The exception propagates into getUuid's catch, which then returns an unstored
                // random id.
                throw new RuntimeException("mkdir failed");
            }
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(generateRandomId().getBytes());
        fileOutputStream.close();
    }

    /**
     * Builds current milliseconds plus five random digits, then pads with random digits to at
     * least 18 characters. A 13-digit time plus five digits already makes 18, so in that case the
     * loop adds nothing.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        Random random = new Random();
        sb.append(random.nextInt(10));
        sb.append(random.nextInt(10));
        sb.append(random.nextInt(10));
        sb.append(random.nextInt(10));
        sb.append(random.nextInt(10));
        int length = sb.length();
        while (true) {
            if (length >= 18) {
                return sb.toString();
            }
            sb.append(random.nextInt(10));
            length++;
        }
    }

    private static boolean isRunningInQemu() {
        return anyPathExists(emulatorPaths);
    }

    private static boolean isRunningInVbox() {
        return anyPathExists(vboxPaths);
    }

    private static boolean isXposedPresent() {
        // Checks the class path property first, reading "." when the property is unset.
        if (System.getProperty("java.class.path", ".").contains("XposedBridge")) {
            return true;
        }
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", true, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
